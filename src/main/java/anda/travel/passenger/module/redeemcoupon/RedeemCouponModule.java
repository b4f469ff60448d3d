/*
 * Holds the fragment's view so Dagger can hand it to the presenter as RedeemCouponContract.View.
 */
package anda.travel.passenger.module.redeemcoupon;

import dagger.Module;
import dagger.Provides;

@Module
public class RedeemCouponModule {

    /**
     * The fragment handed in from onAttach.
     */
    private final RedeemCouponContract.View view;

    public RedeemCouponModule(RedeemCouponContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same instance every time.
     */
    @Provides
    RedeemCouponContract.View provideView() {
        return view;
    }
}
