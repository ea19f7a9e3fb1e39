/*
 * Dismisses its UpdateDialog when the attached view is clicked; both type values do the same thing
 * and differ only in the name given to the null check.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener{
    public final int type;
    public final UpdateDialog dialog;

    public DismissClickListener(UpdateDialog updateDialog, int type) {
        this.type = type;
        this.dialog = updateDialog;
    }

    @Override
    public final void onClick(View view) {
        // UpdateDialog builds this with type 0 for its header close button.
        int type = this.type;
        Dialog dialog = this.dialog;
        switch (type) {
            case 0:
                checks.NullChecks.checkParameter("this$0", dialog);
                dialog.dismiss();
                return;
            default:
                checks.NullChecks.checkParameter("$this_apply", dialog);
                dialog.dismiss();
                return;
        }
    }
}
