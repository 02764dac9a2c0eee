package app.functional;

import kotlin.Function;

/**
 * A function that accepts eight arguments and produces a result.
 *
 * @param <P1> the type of the first parameter
 * @param <P2> the type of the second parameter
 * @param <P3> the type of the third parameter
 * @param <P4> the type of the fourth parameter
 * @param <P5> the type of the fifth parameter
 * @param <P6> the type of the sixth parameter
 * @param <P7> the type of the seventh parameter
 * @param <P8> the type of the eighth parameter
 * @param <R>  the type of the result
 */
public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function<R> {
}
