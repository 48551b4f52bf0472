/*
 * Filters a sequence lazily. At most one matching element is looked ahead and cached in nextValue.
 * Both hasNext and next call computeNext only while state is -1. So repeated hasNext calls never
 * advance the source, and each next hands over the cached element and resets the lookup.
 */
package app.sequence;

import app.ui.compose.SwitchLambda;

import iterators.SourceIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ReadOnlyMarker;

/**
 * Yields the source elements for which the predicate returns false.
 */
public final class FilteringIterator implements Iterator, ReadOnlyMarker {
  public Object nextValue;
  public final Iterator iterator;
  // -1: next element not looked up yet, 0: no more elements, 1: nextValue holds the next element
  public int state = -1;
  public final FilteringSequence sequence;

  public FilteringIterator(FilteringSequence sequence) {
    this.sequence = sequence;

    // The source is cast to FilteringSequence before it is wrapped, so a sequence whose source has
    // another type fails here with ClassCastException.
    this.iterator = new SourceIterator((FilteringSequence) sequence.source);
  }

  public final void computeNext() {
    Iterator iter = this.iterator;
    while (iter.hasNext()) {
      Object element = iter.next();
      // The predicate is cast to SwitchLambda and its result to Boolean. Elements that map to true
      // are skipped, and the loop keeps pulling from the source.
      if (((Boolean) ((SwitchLambda) this.sequence.predicate).invoke(element)).booleanValue() == false) {
        this.nextValue = element;
        this.state = 1;
        return;
      }
    }
    // State 0 is final. Neither hasNext nor next calls computeNext again once the source runs out.
    this.state = 0;
  }

  public boolean hasNext() {
    if (this.state == -1) {
      computeNext();
    }
    return this.state == 1;
  }

  public Object next() {
    if (this.state == -1) {
      computeNext();
    }
    if (this.state == 0) {
      throw new NoSuchElementException();
    }
    Object result = this.nextValue;
    // Clearing the cached value drops its reference. Setting the state back to -1 makes the
    // following call look up a fresh element instead of returning this one twice.
    this.nextValue = null;
    this.state = -1;
    return result;
  }

  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
