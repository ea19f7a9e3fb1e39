/*
 * Shows a message dialog whose text and image come from the "message" shared preferences.
 * onViewCreated builds an UpdateDialog on the inflated binding and hides its secondary panel. It
 * then binds the data model, stores the preferences, and observes the data state with an
 * ObserverCallback that gets this fragment. On each onResume the stored title, message and image
 * URL are read. When both title and message exist, the dialog shows them and the three keys are
 * removed, so each stored message is shown once. The fragment lifecycle runs onViewCreated before
 * onResume, so messageDialog and sharedPreferences are set by the time they are read.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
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
import observers.ObserverCallback;
import screens.ObserverAdapter;
import screens.ViewModelLoader;
import support.LazyFactory;
import viewmodel.DataViewModel;

public final class MessageFragment extends Fragment {
    /**
     * Created in onViewCreated and read by showMessageDialog and onDestroyView.
     */
    public UpdateDialog messageDialog;
    public DialogBinding binding;
    public SharedPreferences sharedPreferences;
    public final LazyValue dataViewModel = LazyFactory.create(3, new ViewModelLoader(this, 27));
    public final LazyValue generalViewModel = LazyFactory.create(3, new ViewModelLoader(this, 28));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter("view", view);
        Context context = requireContext();
        DialogBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The dialog uses the same binding that onCreateView inflated.
        UpdateDialog dialog = new UpdateDialog(context, dialogBinding);
        this.messageDialog = dialog;
        dialog.showContentText();

        // The field is read back and checked again before the panel is changed.
        UpdateDialog storedDialog = this.messageDialog;
        if (storedDialog == null) {
            NullChecks.throwUninitialized("dialog");
            throw null;
        }
        // The secondary panel is hidden.
        storedDialog.binding.secondaryPanel.setVisibility(View.GONE);

        DialogBinding dialogBinding2 = this.binding;
        if (dialogBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

        LazyValue dataLazy = this.dataViewModel;
        dialogBinding2.setDataViewModel((DataViewModel) dataLazy.getValue());
        dialogBinding2.setLifecycleOwner(getViewLifecycleOwner());

        SharedPreferences prefs = requireContext().getSharedPreferences("message", Context.MODE_PRIVATE);
        NullChecks.checkExpression("requireContext().getShar\u2026GE, Context.MODE_PRIVATE)", prefs);
        // This must be set here, because onResume reads it and throws if it is still null.
        this.sharedPreferences = prefs;
        MutableLiveData state = ((DataViewModel) dataLazy.getValue()).getState();
        FragmentViewLifecycleOwner owner = getViewLifecycleOwner();
        ObserverCallback observerCallback = new ObserverCallback(8, this);
        ObserverAdapter observerWrapper = new ObserverAdapter(observerCallback, 10);
        // The state observer gets this fragment, so it can use messageDialog and
        // showMessageDialog.
        state.observe(owner, observerWrapper);
    }

    /**
     * Throws if messageDialog has not been created yet. imageUrl may be null when no image was
     * stored.
     */
    public final void showMessageDialog(String title, String message, String imageUrl) {
        if (messageDialog == null) {
            NullChecks.throwUninitialized("dialog");
            throw null;
        }
        // The title and message are passed as plain strings, with no HTML conversion.
        messageDialog.setTitle(title);
        messageDialog.setMessage(message);
        messageDialog.loadImage(imageUrl);
        messageDialog.show();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        NullChecks.checkParameter("inflater", layoutInflater);
        DialogBinding dialogBinding = DialogBinding.inflate(layoutInflater);
        NullChecks.checkExpression("inflate(inflater)", dialogBinding);
        this.binding = dialogBinding;
        View root = dialogBinding.mRoot;
        NullChecks.checkExpression("binding.root", root);
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only a dialog that is still showing is cancelled.
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (sharedPreferences == null) {
            NullChecks.throwUninitialized("sharedPreferences");
            throw null;
        }
        // All three keys default to null when nothing is stored.
        String title = sharedPreferences.getString("EXTERNAL_TITLE_KEY", null);
        String message = sharedPreferences.getString("EXTERNAL_MESSAGE_KEY", null);
        String imageUrl = sharedPreferences.getString("EXTERNAL_IMAGE_KEY", null);

        // Process only if both title and message are present
        if (title != null && message != null) {
            // If only one of title and message is stored, nothing is shown or removed, so the
            // stored value stays until both are present.
            showMessageDialog(title, message, imageUrl);
            // Clear values immediately after use
            sharedPreferences.edit().remove("EXTERNAL_TITLE_KEY").apply();
            // Each key is removed in its own edit and apply, and each apply writes in the
            // background.
            sharedPreferences.edit().remove("EXTERNAL_MESSAGE_KEY").apply();
            sharedPreferences.edit().remove("EXTERNAL_IMAGE_KEY").apply();
        }
    }
}
