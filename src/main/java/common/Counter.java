/*
 * A mutable int holder whose public value is changed in place by whoever shares the instance.
 */
package common;

/**
 * A count that starts at the value it is made with.
 */
public final class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
