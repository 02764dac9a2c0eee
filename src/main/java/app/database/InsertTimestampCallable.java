/*
 * Writes a timestamp for one row through the DAO's shared update statement. The Date goes to the
 * first placeholder as epoch milliseconds or as SQL NULL, and the int goes to the second. The
 * statement then executes inside a Room transaction, and null is returned.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;
import java.util.concurrent.Callable;

public final class InsertTimestampCallable implements Callable<Object> {
    public final ProverbDaoImpl dao;
    public final Date date;
    public final int value;

    public InsertTimestampCallable(ProverbDaoImpl dao, Date date, int value) {
        this.dao = dao;
        this.date = date;
        this.value = value;
    }

    @Override
    public final Object call() {
        ProverbDaoImpl dao = this.dao;
        SharedSQLiteStatement updater = dao.__updateAdapterOfCreatedOn;
        SupportSQLiteStatement statement = updater.acquire();
        // Date.getTime gives milliseconds since the epoch; a null date stays null, so the next
        // line binds NULL instead of a number.
        Long date = this.date != null ? this.date.getTime() : null;
        if (date == null) statement.bindNull(1); else statement.bindLong(1, date);
        statement.bindLong(2, this.value);
        RoomDatabase database = dao.__db;
        // This throws on the main thread, so callers must run this callable off it.
        database.assertNotMainThread();
        database.beginTransaction();
        // If the update throws, setTransactionSuccessful is skipped, but endTransaction and
        // updater.release still run.
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
            updater.release(statement);
        }
    }
}
