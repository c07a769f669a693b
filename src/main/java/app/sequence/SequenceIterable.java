/*
 * Lets a Sequence be used where an Iterable is needed; each iterator() call asks the wrapped
 * sequence for a new iterator.
 */
package app.sequence;

import java.util.Iterator;

import app.markers.ReadOnlyMarker;

public final class SequenceIterable implements Iterable<Object>, ReadOnlyMarker {
    public final Sequence sequence;

    public SequenceIterable(Sequence sourceSequence) {
        this.sequence = sourceSequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
