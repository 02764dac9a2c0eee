package pool;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A shared continuation that discards every result passed to k and always reports the empty
 * coroutine context.
 */
public final class EmptyContinuation implements t3.c<Object> {

    public static final EmptyCoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final void k(Object result) {
    }

    @Override
    public final CoroutineContext b() {
        return EMPTY_CONTEXT;
    }
}
