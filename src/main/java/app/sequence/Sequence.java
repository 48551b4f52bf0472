/*
 * A source of elements that hands out a fresh Iterator on request.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence<T> {
  public abstract Iterator<T> iterator();
}
