package oms.mmc.liba_name.function.record.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.lib.base.bean.UserNameArchiveBean;
import com.talvavan.lib.base.ui.BaseRvRefreshFragment;

import oms.mmc.liba_home.LibaHiltComponent;
import oms.mmc.liba_name.function.record.viewmodel.NameArchiveRecordViewModel;

/**
 * Hilt base of NameArchiveRecordFragment, written by hand in place of the one that hilt-android-
 * compiler generates. It fills the fragment's @Inject fields when it is attached and builds its
 * view models through LibaHiltComponent.
 */
public abstract class Hilt_NameArchiveRecordFragment extends BaseRvRefreshFragment<UserNameArchiveBean, NameArchiveRecordViewModel> {
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NameArchiveRecordFragment_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNameArchiveRecordFragment((NameArchiveRecordFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
