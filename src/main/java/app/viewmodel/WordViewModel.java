package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.CoroutineLiveData;
import androidx.room.RoomDatabase;

import app.android.AndroidSchedulers;
import app.core.WordRepository;
import app.database.MisspelledSource;
import app.database.ProverbDao;
import app.database.WordDao;
import app.disposables.CompositeDisposable;
import app.handler.HandlerScheduler;
import app.internal.NullSafety;
import app.reactive.Completable;
import app.scheduler.Scheduler;
import app.threads.Schedulers;

import callback.Callback;

import com.example.kamus.application.WordApplication;
import com.example.kamus.database.WordRoomDatabase;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn;

import java.util.Date;
import java.util.Objects;

/**
 * Exposes word and proverb lists as LiveData and runs favorite-date updates on a background
 * scheduler. Callbacks are delivered on the main thread.
 */
public final class WordViewModel extends androidx.lifecycle.b_2 {
    public final CoroutineLiveData proverbs;

    public final WordRepository repository;

    public final CoroutineLiveData words;

    public final CoroutineLiveData misspelledWords;

    public final CoroutineLiveData favoriteWords;

    public final CoroutineLiveData favoriteProverbs;

    public final CompositeDisposable disposables;

    public WordViewModel(WordApplication wordApplication) {
        super(wordApplication);
        NullSafety.checkParameterNotNull(wordApplication, "wordApplication");
        Context applicationContext = ((WordApplication) d).getApplicationContext();
        WordRepository repository = WordRepository.INSTANCE;
        NullSafety.checkExpressionNotNull(applicationContext, "context");
        WordRoomDatabase.Companion companion = WordRoomDatabase.Companion;
        WordRoomDatabase database = WordRoomDatabase.instance;
        // The database is a process-wide singleton. The first view model to find it missing builds
        // it with migrations 1 to 5.
        if (database == null) {
            synchronized (companion) {
                // Using the application context keeps the database from holding a reference to a
                // shorter-lived context.
                Context appContext = applicationContext.getApplicationContext();
                RoomDatabase.a_2 builder = new RoomDatabase.a_2<>(appContext);
                builder.h = "database/kamus_database.db";
                builder.a(WordRoomDatabase.MIGRATION_1, WordRoomDatabase.MIGRATION_2, WordRoomDatabase.MIGRATION_3,
                        WordRoomDatabase.MIGRATION_4, WordRoomDatabase.MIGRATION_5);
                database = (WordRoomDatabase) builder.b();
                WordRoomDatabase.instance = database;
            }
        }
        // Every construction repoints WordRepository's static DAOs at this database. All later DAO
        // reads in this class go through those statics, so this must run before the LiveData
        // fields are built.
        WordRepository.roomDatabase = database;
        WordRepository.wordDao = database.wordDao();
        WordRoomDatabase roomDatabase = WordRepository.roomDatabase;
        if (roomDatabase == null) {
            NullSafety.throwUninitialized("roomDatabase");
            throw null;
        }
        WordRepository.proverbDao = roomDatabase.proverbDao();
        WordRoomDatabase roomDatabase1 = WordRepository.roomDatabase;
        if (roomDatabase1 == null) {
            NullSafety.throwUninitialized("roomDatabase");
            throw null;
        }
        WordRepository.categoryDao = roomDatabase1.categoryDao();
        WordRoomDatabase roomDatabase2 = WordRepository.roomDatabase;
        if (roomDatabase2 == null) {
            NullSafety.throwUninitialized("roomDatabase");
            throw null;
        }
        WordRepository.misspelledDao = roomDatabase2.misspelledDao();
        WordRoomDatabase roomDatabase3 = WordRepository.roomDatabase;
        if (roomDatabase3 == null) {
            NullSafety.throwUninitialized("roomDatabase");
            throw null;
        }
        WordRepository.historyDao = roomDatabase3.historyDao();
        this.repository = repository;

        WordDao wordDao = WordRepository.wordDao;
        if (wordDao == null) {
            NullSafety.throwUninitialized("wordDao");
            throw null;
        }
        this.words = androidx.lifecycle.f_2.a(wordDao.getWords());
        ProverbDao proverbDao = WordRepository.proverbDao;
        if (proverbDao == null) {
            NullSafety.throwUninitialized("proverbDao");
            throw null;
        }
        this.proverbs = androidx.lifecycle.f_2.a(proverbDao.getProverbs());
        MisspelledSource misspelledDao = WordRepository.misspelledDao;
        if (misspelledDao == null) {
            NullSafety.throwUninitialized("misspelledDao");
            throw null;
        }
        this.misspelledWords = androidx.lifecycle.f_2.a(misspelledDao.getMisspelledWords());
        WordDao wordDao1 = WordRepository.wordDao;
        if (wordDao1 == null) {
            NullSafety.throwUninitialized("wordDao");
            throw null;
        }
        this.favoriteWords = androidx.lifecycle.f_2.a(wordDao1.getFavoriteWords());
        ProverbDao proverbDao1 = WordRepository.proverbDao;
        if (proverbDao1 == null) {
            NullSafety.throwUninitialized("proverbDao");
            throw null;
        }
        this.favoriteProverbs = androidx.lifecycle.f_2.a(proverbDao1.getFavoriteProverbs());
        WordDao wordDao2 = WordRepository.wordDao;
        if (wordDao2 == null) {
            NullSafety.throwUninitialized("wordDao");
            throw null;
        }
        androidx.lifecycle.f_2.a(wordDao2.getRecentWords());
        ProverbDao proverbDao2 = WordRepository.proverbDao;
        if (proverbDao2 == null) {
            NullSafety.throwUninitialized("proverbDao");
            throw null;
        }
        androidx.lifecycle.f_2.a(proverbDao2.getRecentProverbs());
        // Collects every pending favorite update so that all of them can be disposed together.
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void c() {
        this.disposables.dispose();
    }

    /**
     * Stores timestamp as the proverb's favorite date. The write runs on the background scheduler,
     * and the callback runs on the main thread.
     */
    public final void recordProverb(int id, Date timestamp, Callback callback) {
        ProverbDao proverbDao = WordRepository.proverbDao;
        if (proverbDao == null) {
            NullSafety.throwUninitialized("proverbDao");
            throw null;
        }
        Completable completable = proverbDao.setFavoriteDate(id, timestamp);
        Scheduler scheduler = Schedulers.BACKGROUND;
        Objects.requireNonNull(scheduler, "scheduler is null");
        CompletableSubscribeOn subscribeOn = new CompletableSubscribeOn(completable, scheduler);
        HandlerScheduler mainThread = AndroidSchedulers.mainThread();
        CallbackCompletableObserver consumer = new CompletableObserveOn(subscribeOn, mainThread)
            .x(new CallbackDispatcher(3, callback), new CallbackDispatcher(3, callback));
        this.disposables.add(consumer);
    }

    /**
     * Uses a dedicated clearFavoriteDate query, unlike clearWord, which writes a null date.
     */
    public final void clearProverb(int id, Callback callback) {
        ProverbDao proverbDao = WordRepository.proverbDao;
        if (proverbDao == null) {
            NullSafety.throwUninitialized("proverbDao");
            throw null;
        }
        Completable completable = proverbDao.clearFavoriteDate(id);
        Scheduler scheduler = Schedulers.BACKGROUND;
        Objects.requireNonNull(scheduler, "scheduler is null");
        CompletableSubscribeOn subscribeOn = new CompletableSubscribeOn(completable, scheduler);
        HandlerScheduler mainThread = AndroidSchedulers.mainThread();
        CallbackCompletableObserver consumer = new CompletableObserveOn(subscribeOn, mainThread)
            .x(new CallbackDispatcher(2, callback), new CallbackDispatcher(2, callback));
        this.disposables.add(consumer);
    }

    /**
     * Stores timestamp as the word's favorite date. The callback gets onComplete or onError on the
     * main thread.
     */
    public final void recordWord(int id, Date timestamp, Callback callback) {
        WordDao wordDao = WordRepository.wordDao;
        if (wordDao == null) {
            NullSafety.throwUninitialized("wordDao");
            throw null;
        }
        Completable completable = wordDao.setFavoriteDate(id, timestamp);
        Scheduler scheduler = Schedulers.BACKGROUND;
        Objects.requireNonNull(scheduler, "scheduler is null");
        CompletableSubscribeOn subscribeOn = new CompletableSubscribeOn(completable, scheduler);
        HandlerScheduler mainThread = AndroidSchedulers.mainThread();
        CallbackCompletableObserver consumer = new CompletableObserveOn(subscribeOn, mainThread)
            .x(new CallbackDispatcher(1, callback), new CallbackDispatcher(1, callback));
        this.disposables.add(consumer);
    }

    /**
     * Clears the favorite by writing a null favorite date through the same setFavoriteDate query
     * that recordWord uses.
     */
    public final void clearWord(int id, Callback callback) {
        WordDao wordDao = WordRepository.wordDao;
        if (wordDao == null) {
            NullSafety.throwUninitialized("wordDao");
            throw null;
        }
        Completable completable = wordDao.setFavoriteDate(id, null);
        Scheduler scheduler = Schedulers.BACKGROUND;
        Objects.requireNonNull(scheduler, "scheduler is null");
        CompletableSubscribeOn subscribeOn = new CompletableSubscribeOn(completable, scheduler);
        HandlerScheduler mainThread = AndroidSchedulers.mainThread();
        CallbackCompletableObserver consumer = new CompletableObserveOn(subscribeOn, mainThread)
            .x(new CallbackDispatcher(0, callback), new CallbackDispatcher(0, callback));
        this.disposables.add(consumer);
    }
}
