/*
 * Tests the favorites screen end to end. With no favorites it shows the empty state, and after
 * home's word and proverb are marked it lists both in that order. It also checks that rebinding
 * rows does not pile up LiveData observers and that a row's toggle removes its entry and shrinks
 * the list. Tapping a row must open its detail, and clearing the last favorite must bring the
 * empty state back.
 */
package com.example.kamus.ui

import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.example.kamus.adapter.FavoriteListAdapter
import com.example.kamus.TestApp
import com.oguzata.kamus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @After
    fun tearDown() = TestApp.closeDatabase()

    /** Marks the home screen's word and proverb as favorites, then opens the favorites screen. */
    private fun favoritesAfterMarkingHome(): Pair<MainActivity, List<String>> {
        val activity = TestApp.launch()
        val word = activity.findViewById<TextView>(R.id.word)
        val proverb = activity.findViewById<TextView>(R.id.proverb)
        // Home fills both texts off the main thread, so marking waits for them.
        TestApp.waitUntil { word.text.isNotEmpty() && proverb.text.isNotEmpty() }
        val marked = listOf(word.text.toString(), proverb.text.toString())
        activity.findViewById<View>(R.id.word_favorite_button).performClick()
        activity.findViewById<View>(R.id.proverb_favorite_button).performClick()
        // Both saves have finished once the proverb toggle is checked and two toasts have shown.
        TestApp.waitUntil { activity.findViewById<ToggleButton>(R.id.proverb_favorite_button).isChecked && ShadowToast.shownToastCount() == 2 }
        // The view with the favorites destination's id takes the user there.
        activity.findViewById<View>(R.id.favoriteFragment).performClick()
        TestApp.settle()
        return activity to marked
    }

    private fun titles(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString()
    }

    @Test
    fun listsFavoriteWordsAndProverbsOrTheEmptyState() {
        val activity = TestApp.launch()
        activity.findViewById<View>(R.id.favoriteFragment).performClick()
        TestApp.settle()
        // A fresh install has no favorites, so the empty layout shows.
        TestApp.waitUntil { activity.findViewById<View>(R.id.empty_favorite_linear_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.favorite_linear_layout).visibility)
        // Closes the database so the helper below launches against a fresh one.
        TestApp.closeDatabase()

        val (favorites, marked) = favoritesAfterMarkingHome()
        val list = favorites.findViewById<RecyclerView>(R.id.recyclerView)
        TestApp.waitUntil { list.childCount == 2 }
        // Rows come in marking order: the word first, then the proverb.
        assertEquals(marked, titles(list))
        assertEquals(View.VISIBLE, favorites.findViewById<View>(R.id.favorite_linear_layout).visibility)
        assertEquals(View.GONE, favorites.findViewById<View>(R.id.empty_favorite_linear_layout).visibility)
        val content = list.getChildAt(0).findViewById<TextView>(R.id.content).text.toString()
        assert(content.isNotEmpty())

        // Binding the rows again leaves one favorites observer per row.
        val viewModel = (list.adapter as FavoriteListAdapter).viewModel
        // Reads LiveData's private observer map by reflection to count live observers.
        val observersField = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        val observers = {
            listOf(viewModel.favoriteWords, viewModel.favoriteProverbs).sumOf { (observersField.get(it) as SafeIterableMap<*, *>).size() }
        }
        // The count after the first binding is the baseline.
        val bound = observers()
        repeat(3) { list.adapter!!.notifyDataSetChanged(); TestApp.settle() }
        // An unchanged count after three full rebinds shows that rebinding adds no observers.
        assertEquals(bound, observers())
    }

    @Test
    fun rowToggleClearsTheFavoriteAndTappingARowOpensItsDetail() {
        val (activity, marked) = favoritesAfterMarkingHome()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The first row's toggle is checked once its observer sees the word among the favorites.
        TestApp.waitUntil { list.childCount == 2 && list.getChildAt(0).findViewById<ToggleButton>(R.id.favorite_button).isChecked }
        list.getChildAt(0).findViewById<View>(R.id.favorite_button).performClick()
        // The removed row leaves the list once the favorites reload.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "Favorilerden çıkarıldı" && list.childCount == 1 }
        // Only the proverb remains.
        assertEquals(listOf(marked[1]), titles(list))

        list.getChildAt(0).performClick()
        TestApp.settle()
        // The tapped proverb row opens the proverb detail screen with that proverb.
        assertEquals(R.id.proverbDetailFragment, TestApp.destination(activity))
        assertEquals(marked[1], activity.findViewById<TextView>(R.id.proverb_text_view).text.toString())

        // Clearing the last favorite brings the empty state back.
        activity.onBackPressed()
        TestApp.settle()
        // The list view is looked up again after coming back from detail.
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestApp.waitUntil { rows.childCount == 1 }
        rows.getChildAt(0).findViewById<View>(R.id.favorite_button).performClick()
        TestApp.waitUntil { activity.findViewById<View>(R.id.empty_favorite_linear_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.favorite_linear_layout).visibility)
    }
}
