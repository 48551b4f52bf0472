/*
 * Base for random generators. Subclasses supply raw bits, ints and longs, and nextIntInRange and
 * nextLongInRange turn them into values in the half-open range [from, until). The static
 * initializer picks the shared platformRandom from the SDK version. defaultInstance is created
 * first, but DefaultRandom only reads platformRandom when its methods are called, after class
 * setup has finished.
 */
package app.random;

import app.compose.ComposeListUi;

import app.platform.VersionInfo;

import app.securerandom.SecureRandomSource;

public abstract class RandomSource {

        public static final DefaultRandom defaultInstance = new DefaultRandom();

        public static final JavaRandomBase platformRandom;

        static {
                Integer sdkVersion = VersionInfo.sdkVersion;
                // A null sdkVersion counts as not legacy, so SecureRandomSource is used then, as
                // it is on SDK 34 and above; below 34, CachedRandom is used.
                boolean isLegacySdk = sdkVersion != null && sdkVersion < 34;
                platformRandom = !isLegacySdk ? new SecureRandomSource() : new CachedRandom();
        }

        public RandomSource() {
        }

        public abstract int nextBits(int bitCount);

        public abstract int nextInt2();

        public int nextIntInRange(int from, int until) {

                int range;
                int rnd;

                // Rejects empty and reversed ranges, including from == until.
                if (until <= from) {
                        String message = ComposeListUi.checkRangeBounds(from, until);
                        throw new IllegalArgumentException(message.toString());
                }

                range = until - from;
                // A range of Integer.MIN_VALUE means until - from overflowed to exactly 2^31, for
                // example from -2^30 to 2^30; this is still a power of two, so it takes the bit
                // path with bitCount 31.
                if (range > 0 || range == Integer.MIN_VALUE) {
                        // range & -range isolates the lowest set bit, so the test holds only for
                        // powers of two; range 8 gives bitCount 3 and a result of 0..7 with no
                        // bias.
                        if ((-range & range) == range) {
                                int bitCount = 31 - Integer.numberOfLeadingZeros((range));
                                rnd = nextBits(bitCount);
                        } else {
                                int rndBits;
                                do {
                                        // Draws a non-negative 31-bit value. rndBits - rnd is the
                                        // start of its block of range values; if adding range - 1
                                        // overflows past Integer.MAX_VALUE, the block is
                                        // incomplete and the draw is retried, which keeps the
                                        // modulo unbiased.
                                        rndBits = nextInt2() >>> 1;
                                        rnd = rndBits % range;
                                } while ((rndBits - rnd) + (range - 1) < 0);
                        }
                        return from + rnd;
                } else {
                        // A negative range means the span holds more than 2^31 values; plain ints
                        // are drawn until one falls inside, and at least half of all ints do.
                        while (true) {
                                int n = nextInt2();
                                if (from <= n && n < until) {
                                        return n;
                                }
                        }
                }
        }

        public abstract long nextLong2();

        public long nextLongInRange(long from, long until) {

                long range;
                int highBits;
                int lowBits;

                if (until <= from) {
                        String message = ComposeListUi.checkRangeBounds(from, until);
                        throw new IllegalArgumentException(message.toString());
                }

                range = until - from;
                if (range > 0) {
                        long rnd;
                        if ((-range & range) == range) {

                                // Splits the power-of-two range into its 32-bit halves; only one
                                // bit is set, so exactly one half is non-zero.
                                lowBits = (int) range;
                                highBits = (int) (range >>> 32);

                                if (lowBits != 0) {
                                        // Range below 2^32, for example 2^31: nextBits(31) is
                                        // masked to an unsigned value in 0..2^31-1.
                                        rnd = nextBits(31 - Integer.numberOfLeadingZeros(lowBits)) & 4294967295L;
                                } else if (highBits != 1) {
                                        // Range of 2^33 or more, for example 2^40: highBits is
                                        // 256, so nextBits(8) fills bits 32 to 39 and nextInt2
                                        // supplies the low 32 bits, giving 0..2^40-1.
                                        rnd = ((long) nextBits(31 - Integer.numberOfLeadingZeros(highBits)) << 32) + (nextInt2() & 4294967295L);
                                } else {
                                        // highBits of 1 means a range of exactly 2^32, so one full
                                        // unsigned int covers it.
                                        rnd = nextInt2() & 4294967295L;
                                }
                        } else {
                                long bits;
                                do {
                                        // The same block-rejection rule as the int case, applied
                                        // to a non-negative 63-bit draw.
                                        bits = nextLong2() >>> 1;
                                        rnd = bits % range;
                                } while ((bits - rnd) + (range - 1) < 0);
                        }

                        return from + rnd;
                }

                // The range overflowed, meaning the span exceeds Long.MAX_VALUE, so full longs are
                // drawn until one lies in [from, until).
                while (true) {

                        long n = nextLong2();
                        if (from <= n && n < until) {
                                return n;
                        }
                }
        }

        // The argument only selects this constructor and is ignored.
        public RandomSource(int marker) {
        }
}
