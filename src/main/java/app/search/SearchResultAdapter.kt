/*
 * Shows a mixed list of word and proverb search results, each row a single text view whose leading
 * characters are tinted white to follow the typed query. getItemViewType maps each item's class to
 * 0 or 1, onCreateViewHolder builds the holder for that code, and onBindViewHolder casts back by
 * the same code, so the three must stay in step. Setting query rebinds every row, and
 * AggregateDiffCallback diffs the submitted lists. Taps on either kind of row end in the
 * onItemClick callback.
 */
package app.search

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.SearchResultItemBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.kamus.models.proverb.ProverbAggregate
import com.example.kamus.models.word.WordAggregate
import com.example.kamus.models.search.SearchAggregate

/**
 * onItemClick receives the tapped aggregate itself, a WordAggregate or a ProverbAggregate, typed
 * as Any.
 */
class SearchResultAdapter(
    val onItemClick: (Any) -> Unit
) : ListAdapter<SearchAggregate, RecyclerView.ViewHolder>(AggregateDiffCallback) {

    // ViewHolders for each type
    class WordViewHolder(val binding: SearchResultItemBinding) : RecyclerView.ViewHolder(binding.root as LinearLayoutCompat)
    class ProverbViewHolder(val binding: SearchResultItemBinding) : RecyclerView.ViewHolder(binding.root as LinearLayoutCompat)

    /**
     * The typed prefix; bound rows are bound again when it changes, so their highlight follows it.
     */
    var query: String = ""
        set(value) { field = value; notifyItemRangeChanged(0, itemCount) }

    companion object {
        /**
         * Lets ListAdapter match rows across list updates; an item of one kind is never matched
         * with an item of the other kind.
         */
        val AggregateDiffCallback = object : DiffUtil.ItemCallback<SearchAggregate>() {
            override fun areContentsTheSame(oldItem: SearchAggregate, newItem: SearchAggregate): Boolean {
                return when {
                    // Contents are compared with equals, so a changed field rebinds the row, and a
                    // word and a proverb always count as different.
                    oldItem is WordAggregate && newItem is WordAggregate -> oldItem == newItem
                    oldItem is ProverbAggregate && newItem is ProverbAggregate -> oldItem == newItem
                    else -> false
                }
            }

            override fun areItemsTheSame(oldItem: SearchAggregate, newItem: SearchAggregate): Boolean {
                return when {
                    // Identity is the id of the inner word or proverb, so a refreshed aggregate
                    // with the same id keeps its row and is treated as a change rather than a
                    // removal and an insertion.
                    oldItem is WordAggregate && newItem is WordAggregate -> oldItem.word.id == newItem.word.id
                    oldItem is ProverbAggregate && newItem is ProverbAggregate -> oldItem.proverb.id == newItem.proverb.id
                    else -> false
                }
            }
        }
    }

    /**
     * Both view types inflate the same row layout; only the holder class differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the code returned by getItemViewType: 0 for words and 1 for proverbs; any
        // other value throws.
        return when (viewType) {
            0 -> {
                val binding = SearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                WordViewHolder(binding)
            }
            1 -> {
                val binding = SearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                ProverbViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    // Bind data
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // entity is captured here, so the click handlers set below deliver the item bound at this
        // position.
        val entity = getItem(position)
        when (getItemViewType(position)) {
            0 -> {
                // Set click listener
                holder.itemView.setOnClickListener {
                    onItemClick(entity)
                }

                val wordHolder = holder as WordViewHolder
                val text = (entity as WordAggregate).word.text
                (wordHolder.binding.searchResultTextView as TextView).text = text
                // Highlight as many leading characters as the trimmed query has
                val end = minOf(query.trim().length, text.length)
                // Only the length of the query decides the span, and no characters are compared:
                // with query " ab " and text "abc", end is 2 and "ab" turns white, while a query
                // longer than the text tints the whole text.
                val spannable = SpannableString(text)
                spannable.setSpan(ForegroundColorSpan(Color.WHITE), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                (wordHolder.binding.searchResultTextView as TextView).text = spannable
            }
            1 -> {
                // Set click listener
                holder.itemView.setOnClickListener(AggregateClickListener(this, entity, 1))

                val proverbHolder = holder as ProverbViewHolder
                val text = (entity as ProverbAggregate).proverb.text
                (proverbHolder.binding.searchResultTextView as TextView).text = text
                // Highlight as many leading characters as the trimmed query has
                val end = minOf(query.trim().length, text.length)
                // Same highlighting as word rows: for text "air" and query "a", end is 1.
                val spannable = SpannableString(text)
                spannable.setSpan(ForegroundColorSpan(Color.WHITE), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                (proverbHolder.binding.searchResultTextView as TextView).text = spannable
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getItem is called again in the error message only to name the unsupported class.
        return when (getItem(position)) {
            is WordAggregate -> 0
            is ProverbAggregate -> 1
            else -> throw IllegalArgumentException("Unsupported type: ${getItem(position).javaClass}")
        }
    }
}
