/*
 * Hosts the out-detail fragment for one cash record. start passes the cash id as an Intent extra,
 * and onCreate hands that id to a new fragment, which it adds to fragment_container.
 */
package anda.travel.passenger.module.spread.outdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * description : 出账明细详情
 */

public class RebateExpendOutDetailActivity extends BaseActivity {
    /**
     * Extra key for the cash id; the fragment reuses it as its own argument key.
     */
    public static final String REBATE_EXPEND_CASH_ID = "REBATE_EXPEND_CASH_ID";
    RebateExpendOutDetailFragment fragment;

    public static void start(Context context, String cashId) {
        Intent intent = new Intent(context, RebateExpendOutDetailActivity.class);
        intent.putExtra(REBATE_EXPEND_CASH_ID, cashId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_expend);
        // The fragment field is set only here or by onAttachFragment, so a fragment already
        // attached before this point skips creation. Otherwise a new fragment is built from the
        // Intent extra.
        if (fragment == null) {
            fragment = RebateExpendOutDetailFragment.newInstance(getIntent().getStringExtra(REBATE_EXPEND_CASH_ID));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only the out-detail fragment is recorded; any other attached fragment is ignored.
        if (fragment instanceof RebateExpendOutDetailFragment) {
            this.fragment = (RebateExpendOutDetailFragment) fragment;
        }
    }
}
