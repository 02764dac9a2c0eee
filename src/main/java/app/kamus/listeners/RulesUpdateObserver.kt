/*
 * Fills a fragment's layout with rows each time the observed value changes. Kind 0 turns a list of
 * RuleEntity into rule rows inside a RuleDetailFragment, and any other kind turns a list of
 * strings into clickable title rows inside a WritingRulesFragment. Rows are only appended and the
 * layout is never cleared first, so each change adds to what is already shown.
 */
package app.kamus.listeners

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import clicklisteners.WritingRuleTitleListener
import com.example.kamus.ui.RuleDetailFragment
import com.example.kamus.ui.WritingRulesFragment
import com.oguzata.kamus.R
import com.example.kamus.models.RuleEntity

class RulesUpdateObserver(private val kind : Int, private val frag : Fragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> { // rules of the displayed rule type
                val frag = frag as RuleDetailFragment
                // This cast checks only that the value is a List; if kind is paired with the wrong
                // element type, the failure comes later when an element is read.
                t as List<RuleEntity>
                val binding = frag.binding!!
                val mainLinearLayout = binding.ruleDetailLinearLayout
                for(ruleEntity in t) { // for each rule

                    // Passing the parent with attachToRoot false gives the row the parent's layout
                    // params without adding it; addView below does the attaching.
                    val itemBinding = frag.layoutInflater.inflate(
                            R.layout.rule_item,
                            mainLinearLayout,
                            false)

                    val arrangement = itemBinding.findViewById<TextView>(R.id.arrangement_text_view)
                    val writeRule = itemBinding.findViewById<TextView>(R.id.writing_rule_text_view)
                    val devider = itemBinding.findViewById<View>(R.id.rule_divider)

                    if(ruleEntity.arrangement == "") { // set "desen" text view to be GONE
                        arrangement.setVisibility(View.GONE)
                    }

                    arrangement.text = ruleEntity.arrangement
                    writeRule.setText(ruleEntity.ruleText)

                    // == compares with equals, so any entry equal to the last one also loses its
                    // divider; for distinct [a, b, c] only c's divider is hidden, and an empty
                    // list never reaches this line.
                    if(ruleEntity == t[t.size - 1]) { // last view, let us remove the divider line under it
                        devider.setVisibility(View.GONE)
                    }

                    mainLinearLayout.addView(itemBinding)
                }


            }
            else -> { // writing rule type titles
                val frag = frag as WritingRulesFragment
                t as List<String>
                for (letter in t) {
                    val binding = frag.binding!!
                    val mainLinearLayout = binding.mainLinearLayout
                    val itemBinding = frag.layoutInflater.inflate(
                            R.layout.writing_rule_title_item,
                            mainLinearLayout,
                            false)
                    val title = itemBinding.findViewById<AppCompatTextView>(R.id.writing_rule_title_text_view)
                    // Each row gets its own listener bound to that row's string, so rows built
                    // from the same list stay independent.
                    itemBinding.setOnClickListener(WritingRuleTitleListener(3, frag, letter))
                    title.setText(letter)

                    mainLinearLayout.addView(itemBinding)
                }
            }
        }
    }
}
