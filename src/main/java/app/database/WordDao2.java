/*
 * Declares two Flow reads, one unfiltered and one taking a query string.
 */
package app.database;

import kotlinx.coroutines.flow.Flow;

public interface WordDao2 {

    Flow observeAll();

    Flow observeByQuery(String query);
}
