/*
 * Opens the writing-rules screen from home's frame and checks it against the test database's rows.
 * One test checks that each rule type is listed once under a toolbar with an up icon. The other
 * checks that tapping a type lists exactly its rules in order. Title rows are the direct children
 * of main_linear_layout that contain a title text view, so the layout's other children are
 * ignored.
 */
package com.example.kamus.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.example.kamus.TestApp
import com.oguzata.kamus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @After
    fun tearDown() = TestApp.closeDatabase()

    /**
     * The list may still be empty when this returns, so callers wait for title rows before reading
     * them.
     */
    private fun openRules(): MainActivity = TestApp.launch().also {
        it.findViewById<View>(R.id.writing_rules_frame_layout).performClick()
        TestApp.settle()
    }

    private fun titleRows(activity: MainActivity): List<View> {
        val main = activity.findViewById<ViewGroup>(R.id.main_linear_layout)
        return (0 until main.childCount).map { main.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.writing_rule_title_text_view) != null }
    }

    @Test
    fun writingRulesListEachRuleTypeOnceUnderAToolbarWithUp() {
        val activity = openRules()
        TestApp.waitUntil { titleRows(activity).isNotEmpty() }
        // The first type holds three rules, as the next test shows, yet it gives a single row; the
        // two types appear in this order.
        assertEquals(listOf("Büyük Harflerin Kullanıldığı Yerler", "Sayıların Yazılışı"),
            titleRows(activity).map { it.findViewById<TextView>(R.id.writing_rule_title_text_view).text.toString() })
        assertNotNull(activity.findViewById<Toolbar>(R.id.toolbar).navigationIcon)
    }

    @Test
    fun tappingATypeShowsExactlyItsRules() {
        val activity = openRules()
        TestApp.waitUntil { titleRows(activity).isNotEmpty() }
        titleRows(activity)[0].performClick()
        TestApp.settle()
        assertEquals(R.id.ruleDetailFragment, TestApp.destination(activity))
        val detail = activity.findViewById<ViewGroup>(R.id.rule_detail_linear_layout)
        // The first type has three rules, so the condition waits for exactly three rows.
        TestApp.waitUntil { detail.childCount == 3 }
        val rows = (0 until 3).map { detail.getChildAt(it) }
        // Gives a text view's text only while it is VISIBLE, otherwise null, so a hidden
        // arrangement label reads as null.
        fun shown(row: View, id: Int) = row.findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        // The third rule shows no arrangement label, only its text.
        assertEquals(listOf(
            listOf("Cümle başı", "Cümleler büyük harfle başlar."),
            listOf("Özel adlar", "Kişi adları ve soyadları büyük harfle başlar."),
            listOf(null, "Hitaplar büyük harfle başlar."),
        ), rows.map { listOf(shown(it, R.id.arrangement_text_view), shown(it, R.id.writing_rule_text_view)) })
        // Every row but the last has a visible divider; the last one's is GONE, so no line trails
        // the list.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.rule_divider).visibility })
    }
}
