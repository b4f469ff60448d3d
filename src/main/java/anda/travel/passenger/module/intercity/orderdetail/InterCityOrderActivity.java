/*
 * Hosts the intercity order page. A MapFragment in PAYING mode fills the map container, and an
 * InterCityDetailFragment for the intent's order uuid fills the panel container. Both fragments
 * are kept in fields that onAttachFragment sets whenever one is attached. So onCreate adds each
 * fragment only while its field is still empty, and recreating the activity does not stack a
 * second copy.
 */
package anda.travel.passenger.module.intercity.orderdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.module.intercity.orderdetail.special.InterCityDetailFragment;
import anda.travel.passenger.module.map.MapFragment;
import anda.travel.passenger.module.map.MapMode;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 城际订单详情 of one intercity order: the order map with the detail panel laid over its bottom.
 */
public class InterCityOrderActivity extends BaseActivity {

    private static final String EXTRA_BUSI_UUID = "BUSI_UUID";
    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";
    /**
     * Height in dp of the detail panel over the map, so the map centres above it.
     */
    private static final int PANEL_HEIGHT_DP = 220;

    private MapFragment mapFragment;
    private InterCityDetailFragment detailFragment;

    /**
     * The order uuid is read back in onCreate and passed on to the detail fragment as given.
     */
    public static void start(Context context, String busiUuid, String orderUuid) {
        Intent intent = new Intent(context, InterCityOrderActivity.class);
        intent.putExtra(EXTRA_BUSI_UUID, busiUuid);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_order);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.intercity_order_title));
        // Fragments restored on recreation are picked up in onAttachFragment during super.onCreate.
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance(MapMode.PAYING, PANEL_HEIGHT_DP);
            addFragment(R.id.fl_map_container, mapFragment);
        }
        if (detailFragment == null) {
            detailFragment = InterCityDetailFragment.newInstance(getIntent().getStringExtra(EXTRA_ORDER_UUID));
            addFragment(R.id.fragment_container, detailFragment);
        }
    }

    /**
     * Called for every attached fragment, whether restored or newly added. Only the two known
     * types are kept, so the fields refer to the instances attached to this activity.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        } else if (fragment instanceof InterCityDetailFragment) {
            detailFragment = (InterCityDetailFragment) fragment;
        }
    }
}
