/*
 * Wraps a CoroutineContext together with a Throwable. Each of the four CoroutineContext methods
 * forwards to the wrapped context, so lookups, folds and removals behave exactly as on it, while
 * the cause rides along in its own field.
 */
package pool;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class ContextWithException implements CoroutineContext {

    public final CoroutineContext context;
    public final Throwable cause;

    public ContextWithException(CoroutineContext context, Throwable cause) {
        this.cause = cause;
        this.context = context;
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super Element, ? extends R> function2) {
        return this.context.fold(r, function2);
    }

    @Override
    public final <E extends Element> E get(Key<E> key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key<?> key) {
        return this.context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // Returns the wrapped context's sum, so the result is no longer a ContextWithException and
        // the cause is not carried into it.
        return this.context.plus(coroutineContext);
    }
}
