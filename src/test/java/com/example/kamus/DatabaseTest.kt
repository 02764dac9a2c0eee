/*
 * Checks the database against real files under Robolectric. The shipped asset must yield words
 * whose meanings carry types, examples and authors. A hand-built version-1 file must migrate to
 * version 6 and keep its rows, while the home screen opens on it without a main-thread exception.
 * Each test reads through WordRepository's DAO and closes the database afterwards, so the next
 * test starts fresh.
 */
package com.example.kamus

import android.database.sqlite.SQLiteDatabase
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.core.WordRepository
import app.viewmodel.WordViewModel
import com.example.kamus.application.WordApplication
import com.example.kamus.models.word.WordAggregate
import com.oguzata.kamus.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * The cast requires the test run to use WordApplication as its application class.
     */
    private val app = RuntimeEnvironment.getApplication() as WordApplication

    @After
    fun tearDown() {
        // Drops the collecting handler that the migration test installs, so later failures are not
        // swallowed.
        Thread.currentThread().uncaughtExceptionHandler = null
        TestApp.closeDatabase()
    }

    /**
     * Blocks for the first list that getRecentWords emits; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun allWords(): List<WordAggregate> = runBlocking {
        (WordRepository.wordDao!!.getRecentWords() as Flow<List<WordAggregate>>).first()
    }

    @Test
    fun shippedAssetGivesWordsWithMeaningsTypesExamplesAndAuthors() {
        val viewModel = WordViewModel(app)
        var random: WordAggregate? = null
        // observeForever needs no lifecycle owner; values arrive only as the main looper runs,
        // which waitUntil drives.
        viewModel.words.observeForever { random = it }
        TestApp.waitUntil { random != null }
        assert(random!!.meanings.isNotEmpty())

        // single fails if the asset holds no kitap or more than one.
        val kitap = allWords().single { it.word.text == "kitap" }
        assertEquals("Arapça", kitap.word.origin)
        // Two meanings in order: the first typed isim, the second untyped, hence null through the
        // safe call.
        assertEquals(listOf("isim", null), kitap.meanings.map { it.type?.name })
        val example = kitap.meanings[0].exampleWithAuthor!!
        assertEquals("Kitabı okurken zamanın nasıl geçtiğini anlamadı.", example.example!!.example)
        assertEquals("Ömer Seyfettin", example.author!!.name)
        // The second meaning has no example, so its wrapper is null rather than holding nulls.
        assertNull(kitap.meanings[1].exampleWithAuthor)
    }

    @Test
    fun versionOneDatabaseIsMigratedKeepingItsRowsAndHomeOpensOnIt() {
        // Written before launch, so the app opens this file instead of creating one.
        val file = app.getDatabasePath("kamus_database")
        file.parentFile!!.mkdirs()
        // use closes the connection before the app opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf(
                "CREATE TABLE `word` (`word_id` INTEGER NOT NULL, `word` TEXT NOT NULL, `language` TEXT, `created_on` INTEGER, PRIMARY KEY(`word_id`))",
                "CREATE TABLE `word_mean` (`mean_id` INTEGER NOT NULL, `word_id` INTEGER NOT NULL, `mean` TEXT NOT NULL, PRIMARY KEY(`mean_id`))",
                "CREATE TABLE `type` (`type_id` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`type_id`))",
                "CREATE TABLE `word_example` (`example_id` INTEGER NOT NULL, `mean_id` INTEGER NOT NULL, `example` TEXT, `author_id` INTEGER, PRIMARY KEY(`example_id`))",
                "CREATE TABLE `author` (`author_id` INTEGER NOT NULL, `author` TEXT NOT NULL, PRIMARY KEY(`author_id`))",
                "CREATE TABLE `word_mean_type` (`mean_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL)",
                "CREATE TABLE `favorite_word` (`favorite_word_id` INTEGER NOT NULL, `word_id` INTEGER NOT NULL, `created_on` INTEGER, PRIMARY KEY(`favorite_word_id`))",
                "CREATE TABLE `favorite_proverb` (`favorite_proverb_id` INTEGER NOT NULL, `proverb_id` INTEGER NOT NULL, `created_on` INTEGER, PRIMARY KEY(`favorite_proverb_id`))",
                "CREATE TABLE `proverb` (`proverb_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `proverb` TEXT NOT NULL, `language` TEXT, `created_on` INTEGER)",
                "CREATE TABLE `proverb_mean` (`mean_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `proverb_id` INTEGER NOT NULL, `mean` TEXT NOT NULL, FOREIGN KEY(`proverb_id`) REFERENCES `proverb`(`proverb_id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                "CREATE TABLE `proverb_example` (`example_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mean_id` INTEGER NOT NULL, `example` TEXT, `author_id` INTEGER, FOREIGN KEY(`author_id`) REFERENCES `author`(`author_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`mean_id`) REFERENCES `proverb_mean`(`mean_id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                "CREATE TABLE `proverb_mean_type` (`mean_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, PRIMARY KEY(`mean_id`, `type_id`), FOREIGN KEY(`type_id`) REFERENCES `type`(`type_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`mean_id`) REFERENCES `proverb_mean`(`mean_id`) ON UPDATE CASCADE ON DELETE CASCADE )",
                "INSERT INTO word VALUES (7, 'ada', NULL, 1000)",
                "INSERT INTO word_mean VALUES (70, 7, 'Dört yanı su ile çevrili kara parçası')",
                "INSERT INTO type VALUES (1, 'isim')",
                "INSERT INTO word_mean_type VALUES (70, 1)",
                "INSERT INTO author VALUES (3, 'Sait Faik Abasıyanık')",
                "INSERT INTO word_example VALUES (5, 70, 'Adaya vapurla gittik.', 3)",
                "INSERT INTO proverb VALUES (1, 'Sakla samanı, gelir zamanı', NULL, 1000)",
                "INSERT INTO proverb_mean VALUES (10, 1, 'Gereksiz görülen şey bir gün işe yarar')",
            ).forEach(db::execSQL)
            // Sets SQLite's user_version, which Room reads to choose the migrations to run from 1.
            db.version = 1
        }

        // The migrated misspelled table is empty; home must still open without a main-thread exception.
        val thrown = mutableListOf<Throwable>()
        // Exceptions thrown on this thread are collected instead of escaping, so the assertion
        // below can report them.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        val activity = TestApp.launch()
        // The texts load off the main thread, so the test waits for the proverb to appear.
        TestApp.waitUntil { activity.findViewById<TextView>(R.id.proverb).text.isNotEmpty() }
        assertEquals("ada", activity.findViewById<TextView>(R.id.word).text.toString())
        assertEquals("Sakla samanı, gelir zamanı", activity.findViewById<TextView>(R.id.proverb).text.toString())
        // An empty list means nothing was thrown on the main thread while home loaded.
        assertEquals(emptyList<Throwable>(), thrown)
        // single fails if the migrated table holds any word besides the one inserted.
        val ada = allWords().single()
        assertEquals("ada", ada.word.text)
        // created_on survives the migration as 1000.
        assertEquals(1000L, ada.word.createdOn)
        val meaning = ada.meanings.single()
        assertEquals("Dört yanı su ile çevrili kara parçası", meaning.mean.meaning)
        assertEquals("isim", meaning.type!!.name)
        assertEquals("Sait Faik Abasıyanık", meaning.exampleWithAuthor!!.author!!.name)
        // The migrations carried the file from version 1 to 6.
        assertEquals(6, WordRepository.roomDatabase!!.openHelper.readableDatabase.version)
    }
}
