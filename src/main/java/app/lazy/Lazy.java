/*
 * Read access to a value, plus a check whether it is set yet.
 */
package app.lazy;

public interface Lazy {
   Object getValue();

   boolean isInitialized();
}
