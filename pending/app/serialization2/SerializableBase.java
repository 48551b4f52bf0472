/*
 * Abstract root type with no members except a static companion that supplies
 * SerializableBaseSerializer.
 */
package app.serialization2;

public abstract class SerializableBase {
    public static final SerialCompanionL Companion = new SerialCompanionL();
}
