/*
 * Defines a Room database for words, proverbs, their meanings, examples, authors, types,
 * favorites, misspellings and writing rules across fourteen tables, and hands out data-access
 * objects over it. createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite
 * helper factory. The delegate creates the tables in a fresh file, checks the stored schema
 * against the expected columns and foreign keys, and turns on foreign-key enforcement each time a
 * connection opens. Each of the five getters builds its object once, under a lock on the database,
 * and caches it in a volatile field. The invalidation tracker watches the same fourteen tables,
 * and clearAllTables empties them in a single transaction.
 */
package com.example.kamus.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.MisspelledSource;
import app.database.ProverbDao;
import app.database.ProverbDaoImpl;
import app.database.RuleSource;
import app.database.SearchDao;
import app.database.WordDao;
import app.database.WordDaoImpl;
import app.database.WordRepository;

import com.example.kamus.dao.SearchDaoImpl;

@SuppressWarnings({"unchecked", "deprecation", "nullness:initialization.field.uninitialized"})
public final class WordRoomDatabase_Impl extends WordRoomDatabase {
  // Cached ProverbDaoImpl, null until proverbDao() first runs; later calls return this same
  // instance. volatile lets the getter's unlocked null check see a fully constructed object
  // published by another thread.
  public volatile ProverbDaoImpl proverbDao;

  // Cached WordDaoImpl, filled lazily by wordDao() under the same lock that guards every other
  // cache here.
  public volatile WordDaoImpl wordDao;

  // Holds the SearchDaoImpl that searchDao() hands out; it stays null until that getter first
  // runs.
  public volatile SearchDaoImpl wordMeanDao;

  // WordRepository returned as the MisspelledSource by misspelledDao(); null until that first
  // call.
  public volatile WordRepository favoriteWordCache;

  // WordRepository returned as the RuleSource by ruleDao(); within this class it is written only
  // by that getter.
  public volatile WordRepository favoriteProverbCache;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 6 passed to the delegate is the schema version. When the file stores a lower version,
    // Room runs the migrations from the configuration, because getAutoMigrations supplies none of
    // its own.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Unlike the proverb tables, word_id carries no AUTOINCREMENT. SQLite therefore does not
        // promise that the id of a deleted word is never given out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word` (`word_id` INTEGER NOT NULL, `word` TEXT NOT NULL, `language` TEXT, `created_on` INTEGER, PRIMARY KEY(`word_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_mean` (`mean_id` INTEGER NOT NULL, `word_id` INTEGER NOT NULL, `mean` TEXT NOT NULL, PRIMARY KEY(`mean_id`), FOREIGN KEY(`word_id`) REFERENCES `word`(`word_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `type` (`type_id` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`type_id`))");
        // The author reference uses NO ACTION, so deleting an author that a word example still
        // names fails at the end of the statement. It refers to the author table, which is created
        // on the next line. SQLite resolves foreign keys when it enforces them, not when it
        // creates the table, so that order is allowed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_example` (`example_id` INTEGER NOT NULL, `mean_id` INTEGER NOT NULL, `example` TEXT, `author_id` INTEGER, PRIMARY KEY(`example_id`), FOREIGN KEY(`author_id`) REFERENCES `author`(`author_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`mean_id`) REFERENCES `word_mean`(`mean_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `author` (`author_id` INTEGER NOT NULL, `author` TEXT NOT NULL, PRIMARY KEY(`author_id`))");
        // The composite key allows one row per meaning and type pair; inserting the same pair
        // twice violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_mean_type` (`mean_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, PRIMARY KEY(`mean_id`, `type_id`), FOREIGN KEY(`type_id`) REFERENCES `type`(`type_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`mean_id`) REFERENCES `word_mean`(`mean_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // favorite_word declares no foreign key to word, so deleting a word leaves any favorite
        // rows that point at its id in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_word` (`favorite_word_id` INTEGER NOT NULL, `word_id` INTEGER NOT NULL, `created_on` INTEGER, PRIMARY KEY(`favorite_word_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_proverb` (`favorite_proverb_id` INTEGER NOT NULL, `proverb_id` INTEGER NOT NULL, `created_on` INTEGER, PRIMARY KEY(`favorite_proverb_id`))");
        // AUTOINCREMENT makes SQLite track the highest proverb id ever used, so ids of deleted
        // proverbs are not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `proverb` (`proverb_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `proverb` TEXT NOT NULL, `language` TEXT, `created_on` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `proverb_mean` (`mean_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `proverb_id` INTEGER NOT NULL, `mean` TEXT NOT NULL, FOREIGN KEY(`proverb_id`) REFERENCES `proverb`(`proverb_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Here the author reference cascades. Deleting an author removes its proverb examples,
        // while word_example's NO ACTION reference still blocks the delete if any word example
        // names that author.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `proverb_example` (`example_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mean_id` INTEGER NOT NULL, `example` TEXT, `author_id` INTEGER, FOREIGN KEY(`author_id`) REFERENCES `author`(`author_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`mean_id`) REFERENCES `proverb_mean`(`mean_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The type reference cascades here but not in word_mean_type. Deleting a type drops its
        // proverb links, yet the delete fails while any word meaning still uses that type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `proverb_mean_type` (`mean_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, PRIMARY KEY(`mean_id`, `type_id`), FOREIGN KEY(`type_id`) REFERENCES `type`(`type_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`mean_id`) REFERENCES `proverb_mean`(`mean_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // No uniqueness is declared on wrong_word, so the same misspelling may appear in several
        // rows with different corrections.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `misspelled` (`misspelled_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wrong_word` TEXT NOT NULL, `right_word` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rule` (`rule_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rule_type` TEXT NOT NULL, `arrangement` TEXT NOT NULL, `rule_text` TEXT NOT NULL)");
        // Room keeps one row, id 42, in room_master_table. On open it compares the stored identity
        // hash with the one passed to RoomOpenHelper to detect a file built for a different
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets a rerun after dropAllTables overwrite the existing row instead of
        // failing on id 42.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc2f78722e7b1bce2c1bf7c14222dd1d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the fourteen entity tables but not room_master_table. When Room recreates the
        // schema afterwards, createAllTables refreshes the hash row through INSERT OR REPLACE.
        for (String table : new String[] {"word", "word_mean", "type", "word_example", "author", "word_mean_type", "favorite_word", "favorite_proverb", "proverb", "proverb_mean", "proverb_example", "proverb_mean_type", "misspelled", "rule"}) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      // Nothing runs after table creation, so a new database starts with every entity table empty.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened handle in the base RoomDatabase field so its transaction and query
        // helpers use this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking that lets the InvalidationTracker from createInvalidationTracker
        // notice writes to the listed tables. It needs the open handle, so it follows the
        // assignment above.
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text sync triggers before migrations run, so they cannot fire against tables
        // a migration is reshaping.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table block that follows builds the expected TableInfo, reads the real one with
        // TableInfo.read, and compares the two. The first mismatch returns at once, so tables
        // later in the order are not checked.
        final HashMap<String, TableInfo.Column> _columnsWord = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, SQL type, not-null flag, primary-key position, default
        // value and origin. Position 1 marks the first key column and 0 marks a column outside the
        // key, which is why word gets 0.
        _columnsWord.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWord.put("created_on", new TableInfo.Column("created_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWord = new TableInfo("word", _columnsWord, _foreignKeysWord, _indicesWord);
        final TableInfo _existingWord = TableInfo.read(_db, "word");
        // TableInfo equality covers the table name, the columns, the foreign keys and the indices.
        // A changed ON DELETE action or a dropped NOT NULL fails this check just as a missing
        // column does.
        if (!_infoWord.equals(_existingWord)) {
          // The invalid result carries the expected and found layouts as text, and Room reports
          // the mismatch with this message when it fails the open.
          return new RoomOpenHelper.ValidationResult(false, "word(com.example.kamus.models.word.Word).\n"
                  + " Expected:\n" + _infoWord + "\n"
                  + " Found:\n" + _existingWord);
        }
        final HashMap<String, TableInfo.Column> _columnsWordMean = new HashMap<String, TableInfo.Column>(3);
        _columnsWordMean.put("mean_id", new TableInfo.Column("mean_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordMean.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordMean.put("mean", new TableInfo.Column("mean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordMean = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE and ON UPDATE actions, the local
        // columns and the referenced columns. Both actions must match the stored table text
        // exactly.
        _foreignKeysWordMean.add(new TableInfo.ForeignKey("word", "CASCADE", "CASCADE", Arrays.asList("word_id"), Arrays.asList("word_id")));
        final HashSet<TableInfo.Index> _indicesWordMean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordMean = new TableInfo("word_mean", _columnsWordMean, _foreignKeysWordMean, _indicesWordMean);
        final TableInfo _existingWordMean = TableInfo.read(_db, "word_mean");
        if (!_infoWordMean.equals(_existingWordMean)) {
          return new RoomOpenHelper.ValidationResult(false, "word_mean(com.example.kamus.models.word.WordMean).\n"
                  + " Expected:\n" + _infoWordMean + "\n"
                  + " Found:\n" + _existingWordMean);
        }
        final HashMap<String, TableInfo.Column> _columnsType = new HashMap<String, TableInfo.Column>(2);
        _columnsType.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsType.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoType = new TableInfo("type", _columnsType, _foreignKeysType, _indicesType);
        final TableInfo _existingType = TableInfo.read(_db, "type");
        if (!_infoType.equals(_existingType)) {
          return new RoomOpenHelper.ValidationResult(false, "type(com.example.kamus.models.Type).\n"
                  + " Expected:\n" + _infoType + "\n"
                  + " Found:\n" + _existingType);
        }
        final HashMap<String, TableInfo.Column> _columnsWordExample = new HashMap<String, TableInfo.Column>(4);
        _columnsWordExample.put("example_id", new TableInfo.Column("example_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordExample.put("mean_id", new TableInfo.Column("mean_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordExample.put("example", new TableInfo.Column("example", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordExample.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordExample = new HashSet<TableInfo.ForeignKey>(2);
        // NO ACTION must be written out here to match what SQLite reports for the author reference
        // created by createAllTables.
        _foreignKeysWordExample.add(new TableInfo.ForeignKey("author", "NO ACTION", "NO ACTION", Arrays.asList("author_id"), Arrays.asList("author_id")));
        _foreignKeysWordExample.add(new TableInfo.ForeignKey("word_mean", "CASCADE", "CASCADE", Arrays.asList("mean_id"), Arrays.asList("mean_id")));
        final HashSet<TableInfo.Index> _indicesWordExample = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordExample = new TableInfo("word_example", _columnsWordExample, _foreignKeysWordExample, _indicesWordExample);
        final TableInfo _existingWordExample = TableInfo.read(_db, "word_example");
        if (!_infoWordExample.equals(_existingWordExample)) {
          return new RoomOpenHelper.ValidationResult(false, "word_example(com.example.kamus.models.word.WordExample).\n"
                  + " Expected:\n" + _infoWordExample + "\n"
                  + " Found:\n" + _existingWordExample);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthor = new HashMap<String, TableInfo.Column>(2);
        _columnsAuthor.put("author_id", new TableInfo.Column("author_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthor = new TableInfo("author", _columnsAuthor, _foreignKeysAuthor, _indicesAuthor);
        final TableInfo _existingAuthor = TableInfo.read(_db, "author");
        if (!_infoAuthor.equals(_existingAuthor)) {
          return new RoomOpenHelper.ValidationResult(false, "author(com.example.kamus.models.Author).\n"
                  + " Expected:\n" + _infoAuthor + "\n"
                  + " Found:\n" + _existingAuthor);
        }
        final HashMap<String, TableInfo.Column> _columnsWordMeanType = new HashMap<String, TableInfo.Column>(2);
        // mean_id is at position 1 and type_id at position 2, matching PRIMARY KEY(mean_id,
        // type_id). Swapping them would make this table fail validation.
        _columnsWordMeanType.put("mean_id", new TableInfo.Column("mean_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordMeanType.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordMeanType = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysWordMeanType.add(new TableInfo.ForeignKey("type", "NO ACTION", "NO ACTION", Arrays.asList("type_id"), Arrays.asList("type_id")));
        _foreignKeysWordMeanType.add(new TableInfo.ForeignKey("word_mean", "CASCADE", "CASCADE", Arrays.asList("mean_id"), Arrays.asList("mean_id")));
        final HashSet<TableInfo.Index> _indicesWordMeanType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordMeanType = new TableInfo("word_mean_type", _columnsWordMeanType, _foreignKeysWordMeanType, _indicesWordMeanType);
        final TableInfo _existingWordMeanType = TableInfo.read(_db, "word_mean_type");
        if (!_infoWordMeanType.equals(_existingWordMeanType)) {
          return new RoomOpenHelper.ValidationResult(false, "word_mean_type(com.example.kamus.models.word.WordMeanTypeCrossRef).\n"
                  + " Expected:\n" + _infoWordMeanType + "\n"
                  + " Found:\n" + _existingWordMeanType);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteWord = new HashMap<String, TableInfo.Column>(3);
        _columnsFavoriteWord.put("favorite_word_id", new TableInfo.Column("favorite_word_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteWord.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteWord.put("created_on", new TableInfo.Column("created_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteWord = new TableInfo("favorite_word", _columnsFavoriteWord, _foreignKeysFavoriteWord, _indicesFavoriteWord);
        final TableInfo _existingFavoriteWord = TableInfo.read(_db, "favorite_word");
        if (!_infoFavoriteWord.equals(_existingFavoriteWord)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_word(com.example.kamus.models.word.FavoriteWord).\n"
                  + " Expected:\n" + _infoFavoriteWord + "\n"
                  + " Found:\n" + _existingFavoriteWord);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteProverb = new HashMap<String, TableInfo.Column>(3);
        _columnsFavoriteProverb.put("favorite_proverb_id", new TableInfo.Column("favorite_proverb_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProverb.put("proverb_id", new TableInfo.Column("proverb_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteProverb.put("created_on", new TableInfo.Column("created_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteProverb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteProverb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteProverb = new TableInfo("favorite_proverb", _columnsFavoriteProverb, _foreignKeysFavoriteProverb, _indicesFavoriteProverb);
        final TableInfo _existingFavoriteProverb = TableInfo.read(_db, "favorite_proverb");
        if (!_infoFavoriteProverb.equals(_existingFavoriteProverb)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_proverb(com.example.kamus.models.proverb.FavoriteProverb).\n"
                  + " Expected:\n" + _infoFavoriteProverb + "\n"
                  + " Found:\n" + _existingFavoriteProverb);
        }
        final HashMap<String, TableInfo.Column> _columnsProverb = new HashMap<String, TableInfo.Column>(4);
        _columnsProverb.put("proverb_id", new TableInfo.Column("proverb_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProverb.put("proverb", new TableInfo.Column("proverb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProverb.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProverb.put("created_on", new TableInfo.Column("created_on", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProverb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProverb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProverb = new TableInfo("proverb", _columnsProverb, _foreignKeysProverb, _indicesProverb);
        final TableInfo _existingProverb = TableInfo.read(_db, "proverb");
        if (!_infoProverb.equals(_existingProverb)) {
          return new RoomOpenHelper.ValidationResult(false, "proverb(com.example.kamus.models.proverb.Proverb).\n"
                  + " Expected:\n" + _infoProverb + "\n"
                  + " Found:\n" + _existingProverb);
        }
        final HashMap<String, TableInfo.Column> _columnsProverbMean = new HashMap<String, TableInfo.Column>(3);
        _columnsProverbMean.put("mean_id", new TableInfo.Column("mean_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProverbMean.put("proverb_id", new TableInfo.Column("proverb_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProverbMean.put("mean", new TableInfo.Column("mean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProverbMean = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProverbMean.add(new TableInfo.ForeignKey("proverb", "CASCADE", "CASCADE", Arrays.asList("proverb_id"), Arrays.asList("proverb_id")));
        final HashSet<TableInfo.Index> _indicesProverbMean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProverbMean = new TableInfo("proverb_mean", _columnsProverbMean, _foreignKeysProverbMean, _indicesProverbMean);
        final TableInfo _existingProverbMean = TableInfo.read(_db, "proverb_mean");
        if (!_infoProverbMean.equals(_existingProverbMean)) {
          return new RoomOpenHelper.ValidationResult(false, "proverb_mean(com.example.kamus.models.proverb.ProverbMean).\n"
                  + " Expected:\n" + _infoProverbMean + "\n"
                  + " Found:\n" + _existingProverbMean);
        }
        final HashMap<String, TableInfo.Column> _columnsProverbExample = new HashMap<String, TableInfo.Column>(4);
        _columnsProverbExample.put("example_id", new TableInfo.Column("example_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProverbExample.put("mean_id", new TableInfo.Column("mean_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProverbExample.put("example", new TableInfo.Column("example", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProverbExample.put("author_id", new TableInfo.Column("author_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProverbExample = new HashSet<TableInfo.ForeignKey>(2);
        // Unlike the word_example check, the author key is expected to cascade here, so each
        // author reference has to be validated against its own table.
        _foreignKeysProverbExample.add(new TableInfo.ForeignKey("author", "CASCADE", "CASCADE", Arrays.asList("author_id"), Arrays.asList("author_id")));
        _foreignKeysProverbExample.add(new TableInfo.ForeignKey("proverb_mean", "CASCADE", "CASCADE", Arrays.asList("mean_id"), Arrays.asList("mean_id")));
        final HashSet<TableInfo.Index> _indicesProverbExample = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProverbExample = new TableInfo("proverb_example", _columnsProverbExample, _foreignKeysProverbExample, _indicesProverbExample);
        final TableInfo _existingProverbExample = TableInfo.read(_db, "proverb_example");
        if (!_infoProverbExample.equals(_existingProverbExample)) {
          return new RoomOpenHelper.ValidationResult(false, "proverb_example(com.example.kamus.models.proverb.ProverbExample).\n"
                  + " Expected:\n" + _infoProverbExample + "\n"
                  + " Found:\n" + _existingProverbExample);
        }
        final HashMap<String, TableInfo.Column> _columnsProverbMeanType = new HashMap<String, TableInfo.Column>(2);
        _columnsProverbMeanType.put("mean_id", new TableInfo.Column("mean_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The same two-column key layout as word_mean_type: type_id is the second key column.
        _columnsProverbMeanType.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProverbMeanType = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysProverbMeanType.add(new TableInfo.ForeignKey("type", "CASCADE", "CASCADE", Arrays.asList("type_id"), Arrays.asList("type_id")));
        _foreignKeysProverbMeanType.add(new TableInfo.ForeignKey("proverb_mean", "CASCADE", "CASCADE", Arrays.asList("mean_id"), Arrays.asList("mean_id")));
        final HashSet<TableInfo.Index> _indicesProverbMeanType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProverbMeanType = new TableInfo("proverb_mean_type", _columnsProverbMeanType, _foreignKeysProverbMeanType, _indicesProverbMeanType);
        final TableInfo _existingProverbMeanType = TableInfo.read(_db, "proverb_mean_type");
        if (!_infoProverbMeanType.equals(_existingProverbMeanType)) {
          return new RoomOpenHelper.ValidationResult(false, "proverb_mean_type(com.example.kamus.models.proverb.ProverbMeanTypeCrossRef).\n"
                  + " Expected:\n" + _infoProverbMeanType + "\n"
                  + " Found:\n" + _existingProverbMeanType);
        }
        final HashMap<String, TableInfo.Column> _columnsMisspelled = new HashMap<String, TableInfo.Column>(3);
        _columnsMisspelled.put("misspelled_id", new TableInfo.Column("misspelled_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMisspelled.put("wrong_word", new TableInfo.Column("wrong_word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMisspelled.put("right_word", new TableInfo.Column("right_word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMisspelled = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMisspelled = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMisspelled = new TableInfo("misspelled", _columnsMisspelled, _foreignKeysMisspelled, _indicesMisspelled);
        final TableInfo _existingMisspelled = TableInfo.read(_db, "misspelled");
        if (!_infoMisspelled.equals(_existingMisspelled)) {
          return new RoomOpenHelper.ValidationResult(false, "misspelled(com.example.kamus.models.misspelled.Misspelled).\n"
                  + " Expected:\n" + _infoMisspelled + "\n"
                  + " Found:\n" + _existingMisspelled);
        }
        final HashMap<String, TableInfo.Column> _columnsRule = new HashMap<String, TableInfo.Column>(4);
        _columnsRule.put("rule_id", new TableInfo.Column("rule_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("rule_type", new TableInfo.Column("rule_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("arrangement", new TableInfo.Column("arrangement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRule.put("rule_text", new TableInfo.Column("rule_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRule = new TableInfo("rule", _columnsRule, _foreignKeysRule, _indicesRule);
        final TableInfo _existingRule = TableInfo.read(_db, "rule");
        if (!_infoRule.equals(_existingRule)) {
          return new RoomOpenHelper.ValidationResult(false, "rule(com.example.kamus.models.writingrule.Rule).\n"
                  + " Expected:\n" + _infoRule + "\n"
                  + " Found:\n" + _existingRule);
        }
        // Every table matched, so Room accepts the file and goes on with the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cc2f78722e7b1bce2c1bf7c14222dd1d", "cc2f78722e7b1bce2c1bf7c14222dd1d");
    final Context _context = config.context;
    // SupportSQLiteOpenHelper.Configuration.builder needs a context, so a configuration without
    // one is rejected here before any file is touched.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The Room open callback is attached here, so every create, upgrade and open of the file
    // passes through the delegate above. A null config.name gives an in-memory database under the
    // SQLiteOpenHelper convention.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table is a full-text shadow table and no view depends on tables, so
    // only the listed names are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers registered for any of these fourteen names are notified after writes that touch
    // them. A new table must be added here, or its changes go unreported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "word","word_mean","type","word_example","author","word_mean_type","favorite_word","favorite_proverb","proverb","proverb_mean","proverb_example","proverb_mean_type","misspelled","rule");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each data-access type maps to an empty list, meaning none of the five needs a type
    // converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProverbDao.class, Collections.emptyList());
    _typeConvertersMap.put(WordDao.class, Collections.emptyList());
    _typeConvertersMap.put(SearchDao.class, Collections.emptyList());
    _typeConvertersMap.put(MisspelledSource.class, Collections.emptyList());
    _typeConvertersMap.put(RuleSource.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set: this database declares no auto-migration spec classes.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A fixed-size empty list. Upgrades from an older version must come from migrations registered
    // in the builder, or from Room's destructive fallback.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public SearchDao searchDao() {
    // The first check skips the lock once the object exists; only the first callers pay for
    // synchronization.
    if (wordMeanDao != null) {
      return wordMeanDao;
    } else {
      // All five getters lock on the database itself, so first-time construction of any two of
      // them runs one at a time.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the object between
        // the unlocked check and acquiring the lock. Without this check, two instances could be
        // created and one returned caller would hold a stray copy.
        if(wordMeanDao == null) {
          // The implementation receives this database and runs its queries through it.
          wordMeanDao = new SearchDaoImpl(this);
        }
        return wordMeanDao;
      }
    }
  }

  @Override
  public ProverbDao proverbDao() {
    if (proverbDao != null) {
      return proverbDao;
    } else {
      synchronized(this) {
        if(proverbDao == null) {
          // Same double-checked pattern as searchDao(): at most one ProverbDaoImpl is stored, even
          // when several threads call at once.
          proverbDao = new ProverbDaoImpl(this);
        }
        return proverbDao;
      }
    }
  }

  @Override
  public WordDao wordDao() {
    if (wordDao != null) {
      return wordDao;
    } else {
      synchronized(this) {
        if(wordDao == null) {
          // Built once under the shared lock and then returned on every later call.
          wordDao = new WordDaoImpl(this);
        }
        return wordDao;
      }
    }
  }

  // Builds a WordRepository and keeps it in favoriteWordCache. ruleDao() builds its own
  // separate WordRepository, so the two getters never return the same instance.
  @Override
  public MisspelledSource misspelledDao() {
    if (favoriteWordCache != null) {
      return favoriteWordCache;
    } else {
      synchronized(this) {
        if(favoriteWordCache == null) {
          // Only this getter assigns favoriteWordCache, so the first caller's WordRepository is
          // the one every later caller receives.
          favoriteWordCache = new WordRepository(this);
        }
        return favoriteWordCache;
      }
    }
  }

  // Same lazy pattern, but stored in favoriteProverbCache. It always yields a different object
  // from the one misspelledDao() returns.
  @Override
  public RuleSource ruleDao() {
    if (favoriteProverbCache != null) {
      return favoriteProverbCache;
    } else {
      synchronized(this) {
        if(favoriteProverbCache == null) {
          // A second WordRepository is created here even though the class matches misspelledDao's,
          // because this cache is separate.
          favoriteProverbCache = new WordRepository(this);
        }
        return favoriteProverbCache;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built, because the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run in one transaction: if any of them fails, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction();
      // Defers foreign-key checks to commit, so a delete that briefly leaves dangling references
      // mid-loop does not fail as long as every table is empty by the end.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Child tables come before their parents, such as word_mean_type and word_example before
      // word_mean and word_mean before word. Each delete therefore finds no referencing rows left.
      for (String table : new String[] {"word_mean_type", "word_example", "word_mean", "word", "type", "author", "favorite_word", "favorite_proverb", "proverb_mean_type", "proverb_example", "proverb_mean", "proverb", "misspelled", "rule"}) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends, committing on success and rolling back
      // after an exception.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file, so the cleared pages are
      // in place before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this call is nested in an outer
      // transaction, the file is left unvacuumed rather than throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
