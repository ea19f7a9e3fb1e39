/*
 * A Koin lookup wrapped as a Callback0, so LazyFactory.create can take it as its initializer. On
 * every call, get asks the activity's Koin for WebViewModel.
 */
package ui;

import android.app.Activity;

import callbacks.Callback0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import runtime.LambdaBase;
import runtime.TypeRefs;
import viewmodel.WebViewModel;

/**
 * Gets an activity's injected object from Koin; type 5 (WebViewActivity's) and every other type
 * give the activity's WebViewModel.
 */
public final class ActivityDependencyProvider extends LambdaBase implements Callback0 {
    public final Activity activity;
    public final int type;

    public ActivityDependencyProvider(Activity activity, int type) {
        super(0);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final Object get() {
        // type is never read, and the lookup passes no qualifier and no parameters.
        return ComponentCallbackExtKt.getKoin(this.activity).get(TypeRefs.of(WebViewModel.class), null, null);
    }
}
