/*
 * Single-method callback that the font fetch classes use to pass results along.
 */
package app.util;

/** Takes a value handed on by a task or a callback. */
public interface ValueConsumer<T> {
    void accept(T value);
}
