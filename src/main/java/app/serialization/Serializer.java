/*
 * Contract for types that write a value to an Encoder, read one back from a Decoder, and describe
 * its shape.
 */
package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.encoding.Encoder;

public interface Serializer {

    void serialize(Encoder encoder, Object value);

    Object deserialize(Decoder decoder);

    SerialDescriptor getDescriptor();

}
