/*
 * Stand-in for appcompat's WindowDecorActionBar (the action bar that the window decor supplies when
 * the theme has one), built on Android's own android.app.ActionBar: the served androidx artifacts do
 * not have these members, renaming every call would change more than a tenth of the first commit's
 * lines, and appcompat's own resources do not compile with Debian's aapt.
 */
package d;

import android.app.ActionBar;
import android.app.Activity;

import com.bumptech.glide.e_2;

/** The window decor's action bar of an activity whose theme has one. */
public final class a1_2 extends e_2 {
    private final ActionBar actionBar;

    public a1_2(Activity activity) {
        this.actionBar = activity.getActionBar();
    }

    @Override
    public void F(boolean showHomeAsUp) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    @Override
    public void G() {
        if (actionBar != null) {
            actionBar.show();
        }
    }
}
