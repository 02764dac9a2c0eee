package app.functional;

import kotlin.Function;

/**
 * A function that accepts one argument and produces a result.
 *
 * @param <P1> the type of the first parameter
 * @param <R>  the type of the result
 */
public interface Function1<P1, R> extends Function<R> {

    /**
     * @param p1 the first parameter
     * @return the result of applying this function to the specified parameter
     */
    R invoke(P1 p1);
}
