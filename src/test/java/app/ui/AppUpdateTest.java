/*
 * Robolectric tests of MainActivity's update and info dialogs against a local HTTP server. serve
 * starts the server on a free loopback port. start stores an APP_UPDATE_URL that points at it,
 * launches the activity, waits for AppViewModel's configs and returns the first fragment of the
 * requested type. await idles the main looper between short sleeps, so main-thread work posted by
 * background downloads runs while the test polls.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import app.config.AppConfig;
import com.quatanix.presenter.MainActivity;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.AppSettings;
import viewmodel.AppViewModel;
import viewmodel.LoggerViewModel;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40x30 PNG; its width lets the info test recognise the loaded image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Paths ending in .png get the image; every other path gets 100000 zero bytes as the
            // update file.
            byte[] body = path.endsWith(".png") ? png.toByteArray() : new byte[100_000];
            // Paths containing "missing" get a 404, still declared with the full body length.
            exchange.sendResponseHeaders(path.contains("missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // Five 20000-byte writes with 30 ms pauses, about 150 ms in all, so the download
                // can be seen part-way through.
                for (int i = 0; i < body.length; i += 20_000) {
                    out.write(body, i, Math.min(20_000, body.length - i));
                    out.flush();
                    // On interrupt, the handler stops sending.
                    try { Thread.sleep(30); } catch (InterruptedException e) { return; }
                }
            }
        });
        server.start();
        // base ends with a slash, so the tests append a file name to it.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Koin is global, so stopping it lets the next test's activity start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    private <T extends Fragment> T start(String updateUrl, Class<T> type) {
        // Stored before the activity is created, because AppViewModel reads the settings only
        // once, in its init.
        new AppSettings(RuntimeEnvironment.getApplication()).save(List.of(new AppConfig("APP_UPDATE_URL", "text", updateUrl)));
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        AppViewModel app = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppViewModel.class), null, null);
        // Waits until AppViewModel has published the stored list.
        await(() -> app.getConfigs().getValue() != null);
        // Returns the first fragment of the type; if there is none, the test fails.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type);
    }

    private static void await(BooleanSupplier done) {
        // At most 500 rounds of 10 ms, about 5 s, before the final check.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // One last idle so that work posted during the last round runs before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void newerVersionDownloadsWithProgressAndInstalls() throws Exception {
        AppUpdateFragment fragment = start(base + "app-9.9.9.apk", AppUpdateFragment.class);
        // The test expects 9.9.9 in the file name to count as newer, so the dialog is already
        // open.
        assertTrue(fragment.progressDialog.isShowing());

        fragment.binding.btnUpdate.performClick();
        // Kept in an array so the lambda can set it; the OR keeps any part-way reading seen across
        // polls.
        boolean[] midway = {false};
        await(() -> {
            int progress = fragment.binding.downloadProgress.getProgress();
            midway[0] |= progress > 0 && progress < 100;
            return fragment.binding.btnInstall.getVisibility() == View.VISIBLE;
        });
        assertTrue(midway[0]);
        assertEquals("100%", fragment.binding.downloadPercent.getText().toString());
        // 100000 / 1024 = 97.65625, shown to two decimals.
        assertEquals("97.66 KB", fragment.binding.downloadSize.getText().toString());

        fragment.binding.btnInstall.performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        assertEquals("content", install.getData().getScheme());
        // The content URI reads back the whole 100000-byte body.
        assertEquals(100_000, RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData()).readAllBytes().length);
    }

    @Test
    public void sameVersionShowsNoDialog() {
        AppUpdateFragment fragment = start(base + "app-1.0.0.apk", AppUpdateFragment.class);
        // The test expects 1.0.0 to match the installed version, so no dialog opens.
        assertFalse(fragment.progressDialog.isShowing());
    }

    @Test
    public void downloadErrorShowsItsMessage() {
        AppUpdateFragment fragment = start(base + "missing-9.9.9.apk", AppUpdateFragment.class);
        fragment.binding.btnUpdate.performClick();
        await(() -> fragment.binding.errorText.getText().length() > 0);
        // The server's 404 status appears in the message.
        assertEquals("Download failed: HTTP 404", fragment.binding.errorText.getText().toString());
    }

    @Test
    public void infoMessageShowsWithItsImage() {
        InfoDialogFragment fragment = start("", InfoDialogFragment.class);
        ((LoggerViewModel) fragment.installViewModel.getValue()).infoMessage
                .setValue(new LoggerViewModel.InfoMessage("Welcome", "Hello <b>user</b>", base + "logo.png"));
        // Lets the dialog work posted to the main looper run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.dialog.isShowing());
        assertEquals("Welcome", fragment.dialog.binding.headerTitle.getText().toString());
        // The b tags become styling, leaving only the text.
        assertEquals("Hello user", fragment.dialog.binding.contentText.getText().toString());
        // The image loads from the server in the background; a width of 40 shows it is the served
        // PNG.
        await(() -> fragment.dialog.binding.contentImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) fragment.dialog.binding.contentImage.getDrawable()).getBitmap().getWidth() == 40);
    }
}
