/*
 * Walks the cursor once to give each distinct word_id an empty MeanAggregate list, then lets
 * WordDaoImpl.fillMeans work on that map. Only after that does it read the first row into a
 * WordEntity, paired with that row's list from the same map. The database comes from the DAO's
 * database field, and the statement is released only in finalize.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.kamus.models.word.WordAggregate;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.example.kamus.models.word.WordEntity;
import com.example.kamus.models.MeanAggregate;

/**
 * Builds one WordAggregate from the first row, with its MeanAggregate list attached. Returns null
 * when the query yields no rows.
 */
public final class WordAggregateQuery implements Callable<WordAggregate> {
  public final WordDaoImpl __dao;

  public final RoomSQLiteQuery _statement;

  public WordAggregateQuery(WordDaoImpl __dao, RoomSQLiteQuery _statement) {
    this.__dao = __dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final WordAggregate call() {
    final Cursor _cursor = DBUtil.query(__dao.database, _statement, true);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      // Keyed by word_id as a long, with one list per distinct id.
      final LongSparseArray<ArrayList<MeanAggregate>> _collectionComments = new LongSparseArray<ArrayList<MeanAggregate>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfWordId);
        ArrayList<MeanAggregate> _tmpCommentsCollection = _collectionComments.get(_tmpKey);
        if (_tmpCommentsCollection == null) {
          _tmpCommentsCollection = new ArrayList<MeanAggregate>();
          _collectionComments.put(_tmpKey, _tmpCommentsCollection);
        }
      }
      // Rewinds after the first pass; moveToFirst below repositions the cursor either way.
      _cursor.moveToPosition(-1);
      // Must run before the row is read, because the row's list is taken from this map afterwards.
      __dao.fillMeans(_collectionComments);
      final WordAggregate _result;
      // Rows after the first are never turned into aggregates.
      if (_cursor.moveToFirst()) {
        final WordEntity _tmpWord;
        // WordEntity is null only when all four columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfWordId) && _cursor.isNull(_cursorIndexOfWord) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCreatedAt))) {
          final int _tmpWordId;
          _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
          final String _tmpWordText;
          if (_cursor.isNull(_cursorIndexOfWord)) {
            _tmpWordText = null;
          } else {
            _tmpWordText = _cursor.getString(_cursorIndexOfWord);
          }
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          final Long _tmpCreatedOn;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedOn = null;
          } else {
            _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _tmpWord = new WordEntity(_tmpWordId,_tmpWordText,_tmpLanguage,_tmpCreatedOn);
        }  else  {
          _tmpWord = null;
        }
        ArrayList<MeanAggregate> _tmpExamplesCollection;
        final long _key;
        _key = _cursor.getLong(_cursorIndexOfWordId);
        _tmpExamplesCollection = _collectionComments.get(_key);
        // A missing map entry gives an empty list rather than null.
        if (_tmpExamplesCollection == null) {
          _tmpExamplesCollection = new ArrayList<MeanAggregate>();
        }
        _result = new WordAggregate(_tmpWord,_tmpExamplesCollection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
