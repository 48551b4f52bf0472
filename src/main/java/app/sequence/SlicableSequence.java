/*
 * Adds drop and take to Sequence, each returning a Sequence.
 */
package app.sequence;

public interface SlicableSequence<T> extends Sequence<T> {
  public abstract Sequence<T> drop(int count);
  public abstract Sequence<T> take(int count);
}
