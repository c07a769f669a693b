/*
 * A single-method function type, so a lambda from T to R fits it.
 */
package app.functions;

/**
 * Maps one value to another.
 */
public interface Mapper<T, R> {
    R map(T value);
}
