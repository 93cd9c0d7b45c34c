package oms.mmc.liba_name.function.namelist.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.lib.base.bean.NameListItemInfoBean;
import com.talvavan.lib.base.ui.BaseRvRefreshFragment;

import oms.mmc.liba_home.LibaHiltComponent;
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel;

/**
 * Hilt base of NameListFragment, written by hand in place of the one that hilt-android-compiler
 * generates. It fills the fragment's @Inject fields when it is attached and builds its view models
 * through LibaHiltComponent.
 */
public abstract class Hilt_NameListFragment extends BaseRvRefreshFragment<NameListItemInfoBean, NameListViewModel> {
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NameListFragment_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNameListFragment((NameListFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
