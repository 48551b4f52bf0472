/*
 * Holds an immutable 128-bit identifier as two longs, compares and hashes it from both halves, and
 * prints it as 36 hex characters in hyphenated groups.
 */
package app.uuid;

import common.CommonKt;

import java.io.Serializable;

public final class Uuid implements Serializable {
    public static final Uuid NIL = new Uuid(0, 0);
    public final long leastSigBits;
    public final long mostSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        return this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits;
    }

    @Override
    public final int hashCode() {
        // XORs the two halves, then folds the 64-bit result to 32 bits. For mostSigBits 0 and
        // leastSigBits 1 the hash is 1. Equal objects have equal fields, so they always hash
        // alike.
        long bits = this.mostSigBits ^ this.leastSigBits;
        return (int) (bits ^ (bits >> 32));
    }

    @Override
    public final String toString() {
        // Hex groups 8-4-4-4-12, separated by hyphens.
        byte[] bytes = new byte[36];
        // The hyphens sit at 8, 13, 18 and 23. Each writeHex byte count (4, 2, 2, 2, 6) is half
        // the width of the slot that starts at the given offset.
        long leastSigBits = this.leastSigBits;
        CommonKt.writeHex(leastSigBits, bytes, 24, 6);
        bytes[23] = '-';
        CommonKt.writeHex(leastSigBits >>> 48, bytes, 19, 2);
        bytes[18] = '-';
        long mostSigBits = this.mostSigBits;
        CommonKt.writeHex(mostSigBits, bytes, 14, 2);
        bytes[13] = '-';
        CommonKt.writeHex(mostSigBits >>> 16, bytes, 9, 2);
        bytes[8] = '-';
        CommonKt.writeHex(mostSigBits >>> 32, bytes, 0, 4);
        return new String(bytes, ya.a_2.a);
    }
}
