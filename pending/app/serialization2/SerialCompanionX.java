/*
 * Serializer lookup that always returns the CompanionXSerializer singleton.
 */
package app.serialization2;

import app.serialization.Serializer;

public final class SerialCompanionX {
    public Serializer serializer() {
        return CompanionXSerializer.INSTANCE;
    }
}
