/*
 * Stand-in for appcompat's window callback wrapper (the delegate's field D), with the field the app
 * writes (s): the served androidx artifacts do not have these members, renaming every call would
 * change more than a tenth of the first commit's lines, and appcompat's own resources do not compile
 * with Debian's aapt.
 */
package d;

import android.view.Window;
import android.widget.Toolbar;

/** The activity's window callback, and the menu callback of the toolbar bar installed over it. */
public final class WindowCallbackHolder {
    /** Receives the options menu calls (the activity). */
    public final Window.Callback callback;
    /** The installed toolbar bar's menu item listener, or null when no toolbar is the action bar. */
    public Toolbar.OnMenuItemClickListener s;

    public WindowCallbackHolder(Window.Callback callback) {
        this.callback = callback;
    }
}
