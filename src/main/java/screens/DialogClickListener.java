/*
 * Closes the dialog it was given on any click on the view. type does not change what a click does.
 */
package screens;

import android.app.Dialog;
import android.view.View;

/** A dialog's close button; type 1 is the logs dialog. */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int type;

    public DialogClickListener(Dialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
