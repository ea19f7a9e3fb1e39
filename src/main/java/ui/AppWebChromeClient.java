/*
 * WebView callback that copies each received title into WebViewModel's state while keeping the
 * loading flag. AppWebViewClient writes the same state when a page starts and finishes.
 */
package ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quatanix.presenter.WebViewActivity;

import viewmodel.WebViewModel;

/**
 * Reports the page's title into the activity's WebViewModel when the page names one.
 */
public final class AppWebChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public AppWebChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        WebViewModel viewModel = (WebViewModel) this.activity.viewModel.getValue();
        // PageState is immutable, so a new one is built each time. getValue is not null because
        // WebViewModel starts with a state and only PageStates are set into it.
        viewModel.getState().setValue(new WebViewModel.PageState(viewModel.getState().getValue().loading, title));
    }
}
