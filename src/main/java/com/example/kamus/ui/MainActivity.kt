/*
 * Hosts the navigation graph under a bottom navigation bar. onCreate inflates the binding, gives
 * it this activity so the layout can call onSearchClick, looks up the NavHostFragment, clears the
 * bar's background, disables its second item and links the bar to the nav controller. After that,
 * item taps switch destinations and the highlighted item follows navigation.
 */
package com.example.kamus.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.oguzata.kamus.R
import app.binding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var bottomNavigationView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.setActivity(this)

        // The host fragment is declared in the layout, so it can only be found after
        // setContentView.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        bottomNavigationView = binding.bottomNavigationView
        bottomNavigationView.background = null
        // The second menu item stays disabled
        bottomNavigationView.menu.getItem(1).isEnabled = false

        // Disabling the item before linking leaves that item untappable even though it is part of
        // the bar.
        bottomNavigationView.setupWithNavController(navController)
    }

    /** The floating action button's click, handed on by the layout's binding: opens search. */
    fun onSearchClick() {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.navigate(R.id.searchFragment)
    }
}
