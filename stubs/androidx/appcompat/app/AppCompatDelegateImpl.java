/*
 * Stand-in for appcompat's AppCompatDelegateImpl, with the fields and members the app drives:
 * appcompat is not used, as its own resources do not compile with Debian's aapt.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.MenuInflater;

/** The action bar state of an AppCompatActivity. */
public final class AppCompatDelegateImpl {
    /** The host (the activity). */
    public final Object mHost;
    /** The activity's window callback, with the toolbar bar's menu callback. */
    public final WindowCallbackHolder mAppCompatWindowCallback;
    /** The action bar, or null. */
    public ActionBar mActionBar;
    /** The menu inflater made for the current action bar; dropped when the bar changes. */
    public MenuInflater mMenuInflater;
    /** The title set through the delegate, used when the host is not an activity. */
    public CharSequence mTitle;

    public AppCompatDelegateImpl(Activity activity) {
        this.mHost = activity;
        this.mAppCompatWindowCallback = new WindowCallbackHolder(activity);
    }

    /** Makes the window decor's action bar if the theme asks for one and there is no bar yet. */
    public final void initWindowDecorActionBar() {
        if (mActionBar != null || !(mHost instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) mHost;
        // Reads the platform windowActionBar and windowNoTitle attributes, whereas appcompat takes
        // the action bar flag from its own theme attributes.
        TypedArray attrs = activity.obtainStyledAttributes(new int[] {android.R.attr.windowActionBar, android.R.attr.windowNoTitle});
        boolean hasActionBar = attrs.getBoolean(0, false) && !attrs.getBoolean(1, false);
        attrs.recycle();
        if (hasActionBar) {
            mActionBar = new WindowDecorActionBar(activity);
        }
    }

    /** Invalidates the options menu: the toolbar bar refills its menu, else the window's. */
    public final void invalidateOptionsMenu() {
        if (mActionBar instanceof ToolbarActionBar) {
            ((ToolbarActionBar) mActionBar).invalidateOptionsMenu();
        } else {
            ((Activity) mHost).invalidateOptionsMenu();
        }
    }
}
