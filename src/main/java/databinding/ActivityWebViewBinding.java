package databinding;

import android.view.View;

/**
 * The views of the activity_web_view layout: its root, the toolbar and the WebView. The type
 * number tells the places that make one apart; every type holds the same views.
 */
public final class ActivityWebViewBinding {
    public final View root;
    public final View toolbar;
    public final View webview;
    public final int type;

    public ActivityWebViewBinding(View root, View toolbar, View webview, int type) {
        this.root = root;
        this.toolbar = toolbar;
        this.webview = webview;
        this.type = type;
    }
}
