/*
 * Holds an immutable group of two Piece values and a Tag and compares groups by value. Equality
 * checks all three fields null-safely. The hash XORs the three field hashes, so swapping first and
 * second keeps the same hash.
 */
package app.models;

import app.parts.Piece;
import app.parts.Tag;

import j$.util.Objects;

public final class Triplet {
    public final Piece first;
    public final Piece second;
    public final Tag third;

    public Triplet(Piece first, Piece second, Tag third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Triplet)) {
            return false;
        }
        Triplet triplet = (Triplet) obj;
        return Objects.equals(first, triplet.first)
            && Objects.equals(second, triplet.second)
            && Objects.equals(third, triplet.third);
    }

    public int hashCode() {
        return Objects.hashCode(first)
            ^ Objects.hashCode(second)
            ^ Objects.hashCode(third);
    }

    public String toString() {
        // Prints as "[ a , b : 7 ]" using the tag's integer value, or "null" when the tag is
        // missing.
        StringBuilder sb = new StringBuilder("[ ").append(first).append(" , ").append(second).append(" : ");
        Tag tag = third;
        return sb.append(tag == null ? "null" : Integer.valueOf(tag.value)).append(" ]").toString();
    }
}
