package anda.travel.passenger.module.route;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 我的行程
 */
public class RouteActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RouteActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.route_title));
    }
}
