/*
 * Runtime-retained annotation listing alternative names, readable through reflection.
 */
package app.serialization2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Aliases {

    String[] names();
}
