/*
 * Shows a confirmation dialog for clearing the app's data and wires it to view model events.
 * onCreateView inflates a DialogBinding, and onViewCreated wraps that same binding in an
 * UpdateDialog stored in confirmDialog. It then registers ClearDataCallback types 0, 1 and 2 on
 * clearDataEvent, translations and showDialogEvent, all tied to the view lifecycle. The callbacks
 * read confirmDialog, so onViewCreated assigns it before it registers them. onDestroyView cancels
 * the dialog if it is still showing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import base.LazyValue;
import bindings.DialogBinding;
import checks.NullChecks;
import events.SuccessClickListener;
import helpers.UiHelpers;
import screens.ObserverAdapter;
import screens.ViewModelLoader;
import support.LazyFactory;
import viewmodel.DataViewModel;
import viewmodel.GeneralViewModel;

public final class ClearDataFragment extends Fragment {
    /**
     * Set in onCreateView. The fragment view and the dialog use this same binding.
     */
    public DialogBinding binding;
    /**
     * Null until onViewCreated. ClearDataCallback reads it for dismiss, show and texts.
     */
    public UpdateDialog confirmDialog;
    public final LazyValue settingsViewModel = LazyFactory.create(3, new ViewModelLoader(this, 12));
    public final LazyValue dataViewModel = LazyFactory.create(3, new ViewModelLoader(this, 13));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter("view", view);
        DialogBinding dialogBinding = this.binding;
        LazyValue dataLazy = this.dataViewModel;
        if (dialogBinding != null) {
            dialogBinding.setDataViewModel((DataViewModel) dataLazy.getValue());
            dialogBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        Context context = requireContext();
        DialogBinding currentBinding = this.binding;
        // The null check above only skips the view model setup, but this call requires the binding
        // from onCreateView.
        NullChecks.checkNotNull(currentBinding);
        UpdateDialog updateDialog = new UpdateDialog(context, currentBinding);
        updateDialog.setSuccessClickListener(new SuccessClickListener(this, 1, updateDialog));
        DismissClickListener dismissClickListener = new DismissClickListener(updateDialog, 1);
        AppCompatButton appCompatButton = updateDialog.binding.btnCancel;
        NullChecks.checkExpression("binding.btnCancel", appCompatButton);
        // The cancel button is shown explicitly and then given a listener that holds the dialog.
        UiHelpers.setShown(appCompatButton, true);
        updateDialog.binding.btnCancel.setOnClickListener(dismissClickListener);
        // Assigned before any observer is registered, so each callback finds the dialog.
        this.confirmDialog = updateDialog;
        DataViewModel dataModel = (DataViewModel) dataLazy.getValue();
        FragmentViewLifecycleOwner owner = getViewLifecycleOwner();
        ClearDataCallback clearDataCallback = new ClearDataCallback(this, 0);
        ObserverAdapter observer = new ObserverAdapter(clearDataCallback, 5);
        MutableLiveData clearDataEvent = dataModel.clearDataEvent;
        // A clear-data event runs ClearDataCallback type 0, which starts the job and dismisses the
        // dialog.
        clearDataEvent.observe(owner, observer);
        GeneralViewModel generalModel = (GeneralViewModel) this.settingsViewModel.getValue();
        FragmentViewLifecycleOwner owner2 = getViewLifecycleOwner();
        ClearDataCallback clearDataCallback2 = new ClearDataCallback(this, 1);
        ObserverAdapter observer2 = new ObserverAdapter(clearDataCallback2, 5);
        MutableLiveData translations = generalModel.translations;
        // Each new translations value reruns type 1, so the dialog texts follow later changes.
        translations.observe(owner2, observer2);
        DataViewModel dataModel2 = (DataViewModel) dataLazy.getValue();
        FragmentViewLifecycleOwner owner3 = getViewLifecycleOwner();
        ClearDataCallback clearDataCallback3 = new ClearDataCallback(this, 2);
        ObserverAdapter observer3 = new ObserverAdapter(clearDataCallback3, 5);
        MutableLiveData showDialogEvent = dataModel2.showDialogEvent;
        // Type 2 consumes the event and shows the dialog.
        showDialogEvent.observe(owner3, observer3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        NullChecks.checkParameter("inflater", layoutInflater);
        this.binding = DialogBinding.inflate(layoutInflater);
        DialogBinding dialogBinding = this.binding;
        NullChecks.checkNotNull(dialogBinding);
        View root = dialogBinding.mRoot;
        NullChecks.checkExpression("binding!!.root", root);
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = this.confirmDialog;
        if (dialog != null) {
            // Only a dialog that is still showing is cancelled. A hidden one is left alone.
            if (!dialog.isShowing()) {
                dialog = null;
            }
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }
}
