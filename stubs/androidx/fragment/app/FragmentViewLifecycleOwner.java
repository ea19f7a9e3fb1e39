/*
 * Stand-in for androidx.fragment's FragmentViewLifecycleOwner, for the Fragment stand-in: the served
 * androidx artifacts do not have this class, and appcompat's own resources do not compile with
 * Debian's aapt.
 */
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** The lifecycle of a fragment's view: made with the view, destroyed with it. */
public final class FragmentViewLifecycleOwner implements LifecycleOwner {
    /**
     * Only a lifecycle; androidx's owner also keeps saved state and a view model store.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    FragmentViewLifecycleOwner() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    void handleLifecycleEvent(Lifecycle.Event event) {
        lifecycle.handleLifecycleEvent(event);
    }
}
