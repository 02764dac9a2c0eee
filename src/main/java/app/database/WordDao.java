package app.database;

import java.util.Date;

import io.reactivex.rxjava3.core.Completable;
import kotlinx.coroutines.flow.Flow;

/**
 * Access to words with their meanings, keyed by word_id. A favorite is a word whose created_on is
 * set.
 */
public interface WordDao {
    Flow getWords();

    Flow getRecentWords();

    Flow observeWordById(int id);

    Flow getFavoriteWords();

    Completable setFavoriteDate(int id, Date date);
}
