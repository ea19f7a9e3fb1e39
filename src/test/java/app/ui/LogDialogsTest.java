package app.ui;

import static app.ui.SettingsDialogTest.idle;
import static app.ui.SettingsDialogTest.koin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.quatanix.presenter.MainActivity;
import com.vpnilimitada.app1.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import viewmodel.LoggerViewModel;

@RunWith(RobolectricTestRunner.class)
public class LogDialogsTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLogsDialogShowsTheLinesTheConnectionWrites() throws Exception {
        MainActivity activity = SettingsDialogTest.start();
        activity.requireViewById(R.id.btnLogs).performClick();
        Thread connection = new Thread(() -> koin(LoggerViewModel.class).log("Conectando a 127.0.0.1:22"));
        connection.start();
        connection.join();
        idle();
        Dialog logs = ShadowDialog.getLatestDialog();
        assertTrue(logs.isShowing());
        assertTrue(((TextView) logs.findViewById(R.id.logText)).getText().toString().contains("Conectando a 127.0.0.1:22"));
        logs.findViewById(R.id.btnClose).performClick();
        assertFalse(logs.isShowing());
    }

    @Test
    public void theLoadingDialogShowsTheStatusWhileTheJobRunsAndClosingItCancelsTheJob() {
        SettingsDialogTest.start();
        LoggerViewModel logger = koin(LoggerViewModel.class);
        CompletableJob job = JobKt.Job(null);
        logger.job = job;
        logger.status.f("Baixando configurações");
        idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Baixando configurações", ((TextView) loading.findViewById(R.id.contentText)).getText().toString());
        loading.findViewById(R.id.headerBtnClose).performClick();
        idle();
        assertFalse(loading.isShowing());
        assertTrue(job.isCancelled());

        CompletableJob next = JobKt.Job(null);
        logger.job = next;
        logger.status.f("Validando");
        assertTrue(loading.isShowing());
        next.complete();
        logger.status.f("Pronto");
        assertFalse(loading.isShowing());
        assertFalse(next.isCancelled());

        report("CONNECTED");
        logger.job = JobKt.Job(null);
        logger.status.f("Conectado");
        assertFalse(loading.isShowing());
    }

    /** The VPN service's state report, as the service sends it. */
    private static void report(String state) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("DT_ACTION_ACTIVITY").setPackage(app.getPackageName()).putExtra("state", state));
        idle();
    }

    @Test
    public void aStoredMessageShowsOnceAndATitleAloneShowsNothing() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("message", Context.MODE_PRIVATE);
        prefs.edit().putString("EXTERNAL_TITLE_KEY", "Aviso").putString("EXTERNAL_MESSAGE_KEY", "Servidor novo").apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals("Servidor novo", ((TextView) message.findViewById(R.id.contentText)).getText().toString());
        message.dismiss();
        int shown = ShadowDialog.getShownDialogs().size();

        controller.pause().resume();
        prefs.edit().putString("EXTERNAL_TITLE_KEY", "Aviso").apply();
        controller.pause().resume();
        idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertFalse(message.isShowing());

        prefs.edit().putString("EXTERNAL_MESSAGE_KEY", "Chegou agora").apply();
        report("CONNECTING");
        assertTrue(message.isShowing());
        assertEquals("Chegou agora", ((TextView) message.findViewById(R.id.contentText)).getText().toString());
    }
}
