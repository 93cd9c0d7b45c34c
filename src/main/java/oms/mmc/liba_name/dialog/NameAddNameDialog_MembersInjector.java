/*
 * Supplies a NameAddNameDialog with its NameRepository. create wraps a Provider, and injectMembers
 * takes one repository from it and writes it into the dialog's nameRepository field through the
 * static injectNameRepository, which callers can also use directly with a ready repository.
 */
package oms.mmc.liba_name.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

public final class NameAddNameDialog_MembersInjector implements MembersInjector<NameAddNameDialog> {
    private final Provider<NameRepository> nameRepositoryProvider;

    public NameAddNameDialog_MembersInjector(Provider<NameRepository> nameRepositoryProvider ) {
        this.nameRepositoryProvider = nameRepositoryProvider;
    }

    public static MembersInjector<NameAddNameDialog> create(
            Provider<NameRepository> nameRepositoryProvider) {
        return new NameAddNameDialog_MembersInjector(nameRepositoryProvider);
    }

    @Override
    public void injectMembers(NameAddNameDialog instance) {
        // Each call asks the provider again, so whether dialogs share one repository depends on
        // how that Provider is scoped.
        injectNameRepository(instance, nameRepositoryProvider.get());
    }

    public static void injectNameRepository(NameAddNameDialog instance, NameRepository nameRepository) {
        instance.nameRepository = nameRepository;
    }
}
