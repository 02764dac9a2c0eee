/*
 * Turns each row of the query it is given into a WordAggregate that pairs a WordEntity with that
 * word's meanings. call() walks the cursor twice. The first pass gathers every word_id as a key
 * mapped to an empty list. WordDaoImpl.fillMeans then appends the meanings for all those ids. The
 * second pass builds one aggregate per row from the four word columns and the filled list. This
 * object owns the bound statement and hands it back to Room's pool only in finalize().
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

public final class AllWordsCallable implements Callable<ArrayList<WordAggregate>> {
    public final RoomSQLiteQuery statement;

    public final WordDaoImpl wordDao;

    public AllWordsCallable(WordDaoImpl wordDao, RoomSQLiteQuery statement) {
        this.wordDao = wordDao;
        this.statement = statement;
    }

    /**
     * Releasing here rather than at the end of call() keeps the bound query usable while this
     * object lives, since a Room flow may run call() again after each table change.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public ArrayList<WordAggregate>call() {
        final Cursor cursor = DBUtil.query(wordDao.database, statement, true);

        final ArrayList<WordAggregate> wordList;

        try {
            final int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word_id");
            final int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
            final int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_on");

            // Maps word_id to the list fillMeans appends to. For example, rows with ids 3 and 7
            // give keys 3 and 7, each starting with an empty list.
            LongSparseArray<ArrayList<MeanAggregate>> meanCollection = new LongSparseArray<>();

            while (cursor.moveToNext()) {
                long key = cursor.getLong(wordIdIndex);

                ArrayList<MeanAggregate> val = meanCollection.get(key, null);
                if (val == null) {
                    meanCollection.put(key, new ArrayList<>());
                }
            }

            // Rewinds to before the first row so the second loop reads every row again after the
            // first loop has consumed them.
            cursor.moveToPosition(-1);
            wordDao.fillMeans(meanCollection);

            // Sized to the row count, since each row adds exactly one aggregate.
            wordList = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String word = null;
                String language = null;
                Long createdOn = null;
                int id;
                // Only a row with all four columns NULL yields a null WordEntity; if any column
                // has a value, an entity is built and its NULL fields stay null.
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
                // The first pass stored a list under this key, and fillMeans appended into that
                // same object; the empty-list fallback keeps the aggregate's list non-null.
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
