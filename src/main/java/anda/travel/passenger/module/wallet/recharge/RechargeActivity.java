/*
 * The recharge screen. onCreate loads the tiers from the WalletRepository into a three-column grid
 * and preselects the first one. The two pay labels act as a toggle whose selected state records
 * the method. The recharge button asks the repository for an order in that method and hands it to
 * PayManager, and a PayEvent may then close the screen. Every request goes into one
 * CompositeSubscription that onDestroy unsubscribes.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.data.wallet.WalletRepository;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.module.wallet.recharge.adapter.RechargeAdapter;
import anda.travel.passenger.pay.PayManager;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.DeviceUtils;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SchedulerUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

/**
 * 充值: lists the recharge tiers, the passenger chooses one and pays it by Alipay or WeChat.
 */
public class RechargeActivity extends BaseActivity {

    /**
     * Collects the tier request and every recharge request, so onDestroy can drop them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private WalletRepository walletRepository;
    private RechargeAdapter adapter;
    private TextView tvActualAmount;
    private TextView tvPayAlipay;
    private TextView tvPayWechat;
    /**
     * The chosen tier; the first one once the tiers are loaded.
     */
    private RechargeEntity selected;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.recharge_title));
        walletRepository = getAppComponent().provideWalletRepository();
        tvActualAmount = findViewById(R.id.tv_actual_amount);
        tvPayAlipay = findViewById(R.id.tv_pay_alipay);
        tvPayWechat = findViewById(R.id.tv_pay_wechat);
        RecyclerView recyclerView = findViewById(R.id.rv_recharge);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RechargeAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, view, item) -> selectTier(position, item));
        tvPayAlipay.setOnClickListener(v -> selectPayType(true));
        tvPayWechat.setOnClickListener(v -> selectPayType(false));
        // Alipay is the default. The labels' selected state is the only record of the method, and
        // recharge reads it from there.
        selectPayType(true);
        findViewById(R.id.btn_recharge).setOnClickListener(v -> recharge());

        // Until this answers, selected is null and the recharge button does nothing.
        subscriptions.add(walletRepository.getRecharges()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::showRecharges, this::showError));
    }

    private void showRecharges(List<RechargeEntity> recharges) {
        adapter.setAll(recharges);
        // An empty list leaves selected null, so the button stays inert.
        if (!recharges.isEmpty()) {
            selectTier(0, recharges.get(0));
        }
    }

    private void selectTier(int position, RechargeEntity tier) {
        selected = tier;
        adapter.setSelectedPosition(position);
        // The adapter works out the amount credited from the tier's recharge money and gift money,
        // and the string resource wraps that amount.
        tvActualAmount.setText(getString(R.string.the_actual_to_account,
                adapter.formatActualAmount(tier.getMoneyRchg(), tier.getMoneyGift())));
    }

    private void selectPayType(boolean alipay) {
        tvPayAlipay.setSelected(alipay);
        tvPayWechat.setSelected(!alipay);
    }

    private void recharge() {
        // Nothing happens before a tier is chosen or when isFastClick reports true.
        if (selected == null || isFastClick()) {
            return;
        }
        // Only the recharge money is sent, as text formatted by MoneyUtils; the gift money is not
        // part of the request.
        String money = MoneyUtils.formatMoney(selected.getMoneyRchg());
        if (tvPayAlipay.isSelected()) {
            // For Alipay, the repository returns order info, which PayManager pays as a
            // TYPE_RECHARGE payment.
            subscriptions.add(walletRepository.recharge(money)
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(orderInfo -> PayManager.getInstance().pay(this, orderInfo, PayManager.TYPE_RECHARGE),
                            this::showError));
        } else {
            // For WeChat, the order is created with the device's IP address, and the returned
            // entity is paid through payByWechat.
            subscriptions.add(walletRepository.createWechatOrder(money, DeviceUtils.getIpAddress(this))
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(entity -> PayManager.getInstance().payByWechat(this, entity), this::showError));
        }
    }

    private void showError(Throwable e) {
        // A RequestError shows the server's message; any other failure shows the generic network
        // error text.
        toast(e instanceof RequestError ? ((RequestError) e).getMsg() : getString(R.string.network_error));
    }

    /**
     * A paid recharge closes the screen; an unpaid one leaves it open (PayManager shows why).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.type == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super drops pending callbacks that would otherwise touch the views
        // of a finished screen.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
