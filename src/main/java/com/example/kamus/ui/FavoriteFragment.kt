/*
 * Shows the saved favorite words and proverbs in one vertical list, and swaps in a placeholder
 * layout when that list is empty. onCreateView inflates the binding, and onViewCreated and
 * updateEmptyState both rely on it. onViewCreated builds the adapter from the activity-scoped view
 * model and a click handler, merges the two favorites LiveData streams into one list and submits
 * each merged list to the adapter. The empty state is checked once at setup and again after every
 * list the adapter has applied.
 */
package com.example.kamus.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.kamus.adapter.FavoriteListAdapter
import com.example.kamus.application.WordApplication
import com.example.kamus.models.proverb.ProverbAggregate
import com.example.kamus.models.search.SearchAggregate
import com.example.kamus.models.word.WordAggregate
import com.oguzata.kamus.R
import app.binding.FragmentFavoriteBinding
import app.factory.WordViewModelFactory
import app.viewmodel.WordViewModel

class FavoriteFragment : Fragment(R.layout.fragment_favorite) {
    private var binding: FragmentFavoriteBinding? = null
    private lateinit var adapter: FavoriteListAdapter
    /**
     * Scoped to the activity, so this screen shares one WordViewModel instance with the other
     * fragments of that activity; the factory gets the application cast to WordApplication.
     */
    private val viewModel: WordViewModel by activityViewModels {
        WordViewModelFactory(activity?.application as WordApplication)
    }
    /**
     * Holds the last navigation target built by the click handler; it is stored as Any and cast
     * back to NavDirections when it is used.
     */
    private lateinit var action: Any

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets data-bound expressions in the layout observe LiveData for as long as this fragment
        // lives, then applies pending bindings at once.
        binding!!.lifecycleOwner = this
        binding!!.executePendingBindings()

        // Opens the detail screen of the clicked word or proverb
        val onItemClick: (Any) -> Unit = {
            action = when (it) {
                is WordAggregate -> FavoriteFragmentDirections.actionFavoriteFragmentToListWordFragment(
                    it
                )

                else -> FavoriteFragmentDirections.actionFavoriteFragmentToListProverbFragment(
                    it as ProverbAggregate
                )
            }
            findNavController().navigate(action as NavDirections)
        }

        // The adapter gets the view model as well as the click handler, so that rows can act on
        // favorites themselves.
        adapter = FavoriteListAdapter(viewModel, onItemClick)

        val recyclerViewLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.layoutManager = recyclerViewLayoutManager
        binding!!.recyclerView.adapter = adapter

        // Recomputes the empty state after every list the favorites source delivers, so the
        // placeholder follows the data.
        // Words and proverbs together, as either list changes.
        val favorites = MediatorLiveData<List<SearchAggregate>>()
        // Ignores the value that was emitted and rereads both current values, so a change on
        // either side rebuilds the full list, with words first; a source that has not emitted yet
        // counts as empty. For example, two favorite words and no proverbs loaded yet give a list
        // of two.
        val join = { _: Any? ->
            favorites.value = viewModel.favoriteWords.value.orEmpty() + viewModel.favoriteProverbs.value.orEmpty()
        }
        favorites.addSource(viewModel.favoriteWords, join)
        favorites.addSource(viewModel.favoriteProverbs, join)
        favorites.observe(viewLifecycleOwner) {
            // The commit callback runs after the diff has been applied, so currentList already
            // holds the new items when updateEmptyState reads it.
            adapter.submitList(it) { updateEmptyState() }
        }
        // At setup currentList is still empty, so the placeholder shows until the first merged
        // list has been committed.
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // DEFAULT_FLAG is 0 here, so this branch is taken only when the adapter holds no items.
        if (adapter.currentList.size == DEFAULT_FLAG) {
            binding!!.emptyFavoriteLinearLayout.visibility = View.VISIBLE
            binding!!.favoriteLinearLayout.visibility = View.GONE
        } else {
            binding!!.emptyFavoriteLinearLayout.visibility = View.GONE
            binding!!.favoriteLinearLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigned before onViewCreated runs, which is what makes the binding!! calls there valid.
        binding = FragmentFavoriteBinding.inflate(inflater)
        return binding!!.root
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
