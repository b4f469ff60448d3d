/*
 * Hosts the activity-centre list screen. start launches it, and onCreate adds one
 * ActCenterFragment to the layout's fragment container.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class ActCenterActivity extends BaseActivity {

    ActCenterFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // After recreation the restored fragment is attached during super.onCreate, and
        // onAttachFragment has already set this field, so no second copy is added.
        if (fragment == null) {
            // Create the fragment
            fragment = ActCenterFragment.newInstance();
            // Add the fragment to the 'fragment_container' view
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only an ActCenterFragment is kept; other attached fragments leave the field unchanged.
        if (fragment instanceof ActCenterFragment) {
            this.fragment = (ActCenterFragment) fragment;
        }
    }
}
