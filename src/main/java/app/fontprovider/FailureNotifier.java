/*
 * Is posted to a handler and calls onTypefaceRequestFailed with the stored code, for example -2
 * for wrong certificates.
 */
package app.fontprovider;

import app.dispatch.FontRequestCallback;

/** Tells callback why no typeface was fetched. */
public final class FailureNotifier implements Runnable {
    public final FontRequestCallback callback;
    public final int reason;

    public FailureNotifier(FontRequestCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
