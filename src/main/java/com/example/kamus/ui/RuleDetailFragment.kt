/*
 * Registers an observer for the rules of the type given in the navigation arguments and passes
 * each emission to a RulesUpdateObserver built with code 0 and this fragment. onCreateView
 * inflates the binding before onViewCreated runs.
 */
package com.example.kamus.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import com.example.kamus.application.WordApplication
import com.oguzata.kamus.R
import app.binding.ActivityRuleDetailBinding
import app.factory.WordViewModelFactory
import app.kamus.listeners.RuleDetailArgs
import app.kamus.listeners.RulesUpdateObserver
import app.viewmodel.WordViewModel

/**
 * Lists the rules of the rule type given in the navigation arguments.
 */
class RuleDetailFragment : Fragment(R.layout.fragment_rule_detail) {
    private val viewModel: WordViewModel by activityViewModels {
        WordViewModelFactory((activity?.application as WordApplication))
    }

    private val navigationArgs : RuleDetailArgs by navArgs()
    /**
     * Null until onCreateView assigns it.
     */
    var binding : ActivityRuleDetailBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val text = navigationArgs.ruleType
        // The observer is tied to the view's lifecycle, so each
        // recreated view registers a fresh observer.
        viewModel.repository.getRulesOfType(text).asLiveData()
            .observe(viewLifecycleOwner, RulesUpdateObserver(0, this))

    }

    /**
     * Overriding this replaces the default inflation of the layout passed to the constructor, so
     * the view comes from ActivityRuleDetailBinding instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityRuleDetailBinding.inflate(inflater)

        return binding!!.root
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
