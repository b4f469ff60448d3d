package anda.travel.passenger.module.coupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.module.coupon.adapter.CouponAdapter;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.SchedulerUtils;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.List;

import rx.Subscription;

/**
 * 我的优惠券: the coupons the passenger holds, a page at a time, with pull-to-refresh and
 * load-more.
 */
public class CouponActivity extends BaseActivity {

    private ExRefreshView refreshView;
    private CouponAdapter adapter;
    private Subscription subscription;
    /** The page the next load-more asks for. */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.coupon_title));
        adapter = new CouponAdapter(this);
        refreshView = (ExRefreshView) findViewById(R.id.refresh_view);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(adapter);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                load(page);
            }
        });
        load(1);
    }

    private void load(int nowPage) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = Application.getAppComponent().provideMessageStore().getCoupons(nowPage)
                .flatMapIterable(list -> list)
                .map(CouponVO::createFrom)
                .toList()
                .compose(SchedulerUtils.applySchedulers())
                .doAfterTerminate(() -> refreshView.setRefreshing(false))
                .subscribe(list -> showPage(nowPage, list), e -> toast(R.string.network_error));
    }

    private void showPage(int nowPage, List<CouponVO> list) {
        if (nowPage == 1) {
            adapter.setAll(list);
        } else {
            adapter.addAll(list);
        }
        // An empty page is the end of the list.
        refreshView.setNoMore(list.isEmpty());
        page = nowPage + 1;
        findViewById(R.id.tv_empty).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
