package app.kamus.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Helper class to observe a LiveData once and then remove the observer.
 */
public final class OneShotObserver implements Observer<Object> {
    public final LiveData<Object> source;
    public final Function1<Object, Unit> callback;

    /**
     * source is the LiveData this observer removes itself from after the first value.
     */
    public OneShotObserver(LiveData source, Function1 callback) {
        super();
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // The observer is removed before the callback runs, so the callback fires at most once
        // even if it causes the same source to emit again.
        source.removeObserver(this);
        callback.invoke(value);
    }
}
