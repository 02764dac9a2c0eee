/*
 * Opens search with home's FAB and types queries into the SearchView without submitting. Results
 * are read from the RecyclerView's child rows, or from the adapter's item count where an empty
 * result leaves no rows to count. Expected results come from the test database: words and proverbs
 * are mixed, matched by prefix regardless of case, ordered shortest first, and each row colours
 * the matched prefix.
 */
package com.example.kamus.ui

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.core.WordRepository
import com.example.kamus.TestApp
import com.oguzata.kamus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @After
    fun tearDown() = TestApp.closeDatabase()

    private fun openSearch() = TestApp.launch().also {
        it.findViewById<android.view.View>(R.id.material_fab).performClick()
        TestApp.settle()
    }

    /**
     * Only rows the RecyclerView has laid out are children, so this reads the rows on screen, not
     * the adapter's whole data.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.search_result_text_view)
    }

    private fun type(activity: MainActivity, query: String) =
        activity.findViewById<SearchView>(R.id.search_view).setQuery(query, false)

    @Test
    fun prefixListsWordsAndProverbsShortestFirstWithThePrefixHighlighted() {
        val activity = openSearch()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        type(activity, "d")
        // "d" gives four rows and "de" three, so each query replaces the list rather than adding
        // to it.
        TestApp.waitUntil { list.childCount == 4 }
        type(activity, "de")
        TestApp.waitUntil { list.childCount == 3 }
        val rows = rows(list)
        // Shortest first: deniz has 5 characters, denizci 7 and the proverb 27.
        assertEquals(listOf("deniz", "denizci", "Denize düşen yılana sarılır"), rows.map { it.text.toString() })
        val text = rows[2].text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // The span covers 0 to 2, the typed "de", even though the proverb starts with a capital D.
        assertEquals(0 to 2, text.getSpanStart(span) to text.getSpanEnd(span))

        type(activity, "xyz")
        TestApp.waitUntil { list.adapter!!.itemCount == 0 }
        type(activity, "de")
        TestApp.waitUntil { list.adapter!!.itemCount == 3 }
        // An empty query clears the list rather than listing everything.
        type(activity, "")
        TestApp.waitUntil { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun anEarlierQueryNoLongerReachesTheListAfterATableChange() {
        val activity = openSearch()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        type(activity, "d")
        TestApp.waitUntil { list.adapter!!.itemCount == 4 }
        type(activity, "")
        TestApp.waitUntil { list.adapter!!.itemCount == 0 }
        // Room's invalidation tracker is told the word table changed, which makes queries
        // observing it run again. The list must stay empty, so the earlier "d" query no longer
        // delivers results once the empty query replaced it.
        WordRepository.roomDatabase!!.invalidationTracker.notifyObserversByTableNames("word")
        // A fixed number of settles gives any re-run result time to arrive, since no condition can
        // wait for something that must not happen.
        repeat(10) { TestApp.settle() }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun tappingAResultOpensItsDetail() {
        val activity = openSearch()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // "kitab" matches a single proverb, so one row is expected and tapping it opens the
        // proverb detail.
        type(activity, "kitab")
        TestApp.waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        TestApp.settle()
        assertEquals(R.id.proverbDetailFragment, TestApp.destination(activity))
        assertEquals("Kitabına uydurmak", activity.findViewById<TextView>(R.id.proverb_text_view).text.toString())

        activity.onBackPressed()
        TestApp.settle()
        // The list is looked up again after going back, so rows are read from the RecyclerView now
        // on screen.
        val list2 = activity.findViewById<RecyclerView>(R.id.recyclerView)
        type(activity, "kal")
        // The condition checks the exact contents, not a count, so a row left from the earlier
        // query cannot satisfy it.
        TestApp.waitUntil { rows(list2).map { it.text.toString() } == listOf("kalem") }
        list2.getChildAt(0).performClick()
        TestApp.settle()
        assertEquals(R.id.wordDetailFragment, TestApp.destination(activity))
        assertEquals("kalem", activity.findViewById<TextView>(R.id.word_text_view).text.toString())
    }
}
