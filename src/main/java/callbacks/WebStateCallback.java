/*
 * Observer of WebViewModel's page state that sets WebViewActivity's toolbar title on each change.
 */
package callbacks;

import android.os.Bundle;
import android.widget.Toolbar;

import base.UnitValue;
import com.quatanix.presenter.WebViewActivity;
import runtime.LambdaBase;
import viewmodel.WebViewModel;

/**
 * Applies the page's state to WebViewActivity (type 1 and every other type): the toolbar shows the
 * page's title, or the URL until the page names one. The saved bundle's page history comes back
 * through the activity's own onRestoreInstanceState.
 */
public final class WebStateCallback extends LambdaBase implements Callback1 {
    public final int type;
    public final WebViewActivity activity;
    public final Bundle bundle;
    public final String url;

    public WebStateCallback(int type, WebViewActivity activity, Bundle bundle, String url) {
        // 1 is the number of arguments invoke takes.
        super(1);
        this.type = type;
        this.activity = activity;
        this.bundle = bundle;
        this.url = url;
    }

    @Override
    public final Object invoke(Object value) {
        WebViewModel.PageState state = (WebViewModel.PageState) value;
        // The activity's binding must already be set when the first state arrives.
        Toolbar toolbar = this.activity.binding.toolbar;
        // Choice order: a non-empty title first, then a non-empty url; an empty title with an
        // empty or null url leaves the toolbar showing its previous title.
        if (state.title != null && state.title.length() != 0) {
            toolbar.setTitle(state.title);
        } else if (this.url != null && this.url.length() != 0) {
            toolbar.setTitle(this.url);
        }
        return UnitValue.INSTANCE;
    }
}
