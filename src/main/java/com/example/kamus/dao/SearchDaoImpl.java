package com.example.kamus.dao;

import dbutil.CursorColumns;
import dbutil.Queries;

import android.database.Cursor;

import androidx.activity.i_2;
import androidx.room.RoomDatabase;

import sql.Placeholders;

import java.util.ArrayList;

import kotlinx.coroutines.flow.d_2;
import kotlinx.coroutines.flow.g_2;

import app.database.ProverbAggregateListQuery;
import app.database.SearchDao;
import app.database.WordAggregateListQuery;

import util.LongSparseMap;

import db.RuleDetailBinding;

import entity.Author;
import entity.TypeEntity;

import proverb.ExampleWithAuthor;
import proverb.MeanAggregate;
import proverb.ProverbExampleEntity;
import proverb.ProverbMeanEntity;

import word.WordExampleEntity;
import word.WordExampleWithAuthor;
import word.WordMeanAggregate;
import word.WordMeanEntity;

public final class SearchDaoImpl implements SearchDao {
   public final RoomDatabase __db;

   @Override
   public final d_2 searchDatabase(String keyword) {
      g_2 wordFlow = this.wordFlow(keyword);
      g_2 proverbFlow = this.proverbFlow(keyword);
      SearchDao$searchDatabase$1 combiner = new SearchDao$searchDatabase$1(null);
      return new d_2(wordFlow, proverbFlow, combiner);
   }

   /**
    * Fills each key of _map with the author whose author_id equals it. Keys with no matching row
    * keep a null value, and an empty map returns at once without querying.
    */
   public final void loadAuthors(LongSparseMap<Author> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999
      if (_map.size() > 999) {
         // Each batch holds only keys with null values. The recursive call fills them, and putAll
         // copies the results back. For example, 2500 keys run as batches of 999, 999 and 502.
         LongSparseMap<Author> _tmpInnerMap = new LongSparseMap<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadAuthors(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
               _tmpInnerMap = new LongSparseMap<>(999);
               _tmpIndex = 0;
            }
         }
         // Sends the last partial batch, which is left over whenever the size is not a multiple of
         // 999.
         if (_tmpIndex > 0) {
            loadAuthors(_tmpInnerMap);
            _map.putAll(_tmpInnerMap);
         }
         return;
      }
      StringBuilder _stringBuilder = i_2.c("SELECT `author_id`,`author` FROM `author` WHERE `author_id` IN (");
      int _inputSize = _map.size();
      Placeholders.append(_stringBuilder, _inputSize);
      // There is one placeholder per key, so the argument count must equal the map size or binding
      // goes out of range.
      int _argCount = 0 + _inputSize;
      RuleDetailBinding _stmt = RuleDetailBinding.acquire(_stringBuilder.append(")").toString(), _argCount);
      // Statement arguments are numbered from 1, not 0.
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = Queries.query(this.__db, _stmt, false);
      try {
         int _itemKeyIndex = CursorColumns.indexOf(_cursor, "author_id");
         // If the key column is missing from the result, the map is left unfilled instead of
         // failing.
         if (_itemKeyIndex == -1) {
            return;
         }
         while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_itemKeyIndex)) {
               long _tmpKey = _cursor.getLong(_itemKeyIndex);
               if (_map.containsKey(_tmpKey)) {
                  // Column 0 is author_id, the same value as the key, read here as an int for the
                  // entity.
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

   /**
    * Maps each mean_id to its example and the example's author. A mean with no example row keeps a
    * null value.
    */
   public final void loadProverbExamples(LongSparseMap<ExampleWithAuthor> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999
      if (_map.size() > 999) {
         LongSparseMap<ExampleWithAuthor> _tmpInnerMap = new LongSparseMap<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadProverbExamples(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
               _tmpInnerMap = new LongSparseMap<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadProverbExamples(_tmpInnerMap);
            _map.putAll(_tmpInnerMap);
         }
         return;
      }
      StringBuilder _stringBuilder = i_2.c("SELECT `example_id`,`mean_id`,`example`,`author_id` FROM `proverb_example` WHERE `mean_id` IN (");
      int _inputSize = _map.size();
      Placeholders.append(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RuleDetailBinding _stmt = RuleDetailBinding.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = Queries.query(this.__db, _stmt, true);
      try {
         int _itemKeyIndex = CursorColumns.indexOf(_cursor, "mean_id");
         if (_itemKeyIndex == -1) {
            return;
         }
         // The first pass collects every author_id, so authors are fetched in a single batched
         // query instead of one per row.
         LongSparseMap<Author> _tmpRelationMap = new LongSparseMap<>();
         while (_cursor.moveToNext()) {
            if (!_cursor.isNull(3)) {
               _tmpRelationMap.put(_cursor.getLong(3), null);
            }
         }
         // Rewinds to before the first row so the second pass sees every row again. This is why
         // the cursor here is read twice.
         _cursor.moveToPosition(-1);
         loadAuthors(_tmpRelationMap);
         while (_cursor.moveToNext()) {
            long _tmpKey = _cursor.getLong(_itemKeyIndex);
            if (_map.containsKey(_tmpKey)) {
               ProverbExampleEntity _tmpExample;
               // The entity is null only when every column is null. A row with just some null
               // columns still builds one.
               if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)) {
                  _tmpExample = null;
               } else {
                  int _tmpExampleId = _cursor.getInt(0);
                  int _tmpMeanId = _cursor.getInt(1);
                  String _tmpText = _cursor.isNull(2) ? null : _cursor.getString(2);
                  Integer _tmpAuthorId = _cursor.isNull(3) ? null : Integer.valueOf(_cursor.getInt(3));
                  _tmpExample = new ProverbExampleEntity(_tmpExampleId, _tmpMeanId, _tmpText, _tmpAuthorId);
               }
               // A null author_id gives a null author without a lookup. An id with no author row
               // gives the null left by loadAuthors.
               Author _tmpAuthor = !_cursor.isNull(3) ? _tmpRelationMap.get(_cursor.getLong(3), null) : null;
               _map.put(_tmpKey, new ExampleWithAuthor(_tmpExample, _tmpAuthor));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Appends one MeanAggregate per proverb_mean row to the list stored under its proverb_id. The
    * lists must already exist in the map, because keys holding a null list are skipped.
    */
   public final void loadProverbMeans(LongSparseMap<ArrayList<MeanAggregate>> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999; the lists are shared, so no copy back is needed
      if (_map.size() > 999) {
         LongSparseMap<ArrayList<MeanAggregate>> _tmpInnerMap = new LongSparseMap<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            // Unlike the other loaders, each batch carries the caller's list objects, so rows are
            // added straight into them.
            _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadProverbMeans(_tmpInnerMap);
               _tmpInnerMap = new LongSparseMap<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadProverbMeans(_tmpInnerMap);
         }
         return;
      }
      StringBuilder _stringBuilder = i_2.c("SELECT `mean_id`,`proverb_id`,`mean` FROM `proverb_mean` WHERE `proverb_id` IN (");
      int _inputSize = _map.size();
      Placeholders.append(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RuleDetailBinding _stmt = RuleDetailBinding.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = Queries.query(this.__db, _stmt, true);
      try {
         int _itemKeyIndex = CursorColumns.indexOf(_cursor, "proverb_id");
         if (_itemKeyIndex == -1) {
            return;
         }
         // Both relation maps are keyed by mean_id, which is column 0, and are filled before the
         // second pass that reads from them.
         LongSparseMap<TypeEntity> _tmpRelationMap = new LongSparseMap<>();
         LongSparseMap<ExampleWithAuthor> _tmpRelationMap_1 = new LongSparseMap<>();
         while (_cursor.moveToNext()) {
            _tmpRelationMap.put(_cursor.getLong(0), null);
            _tmpRelationMap_1.put(_cursor.getLong(0), null);
         }
         _cursor.moveToPosition(-1);
         // Types and examples must be loaded before the rewind loop builds aggregates, or every
         // aggregate would get nulls.
         loadProverbMeanTypes(_tmpRelationMap);
         loadProverbExamples(_tmpRelationMap_1);
         while (_cursor.moveToNext()) {
            // Rows whose proverb_id is not a key of the map add nothing.
            ArrayList<MeanAggregate> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex), null);
            if (_tmpRelation != null) {
               ProverbMeanEntity _tmpMean;
               if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2)) {
                  _tmpMean = null;
               } else {
                  int _tmpMeanId = _cursor.getInt(0);
                  int _tmpProverbId = _cursor.getInt(1);
                  String _tmpText = _cursor.isNull(2) ? null : _cursor.getString(2);
                  _tmpMean = new ProverbMeanEntity(_tmpMeanId, _tmpProverbId, _tmpText);
               }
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
    * Maps each word mean_id to a type through the word_mean_type junction. A mean linked to
    * several types ends up holding the type from the last row put.
    */
   public final void loadWordMeanTypes(LongSparseMap<TypeEntity> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999
      if (_map.size() > 999) {
         LongSparseMap<TypeEntity> _tmpInnerMap = new LongSparseMap<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadWordMeanTypes(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
               _tmpInnerMap = new LongSparseMap<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadWordMeanTypes(_tmpInnerMap);
            _map.putAll(_tmpInnerMap);
         }
         return;
      }
      StringBuilder _stringBuilder = i_2.c("SELECT `type`.`type_id` AS `type_id`,`type`.`type` AS `type`,_junction.`mean_id` FROM `word_mean_type` AS _junction INNER JOIN `type` ON (_junction.`type_id` = `type`.`type_id`) WHERE _junction.`mean_id` IN (");
      int _inputSize = _map.size();
      Placeholders.append(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RuleDetailBinding _stmt = RuleDetailBinding.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = Queries.query(this.__db, _stmt, false);
      try {
         while (_cursor.moveToNext()) {
            // Column 2 is the junction's mean_id. Its position is fixed by the SELECT list, so no
            // column lookup by name is needed.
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

   /**
    * This is the same as loadWordMeanTypes, but it reads the proverb_mean_type junction.
    */
   public final void loadProverbMeanTypes(LongSparseMap<TypeEntity> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999
      if (_map.size() > 999) {
         LongSparseMap<TypeEntity> _tmpInnerMap = new LongSparseMap<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadProverbMeanTypes(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
               _tmpInnerMap = new LongSparseMap<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadProverbMeanTypes(_tmpInnerMap);
            _map.putAll(_tmpInnerMap);
         }
         return;
      }
      StringBuilder _stringBuilder = i_2.c("SELECT `type`.`type_id` AS `type_id`,`type`.`type` AS `type`,_junction.`mean_id` FROM `proverb_mean_type` AS _junction INNER JOIN `type` ON (_junction.`type_id` = `type`.`type_id`) WHERE _junction.`mean_id` IN (");
      int _inputSize = _map.size();
      Placeholders.append(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RuleDetailBinding _stmt = RuleDetailBinding.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = Queries.query(this.__db, _stmt, false);
      try {
         while (_cursor.moveToNext()) {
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

   /**
    * Maps each word mean_id to its example and author. This mirrors loadProverbExamples over the
    * word_example table.
    */
   public final void loadWordExamples(LongSparseMap<WordExampleWithAuthor> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999
      if (_map.size() > 999) {
         LongSparseMap<WordExampleWithAuthor> _tmpInnerMap = new LongSparseMap<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadWordExamples(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
               _tmpInnerMap = new LongSparseMap<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadWordExamples(_tmpInnerMap);
            _map.putAll(_tmpInnerMap);
         }
         return;
      }
      StringBuilder _stringBuilder = i_2.c("SELECT `example_id`,`mean_id`,`example`,`author_id` FROM `word_example` WHERE `mean_id` IN (");
      int _inputSize = _map.size();
      Placeholders.append(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RuleDetailBinding _stmt = RuleDetailBinding.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = Queries.query(this.__db, _stmt, true);
      try {
         int _itemKeyIndex = CursorColumns.indexOf(_cursor, "mean_id");
         if (_itemKeyIndex == -1) {
            return;
         }
         // This collects author ids first so loadAuthors runs once per batch of up to 999, not
         // once per row.
         LongSparseMap<Author> _tmpRelationMap = new LongSparseMap<>();
         while (_cursor.moveToNext()) {
            if (!_cursor.isNull(3)) {
               _tmpRelationMap.put(_cursor.getLong(3), null);
            }
         }
         // Rewinds so the second pass starts at the first row again.
         _cursor.moveToPosition(-1);
         loadAuthors(_tmpRelationMap);
         while (_cursor.moveToNext()) {
            long _tmpKey = _cursor.getLong(_itemKeyIndex);
            if (_map.containsKey(_tmpKey)) {
               WordExampleEntity _tmpExample;
               if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)) {
                  _tmpExample = null;
               } else {
                  int _tmpExampleId = _cursor.getInt(0);
                  int _tmpMeanId = _cursor.getInt(1);
                  String _tmpText = _cursor.isNull(2) ? null : _cursor.getString(2);
                  Integer _tmpAuthorId = _cursor.isNull(3) ? null : Integer.valueOf(_cursor.getInt(3));
                  _tmpExample = new WordExampleEntity(_tmpExampleId, _tmpMeanId, _tmpText, _tmpAuthorId);
               }
               Author _tmpAuthor = !_cursor.isNull(3) ? _tmpRelationMap.get(_cursor.getLong(3), null) : null;
               _map.put(_tmpKey, new WordExampleWithAuthor(_tmpExample, _tmpAuthor));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Appends one WordMeanAggregate per word_mean row to the existing list under its word_id. Keys
    * holding a null list are skipped.
    */
   public final void loadWordMeans(LongSparseMap<ArrayList<WordMeanAggregate>> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // Large key sets are queried in batches of 999; the lists are shared, so no copy back is needed
      if (_map.size() > 999) {
         LongSparseMap<ArrayList<WordMeanAggregate>> _tmpInnerMap = new LongSparseMap<>(999);
         int _mapSize = _map.size();
         int _mapIndex = 0;
         int _tmpIndex = 0;
         while (_mapIndex < _mapSize) {
            // Batches share the caller's lists, so nothing has to be copied back after each
            // recursive call.
            _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
            _mapIndex++;
            if (++_tmpIndex == 999) {
               loadWordMeans(_tmpInnerMap);
               _tmpInnerMap = new LongSparseMap<>(999);
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            loadWordMeans(_tmpInnerMap);
         }
         return;
      }
      StringBuilder _stringBuilder = i_2.c("SELECT `mean_id`,`word_id`,`mean` FROM `word_mean` WHERE `word_id` IN (");
      int _inputSize = _map.size();
      Placeholders.append(_stringBuilder, _inputSize);
      int _argCount = 0 + _inputSize;
      RuleDetailBinding _stmt = RuleDetailBinding.acquire(_stringBuilder.append(")").toString(), _argCount);
      int _argIndex = 1;
      for (int _index = 0; _index < _map.size(); _index++) {
         _stmt.bindLong(_argIndex, _map.keyAt(_index));
         _argIndex++;
      }
      Cursor _cursor = Queries.query(this.__db, _stmt, true);
      try {
         int _itemKeyIndex = CursorColumns.indexOf(_cursor, "word_id");
         if (_itemKeyIndex == -1) {
            return;
         }
         // Both maps are keyed by mean_id from column 0, so types and examples are matched per
         // meaning, not per word.
         LongSparseMap<TypeEntity> _tmpRelationMap = new LongSparseMap<>();
         LongSparseMap<WordExampleWithAuthor> _tmpRelationMap_1 = new LongSparseMap<>();
         while (_cursor.moveToNext()) {
            _tmpRelationMap.put(_cursor.getLong(0), null);
            _tmpRelationMap_1.put(_cursor.getLong(0), null);
         }
         _cursor.moveToPosition(-1);
         // Types and examples have to be loaded before the second pass reads them.
         loadWordMeanTypes(_tmpRelationMap);
         loadWordExamples(_tmpRelationMap_1);
         while (_cursor.moveToNext()) {
            ArrayList<WordMeanAggregate> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex), null);
            if (_tmpRelation != null) {
               WordMeanEntity _tmpMean;
               if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2)) {
                  _tmpMean = null;
               } else {
                  int _tmpMeanId = _cursor.getInt(0);
                  int _tmpWordId = _cursor.getInt(1);
                  String _tmpText = _cursor.isNull(2) ? null : _cursor.getString(2);
                  _tmpMean = new WordMeanEntity(_tmpMeanId, _tmpWordId, _tmpText);
               }
               TypeEntity _tmpType = _tmpRelationMap.get(_cursor.getLong(0), null);
               WordExampleWithAuthor _tmpExample = _tmpRelationMap_1.get(_cursor.getLong(0), null);
               _tmpRelation.add(new WordMeanAggregate(_tmpMean, _tmpType, _tmpExample));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   public SearchDaoImpl(RoomDatabase __db) {
      this.__db = __db;
   }

   public final g_2 proverbFlow(String keyword) {
      // This is a prefix match: the keyword is bound as a parameter and '%' is appended in SQL.
      // Any % or _ inside the keyword still acts as a wildcard. SQLite LIKE ignores ASCII case by
      // default.
      RuleDetailBinding _statement = RuleDetailBinding.acquire("SELECT * FROM proverb WHERE proverb LIKE ? || '%'", 1);
      int _argIndex = 1;
      _statement.bindString(keyword, _argIndex);
      // Lists every table read by this query and by the loaders it reaches: proverb, its means,
      // their types, examples and authors.
      String[] tables = {"proverb_mean_type", "type", "author", "proverb_example", "proverb_mean", "proverb"};
      ProverbAggregateListQuery query = new ProverbAggregateListQuery(this, _statement);
      return androidx.room.a_2.a(this.__db, tables, query);
   }

   public final g_2 wordFlow(String keyword) {
      // This is a prefix match on word. Wildcard characters in the keyword are not escaped.
      RuleDetailBinding _statement = RuleDetailBinding.acquire("SELECT * FROM word WHERE word LIKE ? || '%'", 1);
      int _argIndex = 1;
      _statement.bindString(keyword, _argIndex);
      // Lists every table read by this query and its nested loaders, in the same way as
      // proverbFlow.
      String[] tables = {"word_mean_type", "type", "author", "word_example", "word_mean", "word"};
      WordAggregateListQuery query = new WordAggregateListQuery(this, _statement);
      return androidx.room.a_2.a(this.__db, tables, query);
   }
}
