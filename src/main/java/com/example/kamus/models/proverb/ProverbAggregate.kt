/*
 * Models a proverb together with its meanings, in the shape that lists and the proverb detail
 * screen consume.
 */
package com.example.kamus.models.proverb

import com.example.kamus.models.MeanAggregate
import com.example.kamus.models.search.SearchAggregate
import java.io.Serializable

/** A row of the proverb table; language is shown as the proverb's origin. */
data class Proverb(
    @JvmField val id: Int,
    @JvmField val text: String,
    @JvmField val origin: String?,
    @JvmField val createdOn: Long?,
) : Serializable

/** A proverb with its meanings; navigation passes it to the proverb detail screen. */
data class ProverbAggregate(
    @JvmField val proverb: Proverb,
    @JvmField val meanings: List<MeanAggregate>,
) : SearchAggregate {
    /**
     * The list text is the proverb's own text, never a meaning.
     */
    override fun getText() = proverb.text
}
