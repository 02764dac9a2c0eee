/*
 * Launches MainActivity straight through Robolectric, not TestApp, and checks the start screen
 * after one idle of the main looper. It covers the bottom app bar, the FAB, the order and state of
 * the navigation menu, and the writing-rules frame.
 */
package com.example.kamus.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.oguzata.kamus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsHomeInsideTheBottomBarAndFab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs what is already queued on the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<BottomAppBar>(R.id.bottom_app_bar).isShown)
        assertTrue(activity.findViewById<FloatingActionButton>(R.id.material_fab).isShown)
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).menu
        assertEquals(R.id.homeFragment, menu.getItem(0).itemId)
        // The item between home and favourites must be disabled, so it can never be selected.
        assertFalse(menu.getItem(1).isEnabled)
        assertEquals(R.id.favoriteFragment, menu.getItem(2).itemId)
        assertTrue(activity.findViewById<View>(R.id.writing_rules_frame_layout).isShown)
    }
}
