/*
 * Keeps the data, logger, general and settings view models and wires the two buttons to them on
 * each bind. Each setter marks its bit, notifies and requests a rebind; executeBindings then
 * replaces both click listeners using the current view models.
 */
package bindings;

import android.view.View;

import com.vpnilimitada.app1.R;

import events.Event;
import viewmodel.DataViewModel;
import viewmodel.GeneralViewModel;
import viewmodel.LoggerViewModel;
import viewmodel.SettingsViewModel;

/** dialog_config's binding: the clear-data button asks to clear, the close button closes. */
public final class DialogConfigBindingImpl extends DialogConfigBinding {
    /**
     * Bits 1, 2 and 4 mark the data, logger and general setters; the constructor starts the mask
     * at 16.
     */
    public long mDirtyFlags;
    public DataViewModel mDataViewModel;
    public LoggerViewModel mLoggerViewModel;
    public GeneralViewModel mGeneralViewModel;
    public SettingsViewModel mSettingsViewModel;

    public DialogConfigBindingImpl(View root) {
        super(root, root.findViewById(R.id.scrollView), root.findViewById(R.id.btnClearData), root.findViewById(R.id.btnClose));
        mDirtyFlags = 16;
        requestRebind();
    }

    @Override
    public void setDataViewModel(DataViewModel dataViewModel) {
        mDataViewModel = dataViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setLoggerViewModel(LoggerViewModel loggerViewModel) {
        mLoggerViewModel = loggerViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setGeneralViewModel(GeneralViewModel generalViewModel) {
        mGeneralViewModel = generalViewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The view models are copied to locals first, so each listener keeps the one present at
        // bind time until the next bind replaces it.
        DataViewModel data = mDataViewModel;
        SettingsViewModel settings = mSettingsViewModel;
        // A null view model sets a null listener, so the button does nothing; each click posts a
        // new Event.
        btnClearData.setOnClickListener(data == null ? null : view -> data.showDialogEvent.setValue(new Event()));
        // The settings view model is read straight from its field, so a new value takes effect
        // only at the next bind.
        btnClose.setOnClickListener(settings == null ? null : view -> settings.hideDialogEvent.setValue(new Event()));
    }
}
