/*
 * A growable pool of PoolItem slots guarded by the pool's own monitor. acquire scans the slot
 * array circularly from nextIndex, creates items for empty slots, and takes the first item whose
 * tryAcquire accepts. release decrements the count, lets the item release itself, and resumes any
 * continuations it returns outside the lock.
 */
package pool;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ObjectPool<S extends PoolItem<?>> {

    public int nextIndex;
    public int size;
    public S[] items;

    public abstract PoolItem[] createItemArray();

    public abstract S createItem();

    public final S acquire() {
        S allocated;
        synchronized (this) {
            S[] array = items;
            if (array == null) {
                array = (S[]) createItemArray();
                items = array;
            } else if (size >= array.length) {
                // Doubles capacity once size reaches the length: four slots with four items held
                // become eight, the new four null.
                array = (S[]) Arrays.copyOf(array, array.length * 2);
                items = array;
            }
            int index = nextIndex;
            while (true) {
                S el = array[index];
                if (el == null) {
                    el = createItem();
                    array[index] = el;
                }
                if (++index >= array.length)
                    index = 0;
                if (el.tryAcquire(this)) {
                    // index already points past the taken slot, wrapped: taking slot 3 of 4 stores
                    // 0.
                    nextIndex = index;
                    allocated = el;
                    break;
                }
            }
            size++;
        }
        return allocated;
    }

    public final void release(S item) {
        Continuation[] toResume;
        synchronized (this) {
            size--;
            if (size == 0)
                nextIndex = 0;
            toResume = item.release(this);
        }
        // Continuations are resumed after the lock is dropped; null entries are skipped.
        for (Continuation c : toResume) {
            if (c == null)
                continue;
            c.resumeWith(Unit.INSTANCE);
        }
    }
}
