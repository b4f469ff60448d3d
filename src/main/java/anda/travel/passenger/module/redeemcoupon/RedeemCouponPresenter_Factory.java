/*
 * Supplies RedeemCouponPresenter to the fragment injector. get asks the view and repository
 * providers and calls the constructor. It then hands the new object to the members injector and
 * returns it.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.data.account.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get, then sets its PreferenceHelper through the members
 * injector.
 */
public final class RedeemCouponPresenter_Factory implements Factory<RedeemCouponPresenter> {
    private final MembersInjector<RedeemCouponPresenter> membersInjector;
    private final Provider<RedeemCouponContract.View> viewProvider;
    /**
     * Supplies the presenter's second constructor argument.
     */
    private final Provider<PassengerRepository> couponRepositoryProvider;

    public RedeemCouponPresenter_Factory(
            MembersInjector<RedeemCouponPresenter> membersInjector,
            Provider<RedeemCouponContract.View> viewProvider,
            Provider<PassengerRepository> couponRepositoryProvider) {
        // These asserts run only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert couponRepositoryProvider != null;
        this.couponRepositoryProvider = couponRepositoryProvider;
    }

    @Override
    public RedeemCouponPresenter get() {
        // Construction comes first and injection second, so the PreferenceHelper is not yet set
        // while the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new RedeemCouponPresenter(viewProvider.get(), couponRepositoryProvider.get()));
    }

    /**
     * Does no work beyond the constructor; the component calls it once, in initialize.
     */
    public static Factory<RedeemCouponPresenter> create(
            MembersInjector<RedeemCouponPresenter> membersInjector,
            Provider<RedeemCouponContract.View> viewProvider,
            Provider<PassengerRepository> couponRepositoryProvider) {
        return new RedeemCouponPresenter_Factory(membersInjector, viewProvider, couponRepositoryProvider);
    }
}
