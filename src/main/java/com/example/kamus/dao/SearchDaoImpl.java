/*
 * Runs prefix searches over the word and proverb tables as Room-observed flows and merges the two
 * result streams into one. The loader methods fill related data level by level: means for each
 * word or proverb, a type and an example for each mean, and an author for each example. Every
 * loader takes a LongSparseArray whose keys are the ids to fetch and writes its results into that
 * same array, so the caller owns the map and reads it after the call returns. The mean loaders
 * call the type and example loaders, and the example loaders call loadAuthors, each time after a
 * first cursor pass that collects the needed keys. All statements run against the one RoomDatabase
 * held in __db.
 */
package com.example.kamus.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.util.StringUtil;

import java.util.ArrayList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import app.database.ProverbAggregateListQuery;
import app.database.SearchDao;
import app.database.WordAggregateListQuery;

import androidx.collection.LongSparseArray;

import androidx.room.RoomSQLiteQuery;

import com.example.kamus.models.Author;
import com.example.kamus.models.TypeEntity;

import com.example.kamus.models.ExampleWithAuthor;
import com.example.kamus.models.MeanAggregate;
import com.example.kamus.models.ExampleEntity;
import com.example.kamus.models.MeanEntity;

import com.example.kamus.models.ExampleEntity;
import com.example.kamus.models.ExampleWithAuthor;
import com.example.kamus.models.MeanAggregate;
import com.example.kamus.models.MeanEntity;

/**
 * Holds no state besides the database, so every query and flow reads current table contents.
 */
public final class SearchDaoImpl implements SearchDao {
   /**
    * Database that every statement and flow in this class uses; the constructor sets it once.
    */
   public final RoomDatabase __db;

   @Override
   public final Flow searchDatabase(String keyword) {
      // Both flows are cold, so neither query runs until the combined flow is collected.
      Flow wordFlow = this.wordFlow(keyword);
      Flow proverbFlow = this.proverbFlow(keyword);
      SearchDao$searchDatabase$1 combiner = new SearchDao$searchDatabase$1(null);
      // combine emits only after both sources have emitted once, then again each time either one
      // emits, passing the latest word result and the latest proverb result to the combiner.
      return FlowKt.combine(wordFlow, proverbFlow, combiner);
   }

   public final void loadAuthors(LongSparseArray<Author> _map) {
      // An empty key set would produce an IN () with no placeholders, so it returns without
      // querying and leaves the map empty.
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999
      if (_map.size() > 999) {
         // Each batch map starts with null values for its keys. The recursive call fills them, and
         // putAll copies them back into _map, nulls included for ids that have no author row.
         LongSparseArray<Author> _tmpInnerMap = new LongSparseArray<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
            _mapIndex++;
            // With 2500 keys this runs batches of 999 and 999, and the 502 that remain are handled
            // after the loop.
            if (++_tmpIndex == 999) {
               loadAuthors(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
               _tmpInnerMap = new LongSparseArray<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadAuthors(_tmpInnerMap);
            _map.putAll(_tmpInnerMap);
         }
         // Returns here so the full key set is never bound in a single statement.
         return;
      }
      StringBuilder _stringBuilder = new StringBuilder("SELECT `author_id`,`author` FROM `author` WHERE `author_id` IN (");
      int _inputSize = _map.size();
      // Writes one comma-separated '?' per key, so with 3 keys the SQL ends in IN (?,?,?).
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         // Room parameters start at 1, so the key at index i is bound to parameter i + 1.
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
      try {
         int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "author_id");
         // If the result has no author_id column, nothing is filled and every value stays null.
         if (_itemKeyIndex == -1) {
            return;
         }
         while (_cursor.moveToNext()) {
            // Rows with a null author_id are skipped because they cannot match any key.
            if (!_cursor.isNull(_itemKeyIndex)) {
               long _tmpKey = _cursor.getLong(_itemKeyIndex);
               // Only ids that were asked for are written, so the map never gains keys it did not
               // already have.
               if (_map.containsKey(_tmpKey)) {
                  // Column 0 is author_id and column 1 is author, in the SELECT order. The id is
                  // read as an int even though the map keys are longs.
                  int _tmpId = _cursor.getInt(0);
                  String _tmpAuthor = _cursor.isNull(1) ? null : _cursor.getString(1);
                  _map.put(_tmpKey, new Author(_tmpAuthor, _tmpId));
               }
            }
         }
      } finally {
         _cursor.close();
      }
   }

   public final void loadProverbExamples(LongSparseArray<ExampleWithAuthor> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999
      if (_map.size() > 999) {
         LongSparseArray<ExampleWithAuthor> _tmpInnerMap = new LongSparseArray<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadProverbExamples(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
               _tmpInnerMap = new LongSparseArray<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadProverbExamples(_tmpInnerMap);
            _map.putAll(_tmpInnerMap);
         }
         return;
      }
      StringBuilder _stringBuilder = new StringBuilder("SELECT `example_id`,`mean_id`,`example`,`author_id` FROM `proverb_example` WHERE `mean_id` IN (");
      int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = DBUtil.query(this.__db, _stmt, true);
      try {
         // Results are keyed by mean_id. If that column is absent, every value stays null.
         int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "mean_id");
         if (_itemKeyIndex == -1) {
            return;
         }
         // First pass: collects each non-null author_id so that all authors for this batch load in
         // one loadAuthors call instead of one query per row.
         LongSparseArray<Author> _tmpRelationMap = new LongSparseArray<>();
         while (_cursor.moveToNext()) {
            if (!_cursor.isNull(3)) {
               _tmpRelationMap.put(_cursor.getLong(3), null);
            }
         }
         // Moves back to before the first row. Without this, the second pass would start at the
         // end and moveToNext would return false at once.
         _cursor.moveToPosition(-1);
         loadAuthors(_tmpRelationMap);
         while (_cursor.moveToNext()) {
            // When a mean has several example rows, each put replaces the one before, so the map
            // keeps the last row the cursor returns.
            long _tmpKey = _cursor.getLong(_itemKeyIndex);
            if (_map.containsKey(_tmpKey)) {
               ExampleEntity _tmpExample;
               // When all four columns are null, the ExampleEntity is null, but an
               // ExampleWithAuthor wrapping that null is still stored.
               if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)) {
                  _tmpExample = null;
               } else {
                  int _tmpExampleId = _cursor.getInt(0);
                  int _tmpMeanId = _cursor.getInt(1);
                  String _tmpText = _cursor.isNull(2) ? null : _cursor.getString(2);
                  Integer _tmpAuthorId = _cursor.isNull(3) ? null : Integer.valueOf(_cursor.getInt(3));
                  _tmpExample = new ExampleEntity(_tmpExampleId, _tmpMeanId, _tmpText, _tmpAuthorId);
               }
               // The author is null when the row has no author_id or when loadAuthors found no
               // author row for it.
               Author _tmpAuthor = !_cursor.isNull(3) ? _tmpRelationMap.get(_cursor.getLong(3), null) : null;
               _map.put(_tmpKey, new ExampleWithAuthor(_tmpExample, _tmpAuthor));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   public final void loadProverbMeans(LongSparseArray<ArrayList<MeanAggregate>> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999; the lists are shared, so no copy back is needed
      if (_map.size() > 999) {
         LongSparseArray<ArrayList<MeanAggregate>> _tmpInnerMap = new LongSparseArray<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            // Copies the caller's own list reference under the same key, not an empty placeholder.
            _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadProverbMeans(_tmpInnerMap);
               _tmpInnerMap = new LongSparseArray<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            // Final partial batch: for 1200 proverb ids, the loop runs 999 and this call handles
            // the other 201.
            loadProverbMeans(_tmpInnerMap);
         }
         return;
      }
      StringBuilder _stringBuilder = new StringBuilder("SELECT `mean_id`,`proverb_id`,`mean` FROM `proverb_mean` WHERE `proverb_id` IN (");
      int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = DBUtil.query(this.__db, _stmt, true);
      try {
         // The proverb_id column decides which caller list receives each mean. If it is missing,
         // no list is changed.
         int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "proverb_id");
         if (_itemKeyIndex == -1) {
            return;
         }
         LongSparseArray<TypeEntity> _tmpRelationMap = new LongSparseArray<>();
         LongSparseArray<ExampleWithAuthor> _tmpRelationMap_1 = new LongSparseArray<>();
         // Both relation maps get the same keys, the mean_id in column 0, so types and examples
         // are fetched only for means that this query returned.
         while (_cursor.moveToNext()) {
            _tmpRelationMap.put(_cursor.getLong(0), null);
            _tmpRelationMap_1.put(_cursor.getLong(0), null);
         }
         _cursor.moveToPosition(-1);
         // Both nested loaders run before the second pass because that pass reads their filled
         // maps. Each opens its own cursor while this one stays open.
         loadProverbMeanTypes(_tmpRelationMap);
         loadProverbExamples(_tmpRelationMap_1);
         while (_cursor.moveToNext()) {
            // A row is appended only when _map holds a non-null list for its proverb_id, so a
            // caller that wants means must put a list for each key beforehand.
            ArrayList<MeanAggregate> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex), null);
            if (_tmpRelation != null) {
               MeanEntity _tmpMean;
               // All three columns null gives a null MeanEntity, but the aggregate is still
               // appended.
               if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2)) {
                  _tmpMean = null;
               } else {
                  int _tmpMeanId = _cursor.getInt(0);
                  int _tmpProverbId = _cursor.getInt(1);
                  String _tmpText = _cursor.isNull(2) ? null : _cursor.getString(2);
                  _tmpMean = new MeanEntity(_tmpMeanId, _tmpProverbId, _tmpText);
               }
               TypeEntity _tmpType = _tmpRelationMap.get(_cursor.getLong(0), null);
               ExampleWithAuthor _tmpExample = _tmpRelationMap_1.get(_cursor.getLong(0), null);
               // One aggregate per row is appended in cursor order. Its type or example is null
               // when no linked row was found.
               _tmpRelation.add(new MeanAggregate(_tmpMean, _tmpType, _tmpExample));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   public final void loadWordMeanTypes(LongSparseArray<TypeEntity> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999
      if (_map.size() > 999) {
         LongSparseArray<TypeEntity> _tmpInnerMap = new LongSparseArray<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadWordMeanTypes(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
               _tmpInnerMap = new LongSparseArray<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadWordMeanTypes(_tmpInnerMap);
            _map.putAll(_tmpInnerMap);
         }
         return;
      }
      // The INNER JOIN drops junction rows whose type_id has no type row, so such a mean keeps a
      // null value.
      StringBuilder _stringBuilder = new StringBuilder("SELECT `type`.`type_id` AS `type_id`,`type`.`type` AS `type`,_junction.`mean_id` FROM `word_mean_type` AS _junction INNER JOIN `type` ON (_junction.`type_id` = `type`.`type_id`) WHERE _junction.`mean_id` IN (");
      int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
      try {
         while (_cursor.moveToNext()) {
            // The key comes from fixed index 2, the junction's mean_id, which is third in the
            // SELECT, so no column lookup or -1 check is needed.
            long _tmpKey = _cursor.getLong(2);
            // A mean linked to several types keeps only the last one the cursor returns, because
            // put overwrites.
            if (_map.containsKey(_tmpKey)) {
               int _tmpTypeId = _cursor.getInt(0);
               // The type id in column 0 and the type text in column 1 form the TypeEntity.
               String _tmpType = _cursor.isNull(1) ? null : _cursor.getString(1);
               _map.put(_tmpKey, new TypeEntity(_tmpType, _tmpTypeId));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   public final void loadProverbMeanTypes(LongSparseArray<TypeEntity> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999
      if (_map.size() > 999) {
         LongSparseArray<TypeEntity> _tmpInnerMap = new LongSparseArray<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadProverbMeanTypes(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
               _tmpInnerMap = new LongSparseArray<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadProverbMeanTypes(_tmpInnerMap);
            _map.putAll(_tmpInnerMap);
         }
         return;
      }
      // Same join as loadWordMeanTypes, but over proverb_mean_type. Results are keyed by the
      // junction mean_id in column 2.
      StringBuilder _stringBuilder = new StringBuilder("SELECT `type`.`type_id` AS `type_id`,`type`.`type` AS `type`,_junction.`mean_id` FROM `proverb_mean_type` AS _junction INNER JOIN `type` ON (_junction.`type_id` = `type`.`type_id`) WHERE _junction.`mean_id` IN (");
      int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
      try {
         while (_cursor.moveToNext()) {
            // Keys not asked for are ignored. A mean with several types ends up holding the last
            // one the cursor returns.
            long _tmpKey = _cursor.getLong(2);
            if (_map.containsKey(_tmpKey)) {
               int _tmpTypeId = _cursor.getInt(0);
               String _tmpType = _cursor.isNull(1) ? null : _cursor.getString(1);
               _map.put(_tmpKey, new TypeEntity(_tmpType, _tmpTypeId));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   public final void loadWordExamples(LongSparseArray<ExampleWithAuthor> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999
      if (_map.size() > 999) {
         LongSparseArray<ExampleWithAuthor> _tmpInnerMap = new LongSparseArray<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadWordExamples(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
               _tmpInnerMap = new LongSparseArray<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadWordExamples(_tmpInnerMap);
            _map.putAll(_tmpInnerMap);
         }
         return;
      }
      // Same two-pass shape as loadProverbExamples, reading word_example instead of
      // proverb_example.
      StringBuilder _stringBuilder = new StringBuilder("SELECT `example_id`,`mean_id`,`example`,`author_id` FROM `word_example` WHERE `mean_id` IN (");
      int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = DBUtil.query(this.__db, _stmt, true);
      try {
         int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "mean_id");
         if (_itemKeyIndex == -1) {
            return;
         }
         // Collects author ids from this batch only, so loadAuthors gets at most as many keys as
         // there are example rows.
         LongSparseArray<Author> _tmpRelationMap = new LongSparseArray<>();
         while (_cursor.moveToNext()) {
            if (!_cursor.isNull(3)) {
               _tmpRelationMap.put(_cursor.getLong(3), null);
            }
         }
         // Rewinds so the second pass sees every row again after the authors have loaded.
         _cursor.moveToPosition(-1);
         loadAuthors(_tmpRelationMap);
         while (_cursor.moveToNext()) {
            long _tmpKey = _cursor.getLong(_itemKeyIndex);
            // Only requested mean ids are written, and the last example row per mean_id wins.
            if (_map.containsKey(_tmpKey)) {
               ExampleEntity _tmpExample;
               if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)) {
                  _tmpExample = null;
               } else {
                  int _tmpExampleId = _cursor.getInt(0);
                  int _tmpMeanId = _cursor.getInt(1);
                  String _tmpText = _cursor.isNull(2) ? null : _cursor.getString(2);
                  // author_id stays a nullable Integer, so a missing author is kept as null rather
                  // than 0.
                  Integer _tmpAuthorId = _cursor.isNull(3) ? null : Integer.valueOf(_cursor.getInt(3));
                  _tmpExample = new ExampleEntity(_tmpExampleId, _tmpMeanId, _tmpText, _tmpAuthorId);
               }
               Author _tmpAuthor = !_cursor.isNull(3) ? _tmpRelationMap.get(_cursor.getLong(3), null) : null;
               _map.put(_tmpKey, new ExampleWithAuthor(_tmpExample, _tmpAuthor));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Appends one MeanAggregate per word_mean row to the existing list under its word_id. Keys
    * holding a null list are skipped.
    */
   public final void loadWordMeans(LongSparseArray<ArrayList<MeanAggregate>> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999; the lists are shared, so no copy back is needed
      if (_map.size() > 999) {
         LongSparseArray<ArrayList<MeanAggregate>> _tmpInnerMap = new LongSparseArray<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadWordMeans(_tmpInnerMap);
               _tmpInnerMap = new LongSparseArray<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadWordMeans(_tmpInnerMap);
         }
         return;
      }
      StringBuilder _stringBuilder = new StringBuilder("SELECT `mean_id`,`word_id`,`mean` FROM `word_mean` WHERE `word_id` IN (");
      int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = DBUtil.query(this.__db, _stmt, true);
      try {
         // If the word_id column is missing, the method returns before any list is touched.
         int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "word_id");
         if (_itemKeyIndex == -1) {
            return;
         }
         LongSparseArray<TypeEntity> _tmpRelationMap = new LongSparseArray<>();
         LongSparseArray<ExampleWithAuthor> _tmpRelationMap_1 = new LongSparseArray<>();
         while (_cursor.moveToNext()) {
            // The same mean_id goes into both maps, so the type and example lookups below use
            // matching keys.
            _tmpRelationMap.put(_cursor.getLong(0), null);
            _tmpRelationMap_1.put(_cursor.getLong(0), null);
         }
         _cursor.moveToPosition(-1);
         // Types and examples must load before the second pass because that pass reads both maps.
         loadWordMeanTypes(_tmpRelationMap);
         loadWordExamples(_tmpRelationMap_1);
         while (_cursor.moveToNext()) {
            // Words whose key is absent or holds a null list are skipped, and their means are
            // dropped.
            ArrayList<MeanAggregate> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex), null);
            if (_tmpRelation != null) {
               MeanEntity _tmpMean;
               if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2)) {
                  _tmpMean = null;
               } else {
                  int _tmpMeanId = _cursor.getInt(0);
                  int _tmpWordId = _cursor.getInt(1);
                  String _tmpText = _cursor.isNull(2) ? null : _cursor.getString(2);
                  _tmpMean = new MeanEntity(_tmpMeanId, _tmpWordId, _tmpText);
               }
               // The type and example are looked up by this row's mean_id and are null when no
               // linked row exists.
               TypeEntity _tmpType = _tmpRelationMap.get(_cursor.getLong(0), null);
               ExampleWithAuthor _tmpExample = _tmpRelationMap_1.get(_cursor.getLong(0), null);
               _tmpRelation.add(new MeanAggregate(_tmpMean, _tmpType, _tmpExample));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Takes the database that every statement and flow in this DAO runs on.
    */
   public SearchDaoImpl(RoomDatabase __db) {
      this.__db = __db;
   }

   public final Flow proverbFlow(String keyword) {
      // Prefix match: only '%' is appended, so a keyword of "ab" finds proverbs that start with
      // "ab". Any % or _ inside the keyword still works as a LIKE wildcard.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM proverb WHERE proverb LIKE ? || '%'", 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, keyword);
      // Room re-runs the query whenever any of these tables changes. The list covers every table
      // that the proverb loaders read.
      String[] tables = {"proverb_mean_type", "type", "author", "proverb_example", "proverb_mean", "proverb"};
      ProverbAggregateListQuery query = new ProverbAggregateListQuery(this, _statement);
      // false means the query is not run inside a transaction. Each emission runs the query object
      // against a fresh read of the tables.
      return CoroutinesRoom.createFlow(this.__db, false, tables, query);
   }

   public final Flow wordFlow(String keyword) {
      // Word counterpart of proverbFlow, with the same prefix rule applied to the word column.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM word WHERE word LIKE ? || '%'", 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, keyword);
      // Lists the word-side tables plus the shared type and author tables, so a change to any of
      // them refreshes the word results.
      String[] tables = {"word_mean_type", "type", "author", "word_example", "word_mean", "word"};
      WordAggregateListQuery query = new WordAggregateListQuery(this, _statement);
      return CoroutinesRoom.createFlow(this.__db, false, tables, query);
   }
}
