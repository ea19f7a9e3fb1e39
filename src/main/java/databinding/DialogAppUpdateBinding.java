/*
 * Gives the update dialog's code typed handles to its close, update and install buttons, the info
 * and download panels, the progress readouts and the error text. Each handle is found once, in the
 * constructor, under the inflated root, and stays fixed for the binding's life. Subclasses decide
 * what happens when an UpdateViewModel is attached.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewmodel.UpdateViewModel;

/** The binding of layout dialog_app_update. */
public abstract class DialogAppUpdateBinding extends ViewDataBinding {
    public final ImageView btnClose;
    public final View btnUpdate;
    public final View btnInstall;
    public final View updateInfo;
    public final View downloadInfo;
    public final TextView downloadPercent;
    public final ProgressBar downloadProgress;
    public final TextView downloadSize;
    public final TextView errorText;

    /**
     * Each field is looked up by id under root, and an id missing from the layout leaves its field
     * null, because findViewById returns null.
     */
    protected DialogAppUpdateBinding(View root) {
        super(root);
        this.btnClose = root.findViewById(com.vpnilimitada.app1.R.id.btn_close);
        this.btnUpdate = root.findViewById(com.vpnilimitada.app1.R.id.btn_update);
        this.btnInstall = root.findViewById(com.vpnilimitada.app1.R.id.btn_install);
        this.updateInfo = root.findViewById(com.vpnilimitada.app1.R.id.update_info);
        this.downloadInfo = root.findViewById(com.vpnilimitada.app1.R.id.download_info);
        this.downloadPercent = root.findViewById(com.vpnilimitada.app1.R.id.download_percent);
        this.downloadProgress = root.findViewById(com.vpnilimitada.app1.R.id.download_progress);
        this.downloadSize = root.findViewById(com.vpnilimitada.app1.R.id.download_size);
        this.errorText = root.findViewById(com.vpnilimitada.app1.R.id.error_text);
    }

    public abstract void setUpdateViewModel(UpdateViewModel updateViewModel);
}
