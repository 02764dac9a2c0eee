/*
 * Declares one source: a Flow of MisspelledWord values, implemented by WordRepository.
 */
package app.database;

import kotlinx.coroutines.flow.Flow;

import com.example.kamus.models.MisspelledWord;

public interface MisspelledSource {
    Flow<MisspelledWord> observeRandomMisspelled();
}
