/*
 * Shows a non-cancelable, full-width dialog that offers an app update when the remote config
 * points at a different APK version, and drives the download and install of that APK. onCreateView
 * inflates the data-binding layout and stores the binding. onViewCreated then binds both view
 * models into it and moves the binding root into a FullWidthDialog. It also subscribes to the
 * config list and hooks the downloader's progress, error, byte-count and finish callbacks to
 * UpdateCallback instances. The config observer decides whether apkUrl is set and the dialog
 * shown, and the update and install buttons it wires read apkUrl and downloader back from this
 * fragment.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import support.LazyFactory;

import databinding.DialogAppUpdateBinding;
import databinding.DialogAppUpdateBindingImpl;
import download.ApkDownloader;
import viewmodel.AppViewModel;
import viewmodel.UpdateViewModel;

public final class AppUpdateFragment extends androidx.fragment.app.Fragment {
    /**
     * Set by the config observer to the update URL only when its version differs from the
     * installed one, otherwise null; the download click asserts it is non-null.
     */
    public String apkUrl;
    public DialogAppUpdateBinding binding;
    public FullWidthDialog progressDialog;
    public ApkDownloader downloader;
    /**
     * Each view model is resolved lazily on the first getValue call, so neither exists until
     * onViewCreated reads it.
     */
    public final base.LazyValue appViewModel = LazyFactory.create(3, new screens.ViewModelLoader(this, 5));
    public final base.LazyValue updateViewModel = LazyFactory.create(3, new screens.ViewModelLoader(this, 6));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        checks.NullChecks.checkParameter("view", view);
        // Created first so the callbacks assigned below and the click listeners wired later all
        // find a downloader on the fragment.
        this.downloader = new ApkDownloader(requireActivity());
        DialogAppUpdateBinding binding = this.binding;
        if (binding != null) {
            base.LazyValue appViewModel = this.appViewModel;
            AppViewModel appVM = (AppViewModel) appViewModel.getValue();
            DialogAppUpdateBindingImpl bindingImpl = (DialogAppUpdateBindingImpl) binding;
            // The impl field is written directly instead of through a setter, so the dirty flag,
            // property notification and rebind request below are done by hand; without them the
            // layout would not refresh for the new view model.
            bindingImpl.mAppViewModel = appVM;
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 8;
            }
            bindingImpl.notifyPropertyChanged(1);
            bindingImpl.requestRebind();
        }

        DialogAppUpdateBinding binding2 = this.binding;
        if (binding2 != null) {
            binding2.setUpdateViewModel((UpdateViewModel) this.updateViewModel.getValue());
        }

        DialogAppUpdateBinding binding3 = this.binding;
        if (binding3 != null) {
            // Binding to the view lifecycle lets LiveData expressions in the layout update while
            // the view is active and stop when it is destroyed.
            binding3.setLifecycleOwner(getViewLifecycleOwner());
        }

        Context context = requireContext();
        this.progressDialog = new FullWidthDialog(context);
        DialogAppUpdateBinding binding4 = this.binding;
        if (binding4 != null) {
            // The same root that onCreateView returned is handed to the dialog as its content.
            View root = binding4.mRoot;
            if (root != null) {
                FullWidthDialog dialog = this.progressDialog;
                if (dialog != null) {
                    dialog.setContentView(root);
                }
                FullWidthDialog dialog2 = this.progressDialog;
                if (dialog2 != null) {
                    // Back press cannot close the dialog; only the close button listener dismisses
                    // it.
                    dialog2.setCancelable(false);
                }
                ((AppViewModel) this.appViewModel.getValue()).getConfigs().observe(getViewLifecycleOwner(), new screens.ObserverAdapter(new UpdateCallback(this, 0), 3));
                ApkDownloader downloader = this.downloader;
                if (downloader != null) {
                    // Types 1 and 3 both end in UpdateCallback.updateProgress, which formats
                    // either a percentage or a byte size depending on the type.
                    downloader.onProgress = new UpdateCallback(this, 1);
                }
                if (downloader != null) {
                    downloader.onError = new UpdateCallback(this, 2);
                }
                if (downloader != null) {
                    downloader.onBytesDownloaded = new UpdateCallback(this, 3);
                }
                if (downloader != null) {
                    downloader.onFinished = new DownloadFinishedCallback(7, this);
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        checks.NullChecks.checkParameter("inflater", inflater);
        // attachToRoot is false, so the parent only supplies layout params and the root stays free
        // to be placed in the dialog.
        this.binding = DataBindingUtil.inflate(inflater, com.vpnilimitada.app1.R.layout.dialog_app_update, viewGroup, false);
        DialogAppUpdateBinding binding = this.binding;
        if (binding != null) {
            return binding.mRoot;
        }
        // Returning null leaves the fragment without a view, and the framework then does not call
        // onViewCreated.
        return null;
    }
}
