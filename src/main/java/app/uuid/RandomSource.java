/*
 * Holds one SecureRandom, created at class initialization and shared by all callers.
 */
package app.uuid;

import java.security.SecureRandom;

public abstract class RandomSource {
    public static final SecureRandom random = new SecureRandom();
}
