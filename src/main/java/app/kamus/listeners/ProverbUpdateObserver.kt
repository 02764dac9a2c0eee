/*
 * Shows the proverb's favorite state on the detail screen's toggle.
 */
package app.kamus.listeners

import androidx.lifecycle.Observer
import com.example.kamus.models.proverb.ProverbAggregate
import com.example.kamus.ui.ProverbDetailFragment

/**
 * Keeps the proverb detail screen's favorite toggle in step with the stored proverb: checked while
 * its created_on is set.
 */
class ProverbUpdateObserver(private val kind: Int, private val frag: ProverbDetailFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Null or any other type is ignored, and the toggle keeps its state.
        val stored = t as? ProverbAggregate ?: return
        frag.favoriteToggleButton.isChecked = stored.proverb.createdOn != null
    }
}
