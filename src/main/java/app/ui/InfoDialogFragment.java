package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import j6.d1_2;

import databinding.DialogBinding;
import viewmodel.AppViewModel;
import viewmodel.LoggerViewModel;
import viewmodel.UpdateViewModel;

public final class InfoDialogFragment extends androidx.fragment.app.r_2 {
    public static final int DEFAULT_ARG = 0;
    public UpdateDialog dialog;
    public q2.a_2 player;
    public String url;
    public o2.a_2 dataSource;
    public DialogBinding binding;
    public final g9.c_2 apiViewModel = d1_2.r(3, new p3.c_2(this, 7));
    public final g9.c_2 appViewModel = d1_2.r(3, new p3.c_2(this, 8));
    public final g9.c_2 updateViewModel = d1_2.r(3, new p3.c_2(this, 9));
    public final g9.c_2 downloadViewModel = d1_2.r(3, new p3.c_2(this, 10));
    public final g9.c_2 installViewModel = d1_2.r(3, new p3.c_2(this, 11));

    @Override
    public final void D(View view) {
        b7.b_2.e("view", view);
        s9.n_2 flag = new s9.n_2();
        flag.r = true;
        ((AppViewModel) this.appViewModel.getValue()).getConfigs().e(p(), new p3.b_2(new h0.r_2(3, flag), 4));
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            dialogBinding.setAppViewModel((AppViewModel) this.appViewModel.getValue());
            dialogBinding.m(p());
        }

        Context context = M();
        DialogBinding dialogBinding2 = this.binding;
        if (dialogBinding2 == null) {
            return;
        }
        UpdateDialog updateDialog = new UpdateDialog(context, dialogBinding2);
        updateDialog.binding.contentExtra.setVisibility(8);
        updateDialog.setOnDismissListener(new DismissListener(0, this));
        this.dialog = updateDialog;
        ((UpdateViewModel) this.updateViewModel.getValue()).dialogEvent.e(p(), new p3.b_2(new h0.r_2(4, this), 4));
        ((LoggerViewModel) this.installViewModel.getValue()).infoMessage.e(p(), new p3.b_2(new w0.b_2(this, 1, flag), 4));
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup parent) {
        b7.b_2.e("inflater", inflater);
        this.binding = (DialogBinding) androidx.databinding.d_2.a(inflater, com.vpnilimitada.app1.R.layout.dialog, parent);
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            return dialogBinding.e;
        }
        return null;
    }

}
