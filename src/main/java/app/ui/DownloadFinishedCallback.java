/*
 * When the download callback fires, reveals the update dialog's install button and returns the
 * unit result.
 */
package app.ui;

import android.view.View;

import base.UnitValue;
import callbacks.Callback0;
import databinding.DialogAppUpdateBinding;
import runtime.LambdaBase;

/** Offers the install once AppUpdateFragment's download is done; 7 is its only type. */
public final class DownloadFinishedCallback extends LambdaBase implements Callback0 {
    public final int type;
    public final Object owner;

    public DownloadFinishedCallback(int type, Object owner) {
        // 0 is the number of arguments get takes.
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // owner must be an AppUpdateFragment or the cast throws; a null binding makes the call
        // change nothing.
        DialogAppUpdateBinding binding = ((AppUpdateFragment) this.owner).binding;
        if (binding != null) {
            binding.btnInstall.setVisibility(View.VISIBLE);
        }
        return UnitValue.INSTANCE;
    }
}
