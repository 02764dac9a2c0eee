/*
 * Helpers that drive Robolectric's paused main looper, so asynchronous work lands on screen before
 * assertions run.
 */
package com.example.kamus

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.example.kamus.database.WordRoomDatabase
import com.example.kamus.ui.MainActivity
import com.oguzata.kamus.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starting the app as its host does, and waiting for its background work to reach the screen. */
object TestApp {
    fun launch(): MainActivity {
        // setup runs the activity through create, start and resume before settling.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return activity
    }

    /** Runs the main looper until condition holds; Room and RxJava answer from other threads. */
    fun waitUntil(condition: () -> Boolean) {
        // Ten seconds from now, after which the assertion fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Five idle rounds 20 ms apart, about 100 ms in all, with no condition to wait for.
     */
    fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Null when the graph has no current destination.
     */
    fun destination(activity: MainActivity) =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * Throws if the host fragment or the fragment it shows is missing.
     */
    fun currentFragment(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** The database is one per process; each test starts from a fresh install. */
    fun closeDatabase() {
        WordRoomDatabase.instance?.close()
        // Clearing the instance makes the next access build the database again.
        WordRoomDatabase.instance = null
    }
}
