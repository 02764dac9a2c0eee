/*
 * Runs one Room query and turns its rows into a list of ProverbAggregate, each a Proverb paired
 * with a list of MeanAggregate. call() walks the cursor twice. The first pass gives each distinct
 * proverb_id one empty list in a LongSparseArray. That map is then handed to
 * SearchDaoImpl.loadProverbMeans, and the second pass builds one aggregate per row, taking its
 * list back from the same map. Rows that share a proverb_id therefore share one list object.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.kamus.dao.SearchDaoImpl;
import com.example.kamus.models.proverb.ProverbAggregate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.example.kamus.models.MeanAggregate;
import com.example.kamus.models.proverb.Proverb;

public final class ProverbAggregateListQuery implements Callable<List<ProverbAggregate>> {
  public final SearchDaoImpl __dao;

  public final RoomSQLiteQuery _statement;

  public ProverbAggregateListQuery(SearchDaoImpl __dao, RoomSQLiteQuery _statement) {
    this.__dao = __dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    // Hands the statement back to Room's pool when this object is collected; until then call() can
    // be run again with the same statement.
    _statement.release();
  }

  @Override
  public final List<ProverbAggregate> call() {
    final Cursor _cursor = DBUtil.query(__dao.__db, _statement, true);
    try {
      final int _cursorIndexOfProverbId = CursorUtil.getColumnIndexOrThrow(_cursor, "proverb_id");
      final int _cursorIndexOfProverb = CursorUtil.getColumnIndexOrThrow(_cursor, "proverb");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      // Keyed by proverb_id as a long; a later row with the same id finds its list already present
      // and adds nothing.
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
      // Rewinds to before the first row so the second moveToNext loop starts at row 0 again;
      // without it that loop would see no rows.
      _cursor.moveToPosition(-1);
      __dao.loadProverbMeans(_collectionMeansAggs);
      // Sized to the row count, since every row, duplicates included, yields exactly one
      // aggregate.
      final List<ProverbAggregate> _result = new ArrayList<ProverbAggregate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProverbAggregate _item;
        final Proverb _tmpProverb;
        // Proverb is null only when all four columns are NULL; a row with just proverb_id set
        // still gives a Proverb with null text, language and created_on.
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
        // Falls back to a fresh empty list when the map has no entry for this id, so an aggregate
        // is never built with a null list.
        if (_tmpMeansAggs == null) {
          _tmpMeansAggs = new ArrayList<MeanAggregate>();
        }
        _item = new ProverbAggregate(_tmpProverb,_tmpMeansAggs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
