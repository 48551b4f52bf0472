/*
 * Output-side type that combines OutputSink and StructuredOutput and adds no members of its own.
 */
package app.serialization2;

import app.codec.OutputSink;
import app.codec.StructuredOutput;

public interface Marker extends OutputSink, StructuredOutput {
}
