/*
 * Abstract subclass of RandomBase that adds no members of its own.
 */
package app.notify;

import app.base.RandomBase;

public abstract class AbstractRandom extends RandomBase {
}
