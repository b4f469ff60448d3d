/*
 * Hosts the gift-bounty screen. start launches the activity, and onCreate inflates its layout and
 * adds one SpreadGiftBountyFragment to the container. onAttachFragment keeps the fragment field
 * pointing at whichever SpreadGiftBountyFragment attaches, including one restored after
 * recreation.
 */
package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SpreadGiftBountyActivity extends BaseActivity {

    private SpreadGiftBountyFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, SpreadGiftBountyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_gift_bounty);

        // Restored fragments attach inside super.onCreate and are recorded by onAttachFragment, so
        // this check stops a second copy from being added to the container.
        if (fragment == null) {
            fragment = SpreadGiftBountyFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof SpreadGiftBountyFragment) {
            this.fragment = (SpreadGiftBountyFragment) fragment;
        }
    }


}
