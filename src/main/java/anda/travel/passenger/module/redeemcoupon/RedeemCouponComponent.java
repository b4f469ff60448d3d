/*
 * Injects RedeemCouponFragment from RedeemCouponModule's view and the parent AppComponent's
 * repository and preferences, within FragmentScope.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * Takes PassengerRepository and PreferenceHelper from AppComponent.
 */
@FragmentScope
@Component(modules = RedeemCouponModule.class, dependencies = AppComponent.class)
public interface RedeemCouponComponent {

    void inject(RedeemCouponFragment fragment);
}
