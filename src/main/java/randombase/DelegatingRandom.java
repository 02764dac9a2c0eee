/*
 * Subclasses supply only threadRandom(), which every draw reads anew.
 */
package randombase;

/**
 * A kotlin.random.Random that draws every value from a java.util.Random, the one threadRandom()
 * returns at the time of the call.
 */
public abstract class DelegatingRandom extends kotlin.random.Random {
    public abstract java.util.Random threadRandom();

    /**
     * Shift counts wrap mod 32, so for 0 the shift keeps all bits and the mask, 0, clears them;
     * for 8 the mask is -1, keeping the top 8.
     */
    @Override
    public int nextBits(int bitCount) {
        // The upper bitCount bits of a random int; none when bitCount is 0.
        return (threadRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return threadRandom().nextInt();
    }
}
