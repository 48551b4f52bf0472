/*
 * Declares a string-keyed store whose getAll returns a List per key and whose putAll takes an
 * Iterable of values.
 */
package app.common;

import java.util.List;
import java.util.Set;

public interface MultiValueStore {
    boolean contains(String k);
    List getAll(String k);
    Set names();
    boolean isDirty();
    void put(String k, String v);
    void putAll(String k, Iterable values);
    void clear();
    Set keys();
    boolean isEmpty();
}
