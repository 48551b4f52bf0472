/*
 * Adapts a java.util.Random, supplied by the subclass through getRandom, to RandomSource's raw-bit
 * methods; getRandom is called again on every draw.
 */
package app.random;

import java.util.Random;

public abstract class JavaRandomBase extends RandomSource {
        public abstract Random getRandom();

        public JavaRandomBase() {
                super(0);
        }

        @Override
        public final int nextBits(int bitCount) {
                // Takes the top bitCount bits: bitCount 3 gives nextInt() >>> 29, which is 0..7.
                // The mask (-bitCount >> 31) is zero for bitCount 0, so the result is 0 and not
                // the whole int that a shift by 32 would leave.
                return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
        }

        @Override
        public final int nextInt2() {
                return getRandom().nextInt();
        }

        @Override
        public final long nextLong2() {
                return getRandom().nextLong();
        }
}
