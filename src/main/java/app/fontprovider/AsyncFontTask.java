/*
 * Runs the same fetch as SyncFontTask, as a separate type for the background path.
 */
package app.fontprovider;

import android.content.Context;

/** Fetches a font on the executor's thread; ReplyRunnable hands the result on. */
public final class AsyncFontTask extends SyncFontTask {
    public AsyncFontTask(String cacheKey, Context context, FontRequest request, int style) {
        super(cacheKey, context, request, style);
    }
}
