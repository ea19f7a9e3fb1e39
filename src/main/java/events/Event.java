/*
 * handled starts false and consume sets it to true. Nothing here ever resets it.
 */
package events;

/**
 * A one-off signal carried by a live value: the first observer that acts on it consumes it.
 */
public class Event {
    public boolean handled;

    public final void consume() {
        this.handled = true;
    }
}
