/*
 * A singleton empty sequence. drop and take return that same instance for any count, and iteration
 * goes through Kotlin's EmptyIterator.
 */
package app.sequence;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence, SlicableSequence {
  public static final EmptySequence INSTANCE;

  public Sequence drop(int i) {
    return INSTANCE;
  }

  public Sequence take(int i) {
    return INSTANCE;
  }

  public Iterator iterator() {
    return EmptyIterator.INSTANCE;
  }

  static {
    EmptySequence emptySequence = new EmptySequence();
    INSTANCE = emptySequence;
  }
}
