/*
 * Hosts the screen for the home and company addresses. start launches it, and onCreate inflates a
 * layout with a fragment container and adds one ChangeaddressFragment to it; onAttachFragment
 * records whichever ChangeaddressFragment the fragment manager attaches, so the field points at
 * the live fragment.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * 我的家和公司地址
 */

public class ChangeaddressActivity extends BaseActivity{

    ChangeaddressFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeaddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeaddress);

        // The fragment manager can restore an existing fragment during super.onCreate and report
        // it through onAttachFragment first; this check then skips adding a second copy.
        if (fragment == null) {
            fragment = ChangeaddressFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only the address fragment is kept; any other attached fragment is ignored.
        if(fragment instanceof ChangeaddressFragment) {
            this.fragment = (ChangeaddressFragment) fragment;
        }

    }
}
