/*
 * Forwards a row tap to an adapter's onItemClick and picks the adapter type by mode: 0 means
 * FavoriteListAdapter, and any other value means SearchResultAdapter.
 */
package app.search

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import com.example.kamus.adapter.FavoriteListAdapter
import com.example.kamus.models.proverb.ProverbAggregate
import com.example.kamus.models.search.SearchAggregate

class AggregateClickListener(val adapter : ListAdapter<*,*>, val item: SearchAggregate?, val mode : Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        // Both branches cast item to ProverbAggregate, so this listener expects to be given a
        // proverb item.
        when(mode) {
            0 -> {
                (adapter as FavoriteListAdapter).onItemClick(item as ProverbAggregate)
            }
            else -> {
                (adapter as SearchResultAdapter).onItemClick(item as ProverbAggregate)
            }
        }
    }
}
