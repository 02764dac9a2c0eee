/*
 * Gives ViewModelProvider a WordViewModel built with the application and rejects any other class.
 */
package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.WordViewModel
import com.example.kamus.application.WordApplication

/** Builds the screens' shared WordViewModel for the application. */
class WordViewModelFactory(private val application: WordApplication) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes WordViewModel and its supertypes, ViewModel included, so the
        // unchecked cast below holds.
        require(modelClass.isAssignableFrom(WordViewModel::class.java)) { "Unknown ViewModel class" }
        return WordViewModel(application) as T
    }
}
