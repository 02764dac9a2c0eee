/*
 * Wraps one getFontSync call as a Callable, so it can be submitted to an executor and its result
 * awaited or passed on.
 */
package app.fontprovider;

import android.content.Context;

import java.util.concurrent.Callable;

/** Fetches a font on the executor's thread; the caller waits for it with a timeout. */
public class SyncFontTask implements Callable<FontRequestWorker.TypefaceResult> {
    public final String cacheKey;
    public final Context context;
    public final FontRequest request;
    public final int style;

    public SyncFontTask(String cacheKey, Context context, FontRequest request, int style) {
        this.cacheKey = cacheKey;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public FontRequestWorker.TypefaceResult call() {
        // A typeface already cached under cacheKey is returned without contacting the provider.
        return FontRequestWorker.getFontSync(cacheKey, context, request, style);
    }
}
