/*
 * Hands one fetch result to every waiter of a key.
 */
package app.fontprovider;

import app.util.ValueConsumer;

import java.util.ArrayList;

/** Hands a background fetch's result to every request that waits for its cache key. */
public final class ReplyDispatcher implements ValueConsumer<FontRequestWorker.TypefaceResult> {
    public final String cacheKey;

    public ReplyDispatcher(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public void accept(FontRequestWorker.TypefaceResult result) {
        ArrayList<ValueConsumer<FontRequestWorker.TypefaceResult>> replies;
        // Removing the list under the lock means that requests arriving after this point start a
        // new fetch instead of joining a finished one. The replies then run with the lock
        // released.
        synchronized (FontRequestWorker.lock) {
            replies = FontRequestWorker.pendingReplies.remove(cacheKey);
        }
        if (replies == null) {
            return;
        }
        for (ValueConsumer<FontRequestWorker.TypefaceResult> reply : replies) {
            reply.accept(result);
        }
    }
}
