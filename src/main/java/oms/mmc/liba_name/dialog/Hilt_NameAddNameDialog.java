package oms.mmc.liba_name.dialog;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.lib.base.dialog.BaseDialogFragment;

import oms.mmc.liba_home.LibaHiltComponent;

/**
 * Hilt base of NameAddNameDialog, written by hand in place of the one that hilt-android-compiler
 * generates. It fills the dialog's @Inject fields when it is attached and builds its view models
 * through LibaHiltComponent.
 */
public abstract class Hilt_NameAddNameDialog extends BaseDialogFragment {
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NameAddNameDialog_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNameAddNameDialog((NameAddNameDialog) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
