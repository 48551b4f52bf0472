/*
 * Iterates in three modes chosen by kind. Kinds 0 and 2 wrap a source iterator and apply a
 * transform to each element, taken from a MappedIterable or a MappedSequence. Kind 1 walks views
 * depth-first without recursion: source holds a stack of suspended iterators, next pushes the
 * current iterator before switching to one built over a ViewGroup, and exhausted levels are
 * popped. Only kind 0 supports remove.
 */
package app.common;

import android.view.View;
import android.view.ViewGroup;

import iterators.ArrayIterator;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import sequences.MappedSequence;

public final class ViewIterator implements Iterator, KMappedMarker {

    /**
     * MappedIterable for kind 0, MappedSequence for kind 2, or for kind 1 the stack of parent
     * iterators.
     */
    public final Object source;
    /**
     * Current position; in kind 1 it is replaced as the walk moves between levels.
     */
    public Iterator iterator;

    public final int kind;

    public ViewIterator(MappedIterable sequence) {
        this.kind = 0;
        this.source = sequence;
        this.iterator = sequence.source.iterator();
    }

    public ViewIterator(final ArrayIterator arrayIterator) {
        this.kind = 1;
        this.source = new ArrayList<>();
        this.iterator = arrayIterator;
    }

    public ViewIterator(final MappedSequence sequence) {
        this.kind = 2;
        this.source = sequence;
        this.iterator = ((Sequence) sequence.source).iterator();
    }



    @Override
    public boolean hasNext() {
        switch (kind) {
            case 0:
                return ((Iterator) this.iterator).hasNext();
            case 1:
                // Checking only the current iterator is enough because next leaves it exhausted
                // only when the stack is empty too.
                return this.iterator.hasNext();
            case 2:
            default:
                return ((Iterator) this.iterator).hasNext();
        }
    }


    @Override
    public Object next() {
        switch (kind) {
            case 0:
                // Each element is transformed as it is taken, not ahead of time.
                return ((MappedIterable) this.source).transform.invoke(this.iterator.next());
            case 1:

                final Object currentView = this.iterator.next();

                final ArrayList<Iterator<View>> stack = (ArrayList<Iterator<View>>) source;

                final View currentItem = (View) currentView;
                final ViewGroup currentViewGroup =
                        currentItem instanceof ViewGroup ? (ViewGroup) currentItem : null;

                Iterator<View> groupIterator = null;
                if (currentViewGroup != null) {
                    groupIterator = new ArrayIterator(currentViewGroup, 7);
                }

                // Descend into the children of a group; otherwise climb back up until a level still has views left.
                if (groupIterator != null && groupIterator.hasNext()) {
                    // Pushing before switching lets the parent level resume where it stopped once
                    // the group is done; an empty group is not pushed, since hasNext would then
                    // see an exhausted iterator while levels remain.
                    stack.add(this.iterator);
                    this.iterator = groupIterator;
                } else {
                    // Pops the nearest enclosing level first; if a nested group's last view is
                    // returned and its parent level is also exhausted, both are popped in one
                    // call.
                    while (!this.iterator.hasNext() && !stack.isEmpty()) {
                        this.iterator = (Iterator<View>) CollectionsKt.last(stack);
                        CollectionsKt.removeLast(stack);
                    }
                }
                // A view is returned before anything reached through it, giving pre-order.
                return currentView;
            case 2:
            default:
                return ((Function1) ((MappedSequence) this.source).transform).invoke(this.iterator.next());
        }
    }


    @Override
    public void remove() {
        switch (kind) {
            case 0:
                this.iterator.remove();
                return;
            case 1:
                // Kind 1 and kind 2 are read-only; kind 0 alone delegates remove to the wrapped
                // iterator.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
