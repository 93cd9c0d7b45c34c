package oms.mmc.liba_name.function.popular.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.lib.base.ui.BaseRvRefreshFragment;

import oms.mmc.liba_home.LibaHiltComponent;
import oms.mmc.liba_name.bean.NamePopularItemInfoBean;
import oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel;

/**
 * Hilt base of NamePopularListFragment, written by hand in place of the one that hilt-android-
 * compiler generates. It fills the fragment's @Inject fields when it is attached and builds its
 * view models through LibaHiltComponent.
 */
public abstract class Hilt_NamePopularListFragment extends BaseRvRefreshFragment<NamePopularItemInfoBean, NamePopularListViewModel> {
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NamePopularListFragment_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNamePopularListFragment((NamePopularListFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
