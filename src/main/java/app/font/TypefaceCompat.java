/*
 * Resolves a font family resource entry to a Typeface, using a platform-specific
 * TypefaceCompatImpl chosen once by SDK level when the class loads. Provider entries first try a
 * named system family, then the shared FontRequestWorker cache, then either a blocking load or an
 * async load. A blocking load runs on the calling thread, or on the worker executor with a
 * timeout. Async loads for the same cache key share one pending reply list, guarded by
 * FontRequestWorker.lock. File-based entries are built directly by impl, and non-null results are
 * stored in typefaceCache under a key from createCacheKey. FontCallbackHolder adapts the provider
 * callbacks to a FontCallback that may be null.
 */
package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import app.dispatch.FontRequestCallback;
import app.fontprovider.AsyncFontTask;
import app.fontprovider.CallbackWithHandler;
import app.fontprovider.FailureNotifier;
import app.fontprovider.FontRequest;
import app.fontprovider.FontRequestWorker;
import app.fontprovider.ReplyDispatcher;
import app.fontprovider.ReplyRunnable;
import app.fontprovider.ResultForwarder;
import app.fontprovider.SuccessNotifier;
import app.fontprovider.SyncFontTask;
import app.fontres.FontResources;
import app.fontres.FontResourcesParser;
import app.util.ValueConsumer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TypefaceCompat {

    /**
     * Assigned exactly once in the static initializer, so every call in the process uses the same
     * implementation.
     */
    public static final TypefaceCompatImpl impl;

    static {
        // Checks run from the newest API downward and the first match wins: SDK 28 gets the Api28
        // implementation, and SDK 30 gets the Api29 one.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new TypefaceCompatApi28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new TypefaceCompatApi26Impl();
        } else {
            // Below SDK 26, the Api24 implementation is used only on SDK 24 or 25 and only when
            // its static privateMethod was found. SDK 23, for example, goes straight to the legacy
            // implementation without that check.
            boolean api24Usable = false;
            if (Build.VERSION.SDK_INT >= 24) {
                Method privateMethod = TypefaceCompatApi24Impl.privateMethod;
                if (privateMethod == null) {
                    // The warning is logged only on SDK 24 or 25 when the lookup failed, just
                    // before falling back to the legacy implementation.
                    Log.w("TypefaceCompatApi24Impl",
                            "Unable to collect necessary private methods.Fallback to legacy implementation.");
                }
                api24Usable = privateMethod != null;
            }
            if (api24Usable) {
                impl = new TypefaceCompatApi24Impl();
            } else {
                impl = new TypefaceCompatLegacyImpl();
            }
        }
    }

    /**
     * Holds at most 16 typefaces, evicting the least recently used. It is keyed by createCacheKey,
     * unlike FontRequestWorker.cache, which uses the "identifier-style" key built below.
     */
    public static final LruCache<String, Typeface> typefaceCache =
            new LruCache<String, Typeface>(16);

    /** Creates a Typeface based on the provided request.
     *
     * @param context Context to use.
     * @param request Information about the type of Typeface requested.
     * @param resources Resources to load fonts from.
     * @param style Integer specifying style of the display
     * @param callback Callback to use for the request; may be null.
     * @param isRequestForAsyncFont True if the request is async.
     *
     * @return Created Typeface. When the font is loaded asynchronously, this may be null.
     */
    public static Typeface createFromRequest(Context context,
            FontResourcesParser.FamilyResourceEntry request, Resources resources,
            int id, String id_name, int cookie, int style,
            FontResources.FontCallback callback, boolean isRequestForAsyncFont) {

            // Stays null when an async load is queued or started; the caller then learns the
            // result only through the callback.
            Typeface typeface = null;
        // Only two entry kinds are handled: provider entries here, and everything else cast to
        // FontFamilyFilesResourceEntry, where any other subtype would throw ClassCastException.
        if (request instanceof FontResourcesParser.ProviderResourceEntry) {
            FontResourcesParser.ProviderResourceEntry fontFamilyRequest =
                    (FontResourcesParser.ProviderResourceEntry) request;

            String fontFamilyName = fontFamilyRequest.systemFontFamilyName;
            if (fontFamilyName == null || fontFamilyName.isEmpty()) {
                typeface = null;
            } else {
                typeface = Typeface.create(fontFamilyName, 0);
                // If the typeface is equal to Typeface.DEFAULT (i.e normal), try to come up
                // with a custom typeface from a fallback.
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                if (typeface != null && typeface.equals(defaultTypeface)) {
                    typeface = null;
                }
            }
            // A resolved system family is reported synchronously on the caller's thread, and the
            // early return skips the typefaceCache put at the end of the method.
            if (typeface != null) {
                if (callback != null) {
                    callback.deliverSuccess(typeface);
                }
                return typeface;
            }
            // Async font requests follow the entry's fetch strategy; other requests block
            // when there is no callback to notify.
            final boolean isBlockingFetch = isRequestForAsyncFont
                    ? fontFamilyRequest.fetchStrategy == 0 : callback == null;
            // -1 means no timeout. Non-async requests always get -1, so a non-async request
            // without a callback loads inline on the calling thread.
            final int timeout = isRequestForAsyncFont
                    ? fontFamilyRequest.timeout : -1;

            // Provider-path notifications are posted to the main looper, so they run after this
            // method returns rather than during it.
            Handler handler = new Handler(Looper.getMainLooper());
            // The holder tolerates a null callback, so the notifiers can be built unconditionally.
            final FontCallbackHolder requestCallback = new FontCallbackHolder(callback);
            FontRequest fontRequest = fontFamilyRequest.request;
            CallbackWithHandler callbackWithHandler = new CallbackWithHandler(requestCallback, handler);
            // For example, identifier "abc" with style 1 gives "abc-1". This same key indexes the
            // worker cache and the pending reply lists.
            String cacheKey = fontRequest.identifier + "-" + style;
            Typeface cachedTypeface = FontRequestWorker.cache.get(cacheKey);
            // On a cache hit the typeface is returned at once, while success is posted to the main
            // thread and arrives later.
            if (cachedTypeface != null) {
                handler.post(new SuccessNotifier(requestCallback, cachedTypeface));
                typeface = cachedTypeface;
            } else if (isBlockingFetch) {
                if (timeout == -1) {
                    // No timeout: load on the calling thread.
                    FontRequestWorker.TypefaceResult result =
                            FontRequestWorker.getFontSync(cacheKey, context, fontRequest, style);
                    // The result is handed to callbackWithHandler before its typeface is taken as
                    // the return value.
                    callbackWithHandler.onTypefaceResult(result);
                    typeface = result.typeface;
                } else {
                    SyncFontTask task = new SyncFontTask(cacheKey, context, fontRequest, style);
                    try {
                        // future.get blocks for up to timeout milliseconds. A timeout is rethrown
                        // as InterruptedException so that one catch handles both cases, while an
                        // ExecutionException escapes as a RuntimeException.
                        Future future = FontRequestWorker.executor.submit(task);
                        Object o;
                        try {
                            o = future.get(timeout, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            throw new RuntimeException(e);
                        } catch (TimeoutException e) {
                            throw new InterruptedException("timeout");
                        }
                        FontRequestWorker.TypefaceResult result = (FontRequestWorker.TypefaceResult) o;
                        callbackWithHandler.onTypefaceResult(result);
                        typeface = result.typeface;
                    } catch (InterruptedException e) {
                        // On timeout or interruption, failure -3 is posted to the main handler and
                        // the method returns null.
                        FailureNotifier failureNotifier =
                                new FailureNotifier(callbackWithHandler.callback, -3);
                        callbackWithHandler.handler.post(failureNotifier);
                    }
                }
            } else {
                ResultForwarder forwarder = new ResultForwarder(callbackWithHandler);
                // The lookup and insert happen under one lock, so among concurrent callers for the
                // same key only the first creates the list and starts a load. The others append
                // their forwarder.
                synchronized (FontRequestWorker.lock) {
                    SimpleArrayMap<String, ArrayList<ValueConsumer<FontRequestWorker.TypefaceResult>>> pendingReplies =
                            FontRequestWorker.pendingReplies;
                    ArrayList<ValueConsumer<FontRequestWorker.TypefaceResult>> replies =
                            pendingReplies.getOrDefault(cacheKey, null);
                    if (replies != null) {
                        // A request for this font is already pending; queue this callback with it.
                        replies.add(forwarder);
                        // A queued caller gets null and no cache entry; its forwarder receives the
                        // result of the load already in flight.
                        return null;
                    }
                    ArrayList<ValueConsumer<FontRequestWorker.TypefaceResult>> newReplies = new ArrayList<>();
                    newReplies.add(forwarder);
                    pendingReplies.put(cacheKey, newReplies);
                }
                AsyncFontTask task = new AsyncFontTask(cacheKey, context, fontRequest, style);
                ThreadPoolExecutor executor = FontRequestWorker.executor;
                ReplyDispatcher dispatcher = new ReplyDispatcher(cacheKey);
                // new Handler() with no arguments needs a looper on the current thread. Threads
                // without one therefore reply on the main looper.
                Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                        : new Handler();
                // The method schedules the task and falls through with a null typeface, so nothing
                // is cached for the caller that started the load.
                executor.execute(new ReplyRunnable<>(replyHandler, task, dispatcher));
            }
        } else {
            // File-based families are built synchronously by the SDK-specific implementation.
            typeface = impl.createFromFontFamilyFiles(context,
                    (FontResourcesParser.FontFamilyFilesResourceEntry) request, resources, style);

        // The request was not a provider entry, so report its result
        // via the callback.
            if (callback != null) {
                // A null result from impl is reported as failure -3.
                if (typeface != null) {
                    callback.deliverSuccess(typeface);
                } else {
                    callback.deliverFailure(-3 /* fail */);
                }
            }
        }

        // Only non-null results are cached, which covers the file path, provider cache hits and
        // the blocking paths.
        if (typeface != null) {
            typefaceCache.put(
                createCacheKey(resources, id, id_name, cookie, style), typeface);
        }

        return typeface;
    }

    /**
     * The key joins package, name, cookie, id and style with dashes. Package "app", name "a.xml",
     * cookie 1, id 42 and style 0 give "app-a.xml-1-42-0". getResourcePackageName throws
     * NotFoundException for an unknown id.
     */
    public static String createCacheKey(Resources resources, int id, String id_name,
            int cookie, int style) {
        final StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourcePackageName(id));
        sb.append('-').append(id_name).append('-').append(cookie)
                    .append('-').append(id).append('-').append(style);
        return sb.toString();
    }

    /**
     * Each override forwards to the wrapped FontCallback and does nothing when it is null.
     */
    public static final class FontCallbackHolder extends FontRequestCallback {
        public final FontResources.FontCallback callback;

        public FontCallbackHolder(FontResources.FontCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onTypefaceRetrieved(Typeface typeface) {
            if (callback != null) {
                callback.deliverSuccess(typeface);
            }
        }

        @Override
        public void onTypefaceRequestFailed(int reason) {
            if (callback != null) {
                callback.deliverFailure(reason);
            }
        }
    }
}
