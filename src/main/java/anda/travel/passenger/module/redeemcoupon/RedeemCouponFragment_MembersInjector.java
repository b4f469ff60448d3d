/*
 * Gives a RedeemCouponFragment its presenter by asking the provider passed to create.
 */
package anda.travel.passenger.module.redeemcoupon;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter from the provider.
 */
public final class RedeemCouponFragment_MembersInjector implements MembersInjector<RedeemCouponFragment> {
    private final Provider<RedeemCouponPresenter> presenterProvider;

    public RedeemCouponFragment_MembersInjector(Provider<RedeemCouponPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RedeemCouponFragment> create(Provider<RedeemCouponPresenter> presenterProvider) {
        return new RedeemCouponFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RedeemCouponFragment instance) {
        // A null fragment throws before the provider is asked, so no presenter is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get again; with the component's unscoped factory that is a new
        // presenter every time.
        instance.presenter = presenterProvider.get();
    }
}
