package app.database;

import java.util.Date;

import io.reactivex.rxjava3.core.Completable;
import kotlinx.coroutines.flow.Flow;

/**
 * Access to proverbs with their meanings, keyed by proverb_id. A favorite is a proverb whose
 * created_on is set.
 */
public interface ProverbDao {

    Flow getProverbs();

    Flow getFavoriteProverbs();

    Flow observeProverbById(int id);

    Flow getRecentProverbs();

    Completable setFavoriteDate(int id, Date createdAt);

    Completable clearFavoriteDate(int id);
}
