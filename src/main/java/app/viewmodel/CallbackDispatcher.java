/*
 * Adapts RxJava Completable events to a Callback: run forwards completion to onComplete, and
 * accept forwards the error to onError. WordViewModel passes one instance as each of the two
 * subscribe arguments. Every kind branch does the same thing, so the result never depends on kind.
 */
package app.viewmodel;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import callback.Callback;

/**
 * Implements both Action and Consumer, so one type fills both the completion and the error slot of
 * a subscribe call.
 */
public final class CallbackDispatcher implements Action, Consumer {
    public final int kind;

    public final Callback callback;

    public CallbackDispatcher(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Called only as an error consumer; the argument is cast to Throwable, and any other object
     * would throw ClassCastException.
     */
    @Override
    public void accept(Object t) {
        Throwable error = (Throwable) t;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.onError(error);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.onError(error);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.onError(error);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.onError(error);
        }
    }

    /**
     * Runs when the Completable finishes without error, on whatever scheduler it is observed on.
     */
    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.onComplete();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.onComplete();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.onComplete();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.onComplete();
        }
    }
}
