package anda.travel.passenger.module.intercity.intercityaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.config.AddressType;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The pick-up (ORIGIN) or drop-off (DESTINATION) address of an intercity trip, inside its area.
 */
public class InterCityAddressActivity extends BaseActivity {

    public static void start(Context context, AddressType type, InterCityAreaEntity area) {
        Intent intent = new Intent(context, InterCityAddressActivity.class);
        intent.putExtra(AppConstants.INTERCITY_ADDRESS_TYPE_KEY, type);
        intent.putExtra(AppConstants.INTERCITY_MAP_AREA_KEY, area);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intercity_address);
        AddressType type = (AddressType) getIntent().getSerializableExtra(AppConstants.INTERCITY_ADDRESS_TYPE_KEY);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(type == AddressType.DESTINATION
                ? R.string.intercity_address_dest_title : R.string.intercity_address_origin_title));
    }
}
