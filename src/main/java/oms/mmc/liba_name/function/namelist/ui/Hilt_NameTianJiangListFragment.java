package oms.mmc.liba_name.function.namelist.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import oms.mmc.fastlist.base.BaseFastListFragment;
import oms.mmc.liba_home.LibaHiltComponent;

/**
 * Hilt base of NameTianJiangListFragment, written by hand in place of the one that hilt-android-
 * compiler generates. It fills the fragment's @Inject fields when it is attached and builds its
 * view models through LibaHiltComponent.
 */
public abstract class Hilt_NameTianJiangListFragment extends BaseFastListFragment {
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NameTianJiangListFragment_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNameTianJiangListFragment((NameTianJiangListFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
