/*
 * Shows a log viewer in a FullWidthDialog whose content is the inflated R.layout.activity_logger
 * binding. onCreateView inflates and keeps the binding. onViewCreated binds the data, logger and
 * general view models, builds the dialog, wires btnClose to a DialogClickListener that holds the
 * dialog, and observes the logger's logs with an ObserverCallback that gets this fragment. Each
 * place that finds the binding null ends with throw null, so the method never continues without
 * it. onDestroyView cancels the dialog if it is still showing.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.vpnilimitada.app1.R;

import base.LazyValue;
import bindings.ActivityLoggerBinding;
import bindings.ActivityLoggerBindingImpl;
import checks.NullChecks;
import observers.ObserverCallback;
import screens.DialogClickListener;
import screens.ObserverAdapter;
import screens.ViewModelLoader;
import support.LazyFactory;
import viewmodel.DataViewModel;
import viewmodel.GeneralViewModel;
import viewmodel.LoggerViewModel;

public final class LoggerFragment extends Fragment {
    public ActivityLoggerBinding binding;
    /**
     * Assigned after the close listener is attached. Null until then.
     */
    public FullWidthDialog contentDialog;
    public final LazyValue dataViewModel;
    public final LazyValue generalViewModel;
    public final LazyValue loggerViewModel;

    public LoggerFragment() {
        LazyFactory.create(3, new ViewModelLoader(this, 23));
        this.dataViewModel = LazyFactory.create(3, new ViewModelLoader(this, 24));
        this.generalViewModel = LazyFactory.create(3, new ViewModelLoader(this, 25));
        this.loggerViewModel = LazyFactory.create(3, new ViewModelLoader(this, 26));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter("view", view);
        ActivityLoggerBinding activityLoggerBinding = this.binding;
        LazyValue dataLazy = this.dataViewModel;
        LazyValue loggerLazy = this.loggerViewModel;
        LazyValue generalLazy = this.generalViewModel;
        if (activityLoggerBinding != null) {
            ActivityLoggerBindingImpl bindingImpl = (ActivityLoggerBindingImpl) activityLoggerBinding;
            // The data model is set straight on the implementation field. The dirty flag is marked
            // under the binding's lock, then the change is notified and a rebind is requested.
            bindingImpl.mDataViewModel = (DataViewModel) dataLazy.getValue();
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 8;
            }
            bindingImpl.notifyPropertyChanged(1);
            bindingImpl.requestRebind();
            activityLoggerBinding.setLoggerViewModel((LoggerViewModel) loggerLazy.getValue());
            activityLoggerBinding.setGeneralViewModel((GeneralViewModel) generalLazy.getValue());
            activityLoggerBinding.setLifecycleOwner(getViewLifecycleOwner());
            final FullWidthDialog fullWidthDialog = new FullWidthDialog(requireContext());
            ViewDataBinding rootBinding = this.binding;
            if (rootBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            View root = rootBinding.mRoot;
            NullChecks.checkExpression("binding.root", root);
            // The binding root becomes the dialog content.
            fullWidthDialog.setContentView(root);
            ActivityLoggerBinding clickBinding = this.binding;
            if (clickBinding != null) {
                clickBinding.btnClose.setOnClickListener(new DialogClickListener(fullWidthDialog, 1));
                this.contentDialog = fullWidthDialog;
                MutableLiveData logs = ((LoggerViewModel) loggerLazy.getValue()).logs;
                FragmentViewLifecycleOwner owner = getViewLifecycleOwner();
                ObserverCallback observerCallback = new ObserverCallback(7, this);
                ObserverAdapter observer = new ObserverAdapter(observerCallback, 9);
                // Log updates go to ObserverCallback, which holds this fragment.
                logs.observe(owner, observer);
                return;
            }
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        NullChecks.checkParameter("inflater", layoutInflater);
        ActivityLoggerBinding activityLoggerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_logger, null, false);
        // The binding is stored only after it has been checked as non-null.
        NullChecks.checkExpression("inflate(inflater)", activityLoggerBinding);
        this.binding = activityLoggerBinding;
        View root = activityLoggerBinding.mRoot;
        NullChecks.checkExpression("binding.root", root);
        return root;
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
