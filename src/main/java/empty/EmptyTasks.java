/*
 * Holds one shared Runnable whose run does nothing and whose toString returns EmptyRunnable, for
 * callers needing a no-op task.
 */
package empty;

public final class EmptyTasks {

    public static final EmptyRunnable EMPTY = new EmptyRunnable();

    public static final class EmptyRunnable implements Runnable {

        @Override
        public final void run() {
        }

        @Override
        public final String toString() {
            return "EmptyRunnable";
        }
    }
}
