/*
 * Wraps a list of word aggregates and a list of proverb aggregates, in that order, into one
 * SearchResult.
 */
package com.example.kamus.dao

import com.example.kamus.models.SearchResult
import com.example.kamus.models.proverb.ProverbAggregate
import com.example.kamus.models.word.WordAggregate

fun searchDatabaseResult(
    words: List<WordAggregate>,
    proverbs: List<ProverbAggregate>,
) = SearchResult(
    words,
    proverbs,
)
