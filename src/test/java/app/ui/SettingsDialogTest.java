/*
 * Robolectric tests of the settings dialog that MainActivity's settings button opens. One test
 * checks that the dialog's scroll offset carries over to a dialog built later. The other checks
 * that clearing data asks first and empties the profile store and settings only after confirming.
 * The static helpers build an activity, drain the main looper so posted work runs, fetch objects
 * from the global Koin context, and click a view and return the newest dialog. start and click
 * both idle before returning.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.quatanix.presenter.MainActivity;
import com.vpnilimitada.app1.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.config.AppConfig;
import app.config.AppTexts;
import database.AppDatabase;
import model.Profile;
import settings.AppSettings;
import store.AppStore;
import viewmodel.GeneralViewModel;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T koin(Class<T> type) {
        // Koin's get takes a Kotlin class, so the Java class is converted first, with no qualifier
        // and no parameters; Koin throws if nothing of that type is registered.
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    private static Dialog click(View button) {
        button.performClick();
        idle();
        // This is the dialog the click opened, provided the click opened one; otherwise it is
        // whatever dialog was shown last.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theScrollPositionComesBackWhenTheSettingsAreMadeAgain() {
        Dialog settings = click(start().requireViewById(R.id.btnSettings));
        assertTrue(settings.isShowing());
        NestedScrollView scroll = settings.findViewById(R.id.scrollView);
        scroll.scrollTo(0, 120);
        settings.findViewById(R.id.btnClose).performClick();
        idle();
        assertFalse(settings.isShowing());

        // A new activity builds a new dialog, so the offset of 120 can only come from state kept
        // outside the first dialog.
        Dialog again = click(start().requireViewById(R.id.btnSettings));
        assertEquals(120, ((NestedScrollView) again.findViewById(R.id.scrollView)).getScrollY());
    }

    @Test
    public void clearingTheDataEmptiesTheStoresOnlyWhenConfirmed() throws Exception {
        MainActivity activity = start();
        GeneralViewModel general = koin(GeneralViewModel.class);
        // Waits up to about two seconds (200 rounds of 10 ms) for the first translations to
        // arrive, so the loadTexts call below does not race that first load.
        for (int i = 0; i < 200 && general.translations.getValue() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        AppStore store = koin(AppStore.class);
        AppDatabase database = koin(AppDatabase.class);
        AppSettings settings = koin(AppSettings.class);
        store.saveProfiles(Collections.singletonList(new Profile()), "");
        database.save(Collections.singletonList(new AppConfig("LBL_YES", "text", "CONFIRMAR")));
        settings.save(Collections.singletonList(new AppConfig("APP_NAME", "text", "VPN")));
        // Reloads the texts so the confirm dialog shows the LBL_YES value just saved, CONFIRMAR.
        general.loadTexts(activity);

        Dialog config = click(activity.requireViewById(R.id.btnSettings));
        Dialog confirm = click(config.findViewById(R.id.btnClearData));
        assertTrue(confirm.isShowing());
        assertEquals("CONFIRMAR", ((TextView) confirm.findViewById(R.id.btnSuccess)).getText().toString());
        confirm.findViewById(R.id.btnCancel).performClick();
        idle();
        assertFalse(confirm.isShowing());
        // Cancel must leave the saved profile in place.
        assertEquals(1, store.getProfiles().size());

        click(config.findViewById(R.id.btnClearData)).findViewById(R.id.btnSuccess).performClick();
        // Polls until LBL_YES reads SIM instead of the CONFIRMAR saved above, which shows the
        // texts were reloaded after the clear; the last assertion finds the same value in the
        // database.
        for (int i = 0; i < 200 && !"SIM".equals(general.translations.getValue().get("LBL_YES", "").value); i++) {
            Thread.sleep(10);
            idle();
        }
        assertFalse(confirm.isShowing());
        assertFalse(config.isShowing());
        assertTrue(store.getProfiles().isEmpty());
        assertTrue(settings.load().isEmpty());
        assertEquals("SIM", AppTexts.fromList(database.load()).get("LBL_YES", "").value);
    }
}
