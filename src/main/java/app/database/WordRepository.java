/*
 * Builds Room-backed flows over the rule and misspelled tables from one RoomDatabase. Each method
 * acquires a RoomSQLiteQuery, binds any argument, and hands it with a row loader to
 * CoroutinesRoom.createFlow, which reruns the loader when the named table changes.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

import com.example.kamus.models.MisspelledWord;

public final class WordRepository implements MisspelledSource, RuleSource {

    public final RoomDatabase database;

    public WordRepository(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override
    public Flow observeRuleTypes() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT rule_type FROM rule", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"rule"}, new StringColumnQuery(this, query));
    }

    @Override
    public Flow observeRulesOfType(String rule) {
        // The second acquire argument is the placeholder count; 1 matches the single ? bound by
        // bindString.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM rule WHERE rule_type =?", 1);
        query.bindString(1, rule);
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"rule"}, new RuleListQuery(this, query));
    }

    @Override
    public Flow<MisspelledWord> observeRandomMisspelled() {
        // ORDER BY RANDOM() LIMIT 1 picks one row per run, so each change to misspelled can emit a
        // different word.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM misspelled ORDER BY RANDOM() LIMIT 1", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"misspelled"}, new MisspelledRowLoader(this, query));
    }
}
