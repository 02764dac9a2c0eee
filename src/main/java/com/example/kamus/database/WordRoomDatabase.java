/*
 * Defines the app's Room database: five abstract accessors expose the DAOs, and five migrations
 * move the schema step by step from version 1 to version 6. The first three migrations rebuild an
 * existing table: create a new copy with foreign keys, copy the rows, drop the old table, then
 * rename the copy. The last two only create new tables. Two static fields are shared by all
 * callers: a volatile slot for one database instance and an empty lock object.
 */
package com.example.kamus.database;

import androidx.annotation.NonNull;

import app.database.MisspelledSource;
import app.database.ProverbDao;
import app.database.RuleSource;
import app.database.SearchDao;
import app.database.WordDao;

/**
 * Room generates the concrete subclass, which supplies an implementation for each abstract DAO
 * accessor.
 */
public abstract class WordRoomDatabase extends androidx.room.RoomDatabase {
    public abstract SearchDao searchDao();
    public abstract WordDao wordDao();
    public abstract RuleSource ruleDao();
    public abstract MisspelledSource misspelledDao();
    public abstract ProverbDao proverbDao();

    /**
     * Volatile makes a write to this slot visible to other threads as soon as it happens.
     */
    public static volatile WordRoomDatabase instance;
    /**
     * The Lock class has no members, so this object carries only its identity and can serve as a
     * monitor.
     */
    public static final Lock lock=new Lock();
    public static final androidx.room.migration.Migration migration1To2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public final void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
            // SQLite's ALTER TABLE cannot add a foreign key to an existing table, so the table is
            // rebuilt; with ON DELETE CASCADE, deleting a word row removes its meanings.
            database.execSQL("    CREATE TABLE word_mean_new (\n"
                    + "mean_id INTEGER NOT NULL PRIMARY KEY ASC\n"
                    + ", word_id INTEGER NOT NULL\n"
                    + ", mean TEXT NOT NULL\n"
                    + ", FOREIGN KEY(word_id) REFERENCES word(word_id)\n"
                    + "        ON DELETE CASCADE\n"
                    + "        ON UPDATE CASCADE)    ");
            // Naming the columns on both sides copies by name, so column order in the old table
            // does not matter.
            database.execSQL("INSERT INTO word_mean_new (mean_id, word_id,mean)\n"
                    + "SELECT mean_id, word_id, mean FROM word_mean");
            database.execSQL("DROP TABLE word_mean");
            // The rename runs only after the drop, because the name word_mean must be free first.
            database.execSQL("ALTER TABLE word_mean_new RENAME TO word_mean");
        }
    };
    public static final androidx.room.migration.Migration migration2To3 = new androidx.room.migration.Migration(2, 3) {
        @Override
        public final void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE \"word_example_new\" (\n" +
                        "        example_id INTEGER NOT NULL PRIMARY KEY ASC\n" +
                        "        , mean_id INTEGER NOT NULL\n" +
                        "        , example TEXT\n" +
                        "        , author_id INTEGER\n" +
                        "        , FOREIGN KEY(mean_id) REFERENCES word_mean(mean_id) \n" +
                        "        ON DELETE CASCADE\n" +
                        "        ON UPDATE CASCADE ,\n" +
                        "        FOREIGN KEY(author_id) REFERENCES author(author_id) \n" +
                        "        ON DELETE NO ACTION \n" +
                        "        ON UPDATE NO ACTION\n" +
                        "    )   ");
            // example_id is not copied, so SQLite assigns new rowid values to the copied examples
            // instead of keeping their old ids.
            database.execSQL("INSERT INTO word_example_new (mean_id, example,author_id)\n" +
                        "SELECT mean_id, example, author_id FROM word_example");
            database.execSQL("DROP TABLE word_example");
            // Because the new table references word_mean, this migration expects migration1To2 to
            // have already rebuilt that table.
            database.execSQL("ALTER TABLE word_example_new RENAME TO word_example");
        }

    };
    public static final androidx.room.migration.Migration migration3To4 = new androidx.room.migration.Migration(3, 4) {
        @Override
        public final void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE \"word_mean_type_new\"(\n"+
                    "mean_id INTEGER NOT NULL ,\n"+
                    "type_id INTEGER NOT NULL,\n"+
                    " PRIMARY KEY(mean_id,type_id),\n" +
                    "           FOREIGN KEY(type_id)REFERENCES type(type_id)\n" +
                    "ON DELETE NO ACTION\n" +
                    "ON UPDATE NO ACTION,\n" +
                    "FOREIGN KEY(mean_id)REFERENCES \"word_mean\"(mean_id)\n" +
                    "ON DELETE CASCADE\n" +
                    "ON UPDATE CASCADE\n" +
                    ")");
            // The new composite primary key rejects duplicate (mean_id, type_id) pairs, so the old
            // table must contain none or this INSERT fails.
            database.execSQL("INSERT INTO word_mean_type_new(mean_id,type_id)\n" +
                    "SELECT mean_id, type_id FROM word_mean_type");
            database.execSQL("DROP TABLE word_mean_type");
            database.execSQL("ALTER TABLE word_mean_type_new RENAME TO word_mean_type");
        }

    };
    public static final androidx.room.migration.Migration migration4To5 = new androidx.room.migration.Migration(4, 5) {
        @Override
        public final void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
            // Nothing is copied here: the misspelled table starts empty, and AUTOINCREMENT keeps
            // ids from being reused after deletes.
            database.execSQL("\n" +
                    "                CREATE TABLE \"misspelled\" (\n" +
                    "                misspelled_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "                wrong_word TEXT NOT NULL,\n" +
                    "                right_word TEXT NOT NULL\n" +
                    "                )\n" +
                    "                ");
        }
    };
    public static final androidx.room.migration.Migration migration5To6 = new androidx.room.migration.Migration(5, 6) {
        @Override
        public final void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
            // The rule table is created empty, and all four of its columns must be filled on
            // insert.
            database.execSQL("\n" +
                    "                CREATE TABLE \"rule\" (\n" +
                    "                rule_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                    "                rule_type TEXT NOT NULL,\n" +
                    "                arrangement TEXT NOT NULL,\n" +
                    "                rule_text TEXT NOT NULL\n" +
                    "                )\n" +
                    "                ");
        }
    };

    // Empty holder object kept as a static field
    public static final class Lock {}
}
