/*
 * Sets the fragment's presenter field from a provider; it is the only member this injector fills.
 */
package anda.travel.passenger.module.spread.outdetail;

public final class RebateExpendOutDetailFragment_MembersInjector implements dagger.MembersInjector<RebateExpendOutDetailFragment> {
    private final javax.inject.Provider<RebateExpendOutDetailPresenter> presenterProvider;

    public RebateExpendOutDetailFragment_MembersInjector(
            javax.inject.Provider<RebateExpendOutDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<RebateExpendOutDetailFragment> create(
            javax.inject.Provider<RebateExpendOutDetailPresenter> presenterProvider) {
        return new RebateExpendOutDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RebateExpendOutDetailFragment instance) {
        // A null instance is rejected up front, with a message, before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each call, so with the unscoped presenter factory every
        // injection gets a new presenter.
        instance.presenter = presenterProvider.get();
    }

    public static void injectMembers(
            RebateExpendOutDetailFragment instance,
            javax.inject.Provider<RebateExpendOutDetailPresenter> presenterProvider) {
        // Static form for callers that already hold the provider; unlike the instance method, it
        // does no null check on the fragment.
        instance.presenter = presenterProvider.get();
    }
}
