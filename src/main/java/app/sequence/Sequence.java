/*
 * A lazily produced series of elements that can be iterated.
 */
package app.sequence;

import java.util.Iterator;

/**
 * Elements produced lazily by the iterator that each call returns.
 */
public interface Sequence<T> {
    Iterator<T> iterator();
}
