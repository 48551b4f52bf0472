/*
 * Serializer lookup used as SerializableBase's companion; it returns the
 * SerializableBaseSerializer singleton.
 */
package app.serialization2;

import app.serialization.Serializer;

public final class SerialCompanionL {
    public Serializer serializer() {
        return SerializableBaseSerializer.INSTANCE;
    }
}
