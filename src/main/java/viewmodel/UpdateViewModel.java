/*
 * A single LiveData of Event for observers to read; the class holds no other state.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import events.Event;

/** The update dialog's events, for the dialogs that make way for it. */
public final class UpdateViewModel extends ViewModel {
    public final MutableLiveData<Event> dialogEvent = new MutableLiveData<>();
}
