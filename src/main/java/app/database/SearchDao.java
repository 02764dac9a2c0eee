/*
 * Declares a single search that returns a Flow for a query string.
 */
package app.database;

import kotlinx.coroutines.flow.Flow;

public interface SearchDao {

    Flow searchDatabase(String query);
}
