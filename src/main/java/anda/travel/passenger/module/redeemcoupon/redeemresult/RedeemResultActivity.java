/*
 * Shows the outcome of a coupon redemption from the extras that start puts in the Intent: a
 * success text or the server's reason, and the coupons received when a list was passed.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.module.coupon.adapter.CouponAdapter;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换结果
 */
public class RedeemResultActivity extends BaseActivity {

    /**
     * Extra keys shared by start and onCreate; both must use the same names.
     */
    private static final String KEY_SUCCESS = "KEY_SUCCESS";
    private static final String KEY_ERROR_MSG = "KEY_ERROR_MSG";
    private static final String KEY_COUPONS = "KEY_COUPONS";

    /**
     * @param success  whether the code was redeemed
     * @param errorMsg the server's reason when it was not, otherwise null
     * @param coupons  the coupons the code gave, otherwise null
     */
    public static void start(Context context, boolean success, String errorMsg, List<CouponVO> coupons) {
        Intent intent = new Intent(context, RedeemResultActivity.class);
        intent.putExtra(KEY_SUCCESS, success);
        intent.putExtra(KEY_ERROR_MSG, errorMsg);
        // Copied into an ArrayList, since the list handed in need not be Serializable.
        intent.putExtra(KEY_COUPONS, coupons == null ? null : new ArrayList<>(coupons));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_result);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.redeem_result_title));
        // A missing KEY_SUCCESS reads as false. On failure, a null reason leaves the text view
        // empty, since TextView shows null as empty.
        boolean success = getIntent().getBooleanExtra(KEY_SUCCESS, false);
        ((TextView) findViewById(R.id.tv_redeem_result)).setText(success
                ? getString(R.string.redeem_result_success) : getIntent().getStringExtra(KEY_ERROR_MSG));
        // The cast is unchecked. The value is null when start got a null list, and the coupon list
        // is then left unset.
        List<CouponVO> coupons = (List<CouponVO>) getIntent().getSerializableExtra(KEY_COUPONS);
        if (coupons != null) {
            // The adapter is attached before setAll, and a layout manager is set because
            // RecyclerView draws nothing without one.
            CouponAdapter adapter = new CouponAdapter(this);
            RecyclerView rvCoupon = findViewById(R.id.rv_coupon);
            rvCoupon.setLayoutManager(new LinearLayoutManager(this));
            rvCoupon.setAdapter(adapter);
            adapter.setAll(coupons);
        }
    }
}
