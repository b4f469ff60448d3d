/*
 * PagedListActivity supplies the paging. This class sets the layout, hands initList the refresh
 * view, adapter and error text, starts at page 1, and turns each page of CouponEntity into
 * CouponVO. After each page it shows the empty text when the adapter holds no coupons.
 */
package anda.travel.passenger.module.coupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.PagedListActivity;
import anda.travel.passenger.module.coupon.adapter.CouponAdapter;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import rx.Observable;

/**
 * 我的优惠券: the coupons the passenger holds, a page at a time, with pull-to-refresh and
 * load-more.
 */
public class CouponActivity extends PagedListActivity<CouponVO> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.coupon_title));
        initList(R.id.refresh_view, new CouponAdapter(this), R.string.network_error);
        // The first request is page 1, matching the data source's page numbering.
        loadPage(1);
    }

    @Override
    protected Observable<List<CouponVO>> requestPage(int page) {
        // flatMapIterable followed by toList rebuilds one list per page, in order. An empty page
        // gives an empty list rather than an error.
        return Application.getAppComponent().provideWalletRepository().getCoupons(page)
                .flatMapIterable(list -> list)
                .map(CouponVO::createFrom)
                .toList();
    }

    @Override
    protected void showPage(int page, List<CouponVO> list) {
        // super runs first, so the check below sees the adapter after PagedListActivity has
        // applied this page.
        super.showPage(page, list);
        findViewById(R.id.tv_empty).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
