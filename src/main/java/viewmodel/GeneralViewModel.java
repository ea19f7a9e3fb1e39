/*
 * Publishes the texts that LoadStatusBlock loads for the given owner; every observer of
 * translations receives each new value.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.content.ComponentCallbacks;

import app.config.AppTexts;
import app.services.jobs.LoadStatusBlock;

/**
 * The app's texts, for the dialogs that show them.
 */
public final class GeneralViewModel extends ViewModel {
    public final MutableLiveData<AppTexts> translations = new MutableLiveData<>();

    /** Loads the stored texts, or the defaults when none are stored. Blocks. */
    public final void loadTexts(ComponentCallbacks owner) {
        // The load finishes before setValue publishes the result, and setValue must be called on
        // the main thread.
        translations.setValue(new LoadStatusBlock(owner).load());
    }
}
