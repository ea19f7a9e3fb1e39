package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.u0_2;

import events.Event;

public final class SettingsViewModel extends u0_2 {
    public final MutableLiveData<Event> showDialogEvent = new MutableLiveData<>();
    public final MutableLiveData<Event> hideDialogEvent = new MutableLiveData<>();
}
