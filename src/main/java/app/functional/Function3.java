package app.functional;

import kotlin.Function;

/**
 * A function that accepts three arguments and produces a result.
 *
 * @param <P1> the type of the first parameter
 * @param <P2> the type of the second parameter
 * @param <P3> the type of the third parameter
 * @param <R>  the type of the result
 */
public interface Function3<P1, P2, P3, R> extends Function<R> {

    /**
     * @param p1 the first parameter
     * @param p2 the second parameter
     * @param p3 the third parameter
     * @return the result of applying this function to the specified arguments.
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
