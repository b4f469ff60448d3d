/*
 * Hosts a single RebateExpendFragment and passes the type string from the launching intent into
 * the fragment's arguments.
 */
package anda.travel.passenger.module.spread.RebateExpend;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class RebateExpendActivity extends BaseActivity {


    RebateExpendFragment fragment;


    /**
     * 静态方法跳转此页面 带上tag
     *
     * @param context Context
     * @param type    tag
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, RebateExpendActivity.class);
        // The type travels as an intent extra under the fragment's own key, so onCreate can read
        // it back with that same key.
        starter.putExtra(RebateExpendFragment.KEY_REBATE_EXPEND, type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_expend);

        // After a recreation, the support fragment manager restores the old fragment during
        // super.onCreate and onAttachFragment stores it here, so this check keeps a second copy
        // from being added.
        if (fragment == null) {
            fragment = RebateExpendFragment.newInstance(getIntent().getStringExtra(RebateExpendFragment.KEY_REBATE_EXPEND));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RebateExpendFragment) {
            this.fragment = (RebateExpendFragment) fragment;
        }
    }

}
