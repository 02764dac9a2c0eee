/*
 * Performs the copy or share action for the word shown in a WordDetailFragment: actionId 0 copies
 * the word text to the clipboard and shows a toast, and any other value shares the word with all
 * its meanings through the system chooser.
 */
package app.kamus.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.example.kamus.ui.WordDetailFragment
import com.oguzata.kamus.R

class WordDetailActionListener(private val frag: WordDetailFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionId) {
            0 -> { // copy to clipboard
                val clipboard = frag.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("current word", frag.wordAggregate.word.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(frag.requireContext(), frag.resources.getString(R.string.copy_toast_text), Toast.LENGTH_SHORT).show()
            }
            else -> { // share
                val posterText = frag.getString(R.string.advertising_poster)
                // Meanings are joined one per line; for meanings x and y the shared text is "word
                // = ", then x and "y. " on the next lines, then the poster text, and an empty list
                // leaves only the period after the "=" line.
                val allTranslations = frag.wordAggregate.meanings.map {
                                                                            it.mean.meaning
                                                                        }.joinToString(separator = "\n")
                val allWord = frag.wordAggregate.word.text
                val textToShare = "$allWord = \n$allTranslations. \n$posterText"
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
                sendIntent.type = "text/plain"
                frag.startActivity(Intent.createChooser(sendIntent, null))
            }
        }
    }
}
