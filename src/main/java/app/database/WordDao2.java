package app.database;

/**
 * Declares no write methods, only two observation queries.
 */
public interface WordDao2 {

    kotlinx.coroutines.flow.g_2 observeAll();

    kotlinx.coroutines.flow.g_2 observeByQuery(String query);
}
