/*
 * ContentValue subtype that adds nothing and forwards its config and database handle to the base.
 */
package app.serialization2;

import app.session.DatabaseHandle;

public final class ObjectValueB extends ContentValue {

    public ObjectValueB(SerialConfig config, DatabaseHandle databaseHandle) {
        super(config, databaseHandle);
    }
}
