/*
 * Holds the attribute arrays passed to obtainStyledAttributes. A TypedArray read with one of them
 * is indexed by position in that array.
 */
package app.dispatch;

import com.oguzata.kamus.R;

/**
 * The attribute sets LineHeightTextView reads. Each is in ascending id order, as
 * obtainStyledAttributes requires; the line height stands at 1 (android:lineHeight) and 2
 * (lineHeight) in both.
 */
public final class Styleables {
    /**
     * Private, so the class only holds constants.
     */
    private Styleables() {
    }

    /** A text view's text appearance at 0, then its line height. */
    public static final int[] textViewAttrs = {
            android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};

    /** A text appearance's text size at 0, then its line height. */
    public static final int[] textAppearanceAttrs = {
            android.R.attr.textSize, android.R.attr.lineHeight, R.attr.lineHeight};
}
