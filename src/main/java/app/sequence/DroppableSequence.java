/*
 * A sequence whose drop can combine with drops already applied.
 */
package app.sequence;

public interface DroppableSequence<T> extends Sequence<T> {
    DropCountSequence drop(int n);
}
