/*
 * Written from its callers (ProverbActionListener, SearchFocusListener): the end-icon delegate of
 * an exposed dropdown menu, which material keeps out of its public API. It opens and closes the
 * dropdown of an AutoCompleteTextView from the end icon and keeps the icon's checked state.
 */
package b3;

import android.widget.AutoCompleteTextView;

public class m_2 {
    public final AutoCompleteTextView autoCompleteTextView;

    /** Whether the text field has focus. */
    public boolean i;

    /** Whether the dropdown was dismissed since the icon last changed. */
    public boolean j;

    /** Whether the end icon shows the dropdown as open. */
    public boolean endIconChecked;

    public m_2(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    /** Shows the dropdown when it is closed and closes it when it is open. */
    public void u() {
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
        t(autoCompleteTextView.isPopupShowing());
        j = false;
    }

    /** Brings the end icon in line with the dropdown: checked only while focused and open. */
    public void q() {
        t(i && autoCompleteTextView.isPopupShowing());
    }

    public void t(boolean checked) {
        if (endIconChecked != checked) {
            endIconChecked = checked;
            j = true;
        }
    }
}
