package pool;

public abstract class PoolItem<T> {
    /**
     * release may return null entries, and ObjectPool skips them.
     */
    public abstract boolean tryAcquire(ObjectPool pool);

    public abstract t3.c[] release(ObjectPool pool);
}
