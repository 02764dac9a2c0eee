package app.kamus.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import b3.m_2
import com.example.kamus.ui.SearchFragment

/**
 * kind 0 expects a SearchFragment, and any other value expects an m_2.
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
                val controller = t as m_2
                // i is set before q() runs, so q() sees the new focus state.
                controller.i = hasFocus
                controller.q()
                if(!hasFocus) {
                    controller.t(false)
                    controller.j = false
                }
            }
        }
    }
}
