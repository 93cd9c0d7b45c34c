package oms.mmc.liba_name.function.popular.ui;

import androidx.lifecycle.ViewModelProvider;

import oms.mmc.liba_home.LibaHiltComponent;
import oms.mmc.liba_pay.ui.BasePayActivity;

/**
 * Hilt base of NamePopularListActivity, written by hand in place of the one that hilt-android-
 * compiler generates. It fills the activity's @Inject fields once its context is available and
 * builds its view models through LibaHiltComponent.
 */
public abstract class Hilt_NamePopularListActivity extends BasePayActivity {
    private boolean injected = false;

    Hilt_NamePopularListActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NamePopularListActivity_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNamePopularListActivity((NamePopularListActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
