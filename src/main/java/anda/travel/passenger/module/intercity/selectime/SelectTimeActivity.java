package anda.travel.passenger.module.intercity.selectime;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 选择出发时间 for a trip from one intercity area to another.
 */
public class SelectTimeActivity extends BaseActivity {

    private static final String EXTRA_ORIGIN_AREA_UUID = "ORIGIN_AREA_UUID";
    private static final String EXTRA_DEST_AREA_UUID = "DEST_AREA_UUID";

    public static void start(Context context, String originAreaUuid, String destAreaUuid) {
        Intent intent = new Intent(context, SelectTimeActivity.class);
        intent.putExtra(EXTRA_ORIGIN_AREA_UUID, originAreaUuid);
        intent.putExtra(EXTRA_DEST_AREA_UUID, destAreaUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.select_time_title));
    }
}
