package app.database;

import android.database.Cursor;

import collection.LongKeyMap;
import com.example.kamus.models.word.WordAggregate;
import dbutil.CursorHelper;
import dbutil.QueryHelper;
import entries.WordEntity;
import entries.WordExample;
import sql.QueryStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads the aggregate for the first row of the bound query, or returns null when the query yields
 * no rows.
 */
public final class WordByIdCallable implements Callable<WordAggregate> {
    public final QueryStatement statement;

    public final WordDaoImpl wordDao;

    public WordByIdCallable(WordDaoImpl wordDao, QueryStatement statement) {
        this.wordDao = wordDao;
        this.statement = statement;
    }

    /**
     * Released here rather than in call(), so call() can run repeatedly with the same bound
     * statement.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public WordAggregate call() {
        WordAggregate wordEntity = null;
        Cursor cursor = QueryHelper.query(wordDao.database, statement, true);
        try {
            final int wordIdIndex = CursorHelper.requireColumnIndex(cursor, "word_id");
            final int wordIndex = CursorHelper.requireColumnIndex(cursor, "word");
            final int languageIndex = CursorHelper.requireColumnIndex(cursor, "language");
            final int createdOnIndex = CursorHelper.requireColumnIndex(cursor, "created_on");

            final LongKeyMap<ArrayList<WordExample>> meanCollection = new LongKeyMap<>();

            // Collects the word ids so that fillMeans loads their meanings before the row is
            // turned into an aggregate.
            while (cursor.moveToNext()) {
                long key = cursor.getLong(wordIdIndex);

                ArrayList<WordExample> val = meanCollection.get(key, null);
                if (val == null) {
                    meanCollection.put(key, new ArrayList<>());
                }
            }

            cursor.moveToPosition(-1);
            wordDao.fillMeans(meanCollection);

            // Only the first row becomes an aggregate. Any further rows just add keys to the
            // meaning lookup.
            if (cursor.moveToFirst()) {
                String word = null;
                String language = null;
                Long createdOn = null;

                WordEntity wordEntity1;
                // The entity is null only when all four columns are null. Otherwise the null
                // columns become null fields.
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
                ArrayList<WordExample> relationCollection;
                relationCollection = meanCollection.get(key, null);

                // A missing key falls back to an empty list, never null.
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
