/*
 * Implements WordDao on a Room database, assembling words with their meanings, types, examples and
 * authors. Each read method acquires a RoomSQLiteQuery, wraps it in a callable, and passes it to
 * CoroutinesRoom.createFlow with all six related tables, so the flow re-queries when any of them
 * changes. Relations load by chained fill methods: fillMeans calls fillTypes and fillExamples, and
 * fillExamples calls fillAuthors. Each fill method takes a LongSparseArray keyed by parent id,
 * queries with IN lists in batches of at most 999 keys, and fills values in place. The one write
 * goes through an RxJava Completable.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import androidx.room.util.StringUtil;
import androidx.collection.LongSparseArray;
import com.example.kamus.models.word.WordAggregate;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.example.kamus.models.ExampleEntity;
import com.example.kamus.models.ExampleWithAuthor;
import com.example.kamus.models.MeanEntity;
import com.example.kamus.models.MeanAggregate;
import com.example.kamus.models.Author;
import com.example.kamus.models.TypeEntity;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WordDaoImpl implements WordDao {
    /**
     * Shared with the callables, which query through it; UpdateCreatedOnCallable also opens its
     * transaction on it.
     */
    public final RoomDatabase database;

    /**
     * Compiled statement holder created once per DAO; UpdateCreatedOnCallable acquires and
     * releases it around every update.
     */
    public final UpdateCreatedOnStatement updateCreatedOnStatement;


    public WordDaoImpl(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        this.updateCreatedOnStatement = new UpdateCreatedOnStatement(database);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Completable setFavoriteDate(int wordId, Date date) {
        final Callable<Void> callable = new UpdateCreatedOnCallable(this, date, wordId);
        return  Completable.fromCallable(callable);
    }

    /**
     * Replaces the null value stored under each author_id key with the matching Author. Keys with
     * no author row keep their previous value.
     */
    public final void fillAuthors(LongSparseArray<Author> authorCollection) {
        if (authorCollection.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys
        if (authorCollection.size() > 999) {
            LongSparseArray<Author> tmpCollection = new LongSparseArray<>(999);
            int frequency = 0;
            int limit = authorCollection.size();
            int index;
            for (index = 0; index < limit; index++) {
                // Batch entries start as null. The recursive call stores Author objects in
                // tmpCollection, and putAll copies them back over the caller's keys.
                tmpCollection.put(authorCollection.keyAt(index), null);
                // With 2500 keys this runs two full batches of 999, and the check after the loop
                // sends the remaining 502.
                if (++frequency == 999) {
                    fillAuthors(tmpCollection);
                    authorCollection.putAll(tmpCollection);
                    tmpCollection = new LongSparseArray<>(999);
                    frequency = 0;
                }
            }
            if (frequency > 0) {
                fillAuthors(tmpCollection);
                authorCollection.putAll(tmpCollection);
            }
            return;
        }
        // appendPlaceholders adds one ? per key, so the argument count passed to acquire equals
        // the number of keys bound below.
        final StringBuilder stringBuilder = new StringBuilder("SELECT `author_id`,`author` FROM `author` WHERE `author_id` IN (");
        final int inputSize = authorCollection.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        stringBuilder.append(")");
        final String sql = stringBuilder.toString();
        final int argCount = 0;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, inputSize + argCount);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < authorCollection.size(); keyIndex++) {
            long key = authorCollection.keyAt(keyIndex);
            statement.bindLong(argIndex, key);
            ++argIndex;
        }
        final Cursor cursor = DBUtil.query(database, statement, false);
        try {
            final int authorIdIndex = CursorUtil.getColumnIndex(cursor, "author_id");
            // If the column is absent, the method returns with every value unchanged; the cursor
            // is still closed by the finally block.
            if (authorIdIndex == -1) {
                return;
            }

            // Fixed positions follow the SELECT order: author_id at 0, author at 1.
            final int idColumn = 0;
            final int nameColumn = 1;
            while (cursor.moveToNext()) {
                if (!cursor.isNull(authorIdIndex)) {
                    final long key = cursor.getLong(authorIdIndex);
                    // Only keys the caller asked for are written, so the map never gains new
                    // entries here.
                    final boolean requested = authorCollection.containsKey(key);
                    if (requested) {
                        final Author author;

                        final int authorId = cursor.getInt(idColumn);

                        final String name = cursor.isNull(nameColumn)?null:cursor.getString(nameColumn);

                        // The constructor takes the name first and the id second.
                        author =  new Author(name, authorId);
                        authorCollection.put(key, author);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills typeCollection, whose keys are mean ids rather than type ids, with the TypeEntity
     * linked to each meaning through the word_mean_type junction table.
     */
    public final void fillTypes(LongSparseArray<TypeEntity> typeCollection) {
        if (typeCollection.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys
        if (typeCollection.size() > 999) {
            LongSparseArray<TypeEntity> tmpCollection = new LongSparseArray<>(999);
            int frequency = 0;
            int limit = typeCollection.size();
            int index;
            for (index = 0; index < limit; index++) {
                // Same batching as fillAuthors: null placeholders per batch, filled recursively,
                // then copied back with putAll.
                tmpCollection.put(typeCollection.keyAt(index), null);
                if (++frequency == 999) {
                    fillTypes(tmpCollection);
                    typeCollection.putAll(tmpCollection);
                    tmpCollection = new LongSparseArray<>(999);
                    frequency = 0;
                }
            }
            if (frequency > 0) {
                fillTypes(tmpCollection);
                typeCollection.putAll(tmpCollection);
            }
            return;
        }
        // The junction's mean_id is selected as the third column so each result row can be matched
        // back to the meaning key it belongs to.
        final StringBuilder stringBuilder = new StringBuilder("SELECT `type`.`type_id` AS `type_id`,`type`.`type` AS `type`,_junction.`mean_id` FROM `word_mean_type` AS _junction INNER JOIN `type` ON (_junction.`type_id` = `type`.`type_id`) WHERE _junction.`mean_id` IN (");
        final int inputSize = typeCollection.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        stringBuilder.append(")");
        final String sql = stringBuilder.toString();
        final int argCount = 0;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, inputSize + argCount);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < typeCollection.size(); keyIndex++) {
            long key = typeCollection.keyAt(keyIndex);
            statement.bindLong(argIndex, key);
            ++argIndex;
        }
        final Cursor cursor = DBUtil.query(database, statement, false);
        try {
            final int meanIdColumn = 2;

            while (cursor.moveToNext()) {
                // Column 2 is _junction.mean_id from the SELECT; the lookup key is the meaning,
                // not the type.
                final long key = cursor.getLong(meanIdColumn);
                final boolean requested = typeCollection.containsKey(key);
                if (requested) {
                    final TypeEntity typeEntity;
                    final int typeId = cursor.getInt(0);
                    final String typeName = cursor.isNull(1) ? null : cursor.getString(1);
                    typeEntity = new TypeEntity(typeName, typeId);
                    // put replaces any earlier value. A mean with several junction rows therefore
                    // keeps the TypeEntity from the row read last.
                    typeCollection.put(key, typeEntity);
                }
            }

        } finally {
            cursor.close();
        }
    }

    /**
     * Fills exampleCollection, keyed by mean_id, with an ExampleWithAuthor built from word_example
     * rows. Each example's author is resolved through fillAuthors.
     */
    public final void fillExamples(LongSparseArray<ExampleWithAuthor> exampleCollection) {
        if (exampleCollection.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys
        if (exampleCollection.size() > 999) {
            LongSparseArray<ExampleWithAuthor> tmpCollection = new LongSparseArray<>(999);
            int frequency = 0;
            int limit = exampleCollection.size();
            int index;
            for (index = 0; index < limit; index++) {
                // Placeholder batches of up to 999 mean ids, filled recursively and copied back
                // with putAll.
                tmpCollection.put(exampleCollection.keyAt(index), null);
                if (++frequency == 999) {
                    fillExamples(tmpCollection);
                    exampleCollection.putAll(tmpCollection);
                    tmpCollection = new LongSparseArray<>(999);
                    frequency = 0;
                }
            }
            if (frequency > 0) {
                fillExamples(tmpCollection);
                exampleCollection.putAll(tmpCollection);
            }
            return;
        }
        final StringBuilder stringBuilder = new StringBuilder("SELECT `example_id`,`mean_id`,`example`,`author_id` FROM `word_example` WHERE `mean_id` IN (");
        final int inputSize = exampleCollection.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        stringBuilder.append(")");
        final String sql = stringBuilder.toString();
        final int argCount = 0;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, inputSize + argCount);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < exampleCollection.size(); keyIndex++) {
            long key = exampleCollection.keyAt(keyIndex);
            statement.bindLong(argIndex, key);
            ++argIndex;
        }
        final Cursor cursor = DBUtil.query(database, statement, true);
        try {
            final int meanIdIndex = CursorUtil.getColumnIndex(cursor, "mean_id");
            if (meanIdIndex == -1) {
                return;
            }

            final LongSparseArray<Author> authorCollection = new LongSparseArray<>();
            // First pass collects author ids from column 3, skipping NULLs. One fillAuthors call
            // then resolves every author before any example is built.
            while (cursor.moveToNext()) {
                final boolean authorIsNull = cursor.isNull(3);
                if (!authorIsNull) {
                    final long authorKey = cursor.getLong(3);
                    authorCollection.put(authorKey, null);
                }
            }

            // Rewinds so the second loop can read all example rows again after the author pass.
            cursor.moveToPosition(-1);
            fillAuthors(authorCollection);

            final int exampleIdColumn = 0;
            final int meanIdColumn = 1;
            final int exampleColumn = 2;
            final int authorIdColumn = 3;

            while (cursor.moveToNext()) {
                // meanIdIndex was looked up by name and refers to the same column as position 1.
                final long key = cursor.getLong(meanIdIndex);
                final boolean requested = exampleCollection.containsKey(key);
                if (requested) {
                    ExampleEntity exampleEntity;

                    // The ExampleEntity is null only when all four selected columns are NULL. A
                    // missing author alone just gives a null authorId.
                    final boolean allNull = cursor.isNull(exampleIdColumn) && cursor.isNull(meanIdColumn) && cursor.isNull(exampleColumn) && cursor.isNull(authorIdColumn);
                    if (allNull) {
                        exampleEntity = null;
                    } else {
                        final int exampleId = cursor.getInt(exampleIdColumn);
                        final int meanId = cursor.getInt(meanIdColumn);
                        final String exampleText = cursor.isNull(exampleColumn) ? null : cursor.getString(exampleColumn);
                        final Integer authorId = cursor.isNull(authorIdColumn) ? null : Integer.valueOf(cursor.getInt(authorIdColumn));
                        exampleEntity = new ExampleEntity(exampleId, meanId, exampleText, authorId);
                    }

                    final Author author;
                    // A NULL author_id gives a null author. A non-null id that fillAuthors could
                    // not match also yields null from the lookup.
                    final boolean authorIsNull = cursor.isNull(authorIdColumn);
                    if (authorIsNull) {
                        author = null;
                    } else {
                        final long authorKey = cursor.getLong(authorIdColumn);
                        author = authorCollection.get(authorKey, null);
                    }

                    final ExampleWithAuthor example = new ExampleWithAuthor(exampleEntity, author);
                    // One example is stored per mean_id; a later row for the same meaning replaces
                    // an earlier one.
                    exampleCollection.put(key, example);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends one MeanAggregate per word_mean row to the list already stored under its word_id. The
     * lists are filled in place, not replaced.
     */
    public final void fillMeans(LongSparseArray<ArrayList<MeanAggregate>> meanCollection) {
        if (meanCollection.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys
        if (meanCollection.size() > 999) {
            LongSparseArray<ArrayList<MeanAggregate>> tmpCollection = new LongSparseArray<>(999);
            int frequency = 0;


            for (int index = 0, limit = meanCollection.size(); index < limit; index++) {
                // The batch holds the caller's own list objects, so the recursive call appends
                // into them directly and no putAll is needed. For example, 1500 word ids run as
                // batches of 999 and 501.
                tmpCollection.put(meanCollection.keyAt(index), meanCollection.valueAt(index));
                if (++frequency == 999) {
                    fillMeans(tmpCollection);
                    tmpCollection = new LongSparseArray<>(999);
                    frequency = 0;
                }
            }
            if (frequency > 0) {
                fillMeans(tmpCollection);
            }

            return;
        }
        final StringBuilder stringBuilder = new StringBuilder("SELECT `mean_id`,`word_id`,`mean` FROM `word_mean` WHERE `word_id` IN (");
        final int inputSize = meanCollection.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        stringBuilder.append(")");
        String sql = stringBuilder.toString();
        int argCount = 0;
        // One bound argument per requested word_id, matching the placeholders appended above.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, argCount + inputSize);
        int stmtIndex = 1;


        for (int index = 0; index < meanCollection.size(); index++) {
            long item = meanCollection.keyAt(index);
            statement.bindLong(stmtIndex, item);
            stmtIndex++;
        }


        Cursor cursor = DBUtil.query(database, statement, true);
        try {
            final int wordIdIndex = CursorUtil.getColumnIndex(cursor, "word_id");
            // A missing word_id column leaves every list untouched.
            if (wordIdIndex == -1) {
                return;
            }
            LongSparseArray<TypeEntity> typesMap = new LongSparseArray<>();
            LongSparseArray<ExampleWithAuthor> examplesMap = new LongSparseArray<>();
            // Both maps are keyed by mean_id (column 0). All types and examples for this batch
            // therefore load in a single fillTypes and a single fillExamples call before any
            // MeanAggregate is built.
            while (cursor.moveToNext()) {
                final long tmpKey = cursor.getLong(0);
                typesMap.put(tmpKey, null);
                final long tmpKey2 = cursor.getLong(0);
                examplesMap.put(tmpKey2, null);
            }
            cursor.moveToPosition(-1);
            fillTypes(typesMap);
            fillExamples(examplesMap);
            while (cursor.moveToNext()) {
                final long tmpKey3 = cursor.getLong(wordIdIndex);
                final ArrayList<MeanAggregate> meanCollection2 = meanCollection.get(tmpKey3, null);
                // Skips rows whose word_id was not requested, so only the caller's lists are
                // appended to.
                if (meanCollection2 == null) {
                    continue;
                }

                final int meanIdColumn = 0;
                final int wordIdColumn = 1;
                final int meanColumn = 2;

                // The MeanEntity is null only if mean_id, word_id and mean are all NULL; otherwise
                // NULL text stays a null meanItem.
                final boolean allNull = cursor.isNull(meanIdColumn) && cursor.isNull(wordIdColumn) && cursor.isNull(meanColumn);
                String meanItem = null;
                MeanEntity meanEntity;

                if (allNull) {
                    meanEntity = null;
                } else {
                    final int meanId = cursor.getInt(meanIdColumn);
                    final int wordId = cursor.getInt(wordIdColumn);
                    meanItem = cursor.isNull(meanColumn) ? null : cursor.getString(meanColumn);

                    meanEntity = new MeanEntity(meanId, wordId, meanItem);
                }

                // The type and example may be null when fillTypes or fillExamples found no row for
                // this mean_id.
                final long typeKey = cursor.getLong(meanIdColumn);
                final TypeEntity typeEntity = (TypeEntity) typesMap.get(typeKey, null);
                final long exampleKey = cursor.getLong(meanIdColumn);
                final ExampleWithAuthor example =  examplesMap.get(exampleKey, null);
                final MeanAggregate wordExample = new MeanAggregate(meanEntity, typeEntity, example);

                // Appends rather than replaces. A word with three word_mean rows ends with three
                // MeanAggregate entries in its list.
                meanCollection2.add(wordExample);
            }

        } finally {
            cursor.close();
        }
    }

    @Override
    public Flow getWords() {
        // ORDER BY RANDOM() LIMIT 1 picks one row per run, so each re-query after a table change
        // may emit a different word.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from word ORDER BY RANDOM() LIMIT 1", 0);
        // Listing every related table makes changes to meanings, types, examples or authors re-run
        // the query, not only changes to word.
        final String[] tables = {"word_mean_type", "type", "author", "word_example", "word_mean", "word"};
        Callable<WordAggregate> callable = new WordAggregateQuery(this, statement);

        // The false argument runs the callable outside a transaction, so its query and the fill
        // queries are not wrapped in one.
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public Flow getRecentWords() {
        // No ORDER BY and no filter, so every word is returned in whatever order SQLite yields.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from word", 0);
        final String[] tables = {"word_mean_type", "type", "author", "word_example", "word_mean", "word"};

        final AllWordsCallable callable = new AllWordsCallable(this, statement);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public Flow observeWordById(int wordId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from word WHERE word_id = ?", 1);
        // The id fills the single placeholder; the 1 passed to acquire reserves exactly that one
        // argument.
        statement.bindLong(1, wordId);
        final String[] tables = {"word_mean_type", "type", "author", "word_example", "word_mean", "word"};
        final Callable<WordAggregate> callable = new WordByIdCallable(this, statement);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public Flow getFavoriteWords() {
        // Matches words whose created_on was set through setFavoriteDate. Passing a null date
        // there clears the column and drops the word from the next emission.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from word WHERE created_on IS NOT NULL ", 0);
        final String[] tables = {"word_mean_type", "type", "author", "word_example", "word_mean", "word"};
        final CreatedWordsCallable callable = new CreatedWordsCallable(this, statement);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }
}
