/*
 * Runs cleanup when a dialog is dismissed, with the type choosing which fragment the listener was
 * built for. Type 0 stops the media player of an InfoDialogFragment; any other type cancels the
 * job held by a LoadingFragment's logger view model.
 */
package app.ui;

import android.content.DialogInterface;

import viewmodel.LoggerViewModel;

public final class DismissListener implements DialogInterface.OnDismissListener{
    public final int type;
    public final androidx.fragment.app.Fragment fragment;

    public DismissListener(int type, androidx.fragment.app.Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                // The cast relies on the constructor getting an InfoDialogFragment together with
                // type 0; a mismatched pair throws ClassCastException here.
                InfoDialogFragment infoDialogFragment = (InfoDialogFragment) fragment;
                checks.NullChecks.checkParameter("this$0", infoDialogFragment);
                media.Player player = infoDialogFragment.player;
                // With no player there is nothing playing, so the dismiss does nothing.
                if (player != null) {
                    player.stop();
                    return;
                }
                return;
            default:
                LoadingFragment loadingFragment = (LoadingFragment) fragment;
                checks.NullChecks.checkParameter("this$0", loadingFragment);
                ((LoggerViewModel) loadingFragment.loggerViewModel.getValue()).job.cancel(null);
                return;
        }
    }
}
