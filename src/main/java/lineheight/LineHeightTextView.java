/*
 * Text view that sets its line height from a text appearance style when the theme's
 * textAppearanceLineHeightEnabled attribute is true or missing. At construction, a line height
 * found in the view's own attributes takes precedence, and the text appearance style is read only
 * when none is found. Later setTextAppearance calls apply the line height again. resolveDimension
 * is the lookup both paths share.
 */
package lineheight;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.oguzata.kamus.R;

import app.dispatch.Styleables;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.resources.MaterialAttributes;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(final Context context, final AttributeSet attrs) {
        // The context is wrapped with the Material theme overlay before it reaches super, so
        // getContext below returns the wrapped context, and its theme is the one used.
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        final Context context2 = this.getContext();
        if (MaterialAttributes.resolveBoolean(context2, R.attr.textAppearanceLineHeightEnabled, true)) {
            final Resources.Theme theme = context2.getTheme();
            final TypedArray viewAttributes = theme.obtainStyledAttributes(
                    attrs, Styleables.textViewAttrs, android.R.attr
                            .textViewStyle, 0);
            // Indices 1 and 2 of Styleables.textViewAttrs are tried in that order.
            final int dimensionPixelSize = resolveDimension(context2, viewAttributes, 1, 2);
            viewAttributes.recycle();
            // A line height set on the view itself wins over the one of its text appearance.
            if (dimensionPixelSize != -1) {
                return;
            }
            final TypedArray appearanceAttributes = theme.obtainStyledAttributes(attrs, Styleables.textViewAttrs, android.R.attr.textViewStyle, 0);
            // Index 0 is read as the text appearance style resource, and -1 means none is set.
            final int resourceId = appearanceAttributes.getResourceId(0, -1);
            appearanceAttributes.recycle();
            if (resourceId == -1) {
                return;
            }
            this.applyLineHeight(resourceId, theme);
        }
    }

    // Returns the first attribute that yields a dimension, following theme attribute
    // references, or -1 if none does.
    public static int resolveDimension(final Context context, final TypedArray typedArray, final int... array) {
        int dimensionPixelSize = -1;
        // The loop stops at the first non-negative size, so a later index is read only when every
        // earlier one gave -1.
        for (int length = array.length, n = 0; n < length && dimensionPixelSize < 0; ++n) {
            final int n2 = array[n];
            final TypedValue typedValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE. The value points to a theme attribute, so it is
            // resolved against the theme to get the dimension.
            if (typedArray.getValue(n2, typedValue) && typedValue.type == 2) {
                final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[] { typedValue.data });
                dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            }
            else {
                dimensionPixelSize = typedArray.getDimensionPixelSize(n2, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override
    public final void setTextAppearance(final Context context, final int n) {
        super.setTextAppearance(context, n);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            // The line height comes from the theme of the context passed in, not from the view's
            // own context.
            this.applyLineHeight(n, context.getTheme());
        }
    }

    public final void applyLineHeight(final int n, final Resources.Theme resourcesTheme) {
        final TypedArray appearanceAttributes = resourcesTheme.obtainStyledAttributes(n, Styleables.textAppearanceAttrs);
        final int n2 = resolveDimension(this.getContext(), appearanceAttributes, 1, 2);
        appearanceAttributes.recycle();
        // A negative result means neither attribute held a dimension, so the current line height
        // is kept.
        if (n2 < 0) {
            return;
        }
        this.setLineHeight(n2);
    }
}
