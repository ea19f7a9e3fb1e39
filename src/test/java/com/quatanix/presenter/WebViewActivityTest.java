/*
 * Robolectric tests of WebViewActivity, which is started with the page address in the URL extra.
 * The activity loads that address into its web view and uses its toolbar as the action bar, with a
 * navigation icon. The toolbar shows the address as its title until the page reports its own
 * title. On back, the activity steps back through web history while there is any, and otherwise
 * finishes; an empty address loads nothing.
 */
package com.quatanix.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import androidx.appcompat.app.ToolbarActionBar;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static WebViewActivity start(String url) {
        // start passes the string through unchanged, including the empty one used by the second
        // test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlUnderItsToolbarAndGoesBackThroughHistoryBeforeClosing() {
        WebViewActivity activity = start("https://example.com/help");
        WebView webView = activity.binding.webview;
        Toolbar toolbar = activity.binding.toolbar;
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://example.com/help", shadow.getLastLoadedUrl());
        assertTrue(activity.getSupportActionBar() instanceof ToolbarActionBar);
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals("https://example.com/help", toolbar.getTitle().toString());

        // Robolectric loads no real page, so the test calls the activity's chrome client directly
        // to stand in for the page reporting its title.
        shadow.getWebChromeClient().onReceivedTitle(webView, "Help");
        assertEquals("Help", toolbar.getTitle().toString());

        // canGoBack is set by hand on the shadow; the two presses show the activity asks it again
        // on each back press.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadsNothingForAnEmptyUrl() {
        WebViewActivity activity = start("");
        assertNull(shadowOf(activity.binding.webview).getLastLoadedUrl());
    }
}
