/*
 * Dagger factory for SelectBankPresenter: get() calls the constructor with a repository and a view
 * from its providers, then runs the members injector on the new instance. The component holds one
 * factory and calls it through SelectBankActivity_MembersInjector.
 */
package anda.travel.passenger.module.wallet.selectbank;

import anda.travel.passenger.data.account.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectBankPresenter_Factory implements Factory<SelectBankPresenter> {
    /**
     * Completes each new presenter by setting the preference helper, which the constructor does
     * not take.
     */
    private final MembersInjector<SelectBankPresenter> membersInjector;
    private final Provider<PassengerRepository> dataManagerProvider;
    private final Provider<SelectBankContract.View> viewProvider;

    public SelectBankPresenter_Factory(MembersInjector<SelectBankPresenter> membersInjector, Provider<PassengerRepository> dataManagerProvider, Provider<SelectBankContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SelectBankPresenter get() {
        // Each call builds a new presenter, since nothing here keeps an earlier one; the providers
        // are asked in argument order, repository first, then view.
        return MembersInjectors.injectMembers(membersInjector, new SelectBankPresenter(dataManagerProvider.get(), viewProvider.get()));
    }

    public static Factory<SelectBankPresenter> create(MembersInjector<SelectBankPresenter> membersInjector, Provider<PassengerRepository> dataManagerProvider, Provider<SelectBankContract.View> viewProvider) {
        return new SelectBankPresenter_Factory(membersInjector, dataManagerProvider, viewProvider);
    }
}
