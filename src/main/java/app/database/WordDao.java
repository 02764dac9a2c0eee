package app.database;

import java.util.Date;

import kotlinx.coroutines.flow.Flow;

/**
 * Access to misspelled words and proverbs, keyed by integer id.
 */
public interface WordDao {
    l3.a_2 deleteMisspelled(int id);

    Flow observeAllMisspelled();

    Flow observeAllProverbs();

    Flow observeProverbById(int id);

    Flow observeProverbs();

    l3.a_2 updateTimestamp(int id, Date date);
}
