package anda.travel.passenger.module.spread.outdetail;

public final class RebateExpendOutDetailFragment_MembersInjector implements a.e<RebateExpendOutDetailFragment> {
    private final javax.b.c<RebateExpendOutDetailPresenter> presenterProvider;

    public RebateExpendOutDetailFragment_MembersInjector(
            javax.b.c<RebateExpendOutDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.e<RebateExpendOutDetailFragment> create(
            javax.b.c<RebateExpendOutDetailPresenter> presenterProvider) {
        return new RebateExpendOutDetailFragment_MembersInjector(presenterProvider);
    }

    /**
     * A null fragment is rejected. Otherwise the presenter field is overwritten with a new
     * instance on each call.
     */
    @Override
    public void a(RebateExpendOutDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * This variant has no null check, so a null fragment fails on the field write instead.
     */
    public static void injectMembers(
            RebateExpendOutDetailFragment instance,
            javax.b.c<RebateExpendOutDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
