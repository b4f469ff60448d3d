/*
 * Promotion dialog-style screen that shows coupons passed in the launching intent. start
 * serializes the list into the intent, onCreate reads it back, writes a title with the app name
 * and the coupon count, and fills a RecyclerView through CouponAdapter. Both buttons finish the
 * screen, and one of them first opens the full coupon list.
 */
package anda.travel.passenger.module.promotion.coupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.module.coupon.CouponActivity;
import anda.travel.passenger.module.coupon.adapter.CouponAdapter;
import anda.travel.passenger.module.vo.CouponVO;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.List;

import org.litepal.LitePalApplication;

public class PCouponActivity extends FragmentActivity {
  @BindView(R.id.tv_coupon_title)
  TextView tvCouponTitle;
  @BindView(R.id.rv_coupon)
  RecyclerView rvCoupon;
  @BindView(R.id.tv_to_more_coupon)
  TextView tvToMoreCoupon;
  @BindView(R.id.iv_close)
  ImageView ivClose;

  /**
   * 启动Activity
   */
  public static void start(Activity activity, List<CouponVO> couponList) {
    Intent intent = new Intent(activity, PCouponActivity.class);
    intent.putExtra(AppConstants.pCouponInfoKey, (Serializable) couponList);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_promotion_coupon);
    ButterKnife.bind(this);

    // Unchecked cast of the deserialized extra, using the same key start writes; a launch without
    // that extra gives null here.
    setupCouponList((List<CouponVO>) getIntent().getSerializableExtra(AppConstants.pCouponInfoKey));
  }

  private void setupCouponList(List<CouponVO> couponList) {
    // The string resource takes the app name and then the count, so three coupons fill the second
    // placeholder with 3. A null list fails here on size().
    tvCouponTitle.setText(String.format(
        getString(R.string.promotion_coupon),
        getResources().getString(R.string.app_name),
        couponList.size()));

    // The adapter and layout manager use the application context from LitePalApplication rather
    // than this activity.
    CouponAdapter adapter = new CouponAdapter(LitePalApplication.getContext());
    rvCoupon.setLayoutManager(new LinearLayoutManager(LitePalApplication.getContext()));
    rvCoupon.setAdapter(adapter);
    adapter.setAll(couponList);
  }

  /**
   * Both ids fall through to finish; the more-coupon button first starts CouponActivity. Any other
   * id returns without closing.
   */
  @OnClick({R.id.iv_close, R.id.tv_to_more_coupon})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        break;
      case R.id.tv_to_more_coupon:
        CouponActivity.start(this);
        break;
      default:
        return;
    }
    finish();
  }
}
