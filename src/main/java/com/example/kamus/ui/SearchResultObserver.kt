package com.example.kamus.ui

import androidx.lifecycle.Observer
import app.search.SearchResult
import kotlin.jvm.internal.Ref

class SearchResultObserver(
    private val searchAdapterList: Ref.ObjectRef<List<Any?>?>,
    private val fragment: SearchFragment
) : Observer<SearchResult> {
    override fun onChanged(searchResult: SearchResult) {
        val joined = ArrayList<Any?>()
        joined.addAll(searchResult.phrases)
        joined.addAll(searchResult.words)
        // Sorts by text length, then by the text itself, with a null text counting as length 0.
        // For example, "ab", "b", "a" become "a", "b", "ab".
        val sorted = joined.sortedWith(
            compareBy({ it: Any? ->
                if (it is Word) (if (it.word != null) it.word!!.length else 0).toDouble() else (if ((it as Phrase).phrase != null) it.phrase!!.length else 0).toDouble()
            }, { it: Any? ->
                if (it is Word) it.word else {
                    it as Phrase
                    it.phrase
                }
            })
        )
        // Kept the same as the list the adapter shows.
        searchAdapterList.element = sorted
        fragment.adapter.submitList(sorted)
    }
}
