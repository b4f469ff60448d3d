/*
 * Builds a presenter on each get(). It takes the view and repository from their providers, calls
 * the constructor, and then runs the members injector on the new object so its inherited fields
 * are filled too. Constructor injection must come first, because the members injector needs an
 * existing instance to write into.
 */
package anda.travel.passenger.module.spread.outdetail;

import anda.travel.passenger.data.account.PassengerRepository;

public final class RebateExpendOutDetailPresenter_Factory implements dagger.internal.Factory<RebateExpendOutDetailPresenter> {
    private final dagger.MembersInjector<RebateExpendOutDetailPresenter> presenterMembersInjector;
    private final javax.inject.Provider<RebateExpendOutDetailContract.View> viewProvider;
    private final javax.inject.Provider<PassengerRepository> dataManagerProvider;

    public RebateExpendOutDetailPresenter_Factory(
            dagger.MembersInjector<RebateExpendOutDetailPresenter> presenterMembersInjector,
            javax.inject.Provider<RebateExpendOutDetailContract.View> viewProvider,
            javax.inject.Provider<PassengerRepository> dataManagerProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument shows
        // up only on the first get().
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RebateExpendOutDetailPresenter get() {
        // Nothing is cached here. For example, two calls to get() return two distinct presenters,
        // each with its own preference helper injection, though both receive the same view from
        // the module.
        return dagger.internal.MembersInjectors.injectMembers(presenterMembersInjector, new RebateExpendOutDetailPresenter(viewProvider.get(), dataManagerProvider.get()));
    }

    public static dagger.internal.Factory<RebateExpendOutDetailPresenter> create(
            dagger.MembersInjector<RebateExpendOutDetailPresenter> presenterMembersInjector,
            javax.inject.Provider<RebateExpendOutDetailContract.View> viewProvider,
            javax.inject.Provider<PassengerRepository> dataManagerProvider) {
        return new RebateExpendOutDetailPresenter_Factory(
                presenterMembersInjector, viewProvider, dataManagerProvider);
    }
}
