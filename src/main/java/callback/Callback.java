/*
 * Receives the outcome of an operation: onComplete on success, onError with its cause.
 */
package callback;

public interface Callback {
    void onComplete();

    void onError(Throwable error);
}
