/*
 * Supplies the SQL that UpdateCreatedOnCallable binds: parameter 1 is the new created_on,
 * parameter 2 the word_id to match.
 */
package app.database;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateCreatedOnStatement extends SharedSQLiteStatement {
    public UpdateCreatedOnStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE word SET created_on =? WHERE word_id =?";
    }
}
