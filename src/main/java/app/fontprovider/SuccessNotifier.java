/*
 * Is posted to a handler and gives the fetched typeface to the callback, so the callback runs on
 * that handler's thread.
 */
package app.fontprovider;

import android.graphics.Typeface;

import app.dispatch.FontRequestCallback;

/** Tells callback the typeface that was fetched. */
public final class SuccessNotifier implements Runnable {
    public final FontRequestCallback callback;
    public final Typeface typeface;

    public SuccessNotifier(FontRequestCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
