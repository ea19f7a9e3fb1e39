/*
 * Hosts the configuration screen inside a FullWidthDialog, driven by four lazily loaded view
 * models. onCreateView inflates R.layout.dialog_config through DataBindingUtil and keeps the
 * binding. onViewCreated binds the models, uses the binding root as the dialog content, and
 * restores the saved scroll offset from "scroll_position" preferences. It then observes the
 * settings show and hide events and the data clear event, which show or dismiss contentDialog
 * through ConfigDialogCallback types 0, 1 and 2. The dialog and all observers are set up only when
 * the binding and its root exist, and onDestroyView cancels the dialog if it is still showing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.vpnilimitada.app1.R;

import base.LazyValue;
import bindings.DialogConfigBinding;
import bindings.DialogConfigBindingImpl;
import checks.NullChecks;
import listeners.ScrollPositionListener;
import screens.ObserverAdapter;
import screens.ViewModelLoader;
import support.LazyFactory;
import viewmodel.DataViewModel;
import viewmodel.GeneralViewModel;
import viewmodel.LoggerViewModel;
import viewmodel.SettingsViewModel;

public final class ConfigFragment extends Fragment {
    public DialogConfigBinding binding;
    public final LazyValue settingsViewModel = LazyFactory.create(3, new ViewModelLoader(this, 14));
    public final LazyValue dataViewModel = LazyFactory.create(3, new ViewModelLoader(this, 15));
    public final LazyValue generalViewModel = LazyFactory.create(3, new ViewModelLoader(this, 16));
    public final LazyValue loggerViewModel = LazyFactory.create(3, new ViewModelLoader(this, 17));
    /**
     * Null until onViewCreated finds a binding root. ConfigDialogCallback and onDestroyView both
     * check for null.
     */
    public FullWidthDialog contentDialog;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter("view", view);
        DialogConfigBinding dialogConfigBinding = this.binding;
        LazyValue settingsLazy = this.settingsViewModel;
        LazyValue loggerLazy = this.loggerViewModel;
        LazyValue dataLazy = this.dataViewModel;
        LazyValue generalLazy = this.generalViewModel;
        if (dialogConfigBinding != null) {
            DialogConfigBindingImpl bindingImpl = (DialogConfigBindingImpl) dialogConfigBinding;
            // The settings model is set straight on the implementation field. The dirty flag is
            // then marked under the binding's own lock, and the change is notified before a rebind
            // is requested, so the next rebind uses the new model.
            bindingImpl.mSettingsViewModel = (SettingsViewModel) settingsLazy.getValue();
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 8;
            }
            bindingImpl.notifyPropertyChanged(3);
            bindingImpl.requestRebind();
            dialogConfigBinding.setDataViewModel((DataViewModel) dataLazy.getValue());
            dialogConfigBinding.setLoggerViewModel((LoggerViewModel) loggerLazy.getValue());
            dialogConfigBinding.setGeneralViewModel((GeneralViewModel) generalLazy.getValue());
            dialogConfigBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        FullWidthDialog fullWidthDialog = new FullWidthDialog(requireContext());
        ViewDataBinding binding = this.binding;
        if (binding != null) {
            View content = binding.mRoot;
            if (content != null) {
                // The binding root becomes the dialog content, so the configuration views are
                // shown in the dialog.
                fullWidthDialog.setContentView(content);
                this.contentDialog = fullWidthDialog;
                SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("scroll_position", Context.MODE_PRIVATE);
                // Both offsets default to 0, so with nothing stored the view is scrolled to the
                // top.
                int scrollX = sharedPreferences.getInt("scroll_position_x", 0);
                int scrollY = sharedPreferences.getInt("scroll_position_y", 0);
                DialogConfigBinding postBinding = this.binding;
                if (postBinding != null) {
                    View scrollView = postBinding.scrollView;
                    if (scrollView != null) {
                        // The restore is queued with post instead of run at once, so it happens
                        // later on the UI thread.
                        scrollView.post(new ScrollRestorer(this, scrollX, scrollY));
                    }
                }
                DialogConfigBinding listenerBinding = this.binding;
                if (listenerBinding != null) {
                    NestedScrollView nestedScrollView = listenerBinding.scrollView;
                    if (nestedScrollView != null) {
                        // The listener gets this fragment, and the restored offsets are read from
                        // the "scroll_position" preferences above.
                        nestedScrollView.setOnScrollChangeListener(new ScrollPositionListener(1, this));
                    }
                }
                SettingsViewModel settingsModel = (SettingsViewModel) settingsLazy.getValue();
                MutableLiveData liveData = settingsModel.showDialogEvent;
                ObserverAdapter observer = new ObserverAdapter(new ConfigDialogCallback(this, 0), 6);
                // When showDialogEvent fires, ConfigDialogCallback type 0 shows contentDialog.
                liveData.observe(getViewLifecycleOwner(), observer);
                settingsModel = (SettingsViewModel) settingsLazy.getValue();
                liveData = settingsModel.hideDialogEvent;
                observer = new ObserverAdapter(new ConfigDialogCallback(this, 1), 6);
                liveData.observe(getViewLifecycleOwner(), observer);
                DataViewModel dataModel = (DataViewModel) dataLazy.getValue();
                liveData = dataModel.clearDataEvent;
                observer = new ObserverAdapter(new ConfigDialogCallback(this, 2), 6);
                // When data is cleared, type 2 dismisses the dialog even if the event was already
                // handled.
                liveData.observe(getViewLifecycleOwner(), observer);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        NullChecks.checkParameter("inflater", layoutInflater);
        // The layout is inflated with a null parent and without attaching. The root is checked
        // right after.
        DialogConfigBinding dialogConfigBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_config, null, false);
        this.binding = dialogConfigBinding;
        NullChecks.checkNotNull(dialogConfigBinding);
        View e = dialogConfigBinding.mRoot;
        NullChecks.checkExpression("binding!!.root", e);
        return e;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = this.contentDialog;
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
