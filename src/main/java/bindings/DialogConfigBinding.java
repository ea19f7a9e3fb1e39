/*
 * Abstract base of the settings dialog's binding. It keeps the scroll view and the clear-data and
 * close buttons, which its subclass finds by id, and declares the setters through which the data,
 * logger and general view models reach the binding.
 */
package bindings;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import viewmodel.DataViewModel;
import viewmodel.GeneralViewModel;
import viewmodel.LoggerViewModel;

/** The binding of the dialog_config layout. */
public abstract class DialogConfigBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final Button btnClearData;
    public final Button btnClose;

    protected DialogConfigBinding(View root, NestedScrollView scrollView, Button btnClearData, Button btnClose) {
        super(root);
        this.scrollView = scrollView;
        this.btnClearData = btnClearData;
        this.btnClose = btnClose;
    }

    public abstract void setDataViewModel(DataViewModel dataViewModel);

    public abstract void setLoggerViewModel(LoggerViewModel loggerViewModel);

    public abstract void setGeneralViewModel(GeneralViewModel generalViewModel);
}
