package viewmodel;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.u0_2;

import android.content.ComponentCallbacks;

import app.config.AppTexts;
import app.services.jobs.LoadStatusBlock;

/**
 * The app's texts, for the dialogs that show them.
 */
public final class GeneralViewModel extends u0_2 {
    public final a0_2<AppTexts> translations = new a0_2<>();

    /** Loads the stored texts, or the defaults when none are stored. Blocks. */
    public final void loadTexts(ComponentCallbacks owner) {
        translations.f(new LoadStatusBlock(owner).load());
    }
}
