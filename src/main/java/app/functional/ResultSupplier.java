package app.functional;

import kotlin.Function;

/**
 * A function that takes no arguments and produces a result.
 *
 * @param <R> the type of the result
 */
public interface ResultSupplier<R> extends Function<R> {

    /**
     * @return the result produced by this function
     */
    R get();
}
