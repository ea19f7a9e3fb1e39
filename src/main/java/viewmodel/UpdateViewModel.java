package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.u0_2;

import events.Event;

/** The update dialog's events, for the dialogs that make way for it. */
public final class UpdateViewModel extends u0_2 {
    public final MutableLiveData<Event> dialogEvent = new MutableLiveData<>();
}
