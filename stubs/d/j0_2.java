/*
 * Stand-in for appcompat's AppCompatDelegateImpl, with the fields and members the app drives (A, D,
 * F, G, H, D(), c()): the served androidx artifacts do not have these members, renaming every call
 * would change more than a tenth of the first commit's lines, and appcompat's own resources do not
 * compile with Debian's aapt.
 */
package d;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.MenuInflater;

import com.bumptech.glide.e_2;

/** The action bar state of a d.n_2 activity. */
public final class j0_2 {
    /** The host (the activity). */
    public final Object A;
    /** The activity's window callback, with the toolbar bar's menu callback. */
    public final WindowCallbackHolder D;
    /** The action bar, or null. */
    public e_2 F;
    /** The menu inflater made for the current action bar; dropped when the bar changes. */
    public MenuInflater G;
    /** The title set through the delegate, used when the host is not an activity. */
    public CharSequence H;

    public j0_2(Activity activity) {
        this.A = activity;
        this.D = new WindowCallbackHolder(activity);
    }

    /** Makes the window decor's action bar if the theme asks for one and there is no bar yet. */
    public final void D() {
        if (F != null || !(A instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) A;
        TypedArray attrs = activity.obtainStyledAttributes(new int[] {android.R.attr.windowActionBar, android.R.attr.windowNoTitle});
        boolean hasActionBar = attrs.getBoolean(0, false) && !attrs.getBoolean(1, false);
        attrs.recycle();
        if (hasActionBar) {
            F = new a1_2(activity);
        }
    }

    /** Invalidates the options menu: the toolbar bar refills its menu, else the window's. */
    public final void c() {
        if (F instanceof v0_2) {
            ((v0_2) F).invalidateOptionsMenu();
        } else {
            ((Activity) A).invalidateOptionsMenu();
        }
    }
}
