/*
 * Shows a toolbar bound to the navigation controller and observes rule types from the shared view
 * model. onCreateView must run first, because onViewCreated dereferences the binding it creates.
 * Rule type updates go to a RulesUpdateObserver for the lifetime of the view.
 */
package com.example.kamus.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.binding.LayoutToolbarBinding
import app.factory.WordViewModelFactory
import app.kamus.listeners.RulesUpdateObserver
import app.viewmodel.WordViewModel
import com.example.kamus.application.WordApplication
import com.oguzata.kamus.R

class WritingRulesFragment : Fragment() {
    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var toolbar: Toolbar
    var binding: LayoutToolbarBinding? = null
    /**
     * Scoped to the host activity, so this fragment shares one WordViewModel with the activity's
     * other fragments. The cast requires the application to be a WordApplication.
     */
    private val viewModel: WordViewModel by activityViewModels {
        WordViewModelFactory(
            activity?.application as WordApplication
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.lifecycleOwner = this
        binding!!.executePendingBindings()
        toolbar = binding!!.toolbar
        // Only homeFragment counts as top level, so on every other destination the toolbar shows
        // an Up arrow.
        val topLevelDestinations = setOf(R.id.homeFragment)
        appBarConfiguration = AppBarConfiguration(topLevelDestinations)
        val navController = findNavController()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // Using the view lifecycle owner stops observation when the view is destroyed, even though
        // the fragment itself may still exist.
        viewModel.repository.getRuleTypes()
            .asLiveData()
            .observe(getViewLifecycleOwner(), RulesUpdateObserver(1, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutToolbarBinding.inflate(inflater)
        return binding!!.getRoot()
    }

    companion object {
        const val EMPTY_FLAGS = 0
    }
}
