/*
 * LiveData for the data screen: two one-shot events, one to show a dialog and one to clear data,
 * plus the service's state string behind a getter.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import events.Event;

public final class DataViewModel extends ViewModel {
    public final MutableLiveData<Event> showDialogEvent = new MutableLiveData<>();
    public final MutableLiveData<Event> clearDataEvent = new MutableLiveData<>();
    private final MutableLiveData<String> state = new MutableLiveData<>();

    /** The VPN service's last reported state ("CONNECTING", "CONNECTED", "DISCONNECTED", ...). */
    public final MutableLiveData<String> getState() {
        return state;
    }
}
