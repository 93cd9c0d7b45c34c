package oms.mmc.liba_name.function.nickname.ui;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.lib.base.ui.BaseSimpleActivity;

import oms.mmc.liba_home.LibaHiltComponent;

/**
 * Hilt base of NickNameListActivity, written by hand in place of the one that hilt-android-
 * compiler generates. It fills the activity's @Inject fields once its context is available and
 * builds its view models through LibaHiltComponent.
 */
public abstract class Hilt_NickNameListActivity extends BaseSimpleActivity {
    private boolean injected = false;

    Hilt_NickNameListActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NickNameListActivity_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNickNameListActivity((NickNameListActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
