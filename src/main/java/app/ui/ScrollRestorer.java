/*
 * Applies a saved scroll offset to ConfigFragment's scroll view. ConfigFragment queues it with
 * post. run reads the fragment's binding only when it executes, and it does nothing if the binding
 * or its scroll view is gone by then.
 */
package app.ui;

import androidx.core.widget.NestedScrollView;

import bindings.DialogConfigBinding;
import checks.NullChecks;

public final class ScrollRestorer implements Runnable {
    public final ConfigFragment fragment;
    /**
     * Offsets in pixels, passed unchanged to scrollTo. The defaults from preferences are 0.
     */
    public final int scrollX;
    public final int scrollY;

    public ScrollRestorer(ConfigFragment configFragment, int i, int i2) {
        this.fragment = configFragment;
        this.scrollX = i;
        this.scrollY = i2;
    }

    @Override
    public final void run() {
        ConfigFragment configFragment = this.fragment;
        NullChecks.checkParameter("this$0", configFragment);
        // The binding is read at run time, not when the runnable was created.
        DialogConfigBinding dialogConfigBinding = configFragment.binding;
        if (dialogConfigBinding != null) {
            NestedScrollView nestedScrollView = dialogConfigBinding.scrollView;
            if (nestedScrollView != null) {
                nestedScrollView.scrollTo(this.scrollX, this.scrollY);
            }
        }
    }
}
