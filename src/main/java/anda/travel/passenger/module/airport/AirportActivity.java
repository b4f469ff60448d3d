/*
 * Hosts one AirportFragment built from the BusinessEntity given to start. The field that tracks
 * the fragment is filled either in onCreate or, after the activity is recreated, by
 * onAttachFragment.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.BusinessEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 接送机: the airport business chosen on the home tabs.
 */
public class AirportActivity extends BaseActivity {

    private static final String EXTRA_BUSINESS = "BUSINESS";

    private AirportFragment fragment;

    public static void start(Context context, BusinessEntity business) {
        Intent intent = new Intent(context, AirportActivity.class);
        // onCreate reads the business back under this same key.
        intent.putExtra(EXTRA_BUSINESS, business);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport);
        // A fragment restored by super.onCreate is already in the field through onAttachFragment.
        if (fragment == null) {
            // The extra is read only on a first creation; a recreated activity relies on the
            // fragment's own arguments instead.
            fragment = AirportFragment.newInstance(
                    (BusinessEntity) getIntent().getSerializableExtra(EXTRA_BUSINESS));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Any other fragment attached to this activity is ignored.
        if (fragment instanceof AirportFragment) {
            this.fragment = (AirportFragment) fragment;
        }
    }
}
