/*
 * Base for listeners of a font fetch. CallbackWithHandler posts one of the two methods per result
 * onto a handler's thread.
 */
package app.dispatch;

import android.graphics.Typeface;

/**
 * Hears how a font provider request ended. Both methods do nothing unless overridden.
 */
public abstract class FontRequestCallback {
    public void onTypefaceRetrieved(Typeface typeface) {
    }

    /** reason is a provider status, or -3 when the font could not be loaded. */
    public void onTypefaceRequestFailed(int reason) {
    }
}
