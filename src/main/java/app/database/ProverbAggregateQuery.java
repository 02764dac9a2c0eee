/*
 * Runs one Room query and builds a ProverbAggregate from its first row only, returning null when
 * there are no rows. Meaning lists are still collected for every distinct proverb_id in a first
 * pass, and ProverbDaoImpl's mean-relation fetcher appends into them. The first row's list is then
 * looked up in that same map. ProverbDaoImpl.observeProverbById builds this with a statement bound
 * to one id and passes it to CoroutinesRoom.createFlow, which runs call() again whenever a watched
 * table changes. The statement is released only in finalize.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.kamus.models.proverb.ProverbAggregate;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

import com.example.kamus.models.MeanAggregate;
import com.example.kamus.models.proverb.Proverb;

public final class ProverbAggregateQuery implements Callable<ProverbAggregate> {
  /**
   * Supplies both the database handle and the fetcher that fills the meaning lists.
   */
  public final ProverbDaoImpl __dao;

  public final RoomSQLiteQuery _statement;

  public ProverbAggregateQuery(ProverbDaoImpl __dao, RoomSQLiteQuery _statement) {
    this.__dao = __dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final ProverbAggregate call() {
    final Cursor _cursor = DBUtil.query(__dao.__db, _statement, true);
    try {
      final int _cursorIndexOfProverbId = CursorUtil.getColumnIndexOrThrow(_cursor, "proverb_id");
      final int _cursorIndexOfProverb = CursorUtil.getColumnIndexOrThrow(_cursor, "proverb");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final LongSparseArray<ArrayList<MeanAggregate>> _collectionMeansAggs = new LongSparseArray<ArrayList<MeanAggregate>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfProverbId);
        ArrayList<MeanAggregate> _tmpMeansAggsCollection = _collectionMeansAggs.get(_tmpKey);
        if (_tmpMeansAggsCollection == null) {
          _tmpMeansAggsCollection = new ArrayList<MeanAggregate>();
          _collectionMeansAggs.put(_tmpKey, _tmpMeansAggsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // Must run before the row is read below, because the row's list is taken from this map after
      // the fetcher has appended to it.
      __dao.__fetchRelationshipproverbMeanAsapplication_commonModelsProverbMeanAggregate(_collectionMeansAggs);
      final ProverbAggregate _result;
      // moveToFirst is false on an empty cursor, which yields the null result; rows after the
      // first are never turned into aggregates.
      if (_cursor.moveToFirst()) {
        final Proverb _tmpProverb;
        // Proverb stays null only if all four columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfProverbId) && _cursor.isNull(_cursorIndexOfProverb) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCreatedOn))) {
          final int _tmpProverbId;
          _tmpProverbId = _cursor.getInt(_cursorIndexOfProverbId);
          final String _tmpProverbText;
          if (_cursor.isNull(_cursorIndexOfProverb)) {
            _tmpProverbText = null;
          } else {
            _tmpProverbText = _cursor.getString(_cursorIndexOfProverb);
          }
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          final Long _tmpCreatedOn;
          if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
            _tmpCreatedOn = null;
          } else {
            _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
          }
          _tmpProverb = new Proverb(_tmpProverbId,_tmpProverbText,_tmpLanguage,_tmpCreatedOn);
        }  else  {
          _tmpProverb = null;
        }
        ArrayList<MeanAggregate> _tmpMeansAggs;
        final long _key;
        _key = _cursor.getLong(_cursorIndexOfProverbId);
        _tmpMeansAggs = _collectionMeansAggs.get(_key);
        // A missing map entry gives an empty list rather than null.
        if (_tmpMeansAggs == null) {
          _tmpMeansAggs = new ArrayList<MeanAggregate>();
        }
        _result = new ProverbAggregate(_tmpProverb,_tmpMeansAggs);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
