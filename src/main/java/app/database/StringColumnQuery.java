/*
 * Runs one Room query on WordRepository's database and collects column 0 of every row as a String;
 * the statement is released in finalize.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringColumnQuery implements Callable<List<String>> {
  public final WordRepository __dao;

  public final RoomSQLiteQuery _statement;

  public StringColumnQuery(WordRepository __dao, RoomSQLiteQuery _statement) {
    this.__dao = __dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<String> call() {
    final Cursor _cursor = DBUtil.query(__dao.database, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only the first column is read, and NULL becomes a null entry, so the list length always
        // equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
