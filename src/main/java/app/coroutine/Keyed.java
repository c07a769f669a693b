/*
 * Lets a value point to the next Keyed value, forming a chain.
 */
package app.coroutine;

public interface Keyed {
    Keyed getNext();
}
