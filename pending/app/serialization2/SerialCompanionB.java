/*
 * Serializer lookup used as SealedValue's companion; it always returns the SealedValueSerializer
 * singleton.
 */
package app.serialization2;

import app.serialization.Serializer;

public final class SerialCompanionB {
    public Serializer serializer() {
        return SealedValueSerializer.INSTANCE;
    }
}
