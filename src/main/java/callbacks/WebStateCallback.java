package callbacks;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toolbar;

import base.UnitValue;
import com.quatanix.presenter.WebViewActivity;
import runtime.LambdaBase;
import viewmodel.WebViewModel;

/**
 * Applies the page's state to WebViewActivity (type 1 and every other type): the toolbar shows the
 * page's title, or the URL until the page names one. While nothing is loading or loaded, a saved
 * bundle gives back the page history.
 */
public final class WebStateCallback extends LambdaBase implements Callback1 {
    public final int type;
    public final WebViewActivity activity;
    public final Bundle bundle;
    public final String url;

    public WebStateCallback(int type, WebViewActivity activity, Bundle bundle, String url) {
        super(1);
        this.type = type;
        this.activity = activity;
        this.bundle = bundle;
        this.url = url;
    }

    @Override
    public final Object invoke(Object value) {
        WebViewModel.PageState state = (WebViewModel.PageState) value;
        Toolbar toolbar = (Toolbar) this.activity.binding.toolbar;
        WebView webView = (WebView) this.activity.binding.webview;
        if (state.title != null && state.title.length() != 0) {
            toolbar.setTitle(state.title);
        } else if (this.url != null && this.url.length() != 0) {
            toolbar.setTitle(this.url);
        }
        if (this.bundle != null && !state.loading && webView.getUrl() == null) {
            webView.restoreState(this.bundle);
        }
        return UnitValue.INSTANCE;
    }
}
