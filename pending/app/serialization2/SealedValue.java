/*
 * Abstract named value whose toString returns getName, with a shared companion that returns the
 * SealedValueSerializer singleton.
 */
package app.serialization2;

public abstract class SealedValue extends SerializableBase {
    public static final SerialCompanionB Companion = new SerialCompanionB();

    public abstract String getName();

    public abstract boolean isNullable();

    public String toString() {
        return getName();
    }
}
