/*
 * A pool slot: tryAcquire claims it, and release frees it and returns continuations to resume.
 */
package pool;

import kotlin.coroutines.Continuation;

public abstract class PoolItem<T> {
    public abstract boolean tryAcquire(ObjectPool pool);

    public abstract Continuation[] release(ObjectPool pool);
}
