/*
 * Serializer lookup that always returns the CompanionDSerializer singleton.
 */
package app.serialization2;

import app.serialization.Serializer;

public final class SerialCompanionD {
    public Serializer serializer() {
        return CompanionDSerializer.INSTANCE;
    }
}
