package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.config.AddressType;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 选择地址: sets the saved address of the given type.
 */
public class SelectAddressActivity extends BaseActivity {

    private static final String KEY_ADDRESS_TYPE = "KEY_ADDRESS_TYPE";

    public static void start(Context context, AddressType addressType) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.putExtra(KEY_ADDRESS_TYPE, addressType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.select_address_title));
    }
}
