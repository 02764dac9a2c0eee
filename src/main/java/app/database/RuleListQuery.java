/*
 * Runs one Room query on WordRepository's database and maps every row to a RuleEntity in cursor
 * order, closing the cursor even when reading throws. The four columns are found by name, so a
 * query that omits any of them fails in getColumnIndexOrThrow before any row is read. The
 * statement belongs to this object and goes back to Room's pool only in finalize.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.example.kamus.models.RuleEntity;

public final class RuleListQuery implements Callable<List<RuleEntity>> {
  public final WordRepository __dao;

  public final RoomSQLiteQuery _statement;

  public RuleListQuery(WordRepository __dao, RoomSQLiteQuery _statement) {
    this.__dao = __dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<RuleEntity> call() {
    final Cursor _cursor = DBUtil.query(__dao.database, _statement, false);
    try {
      final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_id");
      final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_type");
      final int _cursorIndexOfArrangement = CursorUtil.getColumnIndexOrThrow(_cursor, "arrangement");
      final int _cursorIndexOfRuleText = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_text");
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<RuleEntity> _result = new ArrayList<RuleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RuleEntity _item;
        final int _tmpRule_id;
        _tmpRule_id = _cursor.getInt(_cursorIndexOfRuleId);
        // Each of the three text columns keeps NULL as a null field instead of failing.
        final String _tmpRule_type;
        if (_cursor.isNull(_cursorIndexOfRuleType)) {
          _tmpRule_type = null;
        } else {
          _tmpRule_type = _cursor.getString(_cursorIndexOfRuleType);
        }
        final String _tmpArrangement;
        if (_cursor.isNull(_cursorIndexOfArrangement)) {
          _tmpArrangement = null;
        } else {
          _tmpArrangement = _cursor.getString(_cursorIndexOfArrangement);
        }
        final String _tmpRule_text;
        if (_cursor.isNull(_cursorIndexOfRuleText)) {
          _tmpRule_text = null;
        } else {
          _tmpRule_text = _cursor.getString(_cursorIndexOfRuleText);
        }
        _item = new RuleEntity(_tmpRule_id,_tmpRule_type,_tmpArrangement,_tmpRule_text);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
