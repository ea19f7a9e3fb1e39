package p3;

import events.Event;

/** The update dialog's event, by type: 1 says the download began in the fragment. */
public final class g_2 extends Event {
    public final int type;
    public final Object fragment;

    public g_2(int type, Object fragment) {
        this.type = type;
        this.fragment = fragment;
    }
}
