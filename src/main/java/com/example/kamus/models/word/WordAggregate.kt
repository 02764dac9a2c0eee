/*
 * Models a word together with its meanings, serializable as a whole so it can travel in a
 * navigation Bundle.
 */
package com.example.kamus.models.word

import com.example.kamus.models.MeanAggregate
import com.example.kamus.models.search.SearchAggregate
import java.io.Serializable

/** A row of the word table; language is shown as the word's origin. */
data class WordEntity(
    @JvmField val id: Int,
    @JvmField val text: String,
    @JvmField val origin: String?,
    @JvmField val createdOn: Long?,
) : Serializable

/** A word with its meanings; navigation passes it to the word detail screen. */
data class WordAggregate(
    @JvmField val word: WordEntity,
    @JvmField val meanings: List<MeanAggregate>,
) : SearchAggregate {
    /**
     * The list text is the word itself; meanings are not included.
     */
    override fun getText() = word.text
}
