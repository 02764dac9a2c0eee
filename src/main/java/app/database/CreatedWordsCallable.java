/*
 * Builds a WordAggregate for each row of the supplied query, joining the word columns with the
 * meanings loaded for its word_id. WordDaoImpl.getFavoriteWords supplies a query limited to words
 * whose created_on is not NULL. A first cursor pass registers each word_id with an empty list, and
 * one fillMeans call appends that word's meanings. A second pass then creates the aggregates in
 * cursor order. The statement stays bound until finalize() releases it.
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

public final class CreatedWordsCallable implements Callable<ArrayList<WordAggregate>> {
    public final RoomSQLiteQuery statement;

    public final WordDaoImpl wordDao;

    public CreatedWordsCallable(WordDaoImpl wordDao, RoomSQLiteQuery statement) {
        this.wordDao = wordDao;
        this.statement = statement;
    }

    /**
     * The statement outlives any single call() so that a flow re-running this callable after a
     * database change can bind-free reuse it; it is released only when the object is collected.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public ArrayList<WordAggregate> call() {
        Cursor cursor = DBUtil.query(wordDao.database, statement, true);

        ArrayList<WordAggregate> wordList;

        try {
            int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word_id");
            int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
            int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_on");

            // One entry per distinct word_id. If two rows shared an id, both aggregates would
            // receive the same list object.
            LongSparseArray<ArrayList<MeanAggregate>> meanCollection = new LongSparseArray<>();

            while (cursor.moveToNext()) {
                long key = cursor.getLong(wordIdIndex);

                ArrayList<MeanAggregate> val = meanCollection.get(key, null);
                if (val == null) {
                    meanCollection.put(key, new ArrayList<>());
                }
            }

            // Moves back before the first row; without this the second loop would find the cursor
            // exhausted and return an empty list.
            cursor.moveToPosition(-1);
            wordDao.fillMeans(meanCollection);

            wordList = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String word = null;
                String language = null;
                Long createdOn = null;
                int id;
                // An entity is null only when word_id, word, language and created_on are all NULL.
                // For example, a row with only created_on NULL still gives an entity with
                // createdOn null.
                final boolean isnull = cursor.isNull(wordIdIndex) && cursor.isNull(wordIndex) && cursor.isNull(languageIndex) && cursor.isNull(createdOnIndex);
                final WordEntity wordEntity;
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

                    wordEntity = new WordEntity(id, word, language, createdOn);
                } else {
                    wordEntity = null;
                }

                long key = cursor.getLong(wordIdIndex);
                // Looks up the list filled by fillMeans; a word with no word_mean rows gets its
                // still-empty list, not null.
                ArrayList<MeanAggregate> wRelationCollection = meanCollection.get(key, null);
                if (wRelationCollection == null) {
                    wRelationCollection = new ArrayList<>();
                }

                wordList.add(new WordAggregate(wordEntity, wRelationCollection));
            }

        } finally {
            cursor.close();
        }


        return wordList;
    }
}
