/*
 * Lets one waiting request's CallbackWithHandler take a result from ReplyDispatcher.
 */
package app.fontprovider;

import app.util.ValueConsumer;

/** Hands a background fetch's result to one waiting request. */
public final class ResultForwarder implements ValueConsumer<FontRequestWorker.TypefaceResult> {
    public final CallbackWithHandler callbackWithHandler;

    public ResultForwarder(CallbackWithHandler callbackWithHandler) {
        this.callbackWithHandler = callbackWithHandler;
    }

    @Override
    public void accept(FontRequestWorker.TypefaceResult result) {
        // A null result, from a task that threw, is reported as -3.
        callbackWithHandler.onTypefaceResult(result != null ? result : new FontRequestWorker.TypefaceResult(-3));
    }
}
