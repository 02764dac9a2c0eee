package app.database;

import java.util.Date;

import task.Completable;

/**
 * Only pagingByIdSince returns a Completable. Its parameters are an id and a Date.
 */
public interface ProverbDao {

    kotlinx.coroutines.flow.g_2 observeRandomProverb();

    kotlinx.coroutines.flow.g_2 observeCreatedProverbs();

    kotlinx.coroutines.flow.g_2 observeProverbById(int id);

    Completable pagingByIdSince(int id, Date createdAt);

    kotlinx.coroutines.flow.g_2 observeAllProverbs();
}
