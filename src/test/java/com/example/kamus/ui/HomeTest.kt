/*
 * Robolectric tests of the home screen. Each test launches MainActivity through TestApp and waits
 * until the word, proverb and wrong-word texts are filled. It then clicks views and checks the
 * navigation destination, the shown texts or the stored favourites. Favourites are read straight
 * from the repository's DAOs, so the toggle test checks what was stored and not only what the
 * toggles show. The database is closed through TestApp after every test.
 */
package com.example.kamus.ui

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import android.widget.ToggleButton
import com.example.kamus.TestApp
import com.oguzata.kamus.R
import app.core.WordRepository
import com.example.kamus.models.proverb.ProverbAggregate
import com.example.kamus.models.word.WordAggregate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @After
    fun tearDown() = TestApp.closeDatabase()

    /**
     * Reads a view's text as a plain String, dropping any spans, so texts can be compared with
     * equals.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The condition needs the word, proverb and wrong-word texts to be non-empty, so no test acts
     * before the random entries are on screen.
     */
    private fun launchHome() = TestApp.launch().also { activity ->
        TestApp.waitUntil { activity.text(R.id.word).isNotEmpty() && activity.text(R.id.proverb).isNotEmpty() && activity.text(R.id.wrong_word_text_view).isNotEmpty() }
    }

    /**
     * Each DAO result is cast to a Flow of aggregates, and first() inside runBlocking takes its
     * current list. The result is a Pair of favourite word texts and favourite proverb texts. The
     * unchecked casts are why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun favorites() = runBlocking {
        (WordRepository.wordDao!!.getFavoriteWords() as Flow<List<WordAggregate>>).first().map { it.word.text } to
            (WordRepository.proverbDao!!.getFavoriteProverbs() as Flow<List<ProverbAggregate>>).first().map { it.proverb.text }
    }

    @Test
    fun bottomNavigationSwitchesToTheItemsDestination() {
        val activity = launchHome()
        // A bottom-navigation item's view carries its destination's id, so clicking the view found
        // by that id navigates there.
        activity.findViewById<android.view.View>(R.id.favoriteFragment).performClick()
        TestApp.settle()
        assertEquals(R.id.favoriteFragment, TestApp.destination(activity))
        activity.findViewById<android.view.View>(R.id.homeFragment).performClick()
        TestApp.settle()
        assertEquals(R.id.homeFragment, TestApp.destination(activity))
    }

    @Test
    fun fabOpensSearch() {
        val activity = launchHome()
        activity.findViewById<android.view.View>(R.id.material_fab).performClick()
        TestApp.settle()
        assertEquals(R.id.searchFragment, TestApp.destination(activity))
    }

    @Test
    fun homeShowsRandomEntriesAndTheSameOnesAfterComingBack() {
        val activity = launchHome()
        // The fragment keeps the proverb it picked, and since the pick is random, the screen is
        // compared against that object rather than against fixed text.
        val home = TestApp.currentFragment(activity) as HomeFragment
        val proverb = home.proverb!!
        assertEquals(proverb.proverb.text, activity.text(R.id.proverb))
        // Only the first meaning is expected on screen.
        assertEquals(proverb.meanings[0].mean.meaning, activity.text(R.id.proverb_mean))
        val wrong = activity.findViewById<TextView>(R.id.wrong_word_text_view).text as Spanned
        val right = activity.findViewById<TextView>(R.id.right_word_text_view).text as Spanned
        assertTrue(wrong.toString().startsWith("yanlış kullanım = "))
        assertTrue(right.toString().startsWith("doğru kullanım = "))
        // Exactly one ForegroundColorSpan is expected on the right-usage text. It must end at the
        // length of the label without its trailing space: "doğru kullanım =" has 16 characters, so
        // the span ends at 16 and the word itself stays uncoloured.
        val span = right.getSpans(0, right.length, ForegroundColorSpan::class.java).single()
        assertEquals("doğru kullanım =".length, right.getSpanEnd(span))
        // All six texts are captured; after a round trip through favourites they must match, which
        // shows home keeps its picks instead of drawing new ones.
        val shown = listOf(R.id.word, R.id.word_mean, R.id.proverb, R.id.proverb_mean, R.id.wrong_word_text_view, R.id.right_word_text_view).map { activity.text(it) }

        activity.findViewById<android.view.View>(R.id.favoriteFragment).performClick()
        TestApp.settle()
        activity.findViewById<android.view.View>(R.id.homeFragment).performClick()
        TestApp.settle()
        assertEquals(shown, listOf(R.id.word, R.id.word_mean, R.id.proverb, R.id.proverb_mean, R.id.wrong_word_text_view, R.id.right_word_text_view).map { activity.text(it) })
    }

    @Test
    fun favoriteTogglesStoreAndClearTheShownEntries() {
        val activity = launchHome()
        val wordToggle = activity.findViewById<ToggleButton>(R.id.word_favorite_button)
        val proverbToggle = activity.findViewById<ToggleButton>(R.id.proverb_favorite_button)

        // The word toggle's store is detected by its toast, the proverb toggle's by the proverb
        // favourites becoming non-empty.
        wordToggle.performClick()
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "Favorilere eklendi" }
        proverbToggle.performClick()
        TestApp.waitUntil { favorites().second.isNotEmpty() }
        // Each list holds exactly the entry on screen, so each toggle stores the shown entry and
        // nothing else.
        assertEquals(listOf(activity.text(R.id.word)) to listOf(activity.text(R.id.proverb)), favorites())
        // Storing alone is not enough: both toggles must also end up checked.
        TestApp.waitUntil { wordToggle.isChecked && proverbToggle.isChecked }

        // A second click on the word toggle must show the removed toast, empty the word favourites
        // and leave the toggle unchecked.
        wordToggle.performClick()
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "Favorilerden çıkarıldı" }
        TestApp.waitUntil { favorites().first.isEmpty() }
        assertFalse(wordToggle.isChecked)
    }

    @Test
    fun cardsOpenDetailsAndTheFrameOpensWritingRules() {
        val activity = launchHome()
        activity.findViewById<android.view.View>(R.id.word_constraint_layout).performClick()
        TestApp.settle()
        assertEquals(R.id.wordDetailFragment, TestApp.destination(activity))
        // Here word_text_view belongs to the detail screen, so the detail must show the word of
        // the aggregate it was given.
        assertEquals(activity.text(R.id.word_text_view), (TestApp.currentFragment(activity) as WordDetailFragment).wordAggregate.word.text)
        // Back returns to home, whose cards are clicked next; each click is followed by settle
        // before the destination is read.
        activity.onBackPressed()
        TestApp.settle()
        activity.findViewById<android.view.View>(R.id.proverb_constraint_layout).performClick()
        TestApp.settle()
        assertEquals(R.id.proverbDetailFragment, TestApp.destination(activity))
        activity.onBackPressed()
        TestApp.settle()
        activity.findViewById<android.view.View>(R.id.writing_rules_frame_layout).performClick()
        TestApp.settle()
        assertEquals(R.id.writingRulesFragment, TestApp.destination(activity))
    }
}
