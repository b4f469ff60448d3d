/*
 * Hosts the friend-referral screen. start launches it, and onCreate adds a SpreadFragment to the
 * container through the base addFragment. onAttachFragment keeps the field pointed at whichever
 * SpreadFragment the fragment manager attaches.
 */
package anda.travel.passenger.module.spread;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 好友推广
 */
public class SpreadActivity extends BaseActivity {

    private SpreadFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, SpreadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_spread);
        // A SpreadFragment that the fragment manager restores during super.onCreate is reported
        // through onAttachFragment first, so this check skips adding a duplicate.
        if (fragment == null) {
            fragment = SpreadFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof SpreadFragment) {
            this.fragment = (SpreadFragment) fragment;
        }
    }
}
