package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import callbacks.Callback0;
import runtime.LambdaBase;
import runtime.TypeRefs;
import viewmodel.DataViewModel;
import viewmodel.GeneralViewModel;
import viewmodel.LoggerViewModel;

/**
 * Returns the d_2.n lookup for the class chosen by type. 0 and 3 give DataViewModel, 2 gives
 * LoggerViewModel, and 1 or any other value gives GeneralViewModel.
 */
public final class ViewModelResolver extends LambdaBase implements Callback0 {
    public final int type;
    public final Fragment fragment;

    public ViewModelResolver(Fragment fragment, int i) {
        super(0);
        this.type = i;
        this.fragment = fragment;
    }

    public final u0_2 resolve() {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                return com.bumptech.glide.d_2.n(fragment, TypeRefs.of(DataViewModel.class));
            case 1:
                return com.bumptech.glide.d_2.n(fragment, TypeRefs.of(GeneralViewModel.class));
            case 2:
                return com.bumptech.glide.d_2.n(fragment, TypeRefs.of(LoggerViewModel.class));
            case 3:
                return com.bumptech.glide.d_2.n(fragment, TypeRefs.of(DataViewModel.class));
            default:
                return com.bumptech.glide.d_2.n(fragment, TypeRefs.of(GeneralViewModel.class));
        }
    }

    @Override
    public final Object get() {
        // Every branch calls resolve, so type is only interpreted there.
        switch (this.type) {
            case 0:
                return resolve();
            case 1:
                return resolve();
            case 2:
                return resolve();
            case 3:
                return resolve();
            default:
                return resolve();
        }
    }
}
