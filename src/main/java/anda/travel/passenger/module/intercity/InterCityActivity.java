/*
 * Hosts the intercity carpool booking screen in one fragment. The business type passed to start()
 * travels as an Intent extra into the fragment's arguments, and the fragment reference is kept
 * whether the fragment is created here or re-attached.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 城际拼车
 * 继承默认Activity
 */
public class InterCityActivity extends BaseActivity {

    InterCityFragment fragment;

    /**
     * Passes the business type under the key "businesstype", which onCreate reads back from the
     * Intent.
     */
    public static void start(Context context, String businesstype) {
        Intent intent = new Intent(context, InterCityActivity.class);
        intent.putExtra("businesstype", businesstype);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity);
        // When the system restores the activity, super.onCreate re-attaches the saved fragment and
        // onAttachFragment sets this field first, so a second fragment is not added.
        if (fragment == null) {
            fragment = InterCityFragment.newInstance(getIntent().getStringExtra("businesstype"));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof InterCityFragment) {
            this.fragment = (InterCityFragment) fragment;
        }
    }
}
