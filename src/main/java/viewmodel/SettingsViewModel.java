/*
 * Two event streams for the settings dialog: one asks for it to be shown and one for it to be
 * hidden.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import events.Event;

public final class SettingsViewModel extends ViewModel {
    public final MutableLiveData<Event> showDialogEvent = new MutableLiveData<>();
    public final MutableLiveData<Event> hideDialogEvent = new MutableLiveData<>();
}
