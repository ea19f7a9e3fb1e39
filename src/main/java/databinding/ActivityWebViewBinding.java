/*
 * Holds the already-inflated views of the web view screen, so callers reach them without looking
 * them up again. The constructor only stores what it is given and finds nothing itself.
 */
package databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * The views of the activity_web_view layout: its root, the toolbar and the WebView. The type
 * number tells the places that make one apart; every type holds the same views.
 */
public final class ActivityWebViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final WebView webview;
    public final int type;

    public ActivityWebViewBinding(LinearLayout root, Toolbar toolbar, WebView webview, int type) {
        this.root = root;
        this.toolbar = toolbar;
        this.webview = webview;
        this.type = type;
    }
}
