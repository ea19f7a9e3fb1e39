/*
 * Stand-in for data binding's DataBindingUtil: data binding's runtime is not served (it is published
 * only beside the Android build tools).
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    /** Inflates the layout, attached to parent or not, and returns its binding. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            // Throws on a null parent here; data binding's own inflate checks for null and binds
            // the inflated view.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) DataBinderMapperImpl.getDataBinder(root, layoutId);
    }
}
