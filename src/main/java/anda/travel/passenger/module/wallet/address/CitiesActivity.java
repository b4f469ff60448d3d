package anda.travel.passenger.module.wallet.address;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.widget.HeadView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 选择开户行所在省市. The caller reads the choice back from the extras "PROVINCE" and "CITY".
 */
public class CitiesActivity extends BaseActivity {

    private static final String KEY_PROVINCE = "PROVINCE";
    private static final String KEY_CITY = "CITY";

    /**
     * @param province the province chosen before, or null
     * @param city     the city chosen before, or null
     */
    public static void start(Activity activity, String province, String city, int requestCode) {
        Intent intent = new Intent(activity, CitiesActivity.class);
        intent.putExtra(KEY_PROVINCE, province);
        intent.putExtra(KEY_CITY, city);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.cities_title));
    }
}
