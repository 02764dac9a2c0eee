package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

import s1.MisspelledWord;

/**
 * Reads at most one misspelled row from the query.
 */
public final class MisspelledRowLoader implements Callable<MisspelledWord> {

    public final y0.j_2 query;

    public final WordRepository repository;

    public MisspelledRowLoader(WordRepository wordRepository, y0.j_2 query) {
        this.repository = wordRepository;
        this.query = query;
    }

    /**
     * query.l() runs only when this loader is collected, so the query lives as long as the loader.
     */
    @Override
    public final void finalize() {
        this.query.l();
    }

    @Override
    public MisspelledWord call() {
        MisspelledWord result = null;
        Cursor cursor = a1.c.a(this.repository.database, this.query, false);
        try {
            int columnIndexOrThrow = a1.b_2.b(cursor, "misspelled_id");
            int columnIndexOrThrow2 = a1.b_2.b(cursor, "wrong_word");
            int columnIndexOrThrow3 = a1.b_2.b(cursor, "right_word");
            // An empty result yields null. NULL text columns map to null strings.
            if (cursor.moveToFirst()) {
                result = new MisspelledWord(cursor.getInt(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
