/*
 * Read through getValue; each implementation decides how the first value is made.
 */
package base;

/**
 * A value made on first use and kept after that.
 */
public interface LazyValue<T> {
    T getValue();
}
