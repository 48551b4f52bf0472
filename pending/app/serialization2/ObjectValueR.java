/*
 * ContentValue subtype that adds nothing and forwards its config and database handle to the base.
 */
package app.serialization2;

import app.session.DatabaseHandle;

public final class ObjectValueR extends ContentValue {

    public ObjectValueR(SerialConfig config, DatabaseHandle databaseHandle) {
        super(config, databaseHandle);
    }
}
