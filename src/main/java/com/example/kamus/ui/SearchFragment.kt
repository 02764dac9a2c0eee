/*
 * Runs an as-you-type dictionary search and lets the user open a result. Each query change from
 * the SearchView goes through performSearch, which asks the activity-scoped WordViewModel for a
 * LiveData of results, merges the words and phrases, sorts them and hands them to
 * SearchResultAdapter. Only one result LiveData is observed at a time, and latestResult tracks it.
 * Tapping a row navigates to the word or proverb detail screen, depending on the item's type.
 */
package com.example.kamus.ui

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.SearchResultAdapter
import com.example.kamus.application.WordApplication
import com.example.kamus.models.proverb.ProverbAggregate
import com.example.kamus.models.word.WordAggregate
import com.oguzata.kamus.R
import app.binding.FragmentSearchBinding
import decorations.ListDividerDecoration
import app.factory.WordViewModelFactory
import app.kamus.listeners.SearchToProverbDetailAction
import app.kamus.listeners.SearchToWordDetailAction
import com.example.kamus.models.SearchResult
import com.example.kamus.models.search.SearchAggregate
import app.viewmodel.WordViewModel

class SearchFragment : Fragment(R.layout.fragment_search),
    SearchView.OnQueryTextListener {

    /**
     * Scoped to the host activity, so other fragments in that activity that request it the same
     * way get this instance. The application must be a WordApplication, or the cast throws.
     */
    private val viewModel: WordViewModel by activityViewModels {
        val application = activity?.application as WordApplication
        WordViewModelFactory(application)
    }
    private var _binding: FragmentSearchBinding? = null
    /**
     * Reading this before onCreateView has assigned _binding throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var searchView: SearchView
    lateinit var adapter: SearchResultAdapter
    private lateinit var action: NavDirections
    /**
     * Holds the LiveData currently being observed so the next search can detach from it. It stays
     * null until the first non-empty query.
     */
    private var latestResult: LiveData<SearchResult>? = null

    companion object {
        const val MAX_SORT_MODE = 0x00
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            lifecycleOwner = this@SearchFragment
            executePendingBindings()
            // Any item that is not a WordAggregate is cast to ProverbAggregate, so a click on an
            // item of any other type makes the cast throw.
            adapter = SearchResultAdapter(
                onItemClick =
                    {
                        action = if (it is WordAggregate)
                            SearchToWordDetailAction(it)
                        else SearchToProverbDetailAction(it as ProverbAggregate)
                        findNavController().navigate(action)
                    }
            )
            // Inside binding.apply, the bare name searchView refers to the binding's view, so the
            // fragment's field has to be written through the qualified this.
            this@SearchFragment.searchView = searchView
            searchView.setOnQueryTextListener(this@SearchFragment)
            val searchManager = requireContext()
                .getSystemService(Context.SEARCH_SERVICE) as SearchManager
            searchView.apply {
                // Links the view to the searchable configuration of the host activity's component.
                // setIconifiedByDefault(false) keeps the text field expanded rather than collapsed
                // behind an icon.
                setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
                setIconifiedByDefault(false)
            }
            recyclerView.apply {
                adapter = this@SearchFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
                if (layoutManager is LinearLayoutManager)
                    addItemDecoration(
                        ListDividerDecoration(
                            this@apply.getContext()
                        )
                    )
            }
            searchView.apply {
                requestFocus()
                setOnQueryTextFocusChangeListener { focusedView, hasFocus ->
                    // Bring up the keyboard while the search field has focus
                    if (hasFocus) {
                        val inputMethodManager = requireContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(focusedView.findFocus(), 0)
                    }
                }
            }
        }
    }

    // Create query string from user input and find match in dictionary
    private fun performSearch(query: String) {
        // A trailing percent sign is appended, so "ka" becomes "ka%". An empty query yields
        // exactly "%", which clears the list instead of searching.
        val queryString = "$query%"
        // The adapter gets the raw text, without the percent sign.
        adapter.query = query
        var searchResult: List<SearchAggregate>? = null
        // Only the latest query's results reach the adapter: the earlier one is let go.
        latestResult?.removeObservers(this)
        if (queryString != "%") viewModel.getSearchResult(queryString)
            .also { latestResult = it }
            .observe(this) {
                // Words and phrases are concatenated before sorting, so both kinds are mixed in
                // one ordering. For example, "kapı", "kal" and "kap" come out as "kal", "kap",
                // "kapı".
                searchResult = sortAdapterList(it.words + it.phrases)
                adapter.submitList(searchResult)
            }
        else adapter.submitList(null)
    }

    // Shorter matches first, then alphabetical
    private fun sortAdapterList(list: List<SearchAggregate>): List<SearchAggregate> =
        list.sortedWith(compareBy<SearchAggregate>({ it.getText().length }, { it.getText() }))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchBinding.inflate(inflater)
        return binding.root
    }

    /**
     * A null query is ignored. Returning false lets SearchView carry out its default submit action
     * after the search runs.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { performSearch(it) }
        return false
    }

    /**
     * Every text change triggers a full search. Returning false leaves SearchView's default
     * handling in place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let { performSearch(it) }
        return false
    }
}
