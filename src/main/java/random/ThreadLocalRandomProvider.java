/*
 * Supplies the Random that DelegatingRandom works with by returning the calling thread's
 * ThreadLocalRandom.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randombase.DelegatingRandom;

public final class ThreadLocalRandomProvider extends DelegatingRandom {

    @Override
    public Random threadRandom() {
        // Each calling thread gets its own instance.
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        return threadLocalRandom;
    }
}
