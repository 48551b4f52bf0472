package app.serialization;

import descriptors.TypeDescriptor;

import encoding.ValueDecoder;

import encoding.ValueEncoder;

public interface Serializer {

    void serialize(ValueEncoder encoder, Object value);

    Object deserialize(ValueDecoder decoder);

    TypeDescriptor getDescriptor();

}
