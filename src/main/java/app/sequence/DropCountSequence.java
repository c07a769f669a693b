/*
 * Lazily skips the first count elements of a source sequence. Each iterator skips on its own at
 * the first hasNext or next call, and drop merges counts instead of nesting sequences.
 */
package app.sequence;

import java.util.Iterator;

import app.check.Checks;
import app.markers.ReadOnlyMarker;

public final class DropCountSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final int count;
    public final Sequence<T> source;

    public final class DropIterator implements Iterator<T>, ReadOnlyMarker {
        public final Iterator<T> iterator;
        /**
         * Per-iterator counter, so two iterators over the same sequence each skip the full count.
         */
        public int remaining;

        public DropIterator(DropCountSequence<T> dropCountSequence) {
            this.iterator = dropCountSequence.source.iterator();
            this.remaining = dropCountSequence.count;
        }

        @Override
        public final boolean hasNext() {
            // Consumes the elements still to be skipped, then asks the source: with count 2 over
            // a, b, c, the first call skips a and b and returns true for c.
            while (true) {
                int left = this.remaining;
                Iterator<T> it = this.iterator;
                if (left <= 0 || !it.hasNext()) {
                    return it.hasNext();
                }
                it.next();
                this.remaining--;
            }
        }

        @Override
        public final T next() {
            // Skips the same way so next works without a prior hasNext; once the source runs out,
            // the source iterator's next decides what happens.
            while (true) {
                int left = this.remaining;
                Iterator<T> it = this.iterator;
                if (left <= 0 || !it.hasNext()) {
                    return it.next();
                }
                it.next();
                this.remaining--;
            }
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public DropCountSequence(Sequence<? extends T> sequence, int count) {
        Checks.checkNotNullParameter(sequence, "sequence");
        this.source = (Sequence<T>) sequence;
        this.count = count;
        // A negative count throws IllegalArgumentException; zero yields every element.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + ".").toString());
        }
    }

    @Override
    public final DropCountSequence drop(int n) {
        int total = this.count + n;
        // On int overflow, wrap this sequence instead of adding up the counts
        if (total < 0) {
            return new DropCountSequence(this, n);
        }
        return new DropCountSequence(this.source, total);
    }

    @Override
    public final Iterator<T> iterator() {
        return new DropIterator(this);
    }
}
