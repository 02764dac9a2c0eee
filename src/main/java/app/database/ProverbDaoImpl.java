/*
 * Room-backed implementation of ProverbDao. Its four observable reads each wrap a statement in a
 * CoroutinesRoom Flow that re-runs whenever any of six tables changes, and its two writes wrap
 * callables in RxJava Completables. Nested data loads through a chain of relation fetchers, each
 * filling a LongSparseArray keyed by id. Proverb ids get lists of MeanAggregate from proverb_mean.
 * Those mean_ids get a TypeEntity through the proverb_mean_type junction and an ExampleWithAuthor
 * from proverb_example, whose author_ids finally get an Author. Each fetcher binds its map's keys
 * into an IN clause and splits maps larger than Room's bind-parameter limit into chunks.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.util.StringUtil;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import com.example.kamus.models.Author;
import com.example.kamus.models.TypeEntity;
import com.example.kamus.models.ExampleWithAuthor;
import com.example.kamus.models.MeanAggregate;
import com.example.kamus.models.ExampleEntity;
import com.example.kamus.models.MeanEntity;
import io.reactivex.rxjava3.core.Completable;

public final class ProverbDaoImpl implements ProverbDao {

  /**
   * Read directly by ProverbAggregateQuery to open its cursor, as well as by every fetcher here.
   */
  public final RoomDatabase __db;

  /**
   * Holds the UPDATE that sets created_on for one proverb_id; SharedSQLiteStatement reuses one
   * compiled statement across calls.
   */
  public final CreatedOnUpdater __updateAdapterOfCreatedOn;

  /**
   * Holds the UPDATE that sets created_on back to NULL for one proverb_id, which drops that
   * proverb from getFavoriteProverbs.
   */
  public final ClearCreatedOnUpdater __clearAdapterOfCreatedOn;

  public ProverbDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__updateAdapterOfCreatedOn = new CreatedOnUpdater(__db);
    this.__clearAdapterOfCreatedOn = new ClearCreatedOnUpdater(__db);
  }

  @Override
  public final Completable clearFavoriteDate(final int id) {
    // DeleteRowCallable receives this DAO and the id, and the Completable wraps it.
    return Completable.fromCallable(new DeleteRowCallable(this, id));
  }

  @Override
  public final Completable setFavoriteDate(final int id, final Date date) {
    // Nothing runs until the Completable is subscribed; InsertTimestampCallable receives this DAO,
    // the date and the id.
    return Completable.fromCallable(new InsertTimestampCallable(this, date, id));
  }

  /**
   * Fills each key of _map, an author_id, with its Author in place. Keys with no matching author
   * row keep a null value, and an empty map returns at once without any query.
   */
  public final void __fetchRelationshipAuthorAsapplication_dataEntitiesAuthor(
      final LongSparseArray<Author> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks start with null values, are filled by the recursive call, then copied back into
      // _map with putAll; with a limit of 999, for example, 2100 keys run as chunks of 999, 999
      // and 102.
      LongSparseArray<Author> _tmpInnerMap = new LongSparseArray<Author>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAuthorAsapplication_dataEntitiesAuthor(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Author>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipAuthorAsapplication_dataEntitiesAuthor(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // With three keys the finished SQL ends in IN (?,?,?), and the keys bind to indices 1 to 3 in
    // the map's ascending key order.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `author_id`,`author` FROM `author` WHERE `author_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "author_id");
      // getColumnIndex gives -1 when the column is absent, and then every value in _map stays
      // null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the column order of the SELECT above.
      final int _cursorIndexOfAuthorId = 0;
      final int _cursorIndexOfAuthor = 1;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Ignores any row whose id was not asked for.
          if (_map.containsKey(_tmpKey)) {
            final Author _item_1;
            final int _tmpAuthorId;
            _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            // Author's constructor takes the name before the id.
            _item_1 = new Author(_tmpAuthor,_tmpAuthorId);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each key of _map, a mean_id, with one ExampleWithAuthor from proverb_example. When a
   * meaning has several example rows, each put replaces the previous one, so the row the cursor
   * returns last is kept.
   */
  public final void __fetchRelationshipproverbExampleAsapplication_commonModelsExampleWithAuthor(
      final LongSparseArray<ExampleWithAuthor> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same chunking as the author fetcher: null-valued chunks are filled recursively and copied
      // back with putAll.
      LongSparseArray<ExampleWithAuthor> _tmpInnerMap = new LongSparseArray<ExampleWithAuthor>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproverbExampleAsapplication_commonModelsExampleWithAuthor(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ExampleWithAuthor>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproverbExampleAsapplication_commonModelsExampleWithAuthor(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // Selects by mean_id, so the map's keys must be meaning ids, not example ids.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `example_id`,`mean_id`,`example`,`author_id` FROM `proverb_example` WHERE `mean_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "mean_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfExampleId = 0;
      final int _cursorIndexOfMeanId = 1;
      final int _cursorIndexOfExample = 2;
      final int _cursorIndexOfAuthorId = 3;
      final LongSparseArray<Author> _collectionAuthor = new LongSparseArray<Author>();
      // First pass records each non-NULL author_id once, as a null placeholder for the author
      // fetch.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
          _collectionAuthor.put(_cursor.getLong(_cursorIndexOfAuthorId), null);
        }
      }
      // Rewinds so the second pass sees every row again; the author map has to be filled before
      // that pass reads from it.
      _cursor.moveToPosition(-1);
      __fetchRelationshipAuthorAsapplication_dataEntitiesAuthor(_collectionAuthor);
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final ExampleWithAuthor _item_1;
          final ExampleEntity _tmp;
          // ExampleEntity is null only when all four columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfExampleId) && _cursor.isNull(_cursorIndexOfMeanId) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfAuthorId))) {
            final int _tmpExampleId;
            _tmpExampleId = _cursor.getInt(_cursorIndexOfExampleId);
            final int _tmpMeanId;
            _tmpMeanId = _cursor.getInt(_cursorIndexOfMeanId);
            final String _tmpExample;
            if (_cursor.isNull(_cursorIndexOfExample)) {
              _tmpExample = null;
            } else {
              _tmpExample = _cursor.getString(_cursorIndexOfExample);
            }
            final Integer _tmpAuthorId;
            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
              _tmpAuthorId = null;
            } else {
              _tmpAuthorId = _cursor.getInt(_cursorIndexOfAuthorId);
            }
            _tmp = new ExampleEntity(_tmpExampleId,_tmpMeanId,_tmpExample,_tmpAuthorId);
          }  else  {
            _tmp = null;
          }
          final Author _tmpAuthor;
          // Author stays null when the example has no author_id or the author fetch found no row
          // for it.
          if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
            final long _key;
            _key = _cursor.getLong(_cursorIndexOfAuthorId);
            _tmpAuthor = _collectionAuthor.get(_key);
          }  else  {
            _tmpAuthor = null;
          }
          _item_1 = new ExampleWithAuthor(_tmp,_tmpAuthor);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends one MeanAggregate per proverb_mean row to the list stored under that row's proverb_id.
   * It never replaces the lists, so callers read the results back through the same list objects
   * they passed in.
   */
  public final void __fetchRelationshipproverbMeanAsapplication_commonModelsProverbMeanAggregate(
      final LongSparseArray<ArrayList<MeanAggregate>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split into chunks that fit SQLite's bind parameter limit; the lists are shared with _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<MeanAggregate>> _tmpInnerMap = new LongSparseArray<ArrayList<MeanAggregate>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Unlike the other fetchers, no putAll follows the recursive calls, because the appends
        // land in _map's own lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproverbMeanAsapplication_commonModelsProverbMeanAggregate(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MeanAggregate>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproverbMeanAsapplication_commonModelsProverbMeanAggregate(_tmpInnerMap);
      }
      return;
    }
    // Each proverb_id key becomes one placeholder; a proverb with no meaning rows keeps its empty
    // list.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `mean_id`,`proverb_id`,`mean` FROM `proverb_mean` WHERE `proverb_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "proverb_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfMeanId = 0;
      final int _cursorIndexOfProverbId = 1;
      final int _cursorIndexOfMean = 2;
      final LongSparseArray<TypeEntity> _collectionType = new LongSparseArray<TypeEntity>();
      final LongSparseArray<ExampleWithAuthor> _collectionExample = new LongSparseArray<ExampleWithAuthor>();
      // Each mean_id goes into both maps as a null placeholder; repeated ids collapse to one key.
      while (_cursor.moveToNext()) {
        _collectionType.put(_cursor.getLong(_cursorIndexOfMeanId), null);
        _collectionExample.put(_cursor.getLong(_cursorIndexOfMeanId), null);
      }
      _cursor.moveToPosition(-1);
      // Both fetches must finish before the second pass, which reads their values by mean_id.
      __fetchRelationshipproverbMeanTypeAsapplication_dataEntitiesTypeEntity(_collectionType);
      __fetchRelationshipproverbExampleAsapplication_commonModelsExampleWithAuthor(_collectionExample);
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MeanAggregate> _tmpRelation = _map.get(_tmpKey);
        // Skips rows for proverb ids that are not in _map.
        if (_tmpRelation != null) {
          final MeanAggregate _item_1;
          final MeanEntity _tmp;
          // MeanEntity is null only when all three columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfMeanId) && _cursor.isNull(_cursorIndexOfProverbId) && _cursor.isNull(_cursorIndexOfMean))) {
            final int _tmpMeanId;
            _tmpMeanId = _cursor.getInt(_cursorIndexOfMeanId);
            final int _tmpProverbId;
            _tmpProverbId = _cursor.getInt(_cursorIndexOfProverbId);
            final String _tmpMean;
            if (_cursor.isNull(_cursorIndexOfMean)) {
              _tmpMean = null;
            } else {
              _tmpMean = _cursor.getString(_cursorIndexOfMean);
            }
            _tmp = new MeanEntity(_tmpMeanId,_tmpProverbId,_tmpMean);
          }  else  {
            _tmp = null;
          }
          final TypeEntity _tmpType;
          final long _key;
          _key = _cursor.getLong(_cursorIndexOfMeanId);
          _tmpType = _collectionType.get(_key);
          final ExampleWithAuthor _tmpExamp;
          final long _key_1;
          _key_1 = _cursor.getLong(_cursorIndexOfMeanId);
          _tmpExamp = _collectionExample.get(_key_1);
          // Type or example is null when the junction or proverb_example had no row for this
          // mean_id; a proverb with three meaning rows ends up with three entries, in cursor
          // order.
          _item_1 = new MeanAggregate(_tmp,_tmpType,_tmpExamp);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each key of _map, a mean_id, with a TypeEntity reached through the proverb_mean_type
   * junction; if a meaning links to several types, the last row read wins.
   */
  public final void __fetchRelationshipproverbMeanTypeAsapplication_dataEntitiesTypeEntity(
      final LongSparseArray<TypeEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same chunking as the author fetcher: null-valued chunks are filled recursively and copied
      // back.
      LongSparseArray<TypeEntity> _tmpInnerMap = new LongSparseArray<TypeEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproverbMeanTypeAsapplication_dataEntitiesTypeEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<TypeEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproverbMeanTypeAsapplication_dataEntitiesTypeEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // The inner join drops junction rows whose type_id has no type row, so those meanings keep a
    // null value.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `type`.`type_id` AS `type_id`,`type`.`type` AS `type`,_junction.`mean_id` FROM `proverb_mean_type` AS _junction INNER JOIN `type` ON (_junction.`type_id` = `type`.`type_id`) WHERE _junction.`mean_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // _junction.mean_id
      final int _itemKeyIndex = 2;
      final int _cursorIndexOfTypeId = 0;
      final int _cursorIndexOfType = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final TypeEntity _item_1;
          final int _tmpTypeId;
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          // TypeEntity takes the type name before its id.
          _item_1 = new TypeEntity(_tmpType,_tmpTypeId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final Flow getProverbs() {
    // ORDER BY RANDOM() LIMIT 1 picks one proverb per run, so each change to a watched table can
    // make the Flow emit a different proverb.
    final String _sql = "SELECT * from proverb ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"proverb_mean_type","type","author","proverb_example","proverb_mean","proverb"}, new ProverbAggregateLoader(this, _statement));
  }

  @Override
  public final Flow getFavoriteProverbs() {
    // Every setFavoriteDate or clearFavoriteDate call writes the proverb table, so this Flow
    // re-runs and reflects the change.
    final String _sql = "SELECT * from proverb WHERE created_on IS NOT NULL ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"proverb_mean_type","type","author","proverb_example","proverb_mean","proverb"}, new ProverbAggregateListLoader(this, _statement));
  }

  @Override
  public final Flow getRecentProverbs() {
    // With no WHERE or ORDER BY, this returns every proverb in whatever order SQLite yields.
    final String _sql = "SELECT * from proverb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"proverb_mean_type","type","author","proverb_example","proverb_mean","proverb"}, new ProverbAggregateListLoaderAlt(this, _statement));
  }

  @Override
  public final Flow observeProverbById(final int id) {
    final String _sql = "SELECT * FROM proverb WHERE proverb_id=?";
    // One placeholder, bound at index 1 with the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // ProverbAggregateQuery emits null while no proverb has this id.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"proverb_mean_type","type","author","proverb_example","proverb_mean","proverb"}, new ProverbAggregateQuery(this, _statement));
  }

  public static final class CreatedOnUpdater extends SharedSQLiteStatement {
    public CreatedOnUpdater(RoomDatabase database) {
      super(database);
    }

    @Override
    public final String createQuery() {
      // The first placeholder is created_on and the second is proverb_id, so values must be bound
      // in that order.
      return "UPDATE proverb SET created_on =? WHERE proverb_id= ?";
    }
  }

  public static final class ClearCreatedOnUpdater extends SharedSQLiteStatement {
    public ClearCreatedOnUpdater(RoomDatabase database) {
      super(database);
    }

    @Override
    public final String createQuery() {
      // The only placeholder is proverb_id.
      return "UPDATE proverb SET created_on =null WHERE proverb_id =?";
    }
  }
}
