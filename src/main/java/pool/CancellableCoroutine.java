/*
 * A ScopeCoroutine built from a continuation and a context; its childCancelled override cancels
 * this coroutine with the child's cause, so a child's cancellation also cancels this coroutine.
 */
package pool;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.ScopeCoroutine;

public final class CancellableCoroutine<T> extends ScopeCoroutine<T> {

    public CancellableCoroutine(Continuation<? super T> uCont, CoroutineContext context) {
        super(context, uCont);
    }

    /**
     * Passes the cause unchanged to cancelCoroutine and returns its result.
     */
    @Override
    public final boolean childCancelled(Throwable cause) {
        return cancelCoroutine(cause);
    }
}
