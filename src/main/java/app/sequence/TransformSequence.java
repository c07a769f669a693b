/*
 * Lazy mapped view of a source sequence: nothing is computed until iteration, and each iterator()
 * call starts a new TransformIterator.
 */
package app.sequence;

import app.functions.Mapper;

import java.util.Iterator;

public final class TransformSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Mapper<T, R> transform;

    public TransformSequence(Sequence<? extends T> sequence, Mapper<? super T, ? extends R> transformer) {
        this.source = (Sequence<T>) sequence;
        this.transform = (Mapper<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator() {
        return new TransformIterator(this);
    }
}
