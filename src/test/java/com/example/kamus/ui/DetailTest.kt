/*
 * Drives the detail screens through the real UI: after a tap on the floating button, a query in
 * the search view narrows the list to one row, and tapping that row navigates. The tests then
 * check the rendered meaning rows and the bold author suffix of examples. They also check the
 * copy, speech and share actions, and that a favorite stored from detail shows as stored when the
 * screen is reopened.
 */
package com.example.kamus.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.speech.tts.TextToSpeech
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import com.example.kamus.TestApp
import com.oguzata.kamus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Word and proverb detail, opened from search as the user opens them. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    @After
    fun tearDown() = TestApp.closeDatabase()

    private fun open(query: String, destination: Int): MainActivity {
        val activity = TestApp.launch()
        // The floating button leads to the search view used below.
        activity.findViewById<View>(R.id.material_fab).performClick()
        TestApp.settle()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // false sets the text without submitting it.
        activity.findViewById<androidx.appcompat.widget.SearchView>(R.id.search_view).setQuery(query, false)
        // Exactly one row must match, so each query used here is chosen to hit a single entry.
        TestApp.waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        TestApp.settle()
        assertEquals(destination, TestApp.destination(activity))
        return activity
    }

    /**
     * Keeps only children holding a meaning text, so other views in the container are skipped.
     */
    private fun meaningRows(container: ViewGroup) = (0 until container.childCount).map { container.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.mean_text_view) != null }

    /** number, type (or null when hidden), meaning, example (or null when hidden) of each meaning row. */
    private fun meanings(container: ViewGroup) = meaningRows(container)
        .map { row ->
            fun text(id: Int) = row.findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
            // Visibility decides: a hidden view reads as null, so an untyped meaning gives null in
            // the type slot.
            listOf(text(R.id.number_text_view), text(R.id.word_mean_type_text_view), text(R.id.mean_text_view), text(R.id.word_mean_example_text_view))
        }

    private fun boldPart(container: ViewGroup, row: Int): String {
        val text = meaningRows(container)[row].findViewById<TextView>(R.id.word_mean_example_text_view).text as Spanned
        // single requires exactly one bold span in the example.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        // For the first kitap meaning this is two spaces, a dash and the author's name.
        return text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString()
    }

    /** Copy, speech and share of a detail screen showing text; returns the shared text. */
    private fun copySpeakAndShare(activity: MainActivity, text: String, textToSpeech: TextToSpeech?): String? {
        activity.findViewById<View>(R.id.copy_button).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the entry text alone, not its meanings.
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Panoya kopyalandı", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.speech_button).performClick()
        // The speech shadow records the last text spoken.
        assertEquals(text, shadowOf(textToSpeech).lastSpokenText)
        activity.findViewById<View>(R.id.share_button).performClick()
        // Share starts a chooser whose wrapped intent carries the text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    /**
     * The favorite toggle stores the entry; the screen opened again from search shows it stored,
     * and the toggle clears it.
     */
    private fun toggleFavoriteAndReopen(activity: MainActivity) {
        // An entry opened fresh must not be a favorite yet.
        assertFalse(activity.findViewById<ToggleButton>(R.id.favorite_toggle_button).isChecked)
        activity.findViewById<View>(R.id.favorite_frame_layout).performClick()
        // The toast is the signal that the save went through.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "Favorilere eklendi" }
        // Back returns to search, whose list still shows the earlier query's single row.
        activity.onBackPressed()
        TestApp.settle()
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).let { list ->
            TestApp.waitUntil { list.childCount == 1 }
            list.getChildAt(0).performClick()
        }
        TestApp.settle()
        val toggle = activity.findViewById<ToggleButton>(R.id.favorite_toggle_button)
        // The toggle is set from the stored favorites, so it may become checked only after they
        // load.
        TestApp.waitUntil { toggle.isChecked }
        activity.findViewById<View>(R.id.favorite_frame_layout).performClick()
        // Clearing must both show the toast and uncheck the toggle.
        TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == "Favorilerden çıkarıldı" && !toggle.isChecked }
    }

    @Test
    fun wordDetailShowsTheWordOriginAndNumberedMeanings() {
        val activity = open("kitap", R.id.wordDetailFragment)
        assertEquals("kitap", activity.findViewById<TextView>(R.id.word_text_view).text.toString())
        assertEquals("Arapça", activity.findViewById<TextView>(R.id.word_origin_text_view).text.toString())
        val container = activity.findViewById<ViewGroup>(R.id.word_detail_linear_layout)
        assertEquals(listOf(
            listOf("1", "isim", "Ciltli veya ciltsiz olarak bir araya getirilmiş, basılı veya yazılı kâğıt yaprakların bütünü",
                "Kitabı okurken zamanın nasıl geçtiğini anlamadı.  -Ömer Seyfettin"),
            listOf("2", null, "Kutsal kitap", null),
        ), meanings(container))
        // Only the author suffix is bold, not the example sentence.
        assertEquals("  -Ömer Seyfettin", boldPart(container, 0))

        activity.onBackPressed()
        TestApp.settle()
        activity.findViewById<androidx.appcompat.widget.SearchView>(R.id.search_view).setQuery("deniz", false)
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // deniz may match several rows, so the wait is for the first row to read exactly deniz.
        TestApp.waitUntil { list.childCount > 0 && (list.getChildAt(0).findViewById<TextView>(R.id.search_result_text_view)).text.toString() == "deniz" }
        list.getChildAt(0).performClick()
        TestApp.settle()
        // A word with no origin hides the origin view rather than showing it empty.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.word_origin_text_view).visibility)
    }

    @Test
    fun wordDetailActionsCopySpeakShareAndToggleTheFavorite() {
        val activity = open("kitap", R.id.wordDetailFragment)
        // The fragment's speech helper exposes the TextToSpeech that the shadow inspects.
        val fragment = TestApp.currentFragment(activity) as WordDetailFragment
        val shared = copySpeakAndShare(activity, "kitap", fragment.ttsHelper.textToSpeech)!!
        // The shared text starts with the word, then " = " and a line break, then the meanings.
        assertTrue(shared.startsWith("kitap = \nCiltli veya ciltsiz"))
        assertTrue(shared.contains("Kutsal kitap"))
        // It ends with the closing sentence.
        assertTrue(shared.endsWith("Kamus Türkçe Sözlük ile paylaşıldı."))

        toggleFavoriteAndReopen(activity)
    }

    @Test
    fun proverbDetailShowsTheProverbOriginAndNumberedMeanings() {
        val activity = open("damla", R.id.proverbDetailFragment)
        assertEquals("Damlaya damlaya göl olur", activity.findViewById<TextView>(R.id.proverb_text_view).text.toString())
        // This proverb has no origin, so the view is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.proverb_origin_text_view).visibility)
        val container = activity.findViewById<ViewGroup>(R.id.proverb_detail_linear_layout)
        assertEquals(listOf(
            listOf("1", "mecaz", "Küçük birikimler zamanla büyük bir varlık oluşturur",
                "Her ay biraz para ayırdı; damlaya damlaya göl oldu.  -Ömer Seyfettin"),
            listOf("2", null, "Az az harcanan şeyler de zamanla tükenir", null),
        ), meanings(container))
        assertEquals("  -Ömer Seyfettin", boldPart(container, 0))
    }

    @Test
    fun proverbDetailActionsCopySpeakShareAndToggleTheFavorite() {
        // kitab is not a prefix of kitap, so only the proverb matches.
        val activity = open("kitab", R.id.proverbDetailFragment)
        assertEquals("deyim", activity.findViewById<TextView>(R.id.proverb_origin_text_view).text.toString())
        val fragment = TestApp.currentFragment(activity) as ProverbDetailFragment
        // The exact format is the text, " = ", a line break, the meaning, then a space, line break
        // and space before the closing sentence.
        assertEquals("Kitabına uydurmak = \nBir işi kurallara aykırı olduğu hâlde kurala uygunmuş gibi göstermek. \n Kamus Türkçe Sözlük ile paylaşıldı.",
            copySpeakAndShare(activity, "Kitabına uydurmak", fragment.ttsHelper.textToSpeech))

        toggleFavoriteAndReopen(activity)
    }
}
