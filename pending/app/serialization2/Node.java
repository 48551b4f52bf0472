/*
 * Input-side type that combines InputSource and StructuredInput and also exposes its parent and
 * its ContentValue.
 */
package app.serialization2;

import app.codec.InputSource;
import app.codec.StructuredInput;

public interface Node extends InputSource, StructuredInput {
    SerializableBase getParent();
    ContentValue getValue();
}
