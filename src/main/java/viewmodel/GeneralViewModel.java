package viewmodel;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.u0_2;

import java.util.List;

import app.config.AppConfig;
import app.config.AppTexts;
import app.texts.DefaultTextsBlock;
import database.AppDatabase;

/**
 * The app's texts, for the dialogs that show them.
 */
public final class GeneralViewModel extends u0_2 {
    public final a0_2<AppTexts> translations = new a0_2<>();

    /** Loads the stored texts, or stores and loads the defaults when none are stored. Blocks. */
    public final void loadTexts(AppDatabase database) {
        List<AppConfig> configs = database.load();
        if (configs == null) {
            configs = new DefaultTextsBlock(database).load();
        }
        translations.f(AppTexts.fromList(configs));
    }
}
