/*
 * Holds only the raw storage and two indices; all queue logic lives in its owner.
 */
package app.dispatch

/**
 * The ring buffer behind TaskLoopDispatcher's queue. Its owner moves head and tail and grows
 * elements itself, keeping the size a power of two.
 */
class ArrayQueue<T : Any> {
    /**
     * Starts with 16 slots, a power of two.
     */
    @JvmField var elements = arrayOfNulls<Any>(16)
    @JvmField var head = 0
    @JvmField var tail = 0
}

/** A task that TaskLoopDispatcher queues and later runs. */
abstract class DispatchedTask<T> : Runnable
