/*
 * Wraps RedeemCouponModule.provideView as a Factory so the presenter factory can ask for the view
 * on each get.
 */
package anda.travel.passenger.module.redeemcoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's view to the presenter factory.
 */
public final class RedeemCouponModule_ProvideViewFactory implements Factory<RedeemCouponContract.View> {
    private final RedeemCouponModule module;

    public RedeemCouponModule_ProvideViewFactory(RedeemCouponModule module) {
        // Asserted only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public RedeemCouponContract.View get() {
        // A module built with a null view makes this throw NullPointerException at injection time.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RedeemCouponContract.View> create(RedeemCouponModule module) {
        return new RedeemCouponModule_ProvideViewFactory(module);
    }
}
