/*
 * Shows the referral options and opens them. onAttach injects a presenter, onCreateView binds the
 * views and asks the presenter to fetch and save the share id, and taps read that saved id back
 * through the presenter's preferences. The two share pages open in SpreadGiftActivity only when an
 * id is stored; otherwise a toast asks the user to retry later. The bounty button opens
 * SpreadGiftBountyActivity and needs no id.
 */
package anda.travel.passenger.module.spread;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.spread.giftmoney.SpreadGiftBountyActivity;
import anda.travel.passenger.module.spread.spreadgift.SpreadGiftActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import javax.inject.Inject;

/**
 * description: 分享
 */
public class SpreadFragment extends BaseFragment implements SpreadContract.View {

    @Inject
    SpreadPresenter presenter;
    Unbinder unbinder;

    public static SpreadFragment newInstance() {
        Bundle args = new Bundle();
        SpreadFragment fragment = new SpreadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_spread, container, false);
        // The Unbinder is kept so that onDestroyView can clear the click listeners when the view
        // goes away.
        unbinder = ButterKnife.bind(this, rootView);
        // The id is saved only when the response arrives, so a tap before then finds no id and
        // shows the retry toast.
        presenter.loadSharePassId();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        DaggerSpreadComponent.builder()
                .appComponent(Application.getAppComponent())
                .spreadModule(new SpreadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unsubscribe runs in onDestroy rather than onPause, so the id request can still finish
        // while the screen is paused.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @OnClick({R.id.tv_spread_driver, R.id.tv_spread_pass, R.id.tv_spread_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_spread_driver:
                // The stored id is read again on every tap, so an id saved after the screen opened
                // is picked up; a missing or empty id shows the toast.
                if(TextUtils.isEmpty(RetrofitRequestTool.getSharePassId(presenter.getPreferences()))){
                    toast("未获取到分享id，请稍后重试");
                }else {
                    // Opens the driver referral page, with the id appended as the id query
                    // parameter.
                    SpreadGiftActivity.start(getContext(), "https://promo.example/share/driver?id=" + RetrofitRequestTool.getSharePassId(presenter.getPreferences()), "推广司机");
                }
                break;
            case R.id.tv_spread_pass:
                if(TextUtils.isEmpty(RetrofitRequestTool.getSharePassId(presenter.getPreferences()))){
                    toast("未获取到分享id，请稍后重试");
                }else {
                    // Same as the driver case, but opens the passenger referral page.
                    SpreadGiftActivity.start(getContext(), "https://promo.example/share/passengers?id=" + RetrofitRequestTool.getSharePassId(presenter.getPreferences()), "推广乘客");
                }
                break;
            case R.id.tv_spread_money:
                SpreadGiftBountyActivity.start(getContext());
                break;
        }
    }
}
