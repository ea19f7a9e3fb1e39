/*
 * Abstract base that holds the logger screen's log text and close button, which the subclass
 * passes in after finding them by id; the two setters let the host attach the view models.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewmodel.GeneralViewModel;
import viewmodel.LoggerViewModel;

/** The binding of the activity_logger layout. */
public abstract class ActivityLoggerBinding extends ViewDataBinding {
    public final TextView logText;
    public final Button btnClose;

    protected ActivityLoggerBinding(View root, TextView logText, Button btnClose) {
        super(root);
        this.logText = logText;
        this.btnClose = btnClose;
    }

    public abstract void setLoggerViewModel(LoggerViewModel loggerViewModel);

    public abstract void setGeneralViewModel(GeneralViewModel generalViewModel);
}
