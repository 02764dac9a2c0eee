/*
 * Runs a callable on the current thread and posts its result to a handler.
 */
package app.fontprovider;

import android.os.Handler;

import app.util.ValueConsumer;

import java.util.concurrent.Callable;

/** Runs task, then hands its result (null when it threw) to consumer on handler's thread. */
public final class ReplyRunnable<T> implements Runnable {
    public final Handler handler;
    public final Callable<T> task;
    public final ValueConsumer<T> consumer;

    public ReplyRunnable(Handler handler, Callable<T> task, ValueConsumer<T> consumer) {
        this.handler = handler;
        this.task = task;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        T result;
        try {
            result = task.call();
        } catch (Exception e) {
            result = null;
        }
        // reply is a final copy because the lambda cannot capture the reassigned result.
        final T reply = result;
        handler.post(() -> consumer.accept(reply));
    }
}
