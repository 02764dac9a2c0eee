/*
 * Opens the rule detail screen when a writing rule title is clicked, with the rule type as the
 * argument.
 */
package clicklisteners

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.example.kamus.ui.WritingRulesFragment
import com.oguzata.kamus.R

/** Opens the rule detail screen for the tapped rule type. */
class WritingRuleTitleListener(
    private val kind: Int,
    private val frag: WritingRulesFragment,
    private val ruleType: String,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // findNavController throws if the fragment is not inside a navigation host. The
        // destination reads the type under the key "ruleType".
        frag.findNavController().navigate(
            R.id.action_writingRulesFragment_to_ruleDetailFragment,
            bundleOf("ruleType" to ruleType),
        )
    }
}
