/*
 * Iterator behind TransformSequence: it takes each element from the source iterator and maps it
 * with the owner's transform only when next is called. Reading an element runs the mapper once,
 * and skipped or unread elements are never mapped.
 */
package app.sequence;

import java.util.Iterator;

import app.markers.ReadOnlyMarker;

public final class TransformIterator implements Iterator, ReadOnlyMarker {
    public final Iterator iterator;
    public final TransformSequence owner;

    public TransformIterator(TransformSequence transformSequence) {
        this.owner = transformSequence;
        // The source iterator is made here, so each TransformIterator makes its own pass over the
        // source.
        this.iterator = transformSequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        TransformSequence transformSequence = this.owner;
        return transformSequence.transform.map(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
