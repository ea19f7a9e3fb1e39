/*
 * Wraps an inflated dialog layout. The constructor finds each header, content, panel and button
 * view by id, and the two setters only store view models. Nothing is marked dirty and no rebind is
 * requested, so setting a view model changes no view; callers work with the view fields directly.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vpnilimitada.app1.R;

import viewmodel.AppViewModel;
import viewmodel.DataViewModel;

/** The binding of the dialog layout. */
public final class DialogBinding extends ViewDataBinding {
    public final TextView headerTitle;
    public final ImageView headerBtnClose;
    public final TextView contentText;
    /**
     * Declared as View, so the layout may use any view class here; the same holds for contentExtra
     * and secondaryPanel.
     */
    public final View contentLoading;
    public final ImageView contentImage;
    public final View contentExtra;
    public final View secondaryPanel;
    public final AppCompatButton btnSuccess;
    public final AppCompatButton btnCancel;
    public DataViewModel mDataViewModel;
    public AppViewModel mAppViewModel;

    /**
     * findViewById returns null for an id the layout lacks, which leaves that field null.
     */
    public DialogBinding(View root) {
        super(root);
        this.headerTitle = root.findViewById(R.id.headerTitle);
        this.headerBtnClose = root.findViewById(R.id.headerBtnClose);
        this.contentText = root.findViewById(R.id.contentText);
        this.contentLoading = root.findViewById(R.id.contentLoading);
        this.contentImage = root.findViewById(R.id.contentImage);
        this.contentExtra = root.findViewById(R.id.contentExtra);
        this.secondaryPanel = root.findViewById(R.id.secondaryPanel);
        this.btnSuccess = root.findViewById(R.id.btnSuccess);
        this.btnCancel = root.findViewById(R.id.btnCancel);
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root comes back unattached and its XML
        // layout params are not applied against any parent; the caller must attach the root
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog, null, false);
    }

    public void setDataViewModel(DataViewModel dataViewModel) {
        this.mDataViewModel = dataViewModel;
    }

    public void setAppViewModel(AppViewModel appViewModel) {
        this.mAppViewModel = appViewModel;
    }

    /** No view of the layout shows a value of the view models. */
    @Override
    protected void executeBindings() {
    }
}
