/*
 * Gives words and proverbs one text accessor, so one list shows both.
 */
package com.example.kamus.models.search

import java.io.Serializable

/** A word or a proverb as a list row: search results and favorites show its text. */
interface SearchAggregate : Serializable {
    fun getText(): String
}
