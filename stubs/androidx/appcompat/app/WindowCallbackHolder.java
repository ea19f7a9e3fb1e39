/*
 * Stand-in for appcompat's window callback wrapper (the delegate's mAppCompatWindowCallback):
 * appcompat is not used, as its own resources do not compile with Debian's aapt.
 */
package androidx.appcompat.app;

import android.view.Window;
import android.widget.Toolbar;

/** The activity's window callback, and the menu callback of the toolbar bar installed over it. */
public final class WindowCallbackHolder {
    /** Receives the options menu calls (the activity). */
    public final Window.Callback callback;
    /** The installed toolbar bar's menu item listener, or null when no toolbar is the action bar. */
    public Toolbar.OnMenuItemClickListener mActionBarCallback;

    /**
     * Only stores the callback; appcompat's wrapper is itself a forwarding Window.Callback.
     */
    public WindowCallbackHolder(Window.Callback callback) {
        this.callback = callback;
    }
}
