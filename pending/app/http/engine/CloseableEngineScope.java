/*
 * Joins E_2 with Closeable, so one engine object serves as both and can be shut down.
 */
package app.http.engine;

import Ba.E_2;

import java.io.Closeable;

public interface CloseableEngineScope extends E_2, Closeable {
}
