package app.database;

import kotlinx.coroutines.flow.Flow;

import s1.MisspelledWord;

/**
 * Provides a flow of misspelled-word rows.
 */
public interface MisspelledSource {
    Flow<MisspelledWord> observeRandomMisspelled();
}
