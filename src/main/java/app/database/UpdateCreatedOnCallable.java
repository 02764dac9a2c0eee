/*
 * Sets or clears one word's created_on value using the shared UPDATE statement held by
 * WordDaoImpl, inside a transaction. The statement is acquired, bound, executed and then released
 * in a finally block so it can be reused by the next update.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;
import java.util.concurrent.Callable;

public final class UpdateCreatedOnCallable implements Callable<Void> {
    public final Date date;
    public final int wordId;
    public final WordDaoImpl wordDao;

    public UpdateCreatedOnCallable(WordDaoImpl wordDao, Date date, int wordId) {
        this.wordDao = wordDao;
        this.date = date;
        this.wordId = wordId;
    }

    @Override
    public Void call() {
        final SharedSQLiteStatement statement = wordDao.updateCreatedOnStatement;
        final SupportSQLiteStatement acquire = statement.acquire();

        Long value;

        // A null date becomes SQL NULL. Clearing created_on this way removes the word from the IS
        // NOT NULL query in getFavoriteWords. A non-null date is stored as epoch milliseconds.
        if (date != null) {
            value = date.getTime();
        } else {
            value = null;
        }


        if (value == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, value);
        }

        // Parameter 2 matches the WHERE word_id placeholder; parameter 1 was the new created_on
        // value.
        acquire.bindLong(2, wordId);

        // Throws when called on the main thread, so the Completable must be subscribed on a
        // background thread.
        wordDao.database.assertNotMainThread();
        wordDao.database.beginTransaction();

        try {
            acquire.executeUpdateDelete();
            // Marks the update for commit. If executeUpdateDelete throws, this is skipped and
            // endTransaction rolls the change back.
            wordDao.database.setTransactionSuccessful();

        } finally {
            wordDao.database.endTransaction();
            statement.release(acquire);
        }
        return null;
    }
}
