/*
 * Holds the rows that make up one meaning of a word or proverb, nested as MeanAggregate, plus
 * spelling and rule rows and the search result pair. Every type but SearchResult is Serializable,
 * so an aggregate put in a navigation Bundle carries its whole tree of meanings, types, examples
 * and authors. Nullable fields mark the parts a meaning may lack.
 */
package com.example.kamus.models

import java.io.Serializable

/** A row of word_mean or proverb_mean; parentId is the word_id or proverb_id. */
data class MeanEntity(
    @JvmField val id: Int,
    @JvmField val parentId: Int,
    @JvmField val meaning: String,
) : Serializable

/** A row of the type table (isim, sıfat ...). */
data class TypeEntity(@JvmField val name: String, @JvmField val id: Int) : Serializable

/** A row of the author table. */
data class Author(@JvmField val name: String, @JvmField val id: Int) : Serializable

/** A row of word_example or proverb_example. */
data class ExampleEntity(
    @JvmField val id: Int,
    @JvmField val meanId: Int,
    @JvmField val example: String?,
    @JvmField val authorId: Int?,
) : Serializable

/**
 * Both parts are nullable, and an example may stand without an author row, since its authorId is
 * nullable.
 */
data class ExampleWithAuthor(
    @JvmField val example: ExampleEntity?,
    @JvmField val author: Author?,
) : Serializable

/** One meaning with its type and its example, each of which may be missing. */
data class MeanAggregate(
    @JvmField val mean: MeanEntity,
    @JvmField val type: TypeEntity?,
    @JvmField val exampleWithAuthor: ExampleWithAuthor?,
) : Serializable

/** A row of the misspelled table. */
data class MisspelledWord(
    @JvmField val id: Int,
    @JvmField val wrongWord: String,
    @JvmField val rightWord: String,
) : Serializable

/** A row of the rule table. */
data class RuleEntity(
    @JvmField val id: Int,
    @JvmField val ruleType: String,
    @JvmField val arrangement: String,
    @JvmField val ruleText: String,
) : Serializable

/** The words and proverbs a search prefix matches. */
data class SearchResult(
    @JvmField val words: List<com.example.kamus.models.word.WordAggregate>,
    @JvmField val phrases: List<com.example.kamus.models.proverb.ProverbAggregate>,
)
