/*
 * Stores the logger and general view models, marks each one as changed in a flag mask and requests
 * a rebind; the rebind only resets the mask.
 */
package bindings;

import android.view.View;

import com.vpnilimitada.app1.R;

import viewmodel.DataViewModel;
import viewmodel.GeneralViewModel;
import viewmodel.LoggerViewModel;

/** activity_logger's binding; LoggerFragment's observer of the logs fills the log text. */
public final class ActivityLoggerBindingImpl extends ActivityLoggerBinding {
    /**
     * Bit 1 marks a new logger view model and bit 2 a new general one; the constructor starts the
     * mask at 16.
     */
    public long mDirtyFlags;
    public DataViewModel mDataViewModel;
    public LoggerViewModel mLoggerViewModel;
    public GeneralViewModel mGeneralViewModel;

    public ActivityLoggerBindingImpl(View root) {
        super(root, root.findViewById(R.id.logText), root.findViewById(R.id.btnClose));
        mDirtyFlags = 16;
        requestRebind();
    }

    @Override
    public void setLoggerViewModel(LoggerViewModel loggerViewModel) {
        mLoggerViewModel = loggerViewModel;
        // The mask changes under the object's lock, the same lock executeBindings takes to clear
        // it.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setGeneralViewModel(GeneralViewModel generalViewModel) {
        mGeneralViewModel = generalViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole bind; no view gets a value here.
            mDirtyFlags = 0;
        }
    }
}
