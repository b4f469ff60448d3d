package anda.travel.passenger.module.spread.outdetail;

import anda.travel.passenger.data.account.PassengerRepository;

/**
 * Each get constructs a fresh presenter from the current view and repository, and passes it along
 * with the members injector.
 */
public final class RebateExpendOutDetailPresenter_Factory implements a.a.e<RebateExpendOutDetailPresenter> {
    private final a.e<RebateExpendOutDetailPresenter> presenterMembersInjector;
    private final javax.b.c<RebateExpendOutDetailContract.View2> viewProvider;
    private final javax.b.c<PassengerRepository> dataManagerProvider;

    public RebateExpendOutDetailPresenter_Factory(
            a.e<RebateExpendOutDetailPresenter> presenterMembersInjector,
            javax.b.c<RebateExpendOutDetailContract.View2> viewProvider,
            javax.b.c<PassengerRepository> dataManagerProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider fails
        // later, inside get.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RebateExpendOutDetailPresenter get() {
        return a.a.i.a(presenterMembersInjector, new RebateExpendOutDetailPresenter(viewProvider.get(), dataManagerProvider.get()));
    }

    public static a.a.e<RebateExpendOutDetailPresenter> create(
            a.e<RebateExpendOutDetailPresenter> presenterMembersInjector,
            javax.b.c<RebateExpendOutDetailContract.View2> viewProvider,
            javax.b.c<PassengerRepository> dataManagerProvider) {
        return new RebateExpendOutDetailPresenter_Factory(
                presenterMembersInjector, viewProvider, dataManagerProvider);
    }
}
