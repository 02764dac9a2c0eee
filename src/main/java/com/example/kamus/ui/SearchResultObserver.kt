package com.example.kamus.ui

import androidx.lifecycle.Observer
import com.example.kamus.models.SearchResult
import com.example.kamus.models.search.SearchAggregate
import kotlin.jvm.internal.Ref

class SearchResultObserver(
    private val searchAdapterList: Ref.ObjectRef<List<Any?>?>,
    private val fragment: SearchFragment
) : Observer<SearchResult> {
    override fun onChanged(searchResult: SearchResult) {
        val joined = ArrayList<SearchAggregate>()
        joined.addAll(searchResult.phrases)
        joined.addAll(searchResult.words)
        // Sorts by text length, then by the text itself.
        // For example, "ab", "b", "a" become "a", "b", "ab".
        val sorted = joined.sortedWith(
            compareBy({ it.getText().length.toDouble() }, { it.getText() })
        )
        // Kept the same as the list the adapter shows.
        searchAdapterList.element = sorted
        fragment.adapter.submitList(sorted)
    }
}
