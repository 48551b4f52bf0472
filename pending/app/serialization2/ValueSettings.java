/*
 * Mutable holder with no logic: two flags, a label and a database handle target.
 */
package app.serialization2;

import app.session.DatabaseHandle;

public final class ValueSettings {
    public boolean enabled;
    public String label;
    public DatabaseHandle target;
    public boolean visible;
}
