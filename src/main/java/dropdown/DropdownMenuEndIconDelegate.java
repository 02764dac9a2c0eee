/*
 * Written from its callers (ProverbActionListener, SearchFocusListener): the end-icon delegate of
 * an exposed dropdown menu, which material keeps out of its public API. It opens and closes the
 * dropdown of an AutoCompleteTextView from the end icon and keeps the icon's checked state.
 */
package dropdown;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;

    /** Whether the text field has focus. */
    public boolean editTextHasFocus;

    /** Whether the dropdown was dismissed since the icon last changed. */
    public boolean dropdownPopupDirty;

    /** Whether the end icon shows the dropdown as open. */
    public boolean endIconChecked;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    /** Shows the dropdown when it is closed and closes it when it is open. */
    public void showHideDropdown() {
        // Toggles from the popup's current state rather than from endIconChecked, so a popup
        // closed by other means opens again on the next tap.
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            // Focus comes before showing the list; refreshIconState treats an unfocused field's
            // list as closed.
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
        // Reads the popup state back after the call, so the icon reflects what actually happened.
        setEndIconChecked(autoCompleteTextView.isPopupShowing());
        // Cleared after setEndIconChecked, which sets it on a change, so a change made by the icon
        // itself is not counted.
        dropdownPopupDirty = false;
    }

    /** Brings the end icon in line with the dropdown: checked only while focused and open. */
    public void refreshIconState() {
        setEndIconChecked(editTextHasFocus && autoCompleteTextView.isPopupShowing());
    }

    public void setEndIconChecked(boolean checked) {
        if (endIconChecked != checked) {
            endIconChecked = checked;
            dropdownPopupDirty = true;
        }
    }
}
