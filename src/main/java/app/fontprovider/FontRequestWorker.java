/*
 * Resolves a font provider request to a TypefaceResult and caches built typefaces by key.
 * getFontSync checks the cache, fetches through FontsContractCompat, maps a failed status to a
 * negative code and stores a built typeface. executor, lock and pendingReplies are shared with the
 * task and reply classes, which run fetches off the calling thread and hand one result to every
 * waiter of a key.
 */
package app.fontprovider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontsContractCompat;

import app.util.ValueConsumer;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Fetches fonts from font providers, through androidx's FontsContractCompat, and caches them. */
public final class FontRequestWorker {
    private FontRequestWorker() {
    }

    /** Fetched typefaces by "identifier-style". */
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    /**
     * With no core threads and an unbounded queue, the pool runs at most one thread, so fetches
     * run one at a time; the thread ends after 10 idle seconds.
     */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingDeque<>());

    /** Guards pendingReplies. */
    public static final Object lock = new Object();

    /** Who waits for the background fetch of each cache key. */
    public static final SimpleArrayMap<String, ArrayList<ValueConsumer<TypefaceResult>>> pendingReplies =
            new SimpleArrayMap<>();

    /** Fetches the font on the calling thread and caches it. */
    public static TypefaceResult getFontSync(String cacheKey, Context context, FontRequest request, int style) {
        Typeface cached = cache.get(cacheKey);
        if (cached != null) {
            return new TypefaceResult(cached);
        }
        FontsContractCompat.FontFamilyResult family;
        try {
            // Blocks while the provider is queried, so the calling thread waits for the whole
            // fetch.
            family = FontsContractCompat.fetchFonts(context, null, request.toCore());
        } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceResult(-1);
        }
        // Wrong certificates give -2, and every other non-OK status becomes -3.
        if (family.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            return new TypefaceResult(family.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES ? -2 : -3);
        }
        Typeface typeface = FontsContractCompat.buildTypeface(context, null, family.getFonts());
        if (typeface == null) {
            return new TypefaceResult(-3);
        }
        cache.put(cacheKey, typeface);
        return new TypefaceResult(typeface);
    }

    /** A fetched typeface, or the reason there is none. */
    public static final class TypefaceResult {
        public final Typeface typeface;
        /** 0 with a typeface, else -1 (no provider), -2 (wrong certificates) or -3 (not loaded). */
        public final int result;

        public TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            this.result = 0;
        }

        public TypefaceResult(int result) {
            this.typeface = null;
            this.result = result;
        }
    }
}
