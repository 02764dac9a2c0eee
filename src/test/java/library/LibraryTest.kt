/*
 * Each test drives one library class directly under Robolectric, without launching the app.
 * Several go through a small subclass that records what the class calls back (shutdowns, created
 * items, queries asked), so the assertions can check order, counts and object identity. TestApp is
 * used only to wait for a filter's result.
 */
package library

import android.app.Activity
import android.content.res.Resources
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Typeface
import android.os.Looper
import android.os.Message
import android.view.View
import app.dispatch.DispatchedTask
import app.dispatch.TaskLoopDispatcher
import app.font.TypefaceCompat
import app.fontres.FontResources
import app.fontres.FontResourcesParser
import app.mainthread.MainThreadHandler
import app.sequence.GeneratorSequence
import com.example.kamus.TestApp
import com.oguzata.kamus.R
import empty.EmptyTasks
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.Runnable
import lineheight.LineHeightTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pool.CancellableCoroutine
import pool.ContextWithException
import pool.EmptyContinuation
import pool.ObjectPool
import pool.PoolItem
import random.ThreadLocalRandomProvider
import suggestion.SuggestionFilter
import suggestion.SuggestionsAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.CoroutineContext

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun generatedSequenceEndsAtTheFirstNullAndEachIteratorStartsAgain() {
        var seeds = 0
        // Each iteration calls the seed function once, as the seeds counter shows. Each next value
        // comes from the one before, and null ends the sequence: 1, 2, 3, 4, then null.
        val sequence = GeneratorSequence({ seeds++; 1 }, { if (it < 4) it + 1 else null })
        assertEquals(listOf(1, 2, 3, 4), sequence.toList())
        assertEquals(listOf(1, 2, 3, 4), sequence.toList())
        // Two toList calls mean two seed calls, so every iterator starts over instead of sharing
        // progress.
        assertEquals(2, seeds)
        // A null seed gives an empty sequence.
        assertEquals(emptyList<Int>(), GeneratorSequence<Int>({ null }, { it + 1 }).toList())
        val iterator = GeneratorSequence({ 1 }, { null }).iterator()
        iterator.next()
        // Past the last element, next throws NoSuchElementException.
        assertTrue(runCatching { iterator.next() }.exceptionOrNull() is NoSuchElementException)
    }

    /**
     * dispatch throws, so only the loop's queue and use count are exercised; shutdown calls are
     * counted to see when the loop asks for them.
     */
    private class Loop : TaskLoopDispatcher() {
        var shutdowns = 0
        override fun dispatch(context: CoroutineContext, block: Runnable) = throw UnsupportedOperationException()
        override fun shutdown() { shutdowns++ }
    }

    @Test
    fun dispatcherRunsQueuedTasksInOrderPastItsGrowthAndCountsUses() {
        val loop = Loop()
        val ran = mutableListOf<Int>()
        // An empty queue makes runNextTask return false, which is also what ends the while loop
        // below.
        assertFalse(loop.runNextTask())
        // Three tasks are queued but only one runs, so two are still pending when the next 37 are
        // added.
        repeat(3) { i -> loop.enqueueTask(object : DispatchedTask<Unit>() { override fun run() { ran += i } }) }
        assertTrue(loop.runNextTask())
        // With 39 tasks pending, the queue must keep first-in, first-out order, so ran reads 0 to
        // 39 in order.
        repeat(37) { i -> loop.enqueueTask(object : DispatchedTask<Unit>() { override fun run() { ran += 3 + i } }) }
        while (loop.runNextTask()) Unit
        assertEquals((0 until 40).toList(), ran)

        assertFalse(loop.isActive)
        // A use counted with true makes isActive true; one counted with false does not.
        loop.incrementUseCount(true)
        assertTrue(loop.isActive)
        loop.decrementUseCount(true)
        assertFalse(loop.isActive)
        // Dropping the last true use ends isActive but does not shut the loop down.
        assertEquals(0, loop.shutdowns)
        loop.incrementUseCount(false)
        assertFalse(loop.isActive)
        loop.decrementUseCount(false)
        // Dropping the last false use calls shutdown exactly once.
        assertEquals(1, loop.shutdowns)
        // Releasing a lower-bit use leaves an upper-bit one counted.
        loop.incrementUseCount(true)
        loop.incrementUseCount(false)
        loop.decrementUseCount(false)
        // With a true use still held, releasing the false one keeps the loop active and calls no
        // second shutdown.
        assertTrue(loop.isActive)
        assertEquals(1, loop.shutdowns)
    }

    @Test
    fun mainThreadHandlerSendsAsynchronousMessagesOnItsLooper() {
        val handler = MainThreadHandler.createMainHandler(Looper.getMainLooper())
        assertSame(Looper.getMainLooper(), handler.looper)
        val message = Message.obtain()
        handler.sendMessage(message)
        // The handler uses the looper it was given and marks what it sends as asynchronous, so its
        // messages are not held back by sync barriers.
        assertTrue(message.isAsynchronous)
    }

    /**
     * tryAcquire succeeds only while no pool owns the item. release clears the owner and returns
     * the waiting continuations followed by a null slot, so the test also shows the pool
     * tolerating null entries.
     */
    private class Item : PoolItem<Unit>() {
        var owner: ObjectPool<*>? = null
        val waiting = mutableListOf<Continuation<Unit>>()
        override fun tryAcquire(pool: ObjectPool<*>) = (owner == null).also { if (it) owner = pool }
        override fun release(pool: ObjectPool<*>): Array<Continuation<*>?> {
            owner = null
            return (waiting.toList() + null).toTypedArray<Continuation<*>?>().also { waiting.clear() }
        }
    }

    private class Pool : ObjectPool<Item>() {
        var created = 0
        /**
         * The item array starts with two slots, yet three items are acquired and size reaches 3.
         */
        override fun createItemArray() = arrayOfNulls<PoolItem<*>>(2)
        override fun createItem() = Item().also { created++ }
    }

    @Test
    fun poolHandsOutItemsCreatingThemOnDemandAndResumesWhatReleaseReturns() {
        val pool = Pool()
        val first = pool.acquire()
        val second = pool.acquire()
        val third = pool.acquire()
        // Every acquire without a release yields a new item, because tryAcquire fails on owned
        // items.
        assertEquals(3, listOf(first, second, third).distinct().size)
        assertEquals(3, pool.created)
        assertEquals(3, pool.size)

        var resumed = false
        // resumed is set from the Result the continuation receives, so it turns true only if
        // release resumes the waiter successfully.
        second.waiting += Continuation(EmptyCoroutineContext) { resumed = it.isSuccess }
        pool.release(second)
        assertTrue(resumed)
        // size drops to 2 on release, while the released item stays in the pool for a later
        // acquire.
        assertEquals(2, pool.size)
        // The scan goes on from where it stopped: a new item first, then the released one again.
        pool.acquire()
        assertSame(second, pool.acquire())
        assertEquals(4, pool.created)
    }

    @Test
    fun coroutinePiecesCancelOnAChildsFailureCarryACauseAndDropResults() {
        // A CancellableCoroutine built on the empty continuation acts as a parent Job: failing a
        // child Job cancels it.
        val scope = CancellableCoroutine<Unit>(EmptyContinuation.INSTANCE, Dispatchers.Unconfined)
        val child = Job(scope)
        child.completeExceptionally(IllegalStateException("child failed"))
        assertTrue(scope.isCancelled)

        val cause = IllegalStateException("why")
        // ContextWithException wraps a context and carries a cause. get, minusKey and fold see
        // only the wrapped elements, the name and the dispatcher, which is why fold counts 2.
        val context = ContextWithException(CoroutineName("kamus") + Dispatchers.Unconfined, cause)
        assertEquals(CoroutineName("kamus"), context[CoroutineName])
        assertNull(context.minusKey(CoroutineName)[CoroutineName])
        assertEquals(2, context.fold(0) { count, _ -> count + 1 })
        assertSame(cause, context.cause)

        // Resuming the empty continuation must not throw, and its context is
        // EmptyCoroutineContext.
        EmptyContinuation.INSTANCE.resume(Unit)
        assertSame(EmptyCoroutineContext, EmptyContinuation.INSTANCE.context)
    }

    @Test
    fun emptyTaskDoesNothingAndRandomIsPerThread() {
        EmptyTasks.EMPTY.run()
        assertEquals("EmptyRunnable", EmptyTasks.EMPTY.toString())
        val provider = ThreadLocalRandomProvider()
        var sameAsThatThreads = false
        // threadRandom must return the calling thread's ThreadLocalRandom, here the other
        // thread's, not one captured on the test thread that built the provider.
        Thread { sameAsThatThreads = provider.threadRandom() === java.util.concurrent.ThreadLocalRandom.current() }
            .apply { start(); join() }
        assertTrue(sameAsThatThreads)
        // nextInt(10) stays within 0 until 10 over 100 draws.
        repeat(100) { assertTrue(provider.nextInt(10) in 0 until 10) }
    }

    @Test
    fun lineHeightComesFromTheTextAppearanceUnlessTheViewSetsItsOwn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The app theme is applied to the activity before the views are built from it.
        activity.setTheme(R.style.Theme_Kamus)
        val fromAppearance = LineHeightTextView(activity, Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight").build())
        // With no lineHeight of its own, the view takes 200 from TestStyleWithLineHeight through
        // android:textAppearance.
        assertEquals(200, fromAppearance.lineHeight)

        val own = LineHeightTextView(activity, Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight")
            .addAttribute(android.R.attr.lineHeight, "50px").build())
        // An android:lineHeight set on the view wins over the appearance's value.
        assertEquals(50, own.lineHeight)

        // Applying the appearance afterwards through setTextAppearance overrides the view's own
        // value again.
        own.setTextAppearance(activity, R.style.TestStyleWithLineHeight)
        assertEquals(200, own.lineHeight)
    }

    @Test
    fun typefaceFromFontFilesIsBuiltAndCachedUnderItsKey() {
        // Any existing resource id will do: openRawResource is overridden to return the same font
        // file for every id, so the id only affects the cache key.
        val id = R.drawable.favorite_red_btn
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun openRawResource(id: Int) =
                LibraryTest::class.java.getResourceAsStream("dejavu_sans_mono_oblique.ttf")
                    ?: throw NotFoundException("no font")
        }
        val delivered = mutableListOf<Any>()
        val callback = object : FontResources.FontCallback {
            override fun deliverSuccess(typeface: Typeface) { delivered += typeface }
            override fun deliverFailure(reason: Int) { delivered += reason }
        }
        // Two entries with different weights, both served by that one font stream.
        val entry = FontResourcesParser.FontFamilyFilesResourceEntry(arrayOf(
            FontResourcesParser.FontFileResourceEntry(700, false, id),
            FontResourcesParser.FontFileResourceEntry(400, true, id)))
        // With a readable stream the typeface is built, returned, and delivered once to
        // deliverSuccess.
        val typeface = TypefaceCompat.createFromRequest(app, entry, resources, id, "kamus_font", 0, Typeface.NORMAL, callback, false)
        assertTrue(typeface != null)
        assertEquals(listOf<Any>(typeface), delivered)
        val key = TypefaceCompat.createCacheKey(resources, id, "kamus_font", 0, Typeface.NORMAL)
        // The key joins the package name, the font name, the 0 argument, the resource id and the
        // style with dashes; Typeface.NORMAL is 0.
        assertEquals("com.oguzata.kamus-kamus_font-0-$id-0", key)
        assertSame(typeface, TypefaceCompat.typefaceCache.get(key))

        val missing = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            // Every open throws, so building must fail.
            override fun openRawResource(id: Int): java.io.InputStream = throw NotFoundException("no font")
        }
        delivered.clear()
        assertNull(TypefaceCompat.createFromRequest(app, entry, missing, id, "gone", 0, Typeface.BOLD, callback, false))
        // Failure returns null, passes -3 to deliverFailure, and leaves nothing in the cache under
        // that request's key.
        assertEquals(listOf<Any>(-3), delivered)
        assertNull(TypefaceCompat.typefaceCache.get(TypefaceCompat.createCacheKey(missing, id, "gone", 0, Typeface.BOLD)))
    }

    /**
     * The search-manager query is replaced with an in-memory cursor over three fixed words. Each
     * query asked is recorded, so the test can tell which filter calls reached the owner.
     */
    private class Suggestions(activity: Activity, view: View) : SuggestionsAdapter(activity, view, null) {
        val asked = mutableListOf<String>()
        override fun getSearchManagerSuggestions(searchable: android.app.SearchableInfo?, query: String): Cursor {
            asked += query
            return MatrixCursor(arrayOf("_id", "suggest_text_1")).apply {
                // "k" matches kitap and kalem, and rows are numbered by their index among the
                // matches.
                listOf("kitap", "kalem", "deniz").filter { it.startsWith(query) }.forEachIndexed { i, s -> addRow(arrayOf(i, s)) }
            }
        }
    }

    @Test
    fun suggestionFilterQueriesItsOwnerOnlyWhileTheViewIsVisible() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // getWindowVisibility is overridden to read this variable, so the test can hide the window
        // without a real one.
        var windowVisibility = View.VISIBLE
        val view = object : View(activity) {
            override fun getWindowVisibility() = windowVisibility
        }
        val owner = Suggestions(activity, view)
        val filter = SuggestionFilter(owner)

        filter.filter("k")
        // The condition waits for the filter's result to arrive as the owner's cursor.
        TestApp.waitUntil { owner.cursor != null }
        val shown = owner.cursor
        assertEquals(2, shown.count)
        // The first row converts to its word, kitap.
        assertEquals("kitap", filter.convertResultToString(shown.apply { moveToFirst() }))

        // Two ways of hiding are tried: the window invisible, or the window visible but the view
        // itself GONE.
        for (hide in listOf({ windowVisibility = View.INVISIBLE }, { windowVisibility = View.VISIBLE; view.visibility = View.GONE })) {
            hide()
            var done = false
            // While hidden, the filter reports a count of 0 to the listener and leaves the owner's
            // earlier cursor in place.
            filter.filter("ka") { done = it == 0 }
            TestApp.waitUntil { done }
            assertSame(shown, owner.cursor)
        }
        // Only the first query reached getSearchManagerSuggestions; neither hidden filter asked
        // the owner.
        assertEquals(listOf("k"), owner.asked)
    }
}
