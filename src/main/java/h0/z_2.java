package h0;

import android.view.View;

import app.ui.AppUpdateFragment;
import base.UnitValue;
import callbacks.Callback0;
import databinding.DialogAppUpdateBinding;
import runtime.LambdaBase;

/** The end of a job, by type: 7 offers the install once AppUpdateFragment's download is done. */
public final class z_2 extends LambdaBase implements Callback0 {
    public final int type;
    public final Object owner;

    public z_2(int type, Object owner) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        DialogAppUpdateBinding binding = ((AppUpdateFragment) this.owner).binding;
        if (binding != null) {
            binding.btnInstall.setVisibility(View.VISIBLE);
        }
        return UnitValue.INSTANCE;
    }
}
