/*
 * Groups the callback interface used by font resource loads.
 */
package app.fontres;

import android.graphics.Typeface;

/** Font resource types. */
public final class FontResources {
    /**
     * Private, since the class only holds the nested interface.
     */
    private FontResources() {
    }

    /** Hears whether a font resource could be turned into a Typeface. */
    public interface FontCallback {
        void deliverSuccess(Typeface typeface);

        /** reason is -3 when the font could not be loaded. */
        void deliverFailure(int reason);
    }
}
