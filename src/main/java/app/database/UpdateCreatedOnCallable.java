package app.database;

import sql.SharedStatement;
import sqlite.CompiledStatement;
import sqlite.SqliteDb;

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
        final SharedStatement statement = wordDao.updateCreatedOnStatement;
        final CompiledStatement acquire = statement.acquire();

        // Null check on the helper instance
        wordDao.lock.getClass();
        Long value;

        // A null date binds SQL NULL, which clears created_on. Otherwise the stored value is in
        // epoch milliseconds.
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

        acquire.bindLong(2, wordId);

        wordDao.database.a();
        wordDao.database.a();
        final SqliteDb db = wordDao.database.d.getWritableDatabase();
        wordDao.database.e.e(db);
        final boolean walEnabled = db.isWriteAheadLoggingEnabled();
        // Under write-ahead logging, a non-exclusive transaction lets readers continue during the
        // update.
        if (walEnabled) {
            db.beginTransactionNonExclusive();
        } else {
            db.beginTransaction();
        }

        try {
            acquire.executeUpdateDelete();
            wordDao.database.d.getWritableDatabase().setTransactionSuccessful();

        } finally {
            wordDao.database.g();
            // Hands the compiled statement back to the shared statement for reuse, even when the
            // update throws.
            statement.release(acquire);
        }
        return null;
    }
}
