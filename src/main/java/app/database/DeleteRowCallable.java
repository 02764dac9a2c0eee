/*
 * Runs one write through the DAO's shared statement. It binds the stored int to the statement's
 * first placeholder, executes the statement as an update or delete inside a Room transaction, and
 * returns null.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteRowCallable implements Callable {
    public final ProverbDaoImpl dao;
    public final int value;

    public DeleteRowCallable(ProverbDaoImpl proverbDaoImpl, int i) {
        this.dao = proverbDaoImpl;
        this.value = i;
    }

    @Override
    public final Object call() {
        ProverbDaoImpl proverbDaoImpl = this.dao;
        int i = this.value;
        SharedSQLiteStatement updater = proverbDaoImpl.__clearAdapterOfCreatedOn;
        // acquire hands out the DAO's shared statement, which must go back through release; the
        // finally block below does that.
        SupportSQLiteStatement statement = updater.acquire();
        statement.bindLong(1, i);
        RoomDatabase roomDatabase = proverbDaoImpl.__db;
        // This throws if called on the main thread, so the callable must run on a background
        // executor or coroutine.
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        // setTransactionSuccessful runs only after the update succeeds. endTransaction and the
        // return of the statement to updater run whatever happens.
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            updater.release(statement);
        }
        return null;
    }
}
