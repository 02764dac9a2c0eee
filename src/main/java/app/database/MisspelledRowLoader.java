/*
 * Reads at most one MisspelledWord from the repository's database with the query given at
 * construction, mapping the misspelled_id, wrong_word and right_word columns. WordRepository hands
 * it to Room's flow builder, which calls it again whenever the observed table changes.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import com.example.kamus.models.MisspelledWord;

public final class MisspelledRowLoader implements Callable<MisspelledWord> {

    public final RoomSQLiteQuery query;

    public final WordRepository repository;

    public MisspelledRowLoader(WordRepository wordRepository, RoomSQLiteQuery query) {
        this.repository = wordRepository;
        this.query = query;
    }

    /**
     * query.release() runs only when this loader is collected, so the query lives as long as the
     * loader.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public MisspelledWord call() {
        MisspelledWord result = null;
        Cursor cursor = DBUtil.query(this.repository.database, this.query, false);
        try {
            // Each lookup throws if the query result lacks that column, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "misspelled_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "wrong_word");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "right_word");
            // Only the first row is mapped; an empty result leaves result null, so null is what
            // gets returned.
            if (cursor.moveToFirst()) {
                // A NULL in wrong_word or right_word becomes a null string instead of failing,
                // while misspelled_id is read with getInt.
                result = new MisspelledWord(cursor.getInt(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
