/*
 * Supplies a fragment's view model for a class chosen by number. Every result comes from
 * UiHelpers.viewModel, so fragments asking for the same class get whatever Koin's definition
 * gives, not one instance per fragment. get and resolve return the same thing for every number.
 */
package screens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import callbacks.Callback0;
import helpers.UiHelpers;
import runtime.LambdaBase;
import runtime.TypeRefs;
import viewmodel.AppViewModel;
import viewmodel.DataViewModel;
import viewmodel.GeneralViewModel;
import viewmodel.LoggerViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.UpdateViewModel;

/**
 * Returns the UiHelpers.viewModel lookup for the class chosen by type. 0 and 3 give DataViewModel, 2 gives
 * LoggerViewModel, and 1 or any other value gives GeneralViewModel. The fragments' own numbers are
 * case labels too: 13, 15, 21, 24 and 27 give DataViewModel, 11, 17, 22 and 26 LoggerViewModel,
 * 14 SettingsViewModel, 5 and 8 AppViewModel, 6 and 9 UpdateViewModel.
 */
public final class ViewModelLoader extends LambdaBase implements Callback0 {
    public final int type;
    public final Fragment fragment;

    /**
     * The fragment comes first and the number second, the reverse of the other type-numbered
     * classes here.
     */
    public ViewModelLoader(Fragment fragment, int i) {
        super(0);
        this.type = i;
        this.fragment = fragment;
    }

    public final ViewModel resolve() {
        int type = this.type;
        Fragment fragment = this.fragment;
        // For example, 24 falls through the labels 13 to 27 and gives DataViewModel; 16 matches no
        // label, reaches default and gives GeneralViewModel.
        switch (type) {
            case 0:
            case 13:
            case 15:
            case 21:
            case 24:
            case 27:
                return UiHelpers.viewModel(fragment, TypeRefs.of(DataViewModel.class));
            case 1:
                return UiHelpers.viewModel(fragment, TypeRefs.of(GeneralViewModel.class));
            case 2:
            case 11:
            case 17:
            case 22:
            case 26:
                return UiHelpers.viewModel(fragment, TypeRefs.of(LoggerViewModel.class));
            // 3 has its own label but asks for the same class as 0.
            case 3:
                return UiHelpers.viewModel(fragment, TypeRefs.of(DataViewModel.class));
            case 14:
                return UiHelpers.viewModel(fragment, TypeRefs.of(SettingsViewModel.class));
            case 5:
            case 8:
                return UiHelpers.viewModel(fragment, TypeRefs.of(AppViewModel.class));
            case 6:
            case 9:
                return UiHelpers.viewModel(fragment, TypeRefs.of(UpdateViewModel.class));
            // A number that matches no label never fails; it gives GeneralViewModel.
            default:
                return UiHelpers.viewModel(fragment, TypeRefs.of(GeneralViewModel.class));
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
