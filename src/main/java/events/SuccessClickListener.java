/*
 * Turns a button tap into a new Event posted on the data view model's clearDataEvent, so whatever
 * observes that value does the clearing.
 */
package events;

import android.view.View;

import app.ui.ClearDataFragment;
import app.ui.UpdateDialog;
import viewmodel.DataViewModel;

/** The confirm button of a dialog; type 1 asks ClearDataFragment's data view model to clear the data. */
public final class SuccessClickListener implements View.OnClickListener {
    public final Object owner;
    public final int type;
    public final UpdateDialog dialog;

    public SuccessClickListener(Object owner, int type, UpdateDialog dialog) {
        this.owner = owner;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // owner must be a ClearDataFragment whatever type holds, since the cast is unconditional.
        ClearDataFragment fragment = (ClearDataFragment) this.owner;
        ((DataViewModel) fragment.dataViewModel.getValue()).clearDataEvent.setValue(new Event());
    }
}
