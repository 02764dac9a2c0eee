package app.kamus.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.example.kamus.ui.SearchFragment
import dropdown.DropdownMenuEndIconDelegate

/**
 * kind 0 expects a SearchFragment, and any other value expects a DropdownMenuEndIconDelegate.
 */
class SearchFocusListener(private val kind : Int, private val t : Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when(kind) {
            0 -> { // search fragment
                val frag = t as SearchFragment
                if(hasFocus) {
                    val imm = frag.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // pop up the on screen keyboard
                    imm.showSoftInput(view?.findFocus(), 0)
                }
            }
            else -> {
                val controller = t as DropdownMenuEndIconDelegate
                // The focus is stored before refreshIconState() runs, so it sees the new focus
                // state.
                controller.editTextHasFocus = hasFocus
                controller.refreshIconState()
                if(!hasFocus) {
                    controller.setEndIconChecked(false)
                    controller.dropdownPopupDirty = false
                }
            }
        }
    }
}
