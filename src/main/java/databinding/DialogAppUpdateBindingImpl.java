/*
 * Stores the update view model given to the dialog and asks data binding to rebind.
 * executeBindings then only clears the pending flags.
 */
package databinding;

import android.view.View;

import viewmodel.AppViewModel;
import viewmodel.UpdateViewModel;

/** Holds the layout's variables; the layout binds no expression to them. */
public final class DialogAppUpdateBindingImpl extends DialogAppUpdateBinding {
    public AppViewModel mAppViewModel;
    public UpdateViewModel mUpdateViewModel;
    public long mDirtyFlags;

    public DialogAppUpdateBindingImpl(View root) {
        super(root);
    }

    @Override
    public void setUpdateViewModel(UpdateViewModel updateViewModel) {
        this.mUpdateViewModel = updateViewModel;
        synchronized (this) {
            // Marks this variable as changed under the same lock that executeBindings takes, so
            // setting a flag and resetting the flags cannot interleave.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
