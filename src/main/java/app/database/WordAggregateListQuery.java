/*
 * Runs one Room query and turns its rows into a list of WordAggregate, each a WordEntity paired
 * with a list of MeanAggregate. A first cursor pass gives each distinct word_id one empty list in
 * a LongSparseArray. That map is then handed to SearchDaoImpl.loadWordMeans, and a second pass
 * builds one aggregate per row, taking the list back from the same map. Rows with the same word_id
 * share one list object. The statement is released only in finalize.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.kamus.dao.SearchDaoImpl;
import com.example.kamus.models.word.WordAggregate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.example.kamus.models.word.WordEntity;
import com.example.kamus.models.MeanAggregate;

public final class WordAggregateListQuery implements Callable<List<WordAggregate>> {
  public final SearchDaoImpl __dao;

  public final RoomSQLiteQuery _statement;

  public WordAggregateListQuery(SearchDaoImpl __dao, RoomSQLiteQuery _statement) {
    this.__dao = __dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<WordAggregate> call() {
    final Cursor _cursor = DBUtil.query(__dao.__db, _statement, true);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      // Keyed by word_id as a long; a repeated id finds its list already there and adds nothing.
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
      // Rewinds so the second loop starts at row 0; without it that loop would see no rows.
      _cursor.moveToPosition(-1);
      __dao.loadWordMeans(_collectionComments);
      // Sized to the row count, since every row yields one aggregate.
      final List<WordAggregate> _result = new ArrayList<WordAggregate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordAggregate _item;
        final WordEntity _tmpWord;
        // WordEntity is null only when all four columns are NULL; a row holding just word_id still
        // gives a WordEntity with null text, language and created_on.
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
        // A missing map entry gives a fresh empty list, so no aggregate is built with a null list.
        if (_tmpExamplesCollection == null) {
          _tmpExamplesCollection = new ArrayList<MeanAggregate>();
        }
        _item = new WordAggregate(_tmpWord,_tmpExamplesCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
