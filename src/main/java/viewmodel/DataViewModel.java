package viewmodel;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.u0_2;

import events.Event;

public final class DataViewModel extends u0_2 {
    public final a0_2<Event> showDialogEvent = new a0_2<>();
    public final a0_2<Event> clearDataEvent = new a0_2<>();
    private final a0_2<String> state = new a0_2<>();

    /** The VPN service's last reported state ("CONNECTING", "CONNECTED", "DISCONNECTED", ...). */
    public final a0_2<String> getState() {
        return state;
    }
}
