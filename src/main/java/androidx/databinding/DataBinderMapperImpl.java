/*
 * Maps a layout id to the binding that wraps an inflated root of that layout, and each binding
 * finds its own child views by id in its constructor. The ids are tested in turn. A layout with no
 * branch ends in IllegalArgumentException rather than a null binding, so every new data-bound
 * layout needs its own branch here.
 */
package androidx.databinding;

import android.view.View;

import com.vpnilimitada.app1.R;

import bindings.ActivityLoggerBindingImpl;
import bindings.DialogBinding;
import bindings.DialogConfigBindingImpl;
import databinding.DialogAppUpdateBindingImpl;

/**
 * The binding class of each data-bound layout, as the data binding compiler would map them.
 */
public final class DataBinderMapperImpl {
    private DataBinderMapperImpl() {
    }

    public static ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.dialog_config) {
            return new DialogConfigBindingImpl(root);
        }
        if (layoutId == R.layout.activity_logger) {
            return new ActivityLoggerBindingImpl(root);
        }
        if (layoutId == R.layout.dialog_app_update) {
            return new DialogAppUpdateBindingImpl(root);
        }
        if (layoutId == R.layout.dialog) {
            return new DialogBinding(root);
        }
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
