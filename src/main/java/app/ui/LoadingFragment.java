/*
 * Shows an UpdateDialog for loading or status, based on the data model's state and the logger's
 * status. onViewCreated creates one AtomicBoolean and hands it to both observers, the state
 * ObserverCallback and the status StatusCallback. The dialog wraps the fragment's own binding with
 * the secondary panel hidden, and it gets a DismissListener that refers back to this fragment.
 * statusDialog is assigned before the status observer is registered, and onDestroyView cancels the
 * dialog if it is still showing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import base.LazyValue;
import bindings.DialogBinding;
import checks.NullChecks;
import handlers.StatusCallback;
import observers.ObserverCallback;
import screens.ObserverAdapter;
import screens.ViewModelLoader;
import support.LazyFactory;
import viewmodel.DataViewModel;
import viewmodel.LoggerViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadingFragment extends Fragment {
    public DialogBinding binding;
    /**
     * Null until onViewCreated. It is cancelled in onDestroyView only while showing.
     */
    public UpdateDialog statusDialog;
    public final LazyValue dataViewModel = LazyFactory.create(3, new ViewModelLoader(this, 21));
    public final LazyValue loggerViewModel = LazyFactory.create(3, new ViewModelLoader(this, 22));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter("view", view);
        // The same flag object goes to both observers, so a value set by one is seen by the other.
        // It starts as true.
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        LazyValue dataLazy = this.dataViewModel;
        DataViewModel dataModel = (DataViewModel) dataLazy.getValue();
        MutableLiveData state = dataModel.getState();
        FragmentViewLifecycleOwner owner = getViewLifecycleOwner();
        ObserverCallback observerCallback = new ObserverCallback(6, atomicBoolean);
        ObserverAdapter observer = new ObserverAdapter(observerCallback, 8);
        // The state observer is registered before statusDialog is assigned.
        state.observe(owner, observer);
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding != null) {
            dialogBinding.setDataViewModel((DataViewModel) dataLazy.getValue());
            dialogBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        Context context = requireContext();
        DialogBinding currentBinding = this.binding;
        // The null check above only skips the view model setup, but the dialog needs the binding
        // from onCreateView.
        NullChecks.checkNotNull(currentBinding);
        UpdateDialog updateDialog = new UpdateDialog(context, currentBinding);
        updateDialog.showContentText();
        // The secondary panel is hidden and takes no space.
        updateDialog.binding.secondaryPanel.setVisibility(View.GONE);
        // The DismissListener is given this fragment, so dismissing the dialog calls back into the
        // fragment.
        updateDialog.setOnDismissListener(new DismissListener(1, this));
        this.statusDialog = updateDialog;
        MutableLiveData status = ((LoggerViewModel) this.loggerViewModel.getValue()).status;
        FragmentViewLifecycleOwner owner2 = getViewLifecycleOwner();
        // The StatusCallback gets both the shared flag and this fragment.
        StatusCallback statusCallback = new StatusCallback(atomicBoolean, 2, this);
        ObserverAdapter observer2 = new ObserverAdapter(statusCallback, 8);
        status.observe(owner2, observer2);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        NullChecks.checkParameter("inflater", layoutInflater);
        DialogBinding dialogBinding = DialogBinding.inflate(layoutInflater);
        this.binding = dialogBinding;
        View root;
        if (dialogBinding != null) {
            root = dialogBinding.mRoot;
        } else {
            root = null;
        }
        // When inflate returns null, root stays null and this check fails.
        NullChecks.checkNotNull(root);
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = this.statusDialog;
        if (dialog != null) {
            // Only a dialog that is still showing is cancelled.
            if (!dialog.isShowing()) {
                dialog = null;
            }
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }
}
