package app.database;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.flow.Flow;

import s1.MisspelledWord;

public final class WordRepository implements MisspelledSource, app.database.RuleSource {

    public final RoomDatabase database;

    public WordRepository(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    /**
     * Emits the distinct rule_type values. The array names the table this flow is tied to.
     */
    @Override
    public Flow observeRandomWord() {
        final y0.j_2 query = y0.j_2.h("SELECT DISTINCT rule_type FROM rule", 0);
        return androidx.room.a_2.a(this.database, new String[] {"rule"}, new StringColumnQuery(this, query));
    }

    @Override
    public Flow searchWords(String rule) {
        final y0.j_2 query = y0.j_2.h("SELECT * FROM rule WHERE rule_type =?", 1);
        // Binds rule to the first placeholder; indexes start at 1.
        query.j(rule, 1);
        return androidx.room.a_2.a(this.database, new String[] {"rule"}, new ListQuery(this, query));
    }

    @Override
    public Flow<MisspelledWord> observeRandomMisspelled() {
        // Picks one random row each run. The result is null when the table is empty.
        final y0.j_2 query = y0.j_2.h("SELECT * FROM misspelled ORDER BY RANDOM() LIMIT 1", 0);
        return androidx.room.a_2.a(this.database, new String[] {"misspelled"}, new MisspelledRowLoader(this, query));
    }
}
