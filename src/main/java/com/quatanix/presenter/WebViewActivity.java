/*
 * Shows a web page in a WebView under a toolbar that serves as the support action bar. onCreate
 * does all the setup: it inflates the layout, binds the toolbar and WebView into binding, installs
 * the toolbar, loads the "URL" intent extra, observes the view model's state, turns on JavaScript,
 * DOM storage and form saving, and sets the two clients. The other lifecycle methods work only
 * through binding: back steps through WebView history, save and restore pass the bundle to the
 * WebView, and onDestroy destroys it. binding stays null until onCreate finds both views, so each
 * method checks it before use.
 */
package com.quatanix.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import callbacks.WebStateCallback;

import com.vpnilimitada.app1.R;

import databinding.ActivityWebViewBinding;

import base.LazyValue;

import support.LazyFactory;

import ui.ActivityDependencyProvider;
import ui.AppWebChromeClient;
import ui.AppWebViewClient;
import ui.NavigationClickListener;
import screens.ObserverAdapter;

import viewmodel.WebViewModel;

public final class WebViewActivity extends AppCompatActivity {
    /**
     * Created lazily, so nothing is built until getValue() in onCreate casts the value to
     * WebViewModel and reads its state.
     */
    public final LazyValue viewModel = LazyFactory.create(1, new ActivityDependencyProvider(this, 5));
    /**
     * Set only once onCreate has found both the toolbar and the WebView; a failed lookup throws
     * before assignment, so it stays null in that case.
     */
    public ActivityWebViewBinding binding;

    @Override
    public final void finish() {
        super.finish();
        // Called right after super.finish() so the two slide animations replace the default
        // closing transition.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right);
    }

    @Override
    public final void onBackPressed() {
        // Back first steps back through the WebView's history. The default handling, which closes
        // the activity, runs only when there is no binding, no WebView, or no earlier page.
        ActivityWebViewBinding activityWebViewBinding = this.binding;
        boolean canGoBack = false;
        if (activityWebViewBinding != null) {
            WebView webView = activityWebViewBinding.webview;
            if (webView != null) {
                canGoBack = webView.canGoBack();
            }
        }
        if (canGoBack) {
            ActivityWebViewBinding activityWebViewBinding2 = this.binding;
            if (activityWebViewBinding2 != null) {
                WebView webView2 = activityWebViewBinding2.webview;
                if (webView2 != null) {
                    webView2.goBack();
                    return;
                }
                return;
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false; the root becomes the content view only
        // after both child lookups succeed.
        View rootView = layoutInflater.inflate(R.layout.activity_web_view, null, false);
        // Id of the first required view that could not be found
        int missingId = R.id.toolbar;
        Toolbar boundToolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (boundToolbar != null) {
            // missingId is moved forward before each lookup, so the exception at the end names the
            // first view not found. For example, a layout with a toolbar but no webview reports
            // the webview id.
            missingId = R.id.webview;
            WebView boundWebView = ViewBindings.findChildViewById(rootView, R.id.webview);
            if (boundWebView != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException here.
                this.binding = new ActivityWebViewBinding((LinearLayout) rootView, boundToolbar, boundWebView, 3);
                setContentView(this.binding.root);
                ActivityWebViewBinding activityWebViewBinding = this.binding;
                Toolbar toolbar = activityWebViewBinding != null ? activityWebViewBinding.toolbar : null;
                // Installs the toolbar as the support action bar
                AppCompatDelegateImpl delegate = getDelegate();
                // The toolbar is installed only when the delegate's host is an Activity; otherwise
                // the bar left by the delegate is what getSupportActionBar returns below.
                if (delegate.mHost instanceof Activity) {
                    delegate.initWindowDecorActionBar();
                    ActionBar previousActionBar = delegate.mActionBar;
                    if (previousActionBar instanceof WindowDecorActionBar) {
                        // A bar already supplied by the window decor cannot be replaced by a
                        // toolbar, so a theme that requests one fails here.
                        throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                    }
                    // The menu inflater and the bar are cleared and the old bar gets onDestroy()
                    // before the new one is assigned. With a null toolbar, the bar stays null and
                    // the window callback's menu callback is cleared.
                    delegate.mMenuInflater = null;
                    if (previousActionBar != null) {
                        previousActionBar.onDestroy();
                    }
                    delegate.mActionBar = null;
                    if (toolbar != null) {
                        Object host = delegate.mHost;
                        // The new bar takes the activity's title and the delegate's window
                        // callback, so menu events reach the toolbar.
                        ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar,
                                host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle, delegate.mAppCompatWindowCallback);
                        delegate.mActionBar = toolbarActionBar;
                        // The window callback hands menu calls to the toolbar bar's menu callback,
                        // so the options menu is shown on the toolbar.
                        delegate.mAppCompatWindowCallback.mActionBarCallback = toolbarActionBar.mMenuCallback;
                        toolbar.setBackInvokedCallbackEnabled(true);
                    } else {
                        delegate.mAppCompatWindowCallback.mActionBarCallback = null;
                    }
                    // Rebuilds the options menu so it is created again against the newly installed
                    // bar.
                    delegate.invalidateOptionsMenu();
                }
                // getSupportActionBar() is read again each time. A null action bar skips the call.
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
                ActionBar actionBar2 = getSupportActionBar();
                if (actionBar2 != null) {
                    actionBar2.show();
                }
                ActivityWebViewBinding activityWebViewBinding2 = this.binding;
                Toolbar toolbar2;
                if (!(activityWebViewBinding2 == null || (toolbar2 = activityWebViewBinding2.toolbar) == null)) {
                    // Taps on the toolbar's navigation (up) icon are handled by
                    // NavigationClickListener with this activity.
                    toolbar2.setNavigationOnClickListener(new NavigationClickListener(this, 0));
                }
                // A null or empty extra skips loadUrl. The same value, even when null, is still
                // passed with the saved bundle to the WebStateCallback registered next, which
                // observes the state for as long as this activity is active.
                String stringExtra = getIntent().getStringExtra("URL");
                if (!(stringExtra == null || stringExtra.length() == 0)) {
                    ActivityWebViewBinding activityWebViewBinding3 = this.binding;
                    WebView webView2;
                    if (!(activityWebViewBinding3 == null || (webView2 = activityWebViewBinding3.webview) == null)) {
                        webView2.loadUrl(stringExtra);
                    }
                }
                ((WebViewModel) this.viewModel.getValue()).getState().observe(this, new ObserverAdapter(new WebStateCallback(1, this, bundle, stringExtra), 2));
                ActivityWebViewBinding activityWebViewBinding4 = this.binding;
                WebView webView3;
                // The settings are read again from binding each time; a missing WebView skips each
                // step. JavaScript, DOM storage and form-data saving are switched on one after
                // another.
                WebSettings settings = (activityWebViewBinding4 == null || (webView3 = activityWebViewBinding4.webview) == null) ? null : webView3.getSettings();
                if (settings != null) {
                    settings.setJavaScriptEnabled(true);
                }
                ActivityWebViewBinding activityWebViewBinding5 = this.binding;
                WebView webView4;
                WebSettings settings2 = (activityWebViewBinding5 == null || (webView4 = activityWebViewBinding5.webview) == null) ? null : webView4.getSettings();
                if (settings2 != null) {
                    settings2.setDomStorageEnabled(true);
                }
                ActivityWebViewBinding activityWebViewBinding6 = this.binding;
                WebView webView5;
                WebSettings settings3 = (activityWebViewBinding6 == null || (webView5 = activityWebViewBinding6.webview) == null) ? null : webView5.getSettings();
                if (settings3 != null) {
                    settings3.setSaveFormData(true);
                }
                ActivityWebViewBinding activityWebViewBinding7 = this.binding;
                WebView webView6 = activityWebViewBinding7 != null ? activityWebViewBinding7.webview : null;
                if (webView6 != null) {
                    // Page events go to AppWebViewClient and browser-chrome events to
                    // AppWebChromeClient; both are given this activity.
                    webView6.setWebViewClient(new AppWebViewClient(this));
                }
                ActivityWebViewBinding activityWebViewBinding8 = this.binding;
                WebView webView7 = activityWebViewBinding8 != null ? activityWebViewBinding8.webview : null;
                if (webView7 != null) {
                    webView7.setWebChromeClient(new AppWebChromeClient(this));
                }
                return;
            }
        }
        // Reached when either lookup returns null; getResourceName gives the id's full
        // package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        WebView webView;
        ActivityWebViewBinding activityWebViewBinding = this.binding;
        if (!(activityWebViewBinding == null || (webView = activityWebViewBinding.webview) == null)) {
            // The WebView is destroyed before super.onDestroy() so its resources are released
            // while the activity is still being torn down.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        ActivityWebViewBinding activityWebViewBinding = this.binding;
        WebView webView;
        if (!(activityWebViewBinding == null || (webView = activityWebViewBinding.webview) == null)) {
            // The WebView reads its back/forward history from the same bundle that
            // onSaveInstanceState filled. binding is already set by onCreate at this point.
            webView.restoreState(bundle);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ActivityWebViewBinding activityWebViewBinding = this.binding;
        WebView webView;
        if (!(activityWebViewBinding == null || (webView = activityWebViewBinding.webview) == null)) {
            // The WebView writes its back/forward history into the activity's state bundle, which
            // the system hands back to onRestoreInstanceState.
            webView.saveState(bundle);
        }
    }
}
