/*
 * Sets WebViewModel's loading flag as the WebView starts and finishes a page. On start it keeps
 * the previous title; on finish it takes the title straight from the WebView, replacing whatever
 * AppWebChromeClient last wrote.
 */
package ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatanix.presenter.WebViewActivity;

import viewmodel.WebViewModel;

/**
 * Reports into the activity's WebViewModel when a page starts and finishes loading.
 */
public final class AppWebViewClient extends WebViewClient {
    public final WebViewActivity activity;

    public AppWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebViewModel viewModel = (WebViewModel) this.activity.viewModel.getValue();
        // The last page's title stays until a new one arrives; e.g. PageState(false, "Home")
        // becomes PageState(true, "Home").
        viewModel.getState().setValue(new WebViewModel.PageState(true, viewModel.getState().getValue().title));
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewModel viewModel = (WebViewModel) this.activity.viewModel.getValue();
        // view.getTitle may be null when the page names no title.
        viewModel.getState().setValue(new WebViewModel.PageState(false, view.getTitle()));
    }
}
