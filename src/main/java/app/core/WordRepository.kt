/*
 * Holds nullable DAO references that another class assigns, and exposes thin pass-through queries
 * over them. Each query dereferences its DAO with !!, so calling one before that DAO is set throws
 * NullPointerException. The fields are plain vars with no locking, so they should be assigned
 * before any query runs.
 */
package app.core

import app.database.MisspelledSource
import app.database.ProverbDao
import app.database.RuleSource
import app.database.SearchDao
import app.database.WordDao
import com.example.kamus.database.WordRoomDatabase

/**
 * The DAOs of the process-wide database; WordViewModel points them at the database it builds.
 */
object WordRepository {
    @JvmField var roomDatabase: WordRoomDatabase? = null
    @JvmField var wordDao: WordDao? = null
    @JvmField var proverbDao: ProverbDao? = null
    @JvmField var ruleDao: RuleSource? = null
    @JvmField var misspelledDao: MisspelledSource? = null
    @JvmField var searchDao: SearchDao? = null

    fun observeProverbById(id: Int) = proverbDao!!.observeProverbById(id)

    /** The distinct writing-rule types. */
    fun getRuleTypes() = ruleDao!!.observeRuleTypes()

    /** The rules of one type. */
    fun getRulesOfType(ruleType: String) = ruleDao!!.observeRulesOfType(ruleType)
}
