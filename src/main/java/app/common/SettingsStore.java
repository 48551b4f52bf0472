/*
 * Declares a string-keyed lookup with no setter, a loaded flag and two-argument listener
 * registration.
 */
package app.common;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public interface SettingsStore {
    void addListener(Function2 function2);
    boolean isEmpty();
    Set keys();
    boolean isLoaded();
    String getValue(String key);
}
