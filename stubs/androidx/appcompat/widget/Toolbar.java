/*
 * Stand-in for appcompat's Toolbar, built on Android's own Toolbar: appcompat is not used, as its
 * own resources do not compile with Debian's aapt.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lets a back gesture collapse an expanded action view. The app's toolbars hold no action
     * views, so there is never one to collapse: back always goes to the activity, and there is
     * nothing to register.
     */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }
}
