/*
 * Loads a single WordAggregate for the word id bound into its statement, with that word's meanings
 * attached. It follows the same two-step path as the list callables. Every row's word_id is first
 * collected for WordDaoImpl.fillMeans, then the cursor is rewound. Only the first row is turned
 * into the result, and the statement is kept bound until finalize() releases it.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import com.example.kamus.models.word.WordAggregate;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.example.kamus.models.word.WordEntity;
import com.example.kamus.models.MeanAggregate;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WordByIdCallable implements Callable<WordAggregate> {
    public final RoomSQLiteQuery statement;

    public final WordDaoImpl wordDao;

    public WordByIdCallable(WordDaoImpl wordDao, RoomSQLiteQuery statement) {
        this.wordDao = wordDao;
        this.statement = statement;
    }

    /**
     * Not released after call(), because the flow built in observeWordById may run the same bound
     * query again whenever a listed table changes.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public WordAggregate call() {
        WordAggregate wordEntity = null;
        Cursor cursor = DBUtil.query(wordDao.database, statement, true);
        try {
            final int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word_id");
            final int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
            final int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_on");

            final LongSparseArray<ArrayList<MeanAggregate>> meanCollection = new LongSparseArray<>();

            // Gathers keys from every row, though only the first row's list is used below.
            while (cursor.moveToNext()) {
                long key = cursor.getLong(wordIdIndex);

                ArrayList<MeanAggregate> val = meanCollection.get(key, null);
                if (val == null) {
                    meanCollection.put(key, new ArrayList<>());
                }
            }

            // Rewinds after the key pass; moveToFirst below then repositions explicitly.
            cursor.moveToPosition(-1);
            wordDao.fillMeans(meanCollection);

            // An empty cursor skips this block and leaves the initial null, so an id with no
            // matching word yields a null result.
            if (cursor.moveToFirst()) {
                String word = null;
                String language = null;
                Long createdOn = null;

                WordEntity wordEntity1;
                // All four columns must be NULL for the word part to be null; any present column
                // gives a WordEntity with absent fields null.
                final boolean isnull = cursor.isNull(wordIdIndex) && cursor.isNull(wordIndex) && cursor.isNull(languageIndex) && cursor.isNull(createdOnIndex);
                int id;

                if (!isnull) {
                    id = cursor.getInt(wordIdIndex);
                    if (!cursor.isNull(wordIndex)) {
                       word = cursor.getString(wordIndex);
                    }
                    if (!cursor.isNull(languageIndex)) {
                        language = cursor.getString(languageIndex);
                    }
                    if (!cursor.isNull(createdOnIndex)) {
                        createdOn = cursor.getLong(createdOnIndex);
                    }

                    wordEntity1 = new WordEntity(id, word, language, createdOn);
                } else  {
                    wordEntity1 = null;
                }

                final long key = cursor.getLong(wordIdIndex);
                ArrayList<MeanAggregate> relationCollection;
                // Holds the meanings appended by fillMeans for this word_id; the fallback below
                // gives an empty list rather than null.
                relationCollection = meanCollection.get(key, null);

                if (relationCollection == null) {
                    relationCollection = new ArrayList<>();
                }

                wordEntity = new WordAggregate(wordEntity1, relationCollection);
            }
        } finally {
            cursor.close();
        }
        return wordEntity;
    }
}
