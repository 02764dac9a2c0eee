/*
 * Turns a toggle click on a favorites row into a view model call that records or clears the item.
 * kind picks the word or proverb calls, and each call gets a callback built on the row's holder.
 */
package com.example.kamus.app.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.WordViewModel
import com.example.kamus.adapter.AddFavoriteCallback
import com.example.kamus.adapter.AddFavoriteFragmentCallback
import com.example.kamus.adapter.FavoriteListAdapter
import com.example.kamus.adapter.RemoveFavoriteCallback
import com.example.kamus.adapter.RemoveFavoriteFragmentCallback
import java.util.Date

/**
 * A favorites row's toggle: kind 1 stores or clears a word as a favorite, any other kind a proverb,
 * following the toggle's new state.
 */
class FavoriteClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val viewModel: WordViewModel,
    private val id: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // kind must match the holder's class: kind 1 with any holder other than a
        // WordItemViewHolder fails the cast with ClassCastException, and so does another kind with
        // a holder that is not a ProverbItemViewHolder.
        if (kind == 1) {
            val wordHolder = holder as FavoriteListAdapter.WordItemViewHolder
            // A CompoundButton flips its state before click listeners run, so isChecked is already
            // the new state: checked means the item was just added.
            if (wordHolder.binding.favoriteButton.isChecked) {
                // Date() stamps the favorite with the current time.
                viewModel.recordWord(id, Date(), AddFavoriteFragmentCallback(wordHolder))
            } else {
                viewModel.clearWord(id, RemoveFavoriteFragmentCallback(wordHolder))
            }
        } else {
            val proverbHolder = holder as FavoriteListAdapter.ProverbItemViewHolder
            if (proverbHolder.binding.favoriteButton.isChecked) {
                viewModel.recordProverb(id, Date(), AddFavoriteCallback(proverbHolder))
            } else {
                viewModel.clearProverb(id, RemoveFavoriteCallback(proverbHolder))
            }
        }
    }
}
