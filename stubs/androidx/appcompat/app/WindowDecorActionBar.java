/*
 * Stand-in for appcompat's WindowDecorActionBar (the action bar that the window decor supplies when
 * the theme has one), built on Android's own android.app.ActionBar: appcompat is not used, as its
 * own resources do not compile with Debian's aapt.
 */
package androidx.appcompat.app;

import android.app.Activity;

/** The window decor's action bar of an activity whose theme has one. */
public final class WindowDecorActionBar extends ActionBar {
    private final android.app.ActionBar actionBar;

    public WindowDecorActionBar(Activity activity) {
        // Wraps the platform bar, not appcompat's decor views; when it is null, the calls below do
        // nothing.
        this.actionBar = activity.getActionBar();
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    @Override
    public void show() {
        if (actionBar != null) {
            actionBar.show();
        }
    }
}
