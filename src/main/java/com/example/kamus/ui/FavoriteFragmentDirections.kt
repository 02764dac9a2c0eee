/*
 * Builds the navigation requests the favorites screen fires: each pairs an action id with a fresh
 * Bundle that holds the tapped entry as a Serializable.
 */
package com.example.kamus.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.example.kamus.models.proverb.ProverbAggregate
import com.example.kamus.models.word.WordAggregate
import com.oguzata.kamus.R

/** The favorites screen's ways to the detail screens, with the tapped entry as argument. */
object FavoriteFragmentDirections {
    /**
     * The key must match what WordDetailArgs.fromBundle reads.
     */
    fun actionFavoriteFragmentToListWordFragment(item: WordAggregate): NavDirections =
        Direction(R.id.action_favoriteFragment_to_wordDetailFragment, bundleOf("item_WordAggregate" to item))

    fun actionFavoriteFragmentToListProverbFragment(item: ProverbAggregate): NavDirections =
        Direction(R.id.action_favoriteFragment_to_proverbDetailFragment, bundleOf("item_proverb" to item))

    /**
     * Hands the stored action id and Bundle back unchanged to whoever navigates with it.
     */
    private class Direction(private val actionId: Int, private val arguments: Bundle) : NavDirections {
        override fun getActionId() = actionId
        override fun getArguments() = arguments
    }
}
