/*
 * A process-wide object that entry points and view model factories share: getInstance builds it on
 * first use and it is never replaced. Its three repositories sit behind DoubleCheck providers, so
 * each is built on its first get() and then reused by every inject method and view model. Seven of
 * the inject methods pass the shared NameRepository to their entry point through its
 * MembersInjector; the other fourteen leave theirs alone. View models come through
 * viewModelFactory, which tries createViewModel and falls back to the delegate it was given.
 */
package oms.mmc.liba_home;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import oms.mmc.liba_home.mine.MainTabMineFragment;
import oms.mmc.liba_home.mine.MainTabMineFragment_GeneratedInjector;
import oms.mmc.liba_home.mine.MineViewModel;
import oms.mmc.liba_home.mine.MineViewModel_Factory;
import oms.mmc.liba_home.name.oldorder.NameOldOrderActivity;
import oms.mmc.liba_home.name.oldorder.NameOldOrderActivity_GeneratedInjector;
import oms.mmc.liba_home.repository.HomeRepository;
import oms.mmc.liba_name.common.NameCommonSelectTypeActivity;
import oms.mmc.liba_name.common.NameCommonSelectTypeActivity_GeneratedInjector;
import oms.mmc.liba_name.common.NameCommonSelectTypeActivity_MembersInjector;
import oms.mmc.liba_name.dialog.NameAddNameDialog;
import oms.mmc.liba_name.dialog.NameAddNameDialog_GeneratedInjector;
import oms.mmc.liba_name.dialog.NameAddNameDialog_MembersInjector;
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity;
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity_GeneratedInjector;
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity_MembersInjector;
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity;
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity_GeneratedInjector;
import oms.mmc.liba_name.function.analysis.ui.RepeatNameActivity;
import oms.mmc.liba_name.function.analysis.ui.RepeatNameActivity_GeneratedInjector;
import oms.mmc.liba_name.function.analysis.ui.VerseDecActivity;
import oms.mmc.liba_name.function.analysis.ui.VerseDecActivity_GeneratedInjector;
import oms.mmc.liba_name.function.analysis.ui.VerseListActivity;
import oms.mmc.liba_name.function.analysis.ui.VerseListActivity_GeneratedInjector;
import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel;
import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel_Factory;
import oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel;
import oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel_Factory;
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseDecViewModel;
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseDecViewModel_Factory;
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseListViewModel;
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseListViewModel_Factory;
import oms.mmc.liba_name.function.namelist.ui.NameListActivity;
import oms.mmc.liba_name.function.namelist.ui.NameListActivity_GeneratedInjector;
import oms.mmc.liba_name.function.namelist.ui.NameListFragment;
import oms.mmc.liba_name.function.namelist.ui.NameListFragment_GeneratedInjector;
import oms.mmc.liba_name.function.namelist.ui.NameListNewActivity;
import oms.mmc.liba_name.function.namelist.ui.NameListNewActivity_GeneratedInjector;
import oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment;
import oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment_GeneratedInjector;
import oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment_MembersInjector;
import oms.mmc.liba_name.function.namelist.ui.NameTianJiangListFragment;
import oms.mmc.liba_name.function.namelist.ui.NameTianJiangListFragment_GeneratedInjector;
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel;
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel_Factory;
import oms.mmc.liba_name.function.nickname.ui.NickNameListActivity;
import oms.mmc.liba_name.function.nickname.ui.NickNameListActivity_GeneratedInjector;
import oms.mmc.liba_name.function.nickname.ui.NickNameListActivity_MembersInjector;
import oms.mmc.liba_name.function.popular.ui.NamePopularListActivity;
import oms.mmc.liba_name.function.popular.ui.NamePopularListActivity_GeneratedInjector;
import oms.mmc.liba_name.function.popular.ui.NamePopularListFragment;
import oms.mmc.liba_name.function.popular.ui.NamePopularListFragment_GeneratedInjector;
import oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel;
import oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel_Factory;
import oms.mmc.liba_name.function.record.ui.NameArchiveRecordActivity;
import oms.mmc.liba_name.function.record.ui.NameArchiveRecordActivity_GeneratedInjector;
import oms.mmc.liba_name.function.record.ui.NameArchiveRecordFragment;
import oms.mmc.liba_name.function.record.ui.NameArchiveRecordFragment_GeneratedInjector;
import oms.mmc.liba_name.function.record.viewmodel.NameArchiveRecordViewModel;
import oms.mmc.liba_name.function.record.viewmodel.NameArchiveRecordViewModel_Factory;
import oms.mmc.liba_name.function.repeat.NameRepeatInputActivity;
import oms.mmc.liba_name.function.repeat.NameRepeatInputActivity_GeneratedInjector;
import oms.mmc.liba_name.function.repeat.NameRepeatInputActivity_MembersInjector;
import oms.mmc.liba_name.function.superselect.SuperSelectSearchingActivity;
import oms.mmc.liba_name.function.superselect.SuperSelectSearchingActivity_GeneratedInjector;
import oms.mmc.liba_name.function.superselect.SuperSelectSearchingActivity_MembersInjector;
import oms.mmc.liba_name.repository.NameRepository;
import oms.mmc.liba_name.repository.NameRepository_Factory;
import oms.mmc.liba_pay.repository.PayRepository;
import oms.mmc.liba_pay.repository.PayRepository_Factory;

/**
 * The Hilt component of the name modules, written by hand in place of the one that
 * hilt-android-compiler generates. It holds one instance of each @Singleton repository, fills the
 * @Inject fields of the entry points through their generated MembersInjectors, and builds the
 * view models of the *_HiltModules through their generated factories. The Hilt_* bases of the
 * entry points reach it through getInstance().
 */
public final class LibaHiltComponent implements NameOldOrderActivity_GeneratedInjector,
        MainTabMineFragment_GeneratedInjector, NameCommonSelectTypeActivity_GeneratedInjector,
        NameAddNameDialog_GeneratedInjector, AnalysisInputActivity_GeneratedInjector,
        NameAnalysisActivity_GeneratedInjector, RepeatNameActivity_GeneratedInjector,
        VerseDecActivity_GeneratedInjector, VerseListActivity_GeneratedInjector,
        NameListActivity_GeneratedInjector, NameListFragment_GeneratedInjector,
        NameListNewActivity_GeneratedInjector, NameParamsSelectFragment_GeneratedInjector,
        NameTianJiangListFragment_GeneratedInjector, NickNameListActivity_GeneratedInjector,
        NamePopularListActivity_GeneratedInjector, NamePopularListFragment_GeneratedInjector,
        NameArchiveRecordActivity_GeneratedInjector, NameArchiveRecordFragment_GeneratedInjector,
        NameRepeatInputActivity_GeneratedInjector, SuperSelectSearchingActivity_GeneratedInjector {

    /**
     * Set once by getInstance and never cleared, so the component and its repositories live as
     * long as the process.
     */
    private static LibaHiltComponent instance;

    /**
     * DoubleCheck keeps the first value the factory returns; every later get(), from any entry
     * point or view model, yields that same NameRepository.
     */
    private final Provider<NameRepository> nameRepositoryProvider =
            DoubleCheck.provider(NameRepository_Factory.create());

    /**
     * Wrapped the same way, so at most one PayRepository is built.
     */
    private final Provider<PayRepository> payRepositoryProvider =
            DoubleCheck.provider(PayRepository_Factory.create());

    /**
     * The cast gives the constructor reference Provider as its target type; DoubleCheck then
     * builds HomeRepository on the first get() only.
     */
    private final Provider<HomeRepository> homeRepositoryProvider =
            DoubleCheck.provider((Provider<HomeRepository>) HomeRepository::new);

    /**
     * Private, so getInstance is the only way to reach a component.
     */
    private LibaHiltComponent() {
    }

    /**
     * synchronized stops two threads that both see null from building two components, each with
     * its own repositories.
     */
    public static synchronized LibaHiltComponent getInstance() {
        if (instance == null) {
            instance = new LibaHiltComponent();
        }
        return instance;
    }

    /**
     * The view model of modelClass built from its factory, or null for a class that no
     * *_HiltModules binds. The saved state handle is only made for a view model that takes one.
     */
    ViewModel createViewModel(Class<?> modelClass, Provider<SavedStateHandle> savedState) {
        // Compares exact classes, so a subclass of MineViewModel is not matched and ends at the
        // delegate.
        if (modelClass == MineViewModel.class) {
            // Each call builds a new factory and a new view model around the shared repository;
            // ViewModelProvider keeps the result in the owner's store, so it normally asks once
            // per owner and class.
            return MineViewModel_Factory.create(homeRepositoryProvider, savedState).get();
        } else if (modelClass == NameAnalysisViewModel.class) {
            // NameAnalysisViewModel and the three after it take both the repository and the
            // savedState provider, like MineViewModel.
            return NameAnalysisViewModel_Factory.create(nameRepositoryProvider, savedState).get();
        } else if (modelClass == NameRepeatNameViewModel.class) {
            return NameRepeatNameViewModel_Factory.create(nameRepositoryProvider, savedState).get();
        } else if (modelClass == NameVerseDecViewModel.class) {
            return NameVerseDecViewModel_Factory.create(nameRepositoryProvider, savedState).get();
        } else if (modelClass == NameVerseListViewModel.class) {
            return NameVerseListViewModel_Factory.create(nameRepositoryProvider, savedState).get();
        } else if (modelClass == NameListViewModel.class) {
            // From here on the factories take only the repository; savedState is never called, so
            // no handle is created for these three.
            return NameListViewModel_Factory.create(nameRepositoryProvider).get();
        } else if (modelClass == NamePopularListViewModel.class) {
            return NamePopularListViewModel_Factory.create(nameRepositoryProvider).get();
        } else if (modelClass == NameArchiveRecordViewModel.class) {
            return NameArchiveRecordViewModel_Factory.create(nameRepositoryProvider).get();
        }
        // null sends the request on to the delegate in viewModelFactory.
        return null;
    }

    /**
     * The factory that the Hilt_* bases return as their default: it builds the view models that
     * this component knows and hands every other class to delegate.
     */
    public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegate) {
        // A new factory object per call, bound to delegate; the component keeps no reference to
        // it.
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                // The lambda delays createSavedStateHandle until a factory calls get() on it; that
                // call needs extras carrying the saved state registry owner and the view model
                // store owner.
                ViewModel viewModel = createViewModel(modelClass,
                        () -> SavedStateHandleSupport.createSavedStateHandle(extras));
                // For example NameListViewModel is built here, while any class missing from
                // createViewModel goes to delegate.create with the same extras.
                return viewModel != null ? (T) viewModel : delegate.create(modelClass, extras);
            }
        };
    }


    /**
     * Leaves NameOldOrderActivity as it is: the component sets no member on it.
     */
    @Override
    public void injectNameOldOrderActivity(NameOldOrderActivity nameOldOrderActivity) {
    }




    /**
     * No member is set on MainTabMineFragment here.
     */
    @Override
    public void injectMainTabMineFragment(MainTabMineFragment mainTabMineFragment) {
    }

    /**
     * Hands the shared NameRepository to the activity through its generated MembersInjector; the
     * first such call in the process also creates the repository.
     */
    @Override
    public void injectNameCommonSelectTypeActivity(NameCommonSelectTypeActivity nameCommonSelectTypeActivity) {
        NameCommonSelectTypeActivity_MembersInjector.injectNameRepository(nameCommonSelectTypeActivity,
                nameRepositoryProvider.get());
    }

    /**
     * Same for the dialog: it receives the single NameRepository held by nameRepositoryProvider.
     */
    @Override
    public void injectNameAddNameDialog(NameAddNameDialog nameAddNameDialog) {
        NameAddNameDialog_MembersInjector.injectNameRepository(nameAddNameDialog, nameRepositoryProvider.get());
    }

    /**
     * AnalysisInputActivity gets the shared NameRepository the same way.
     */
    @Override
    public void injectAnalysisInputActivity(AnalysisInputActivity analysisInputActivity) {
        AnalysisInputActivity_MembersInjector.injectNameRepository(analysisInputActivity,
                nameRepositoryProvider.get());
    }

    /**
     * Does nothing; NameAnalysisActivity receives no member from this component.
     */
    @Override
    public void injectNameAnalysisActivity(NameAnalysisActivity nameAnalysisActivity) {
    }

    /**
     * Empty: RepeatNameActivity is passed through untouched.
     */
    @Override
    public void injectRepeatNameActivity(RepeatNameActivity repeatNameActivity) {
    }


    /**
     * Empty, like the other inject methods without a MembersInjector call.
     */
    @Override
    public void injectVerseDecActivity(VerseDecActivity verseDecActivity) {
    }

    /**
     * VerseListActivity receives nothing here.
     */
    @Override
    public void injectVerseListActivity(VerseListActivity verseListActivity) {
    }

    /**
     * No member is set on NameListActivity.
     */
    @Override
    public void injectNameListActivity(NameListActivity nameListActivity) {
    }

    /**
     * Returns without touching NameListFragment.
     */
    @Override
    public void injectNameListFragment(NameListFragment nameListFragment) {
    }

    /**
     * Empty for NameListNewActivity as well.
     */
    @Override
    public void injectNameListNewActivity(NameListNewActivity nameListNewActivity) {
    }

    /**
     * The fragment's NameRepository comes from the same cached provider as the activities' one.
     */
    @Override
    public void injectNameParamsSelectFragment(NameParamsSelectFragment nameParamsSelectFragment) {
        NameParamsSelectFragment_MembersInjector.injectNameRepository(nameParamsSelectFragment,
                nameRepositoryProvider.get());
    }

    /**
     * Leaves NameTianJiangListFragment unchanged.
     */
    @Override
    public void injectNameTianJiangListFragment(NameTianJiangListFragment nameTianJiangListFragment) {
    }

    /**
     * Gives NickNameListActivity the shared NameRepository.
     */
    @Override
    public void injectNickNameListActivity(NickNameListActivity nickNameListActivity) {
        NickNameListActivity_MembersInjector.injectNameRepository(nickNameListActivity, nameRepositoryProvider.get());
    }

    /**
     * Nothing is set on NamePopularListActivity.
     */
    @Override
    public void injectNamePopularListActivity(NamePopularListActivity namePopularListActivity) {
    }

    /**
     * Nothing is set on NamePopularListFragment either.
     */
    @Override
    public void injectNamePopularListFragment(NamePopularListFragment namePopularListFragment) {
    }

    /**
     * Empty: no member of NameArchiveRecordActivity is set.
     */
    @Override
    public void injectNameArchiveRecordActivity(NameArchiveRecordActivity nameArchiveRecordActivity) {
    }

    /**
     * Empty for NameArchiveRecordFragment too.
     */
    @Override
    public void injectNameArchiveRecordFragment(NameArchiveRecordFragment nameArchiveRecordFragment) {
    }

    /**
     * NameRepeatInputActivity gets the shared NameRepository through its MembersInjector.
     */
    @Override
    public void injectNameRepeatInputActivity(NameRepeatInputActivity nameRepeatInputActivity) {
        NameRepeatInputActivity_MembersInjector.injectNameRepository(nameRepeatInputActivity,
                nameRepositoryProvider.get());
    }

    /**
     * SuperSelectSearchingActivity gets the same NameRepository instance as every other entry
     * point here.
     */
    @Override
    public void injectSuperSelectSearchingActivity(SuperSelectSearchingActivity superSelectSearchingActivity) {
        SuperSelectSearchingActivity_MembersInjector.injectNameRepository(superSelectSearchingActivity,
                nameRepositoryProvider.get());
    }
}
