package pool;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.o_2;

public final class CancellableCoroutine<T> extends o_2<T> {

    public CancellableCoroutine(t3.c<? super T> uCont, CoroutineContext context) {
        super(uCont, context);
    }

    /**
     * Passes the cause unchanged to t and returns its result.
     */
    @Override
    public final boolean y(Throwable cause) {
        return t(cause);
    }
}
