package oms.mmc.liba_name.function.record.ui;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.lib.base.ui.BaseSimpleActivity;

import oms.mmc.liba_home.LibaHiltComponent;

/**
 * Hilt base of NameArchiveRecordActivity, written by hand in place of the one that hilt-android-
 * compiler generates. It fills the activity's @Inject fields once its context is available and
 * builds its view models through LibaHiltComponent.
 */
public abstract class Hilt_NameArchiveRecordActivity extends BaseSimpleActivity {
    private boolean injected = false;

    Hilt_NameArchiveRecordActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NameArchiveRecordActivity_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNameArchiveRecordActivity((NameArchiveRecordActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
