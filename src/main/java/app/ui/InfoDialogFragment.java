/*
 * Hosts an UpdateDialog built around this fragment's own inflated layout and wires it to several
 * view models. onCreateView inflates the layout into binding. onViewCreated binds the app view
 * model and builds the dialog with its extra content hidden. It then observes the config list, the
 * update view model's dialog events and the logger view model's info messages, each observer
 * receiving this fragment or a shared boolean flag. Dismissing the dialog stops any media player
 * the fragment holds.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import support.LazyFactory;

import bindings.DialogBinding;
import viewmodel.AppViewModel;
import viewmodel.LoggerViewModel;
import viewmodel.UpdateViewModel;

public final class InfoDialogFragment extends androidx.fragment.app.Fragment {
    public UpdateDialog dialog;
    public media.Player player;
    public String url;
    public media.DataSource dataSource;
    public DialogBinding binding;
    /**
     * Each lazy view model is created only on its first getValue call.
     */
    public final base.LazyValue apiViewModel = LazyFactory.create(3, new screens.ViewModelLoader(this, 7));
    public final base.LazyValue appViewModel = LazyFactory.create(3, new screens.ViewModelLoader(this, 8));
    public final base.LazyValue updateViewModel = LazyFactory.create(3, new screens.ViewModelLoader(this, 9));
    public final base.LazyValue downloadViewModel = LazyFactory.create(3, new screens.ViewModelLoader(this, 10));
    public final base.LazyValue installViewModel = LazyFactory.create(3, new screens.ViewModelLoader(this, 11));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        checks.NullChecks.checkParameter("view", view);
        // A mutable boolean box, starting true, handed to both the config observer and the
        // info-message callback so both see the same value.
        kotlin.jvm.internal.Ref.BooleanRef flag = new kotlin.jvm.internal.Ref.BooleanRef();
        flag.element = true;
        ((AppViewModel) this.appViewModel.getValue()).getConfigs().observe(getViewLifecycleOwner(), new screens.ObserverAdapter(new observers.ObserverCallback(3, flag), 4));
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            dialogBinding.setAppViewModel((AppViewModel) this.appViewModel.getValue());
            dialogBinding.setLifecycleOwner(getViewLifecycleOwner());
        }

        Context context = requireContext();
        DialogBinding dialogBinding2 = this.binding;
        // Without a binding there is no view to build the dialog from, so neither the dialog nor
        // the later observers are set up.
        if (dialogBinding2 == null) {
            return;
        }
        UpdateDialog updateDialog = new UpdateDialog(context, dialogBinding2);
        // The extra content area starts hidden for this dialog.
        updateDialog.binding.contentExtra.setVisibility(View.GONE);
        // DismissListener type 0 stops the fragment's player when the dialog closes.
        updateDialog.setOnDismissListener(new DismissListener(0, this));
        // Assigned before the observers below, which are given this fragment, are registered.
        this.dialog = updateDialog;
        ((UpdateViewModel) this.updateViewModel.getValue()).dialogEvent.observe(getViewLifecycleOwner(), new screens.ObserverAdapter(new observers.ObserverCallback(4, this), 4));
        ((LoggerViewModel) this.installViewModel.getValue()).infoMessage.observe(getViewLifecycleOwner(), new screens.ObserverAdapter(new InfoMessageCallback(this, 1, flag), 4));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        checks.NullChecks.checkParameter("inflater", inflater);
        // Inflated without attaching; the returned root becomes the fragment view and is what
        // UpdateDialog later uses as content.
        this.binding = DataBindingUtil.inflate(inflater, com.vpnilimitada.app1.R.layout.dialog, parent, false);
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            return dialogBinding.mRoot;
        }
        return null;
    }

}
