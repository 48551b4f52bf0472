/*
 * Singleton SealedValue named "null". It reports itself as not nullable and returns
 * WelcomeStep.INSTANCE as its serializer.
 */
package app.serialization2;

import app.serialization.Serializer;

public final class NullValue extends SealedValue {
    public static final NullValue INSTANCE = new NullValue();

    @Override
    public String getName() {
        return "null";
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    public Serializer serializer() {
        return WelcomeStep.INSTANCE;
    }
}
