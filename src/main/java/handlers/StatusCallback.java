/*
 * Decides, on each status message, whether the loading fragment's status dialog shows that message
 * or goes away. Three things must hold to show it: the logger view model has a job, that job is
 * active, and the flag is set. The flag is read again on every call, so a change takes effect with
 * the next message.
 */
package handlers;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.LoadingFragment;
import app.ui.UpdateDialog;
import base.UnitValue;
import callbacks.Callback1;
import kotlinx.coroutines.Job;
import runtime.LambdaBase;
import viewmodel.LoggerViewModel;

/**
 * Type 2 is LoadingFragment's status observer: while the logger's job runs and the shared flag
 * allows it (the VPN is not connected), the status shows in the dialog; once the job is over the
 * dialog goes.
 */
public final class StatusCallback extends LambdaBase implements Callback1 {
    public final AtomicBoolean flag;
    public final int type;
    public final Object owner;

    public StatusCallback(AtomicBoolean flag, int type, Object owner) {
        super(1);
        this.flag = flag;
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        LoadingFragment fragment = (LoadingFragment) this.owner;
        UpdateDialog dialog = fragment.statusDialog;
        Job job = ((LoggerViewModel) fragment.loggerViewModel.getValue()).job;
        // If any of the three is false, a showing dialog is dismissed. A dialog that is already
        // hidden is left alone, so messages arriving after the job ends do nothing.
        if (job != null && job.isActive() && this.flag.get()) {
            dialog.setMessage((String) value);
            // Calling show only while the dialog is hidden means a stream of messages updates the
            // text of one dialog instead of reopening it.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return UnitValue.INSTANCE;
    }
}
