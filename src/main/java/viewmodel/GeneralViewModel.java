package viewmodel;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.u0_2;

import app.config.AppTexts;

/**
 * The app's texts, for the dialogs that show them.
 */
public final class GeneralViewModel extends u0_2 {
    public final a0_2<AppTexts> translations = new a0_2<>();
}
