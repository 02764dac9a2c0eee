/*
 * Turns a TypefaceResult into a posted SuccessNotifier or FailureNotifier, so the callback always
 * runs later on the handler's thread and never inline.
 */
package app.fontprovider;

import android.graphics.Typeface;
import android.os.Handler;

import app.dispatch.FontRequestCallback;

/** Hands a fetch's result to callback on handler's thread. */
public final class CallbackWithHandler {
    public final FontRequestCallback callback;
    public final Handler handler;

    public CallbackWithHandler(FontRequestCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void onTypefaceResult(FontRequestWorker.TypefaceResult result) {
        Typeface typeface = result.typeface;
        // A null typeface means failure, and the result code then travels on as the reason.
        if (typeface != null) {
            handler.post(new SuccessNotifier(callback, typeface));
        } else {
            handler.post(new FailureNotifier(callback, result.result));
        }
    }
}
