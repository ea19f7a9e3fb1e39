package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import h0.z_2;

import j6.d1_2;

import databinding.DialogAppUpdateBinding;
import databinding.DialogAppUpdateBindingImpl;
import download.ApkDownloader;
import viewmodel.AppViewModel;
import viewmodel.UpdateViewModel;

public final class AppUpdateFragment extends androidx.fragment.app.r_2 {
    public static final int DEFAULT_ARG;
    public String apkUrl;
    public DialogAppUpdateBinding binding;
    public FullWidthDialog progressDialog;
    public ApkDownloader downloader;
    public final g9.c_2 appViewModel = d1_2.r(3, new p3.c_2(this, 5));
    public final g9.c_2 updateViewModel = d1_2.r(3, new p3.c_2(this, 6));

    @Override
    public final void D(View view) {
        b7.b_2.e("view", view);
        this.downloader = new ApkDownloader(L());
        DialogAppUpdateBinding binding = this.binding;
        if (binding != null) {
            g9.c_2 appViewModel = this.appViewModel;
            AppViewModel appVM = (AppViewModel) appViewModel.getValue();
            DialogAppUpdateBindingImpl bindingImpl = (DialogAppUpdateBindingImpl) binding;
            bindingImpl.mAppViewModel = appVM;
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 8;
            }
            bindingImpl.b(1);
            bindingImpl.j();
        }

        DialogAppUpdateBinding binding2 = this.binding;
        if (binding2 != null) {
            binding2.setUpdateViewModel((UpdateViewModel) this.updateViewModel.getValue());
        }

        DialogAppUpdateBinding binding3 = this.binding;
        if (binding3 != null) {
            binding3.m(p());
        }

        Context context = M();
        this.progressDialog = new FullWidthDialog(context);
        DialogAppUpdateBinding binding4 = this.binding;
        if (binding4 != null) {
            View root = binding4.e;
            if (root != null) {
                FullWidthDialog dialog = this.progressDialog;
                if (dialog != null) {
                    dialog.setContentView(root);
                }
                FullWidthDialog dialog2 = this.progressDialog;
                if (dialog2 != null) {
                    dialog2.setCancelable(false);
                }
                ((AppViewModel) this.appViewModel.getValue()).getConfigs().e(p(), new p3.b_2(new UpdateCallback(this, 0), 3));
                ApkDownloader downloader = this.downloader;
                if (downloader != null) {
                    downloader.onProgress = new UpdateCallback(this, 1);
                }
                if (downloader != null) {
                    downloader.onError = new UpdateCallback(this, 2);
                }
                if (downloader != null) {
                    downloader.onBytesDownloaded = new UpdateCallback(this, 3);
                }
                if (downloader != null) {
                    downloader.onFinished = new z_2(7, this);
                }
                DialogAppUpdateBinding binding5 = this.binding;
                if (binding5 != null) {
                    View closeButton = binding5.btnClose;
                    if (closeButton != null) {
                        closeButton.setOnClickListener(new UpdateClickListener(this, 0));
                    }
                }
            }
        }
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup viewGroup) {
        b7.b_2.e("inflater", inflater);
        this.binding = (DialogAppUpdateBinding) androidx.databinding.d_2.a(inflater, com.vpnilimitada.app1.R.layout.dialog_app_update, viewGroup);
        DialogAppUpdateBinding binding = this.binding;
        if (binding != null) {
            return binding.e;
        }
        return null;
    }

    static {
        DEFAULT_ARG = 0;
    }
}
