/*
 * Handles the three LiveData streams that ClearDataFragment observes, and the instance's type
 * value decides which one it serves. Type 0 takes a clear-data event, launches ClearDataJob with
 * the stored preferences and four injected stores, and dismisses the confirmation dialog. Type 1
 * writes the translated title, message and button labels into that dialog. Any other type consumes
 * a show event and opens the dialog. All branches work on the fragment's confirmDialog field, so
 * they only act on the dialog after onViewCreated has created it.
 */
package app.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spanned;

import base.UnitValue;
import bindings.DialogBinding;
import app.config.AppTexts;
import cache.AppCache;
import callbacks.Callback1;
import checks.NullChecks;
import database.AppDatabase;
import di.Injection;
import events.Event;
import helpers.UiHelpers;
import runtime.LambdaBase;
import runtime.TypeRefs;
import settings.AppSettings;
import store.AppStore;
import text.HtmlText;

public final class ClearDataCallback extends LambdaBase implements Callback1 {
    /**
     * Both invoke and handleEvent switch on this value. 0 runs the clear-data flow, 1 applies
     * texts, and any other value shows the dialog.
     */
    public final int type;
    public final ClearDataFragment fragment;

    public ClearDataCallback(ClearDataFragment clearDataFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = clearDataFragment;
    }

    public final void handleEvent(Event event) {
        int type = this.type;
        ClearDataFragment clearDataFragment = this.fragment;
        switch (type) {
            case 0:
                // Only this branch requires a non-null event. The default branch below accepts
                // null.
                NullChecks.checkParameter("event", event);
                if (!event.handled) {
                    // The handled check and consume together stop one event from starting the job
                    // twice when it is delivered again.
                    event.consume();
                    Context context = clearDataFragment.getContext();
                    // Without a context the job is given null in place of the "prefs" preferences.
                    SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("prefs", Context.MODE_PRIVATE) : null;
                    // The four stores are resolved here from the fragment's injection scope and
                    // passed to the job, so the coroutine does not look them up itself.
                    AppStore appStore = (AppStore) Injection.scopeOf(clearDataFragment).get(null, TypeRefs.of(AppStore.class), null);
                    AppCache appCache = (AppCache) Injection.scopeOf(clearDataFragment).get(null, TypeRefs.of(AppCache.class), null);
                    AppDatabase appDatabase = (AppDatabase) Injection.scopeOf(clearDataFragment).get(null, TypeRefs.of(AppDatabase.class), null);
                    AppSettings appSettings = (AppSettings) Injection.scopeOf(clearDataFragment).get(null, TypeRefs.of(AppSettings.class), null);
                    // The job is launched in the fragment's lifecycle scope with the empty context
                    // and default start, so it is scheduled at once.
                    BuildersKt.launch(UiHelpers.lifecycleScope(clearDataFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearDataJob(sharedPreferences, appStore, appCache, appDatabase, appSettings, clearDataFragment));
                }
                // The dialog is dismissed even when the event was already handled and no job was
                // started.
                UpdateDialog updateDialog = clearDataFragment.confirmDialog;
                if (updateDialog != null) {
                    updateDialog.dismiss();
                    return;
                }
                return;
            default:
                // A null event counts as unhandled, so the dialog is still shown.
                if (!(event != null && event.handled)) {
                    if (event != null) {
                        event.consume();
                    }
                    UpdateDialog updateDialog2 = clearDataFragment.confirmDialog;
                    if (updateDialog2 != null) {
                        updateDialog2.showContentText();
                    }
                    // confirmDialog is read again before show rather than reusing the earlier
                    // local.
                    updateDialog2 = clearDataFragment.confirmDialog;
                    if (updateDialog2 != null) {
                        updateDialog2.show();
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.type) {
            case 0:
                handleEvent((Event) obj);
                break;
            case 1:
                // In this branch obj is the AppTexts value or null.
                AppTexts translations = (AppTexts) obj;
                UpdateDialog updateDialog = this.fragment.confirmDialog;
                if (updateDialog != null) {
                    Spanned fromHtml;
                    if (translations != null) {
                        // Each label is looked up by key, with the second argument as fallback
                        // text. The value is turned into a Spanned through HtmlText.fromHtml.
                        String str2 = translations.get("LBL_CLEAR_APP_TITLE", "LIMPAR DADOS DO APP").value;
                        fromHtml = HtmlText.fromHtml("value", str2, str2, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    } else {
                        fromHtml = null;
                    }
                    // When translations is null, the title and message are set to null.
                    updateDialog.setTitle(fromHtml);
                    if (translations != null) {
                        String str3 = translations.get("LBL_CLEAR_APP_MESSAGE", "TEM CERTEZA QUE DESEJA LIMPAR OS DADOS DO APP?").value;
                        fromHtml = HtmlText.fromHtml("value", str3, str3, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    } else {
                        fromHtml = null;
                    }
                    updateDialog.setMessage(fromHtml);
                    if (translations != null) {
                        String str4 = translations.get("LBL_YES", "SIM").value;
                        fromHtml = HtmlText.fromHtml("value", str4, str4, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    } else {
                        fromHtml = null;
                    }
                    DialogBinding dialogBinding = updateDialog.binding;
                    dialogBinding.btnSuccess.setText(fromHtml);
                    if (translations != null) {
                        String str5 = translations.get("LBL_NO", "NAO").value;
                        fromHtml = HtmlText.fromHtml("value", str5, str5, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    }
                    // When translations is null, fromHtml still holds null from the previous
                    // branch, so the cancel button also gets null.
                    dialogBinding.btnCancel.setText(fromHtml);
                    break;
                }
                break;
            default:
                handleEvent((Event) obj);
                break;
        }
        // The result is always UnitValue.INSTANCE, whichever branch ran.
        return unit;
    }
}
