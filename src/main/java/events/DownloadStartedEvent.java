/*
 * Records which fragment started the download. As an Event, it is consumed by the first observer
 * that handles it.
 */
package events;

/** Says that the update's download began in the fragment; 1 is its only type. */
public final class DownloadStartedEvent extends Event {
    public final int type;
    public final Object fragment;

    public DownloadStartedEvent(int type, Object fragment) {
        this.type = type;
        this.fragment = fragment;
    }
}
