/*
 * Stand-in for data binding's ViewDataBinding, with the members the app and its binding classes
 * call (mRoot, setLifecycleOwner, notifyPropertyChanged, requestRebind): data binding's runtime is
 * not served (it is published only beside the Android build tools).
 */
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/** A layout's binding: its root view, and the values shown in it (executeBindings). */
public abstract class ViewDataBinding {
    public final View mRoot;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.mRoot = root;
    }

    /** The owner whose lifecycle the binding's live values are observed with. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Tells property listeners that a bound property changed. Nothing here listens to a binding's
     * properties, so there is no one to tell; requestRebind() applies the change.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Applies the current values to the views now. */
    public void requestRebind() {
        // Runs at once on any thread and in any lifecycle state; data binding's own waits for the
        // next frame and a started owner.
        executeBindings();
    }

    protected abstract void executeBindings();
}
