package app.database;

public interface SearchDao {

    /**
     * This is the only search entry point, and it takes the query text as given.
     */
    kotlinx.coroutines.flow.d_2 search(String query);
}
