package oms.mmc.liba_home.mine;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.lib.base.dialog.BaseSimpleFragment;

import oms.mmc.liba_home.LibaHiltComponent;

/**
 * Hilt base of MainTabMineFragment, written by hand in place of the one that hilt-android-compiler
 * generates. It fills the fragment's @Inject fields when it is attached and builds its view models
 * through LibaHiltComponent.
 */
public abstract class Hilt_MainTabMineFragment extends BaseSimpleFragment {
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainTabMineFragment_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectMainTabMineFragment((MainTabMineFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
