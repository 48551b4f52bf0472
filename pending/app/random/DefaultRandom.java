/*
 * A serializable RandomSource whose nextBits, nextInt2, nextLong2 and nextLongInRange all forward
 * to the shared platformRandom chosen in RandomSource's static initializer.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandom extends RandomSource implements Serializable {

    @Override
    public final int nextBits(int bitCount) {
        // Behaviour follows whichever generator RandomSource picked for the running SDK.
        return platformRandom.nextBits(bitCount);
    }

    @Override
    public final int nextInt2() {
        return platformRandom.nextInt2();
    }

    @Override
    public final int nextIntInRange(int from, int until) {
        throw null;
    }

    @Override
    public final long nextLong2() {
        return platformRandom.nextLong2();
    }

    @Override
    public final long nextLongInRange(long from, long until) {
        return platformRandom.nextLongInRange(from, until);
    }

    public DefaultRandom() {
        // Uses RandomSource's marker constructor.
        super(0);
    }

}
