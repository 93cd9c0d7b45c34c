package oms.mmc.liba_name.function.analysis.ui;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.lib.base.ui.BaseSimpleActivity;

import oms.mmc.liba_home.LibaHiltComponent;

/**
 * Hilt base of RepeatNameActivity, written by hand in place of the one that hilt-android-compiler
 * generates. It fills the activity's @Inject fields once its context is available and builds its
 * view models through LibaHiltComponent.
 */
public abstract class Hilt_RepeatNameActivity extends BaseSimpleActivity {
    private boolean injected = false;

    Hilt_RepeatNameActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((RepeatNameActivity_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectRepeatNameActivity((RepeatNameActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
