/*
 * Android view model for the dictionary screens. Construction lazily builds the shared Room
 * database and stores its DAOs in WordRepository's static fields. It then exposes DAO flows as
 * LiveData. Favorite updates run as Completables that subscribe on the IO scheduler and observe on
 * the Android main thread. They report completion or error to a Callback through
 * CallbackDispatcher, and their subscriptions are held in disposables until onCleared disposes
 * them.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.SearchDao;
import app.core.WordRepository;
import app.database.MisspelledSource;
import app.database.ProverbDao;
import app.database.WordDao;

import callback.Callback;

import com.example.kamus.application.WordApplication;
import com.example.kamus.database.WordRoomDatabase;
import com.example.kamus.models.MisspelledWord;
import com.example.kamus.models.SearchResult;
import com.example.kamus.models.proverb.ProverbAggregate;
import com.example.kamus.models.word.WordAggregate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WordViewModel extends AndroidViewModel {
    public final LiveData<ProverbAggregate> proverbs;

    public final WordRepository repository;

    public final LiveData<WordAggregate> words;

    public final LiveData<MisspelledWord> misspelledWords;

    public final LiveData<List<WordAggregate>> favoriteWords;

    public final LiveData<List<ProverbAggregate>> favoriteProverbs;

    /**
     * Every favorite-update subscription is added here, so disposing it in onCleared stops
     * callbacks from reaching a screen that is gone.
     */
    public final CompositeDisposable disposables;

    public WordViewModel(WordApplication wordApplication) {
        super(wordApplication);
        Intrinsics.checkNotNullParameter(wordApplication, "wordApplication");
        Context applicationContext = ((WordApplication) getApplication()).getApplicationContext();
        WordRepository repository = WordRepository.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context");
        // The database is built only when WordRoomDatabase.instance is still null; later view
        // models reuse the stored instance.
        WordRoomDatabase.Lock companion = WordRoomDatabase.lock;
        WordRoomDatabase database = WordRoomDatabase.instance;
        if (database == null) {
            synchronized (companion) {
                Context appContext = applicationContext.getApplicationContext();
                // Room copies the prepackaged asset database on first creation. On upgrade it
                // applies the listed migrations in version order, 1 to 2 through 5 to 6.
                RoomDatabase.Builder<WordRoomDatabase> builder = Room.databaseBuilder(appContext, WordRoomDatabase.class, "kamus_database");
                builder.createFromAsset("database/kamus_database.db");
                builder.addMigrations(WordRoomDatabase.migration1To2, WordRoomDatabase.migration2To3, WordRoomDatabase.migration3To4,
                        WordRoomDatabase.migration4To5, WordRoomDatabase.migration5To6);
                database = builder.build();
                WordRoomDatabase.instance = database;
            }
        }
        // Each construction rewrites the repository's static DAO fields from the same database.
        // Every method below reads its DAO from those fields, so they must be set first.
        WordRepository.roomDatabase = database;
        WordRepository.wordDao = database.wordDao();
        WordRoomDatabase roomDatabase = WordRepository.roomDatabase;
        if (roomDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roomDatabase");
            throw null;
        }
        WordRepository.proverbDao = roomDatabase.proverbDao();
        WordRoomDatabase roomDatabase1 = WordRepository.roomDatabase;
        if (roomDatabase1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roomDatabase");
            throw null;
        }
        WordRepository.ruleDao = roomDatabase1.ruleDao();
        WordRoomDatabase roomDatabase2 = WordRepository.roomDatabase;
        if (roomDatabase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roomDatabase");
            throw null;
        }
        WordRepository.misspelledDao = roomDatabase2.misspelledDao();
        WordRoomDatabase roomDatabase3 = WordRepository.roomDatabase;
        if (roomDatabase3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roomDatabase");
            throw null;
        }
        WordRepository.searchDao = roomDatabase3.searchDao();
        // The repository object is stored, but the methods below go through its static DAO fields
        // directly.
        this.repository = repository;

        WordDao wordDao = WordRepository.wordDao;
        if (wordDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wordDao");
            throw null;
        }
        // asLiveData collects the DAO flow only while the LiveData has active observers, so the
        // query runs only while some screen observes it.
        this.words = FlowLiveDataConversions.asLiveData(wordDao.getWords());
        ProverbDao proverbDao = WordRepository.proverbDao;
        if (proverbDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proverbDao");
            throw null;
        }
        this.proverbs = FlowLiveDataConversions.asLiveData(proverbDao.getProverbs());
        MisspelledSource misspelledDao = WordRepository.misspelledDao;
        if (misspelledDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("misspelledDao");
            throw null;
        }
        this.misspelledWords = FlowLiveDataConversions.asLiveData(misspelledDao.observeRandomMisspelled());
        WordDao wordDao1 = WordRepository.wordDao;
        if (wordDao1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wordDao");
            throw null;
        }
        this.favoriteWords = FlowLiveDataConversions.asLiveData(wordDao1.getFavoriteWords());
        ProverbDao proverbDao1 = WordRepository.proverbDao;
        if (proverbDao1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proverbDao");
            throw null;
        }
        this.favoriteProverbs = FlowLiveDataConversions.asLiveData(proverbDao1.getFavoriteProverbs());
        WordDao wordDao2 = WordRepository.wordDao;
        if (wordDao2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wordDao");
            throw null;
        }
        FlowLiveDataConversions.asLiveData(wordDao2.getRecentWords());
        ProverbDao proverbDao2 = WordRepository.proverbDao;
        if (proverbDao2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proverbDao");
            throw null;
        }
        FlowLiveDataConversions.asLiveData(proverbDao2.getRecentProverbs());
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        // Disposing cancels any in-flight favorite updates and their pending callbacks.
        this.disposables.dispose();
    }

    /**
     * Sets the proverb's favorite date to timestamp; the same Completable pattern is shared by the
     * other three update methods.
     */
    public final void recordProverb(int id, Date timestamp, Callback callback) {
        ProverbDao proverbDao = WordRepository.proverbDao;
        if (proverbDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proverbDao");
            throw null;
        }
        Completable completable = proverbDao.setFavoriteDate(id, timestamp);
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        // subscribeOn runs the database write on the IO scheduler. The observeOn wrapper moves the
        // completion or error callback to the main thread.
        CompletableSubscribeOn subscribeOn = new CompletableSubscribeOn(completable, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // The first argument receives completion and the second the error; both instances use the
        // same kind and callback.
        Disposable consumer = new CompletableObserveOn(subscribeOn, mainThread)
            .subscribe(new CallbackDispatcher(3, callback), new CallbackDispatcher(3, callback));
        this.disposables.add(consumer);
    }

    public final void clearProverb(int id, Callback callback) {
        ProverbDao proverbDao = WordRepository.proverbDao;
        if (proverbDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proverbDao");
            throw null;
        }
        // Proverbs clear through a dedicated DAO method, while words clear by passing null to
        // setFavoriteDate.
        Completable completable = proverbDao.clearFavoriteDate(id);
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        CompletableSubscribeOn subscribeOn = new CompletableSubscribeOn(completable, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Disposable consumer = new CompletableObserveOn(subscribeOn, mainThread)
            .subscribe(new CallbackDispatcher(2, callback), new CallbackDispatcher(2, callback));
        this.disposables.add(consumer);
    }

    public final void recordWord(int id, Date timestamp, Callback callback) {
        WordDao wordDao = WordRepository.wordDao;
        if (wordDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wordDao");
            throw null;
        }
        Completable completable = wordDao.setFavoriteDate(id, timestamp);
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        CompletableSubscribeOn subscribeOn = new CompletableSubscribeOn(completable, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Disposable consumer = new CompletableObserveOn(subscribeOn, mainThread)
            .subscribe(new CallbackDispatcher(1, callback), new CallbackDispatcher(1, callback));
        this.disposables.add(consumer);
    }

    public final void clearWord(int id, Callback callback) {
        WordDao wordDao = WordRepository.wordDao;
        if (wordDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wordDao");
            throw null;
        }
        // Clearing a word is a setFavoriteDate with a null date.
        Completable completable = wordDao.setFavoriteDate(id, null);
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        CompletableSubscribeOn subscribeOn = new CompletableSubscribeOn(completable, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Disposable consumer = new CompletableObserveOn(subscribeOn, mainThread)
            .subscribe(new CallbackDispatcher(0, callback), new CallbackDispatcher(0, callback));
        this.disposables.add(consumer);
    }

    /**
     * The words and proverbs whose text matches query, a LIKE prefix pattern, kept up to date.
     */
    public final LiveData<SearchResult> getSearchResult(String query) {
        SearchDao searchDao = WordRepository.searchDao;
        if (searchDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchDao");
            throw null;
        }
        // Each call builds a new LiveData from a fresh query flow, so a new query needs the
        // returned LiveData to be observed in place of the old one.
        return FlowLiveDataConversions.asLiveData(searchDao.searchDatabase(query));
    }
}
