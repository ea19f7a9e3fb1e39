/*
 * Robolectric tests of MainActivity's log, loading and message dialogs, using SettingsDialogTest's
 * start, koin and idle helpers. The loading test runs a real SSH_DIRECT attempt from DtVpnService
 * against a loopback socket that accepts but never answers, so the attempt stays connecting until
 * the test closes that socket.
 */
package app.ui;

import static app.ui.SettingsDialogTest.idle;
import static app.ui.SettingsDialogTest.koin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.quatanix.presenter.MainActivity;
import com.quatanix.presenter.services.QSTileServiceTestKt;
import com.velrifen.service.DtVpnService;
import com.velrifen.service.VpnServiceManager;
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

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import kotlinx.coroutines.Job;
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
        // The dialog is opened before the line is logged, so the test covers a line that arrives
        // while it is showing.
        activity.requireViewById(R.id.btnLogs).performClick();
        // Logged from a thread other than the main one, as the connection does; join makes sure
        // the line is written before idle.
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
    public void theLoadingDialogShowsTheConnectionAttemptAndClosingItStopsTheService() throws Exception {
        SettingsDialogTest.start();
        Application app = RuntimeEnvironment.getApplication();
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // Profile JSON aimed at the silent socket's port.
            VpnServiceManager.startSsh(app, "{\"name\":\"Teste\",\"mode\":\"SSH_DIRECT\",\"server\":{\"host\":\"127.0.0.1\",\"port\":"
                    + silent.getLocalPort() + "},\"auth\":{\"username\":\"user\",\"password\":\"secret\"},"
                    + "\"dns_server\":{\"dns1\":\"192.0.2.1\",\"dns2\":\"192.0.2.2\"},\"udp_ports\":[7300],\"payload\":\"\"}");
            // Builds the service from the intent that startSsh sent and delivers one start
            // command.
            DtVpnService service = Robolectric.buildService(DtVpnService.class, shadowOf(app).getNextStartedService())
                    .create().startCommand(0, 1).get();
            // Blocks until the attempt connects, so the dialog is checked while the SSH handshake
            // is still waiting.
            Socket accepted = silent.accept();
            idle();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertEquals("Conectando...", ((TextView) loading.findViewById(R.id.contentText)).getText().toString());
            // Read before closing, since closing the dialog is expected to cancel this job.
            Job job = koin(LoggerViewModel.class).job;
            loading.findViewById(R.id.headerBtnClose).performClick();
            idle();
            assertFalse(loading.isShowing());
            assertTrue(job.isCancelled());

            // The server never answered; once it closes, the cancelled attempt ends and stops the service.
            accepted.close();
            // Polls until the service has stopped itself.
            QSTileServiceTestKt.waitUntil(() -> shadowOf(service).isStoppedBySelf());
            idle();
            assertFalse(loading.isShowing());
        }

        // After a CONNECTED report, a fresh active job and a status are expected not to reopen the
        // loading dialog.
        report("CONNECTED");
        LoggerViewModel logger = koin(LoggerViewModel.class);
        // Job(null) makes a new active job with no parent.
        logger.job = JobKt.Job(null);
        logger.status.setValue("Conectado");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The VPN service's state report, as the service sends it. */
    private static void report(String state) {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage keeps the broadcast inside this app.
        app.sendBroadcast(new Intent("DT_ACTION_ACTIVITY").setPackage(app.getPackageName()).putExtra("state", state));
        idle();
    }

    @Test
    public void aStoredMessageShowsOnceAndATitleAloneShowsNothing() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("message", Context.MODE_PRIVATE);
        // Both keys are set: a message together with its title.
        prefs.edit().putString("EXTERNAL_TITLE_KEY", "Aviso").putString("EXTERNAL_MESSAGE_KEY", "Servidor novo").apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals("Servidor novo", ((TextView) message.findViewById(R.id.contentText)).getText().toString());
        message.dismiss();
        // Counts the dialogs shown so far, to prove that the later resumes add none.
        int shown = ShadowDialog.getShownDialogs().size();

        // Resuming after the dismissal must not show the same message again.
        controller.pause().resume();
        // Only the title key is written this time.
        prefs.edit().putString("EXTERNAL_TITLE_KEY", "Aviso").apply();
        controller.pause().resume();
        idle();
        // No dialog has been shown since the count.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertFalse(message.isShowing());

        // A new message, picked up when the CONNECTING report arrives; the same dialog instance
        // shows it.
        prefs.edit().putString("EXTERNAL_MESSAGE_KEY", "Chegou agora").apply();
        report("CONNECTING");
        assertTrue(message.isShowing());
        assertEquals("Chegou agora", ((TextView) message.findViewById(R.id.contentText)).getText().toString());
    }
}
