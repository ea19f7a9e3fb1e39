package app.ui;

import android.content.DialogInterface;

import viewmodel.LoggerViewModel;

public final class DismissListener implements DialogInterface.OnDismissListener{
    public final int type;
    public final androidx.fragment.app.r_2 fragment;

    public DismissListener(int type, androidx.fragment.app.r_2 fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        androidx.fragment.app.r_2 fragment = this.fragment;
        switch (type) {
            case 0:
                InfoDialogFragment infoDialogFragment = (InfoDialogFragment) fragment;
                int infoDefaultArg = InfoDialogFragment.DEFAULT_ARG;
                b7.b_2.e("this$0", infoDialogFragment);
                q2.a_2 player = infoDialogFragment.player;
                if (player != null) {
                    player.stop();
                    return;
                }
                return;
            default:
                LoadingFragment loadingFragment = (LoadingFragment) fragment;
                int loadingDefaultArg = LoadingFragment.DEFAULT_ARG;
                b7.b_2.e("this$0", loadingFragment);
                aa.w_2.t(null, ((LoggerViewModel) loadingFragment.loggerViewModel.getValue()).job);
                return;
        }
    }
}
