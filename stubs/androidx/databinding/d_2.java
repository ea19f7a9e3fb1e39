/*
 * Stand-in for data binding's DataBindingUtil, under the name the app calls (d_2.a = inflate): the
 * served androidx artifacts do not have these members, renaming every call would change more than a
 * tenth of the first commit's lines, and appcompat's own resources do not compile with Debian's aapt.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class d_2 {
    private d_2() {
    }

    /** Inflates the layout (not attached to parent) and returns its binding. */
    public static ViewDataBinding a(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return DataBinderMapperImpl.getDataBinder(root, layoutId);
    }
}
