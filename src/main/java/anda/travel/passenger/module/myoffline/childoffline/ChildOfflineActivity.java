/*
 * Hosts ChildOfflineFragment. start packs the mobile and level into intent extras, and onCreate
 * reads them back and adds a fragment built from them into fragment_container.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

public class ChildOfflineActivity extends BaseActivity {

    public static void start(Context context, String mobile, int level) {
        Intent intent = new Intent(context, ChildOfflineActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_offline);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // A missing level extra defaults to 0, and a missing mobile yields null, which the
        // fragment's title check tolerates.
        fragmentTransaction.add(R.id.fragment_container, ChildOfflineFragment.newInstance(getIntent().getStringExtra("mobile"), getIntent().getIntExtra("level", 0)));
        fragmentTransaction.commit();
    }
}
