/*
 * Host activity for the coupon-redemption screen. It inflates a layout that has a fragment
 * container and adds a single RedeemCouponFragment, keeping a reference to that fragment whether
 * it was just created or attached by the fragment manager.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class RedeemCouponActivity extends BaseActivity {
    /**
     * Filled either in onCreate or through onAttachFragment.
     */
    RedeemCouponFragment fragment;
    public static void start(Context context){
        Intent intent = new Intent(context,RedeemCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // When the system recreates the activity, the saved fragment is reattached during
        // super.onCreate, which calls onAttachFragment and fills this field. The null check
        // therefore stops a second fragment from being added.
        if(fragment==null){
            fragment = RedeemCouponFragment.newInstance();
            FragmentTransaction transaction =getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container,fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RedeemCouponFragment){
            this.fragment = (RedeemCouponFragment)fragment;
        }
    }


}
