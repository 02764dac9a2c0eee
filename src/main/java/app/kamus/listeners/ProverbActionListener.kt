/*
 * Handles one click by dispatching on a fixed integer: it copies or shares the text of the proverb
 * held by a ProverbDetailFragment, or toggles a dropdown through its end-icon delegate. The action
 * and its target are bound at construction, so one class serves several buttons, and onClick keeps
 * no state between clicks.
 */
package app.kamus.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.example.kamus.ui.ProverbDetailFragment
import com.oguzata.kamus.R
import dropdown.DropdownMenuEndIconDelegate

/**
 * actionId picks the action: 0 copies, 1 shares, any other value hands off to target as a
 * DropdownMenuEndIconDelegate.
 * Target must match that cast or a ClassCastException is thrown.
 */
class ProverbActionListener(private val actionId : Int, private val target : Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionId) {
            0 -> { // copy proverb to clipboard
                val frag = target as ProverbDetailFragment
                // If the fragment has no context, this cast of null throws, so the copy works only
                // while the fragment is attached.
                val clipboard = frag.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("current word", frag.proverbAggregate.proverb.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(frag.requireContext(), frag.resources.getString(R.string.copy_toast_text), Toast.LENGTH_SHORT).show()
            }
            1 -> { // share
                val frag = target as ProverbDetailFragment
                val posterText = frag.getString(R.string.advertising_poster)
                // Only the first meaning is shared, and an empty meanings list throws here. For
                // proverb P with meaning M the text reads "P = ", then "M. " on the next line,
                // then the poster text after a space on a third line.
                val proverbTextToShare = frag.proverbAggregate.proverb.text + " = " +
                        "\n" + frag.proverbAggregate.meanings[0].mean.meaning + ". " +
                        "\n " + posterText
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, proverbTextToShare)
                sendIntent.type = "text/plain"
                // A chooser with a null title makes the system show the app picker on every share
                // instead of reusing a default app.
                frag.startActivity(Intent.createChooser(sendIntent, null))
            }
            else -> {
                val controller = target as DropdownMenuEndIconDelegate
                controller.showHideDropdown()
            }
        }
    }
}
