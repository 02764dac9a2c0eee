/*
 * Shows a mixed list of word and proverb search results in a RecyclerView, drawing both kinds with
 * the same favorite-item layout but with a separate holder class for each. The view type comes
 * from each item's runtime class. That type picks the holder created in onCreateViewHolder and the
 * branch taken in onBindViewHolder. Binding fills the title and first meaning, sends row clicks to
 * onItemClick and wires the favorite button to the view model. If the view's context is a
 * LifecycleOwner, each bind also swaps the holder's FavoriteObserver on the matching favorites
 * LiveData.
 */
package com.example.kamus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FavoriteItemBinding
import com.example.kamus.app.search.FavoriteClickListener
import com.example.kamus.app.search.FavoriteObserver
import app.viewmodel.WordViewModel
import com.example.kamus.models.proverb.ProverbAggregate
import com.example.kamus.models.search.SearchAggregate
import com.example.kamus.models.word.WordAggregate

class FavoriteListAdapter(
    val viewModel: WordViewModel,
    val onItemClick: (Any) -> Unit
) : ListAdapter<SearchAggregate, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    class WordItemViewHolder(val binding: FavoriteItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }

        @JvmField val context: Context = binding.root.context
        // The observer of the item bound last, removed when the holder is bound again.
        var favoriteObserver: FavoriteObserver? = null
    }

    class ProverbItemViewHolder(val binding: FavoriteItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @JvmField val context: Context = binding.root.context
        var favoriteObserver: FavoriteObserver? = null
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchAggregate>() {
            // Contents match only when both items are the same subtype and equal. A word and a
            // proverb never count as unchanged.
            override fun areContentsTheSame(oldItem: SearchAggregate, newItem: SearchAggregate): Boolean =
                (oldItem is WordAggregate && newItem is WordAggregate ||
                        oldItem is ProverbAggregate && newItem is ProverbAggregate
                        ) && oldItem == newItem

            // Identity is the word id for words and the proverb id for proverbs. A word and a
            // proverb with the same id are still different items, and any other subtype pairing
            // gives false.
            override fun areItemsTheSame(oldItem: SearchAggregate, newItem: SearchAggregate): Boolean =
                if (oldItem is WordAggregate && newItem is WordAggregate)
                    oldItem.word.id == newItem.word.id
                else
                    oldItem is ProverbAggregate &&
                            newItem is ProverbAggregate &&
                            oldItem.proverb.id == newItem.proverb.id
        }

    }
    override fun getItemCount() = this.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The type is recomputed from the item's class, so it agrees with the holder that
        // onCreateViewHolder built for this position.
        val viewType = getItemViewType(position)

        holder.itemView.apply {
            when (viewType) {
                WordItemViewHolder.VIEW_TYPE -> {
                    setOnClickListener { onItemClick(item) }

                    val wordHolder = holder as WordItemViewHolder
                    val word = item as WordAggregate

                    wordHolder.binding.apply {
                        this.title.text = word.word.text
                        // The first meaning is read directly, so a word with an empty meanings
                        // list throws IndexOutOfBoundsException here.
                        this.content.text = word.meanings[0].mean.meaning
                    }

                    // Observe favorites only when the hosting context is a LifecycleOwner
                    lazy { wordHolder.binding.root.context as? LifecycleOwner }
                        .value?.let { lifecycleOwner ->
                            wordHolder.favoriteObserver?.let { viewModel.favoriteWords.removeObserver(it) }
                            // The old observer is removed first so that a recycled holder stops
                            // reacting to the item it showed before. The new observer gets the
                            // same 1 that FavoriteClickListener receives below.
                            viewModel.favoriteWords.observe(
                                lifecycleOwner, FavoriteObserver(1, wordHolder, word).also { wordHolder.favoriteObserver = it }
                            )
                        }

                    wordHolder.binding.favoriteButton.setOnClickListener(
                        FavoriteClickListener(
                            wordHolder, viewModel, word.word.id, 1
                        )
                    )
                }

                // This is the value getItemViewType returns for ProverbAggregate.
                1 -> {
                    setOnClickListener { onItemClick(item) }

                    val proverbHolder = holder as ProverbItemViewHolder
                    val proverb = item as ProverbAggregate

                    proverbHolder.binding.apply {
                        this.title.text = proverb.proverb.text
                        // The same rule applies as for words: a proverb needs at least one
                        // meaning.
                        this.content.text = proverb.meanings[0].mean.meaning
                    }
                    // Observe favorites only when the hosting context is a LifecycleOwner
                    lazy { proverbHolder.binding.root.context as? LifecycleOwner }
                        .value?.let { lifecycleOwner ->
                            proverbHolder.favoriteObserver?.let { viewModel.favoriteProverbs.removeObserver(it) }
                            // The previous observer is detached here as well. The 0 matches the
                            // value passed to FavoriteClickListener for proverbs.
                            viewModel.favoriteProverbs.observe(
                                lifecycleOwner, FavoriteObserver(0, proverbHolder, proverb).also { proverbHolder.favoriteObserver = it }
                            )
                        }

                    proverbHolder.binding.favoriteButton.setOnClickListener(
                        FavoriteClickListener(
                            proverbHolder, viewModel, proverb.proverb.id, 0
                        )
                    )
                }
            }
        }
    }


    /**
     * 0 equals WordItemViewHolder.VIEW_TYPE, while 1 has no named constant. Any other
     * SearchAggregate subtype throws, so submitted lists may hold only words and proverbs.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is WordAggregate -> 0
            is ProverbAggregate -> 1
            else -> throw IllegalArgumentException("Unsupported type: ${getItem(position)::class.java}")
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The holder class chosen here must match the cast made in onBindViewHolder for the same
        // type, or that cast fails.
        return when (viewType) {
            WordItemViewHolder.VIEW_TYPE -> WordItemViewHolder(
                FavoriteItemBinding.inflate(inflater, parent)
            )
            1 -> ProverbItemViewHolder(
                FavoriteItemBinding.inflate(inflater, parent)
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
