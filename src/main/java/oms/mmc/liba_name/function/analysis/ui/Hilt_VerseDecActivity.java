package oms.mmc.liba_name.function.analysis.ui;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.lib.base.ui.BaseSimpleActivity;

import oms.mmc.liba_home.LibaHiltComponent;

/**
 * Hilt base of VerseDecActivity, written by hand in place of the one that hilt-android-compiler
 * generates. It fills the activity's @Inject fields once its context is available and builds its
 * view models through LibaHiltComponent.
 */
public abstract class Hilt_VerseDecActivity extends BaseSimpleActivity {
    private boolean injected = false;

    Hilt_VerseDecActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((VerseDecActivity_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectVerseDecActivity((VerseDecActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
