/*
 * Shows a confirm button; tapping it sends the intent's order uuid and sub status to the order
 * repository's cancelOrder, with a loading view until the request ends. On success it toasts and
 * finishes; on failure it toasts the server's message or a network error and stays open. The
 * request's subscription is kept in a CompositeSubscription that is dropped in onDestroy, so a
 * late reply is not delivered to a closed page.
 */
package anda.travel.passenger.module.cancelorder;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.SchedulerUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * 取消订单 of one order of a business, at the sub status the passenger saw: confirming cancels it
 * on the server and closes the page, so the order page reloads.
 */
public class CancelActivity extends BaseActivity {

    private static final String EXTRA_BUSI_UUID = "BUSI_UUID";
    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";
    private static final String EXTRA_SUB_STATUS = "SUB_STATUS";

    /**
     * After the unsubscribe in onDestroy, add() unsubscribes anything given to it at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static void start(Context context, String busiUuid, String orderUuid, int subStatus) {
        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra(EXTRA_BUSI_UUID, busiUuid);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        intent.putExtra(EXTRA_SUB_STATUS, subStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.cancel_order_title));
        findViewById(R.id.tv_confirm_cancel).setOnClickListener(v -> cancelOrder());
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy so that no callback reaches the views of a destroyed
        // activity.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private void cancelOrder() {
        showLoadingView(false);
        // The sub status defaults to 0 when the intent has none. doAfterTerminate hides the
        // loading view after onCanceled or onCancelError has run, so it is hidden on both paths.
        subscriptions.add(Application.getAppComponent().provideOrderRepository()
                .cancelOrder(getIntent().getStringExtra(EXTRA_ORDER_UUID), getIntent().getIntExtra(EXTRA_SUB_STATUS, 0))
                .compose(SchedulerUtils.applySchedulers())
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(result -> onCanceled(), this::onCancelError));
    }

    private void onCanceled() {
        toast(R.string.order_cancel_success);
        finish();
    }

    private void onCancelError(Throwable throwable) {
        // Example: a RequestError with a non-empty msg toasts that text, while one with an empty
        // msg, or any other Throwable such as a timeout, toasts network_error.
        if (throwable instanceof RequestError && !TextUtils.isEmpty(((RequestError) throwable).getMsg())) {
            toast(((RequestError) throwable).getMsg());
        } else {
            toast(R.string.network_error);
        }
    }
}
