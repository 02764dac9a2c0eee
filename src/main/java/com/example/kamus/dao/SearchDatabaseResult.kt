package com.example.kamus.dao

import search.SearchResult

/**
 * Bundles the matched words and proverbs, in the order given, into a single SearchResult.
 */
fun searchDatabaseResult(
    words: List<SearchSQLiteDatabaseWord>,
    proverbs: List<SearchSQLiteDatabaseProverb>,
) = SearchResult(
    words,
    proverbs,
)
