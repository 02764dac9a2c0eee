/*
 * Keeps a favorites row's toggle in step with the observed favorites: every emission checks it
 * exactly when the row's entry id is listed.
 */
package com.example.kamus.app.search

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.example.kamus.adapter.FavoriteListAdapter
import com.example.kamus.models.proverb.ProverbAggregate
import com.example.kamus.models.word.WordAggregate

/**
 * Checks a favorites row's toggle while its entry is among the observed favorites: kind 1 reads
 * the list as words, any other kind as proverbs.
 */
class FavoriteObserver(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
    private val item: Any,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null or non-list emission is ignored, leaving the toggle as it was.
        val favorites = t as? List<*> ?: return
        if (kind == 1) {
            // Matches by id only: word 7 is checked while any listed word has id 7, and unchecked
            // on an empty list.
            val id = (item as WordAggregate).word.id
            (holder as FavoriteListAdapter.WordItemViewHolder).binding.favoriteButton.isChecked =
                favorites.any { (it as WordAggregate).word.id == id }
        } else {
            val id = (item as ProverbAggregate).proverb.id
            (holder as FavoriteListAdapter.ProverbItemViewHolder).binding.favoriteButton.isChecked =
                favorites.any { (it as ProverbAggregate).proverb.id == id }
        }
    }
}
