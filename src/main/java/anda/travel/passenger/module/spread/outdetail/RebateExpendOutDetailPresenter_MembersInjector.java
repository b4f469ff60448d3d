package anda.travel.passenger.module.spread.outdetail;

import anda.travel.passenger.common.BaseMembersInjector;
import anda.travel.utils.PreferenceHelper;

public final class RebateExpendOutDetailPresenter_MembersInjector implements a.e<RebateExpendOutDetailPresenter> {
    private final javax.b.c<PreferenceHelper> schedulerProvider;

    public RebateExpendOutDetailPresenter_MembersInjector(
            javax.b.c<PreferenceHelper> schedulerProvider) {
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static a.e<RebateExpendOutDetailPresenter> create(
            javax.b.c<PreferenceHelper> schedulerProvider) {
        return new RebateExpendOutDetailPresenter_MembersInjector(schedulerProvider);
    }

    /**
     * A null presenter is rejected before the shared base injection runs with the PreferenceHelper
     * provider.
     */
    @Override
    public void a(RebateExpendOutDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMembersInjector.injectMembers(instance, schedulerProvider);
    }

}
