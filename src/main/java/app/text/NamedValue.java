/*
 * Declares one method, name, returning a String.
 */
package app.text;

public interface NamedValue {
  String name();
}
