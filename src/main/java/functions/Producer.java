/*
 * A Callable-like block; AsyncImpl adapts it through produce.
 */
package functions;

/**
 * A block that yields a value, or fails with an exception.
 */
public interface Producer<T> {
    T produce() throws Exception;
}
