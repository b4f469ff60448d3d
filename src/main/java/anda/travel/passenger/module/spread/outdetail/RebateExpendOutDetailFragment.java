/*
 * Shows one cash-out record held in an AwardOutEntity. onAttach builds the component and injects
 * the presenter. onCreateView binds the views and passes the cash id from the arguments to the
 * presenter, and onResume starts loading. The presenter then calls showDetail, which fills either
 * the withdrawal panel or the balance panel and makes that one visible. onDestroyView stops the
 * presenter and releases the view bindings.
 */
package anda.travel.passenger.module.spread.outdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.AwardOutEntity;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.DateUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Date;

/**
 * description : 出账明细详情
 */

public class RebateExpendOutDetailFragment extends BaseFragment implements RebateExpendOutDetailContract.View {
    /**
     * Injected in onAttach; it must be set before onCreateView calls setCashId on it.
     */
    @javax.inject.Inject
    RebateExpendOutDetailPresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_withdraw_title)
    TextView tvWithdrawTitle;
    @BindView(R.id.tv_withdraw_collectType)
    TextView tvWithdrawCollectType;
    @BindView(R.id.tv_withdraw_collectName)
    TextView tvWithdrawCollectName;
    @BindView(R.id.tv_withdraw_collectAccount)
    TextView tvWithdrawCollectAccount;
    @BindView(R.id.tv_withdraw_cashfee)
    TextView tvWithdrawCashfee;
    @BindView(R.id.tv_withdraw_createTime)
    TextView tvWithdrawCreateTime;
    @BindView(R.id.tv_withdraw_processTime)
    TextView tvWithdrawProcessTime;
    @BindView(R.id.tv_withdraw_status)
    TextView tvWithdrawStatus;
    @BindView(R.id.tv_withdraw_reason)
    TextView tvWithdrawReason;
    @BindView(R.id.tv_balance_title)
    TextView tvBalanceTitle;
    @BindView(R.id.tv_balance_createTime)
    TextView tvBalanceCreateTime;
    @BindView(R.id.tv_balance_processTime)
    TextView tvBalanceProcessTime;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;

    /**
     * The id goes into the argument Bundle rather than a field, because Android keeps fragment
     * arguments when the fragment is recreated.
     */
    public static RebateExpendOutDetailFragment newInstance(String cashId) {
        Bundle args = new Bundle();
        args.putString(RebateExpendOutDetailActivity.REBATE_EXPEND_CASH_ID, cashId);
        RebateExpendOutDetailFragment fragment = new RebateExpendOutDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rebate_expend_out_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // This must run before onResume calls subscribe; otherwise the presenter still holds a
        // null id when it requests the record.
        presenter.setCashId(getArguments().getString(RebateExpendOutDetailActivity.REBATE_EXPEND_CASH_ID));
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so the presenter exists by the time the views are bound. A
        // fresh component and presenter are built on every attach.
        DaggerRebateExpendOutDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new RebateExpendOutDetailModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen requests the record again.
        presenter.subscribe();
    }

    @Override
    public void showDetail(AwardOutEntity awardOutEntity) {
        // Any exception while filling the views is printed and then dropped. Views already set
        // keep their values, and the remaining views stay as the layout left them.
        try {
            // cash type 1 is a withdrawal, anything else was moved into the balance
            if (awardOutEntity.getCashType() == 1) {
                // Stays empty for any collect type other than 1, 2 or 3. For example, collectType
                // 3 selects the third label, and collectType 5 shows an empty text.
                String collectType = "";
                if (awardOutEntity.getCollectType() == 1) {
                    collectType = "银联卡";
                } else if (awardOutEntity.getCollectType() == 2) {
                    collectType = "微信";
                } else if (awardOutEntity.getCollectType() == 3) {
                    collectType = "支付宝";
                }
                // The amount is appended with its own string form between the fixed prefix and the
                // unit text. The fee below is built the same way.
                tvWithdrawTitle.setText("提现" + awardOutEntity.getCash() + "元");
                tvWithdrawCollectType.setText(collectType);
                tvWithdrawCollectName.setText(awardOutEntity.getCollectName());
                tvWithdrawCollectAccount.setText(awardOutEntity.getCollectAccount());
                tvWithdrawCashfee.setText(awardOutEntity.getCashFee() + "元");
                // A null time leaves its text view unchanged. Otherwise the value becomes a Date
                // and is formatted with a year, month, day, hour and minute pattern.
                if (awardOutEntity.getCreateTime() != null)
                    tvWithdrawCreateTime.setText(DateUtils.format(new Date(awardOutEntity.getCreateTime()), "yyyy年M月d日 HH:mm"));
                if (awardOutEntity.getProcessTime() != null)
                    tvWithdrawProcessTime.setText(DateUtils.format(new Date(awardOutEntity.getProcessTime()), "yyyy年M月d日 HH:mm"));
                // Only status 3 uses the withdraw_fail colour; statuses 1, 2 and 4 use
                // text_aid_minor. Any other status leaves the status text and colour as the layout
                // set them.
                switch (awardOutEntity.getStatus()) {
                    case 1:
                        tvWithdrawStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
                        tvWithdrawStatus.setText("审核中");
                        break;
                    case 2:
                        tvWithdrawStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
                        tvWithdrawStatus.setText("提现成功");
                        break;
                    case 3:
                        tvWithdrawStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.withdraw_fail));
                        tvWithdrawStatus.setText("提现失败");
                        break;
                    case 4:
                        tvWithdrawStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
                        tvWithdrawStatus.setText("打款中");
                        break;
                }
                tvWithdrawReason.setText(awardOutEntity.getReason());
                // Only the chosen panel is made visible here. The other panel keeps whatever
                // visibility the layout gives it.
                llWithdraw.setVisibility(View.VISIBLE);
            } else {
                tvBalanceTitle.setText("转入余额" + awardOutEntity.getCash() + "元");
                if (awardOutEntity.getCreateTime() != null)
                    tvBalanceCreateTime.setText(
                            DateUtils.format(new Date(awardOutEntity.getCreateTime()), "yyyy年M月d日 HH:mm")
                    );
                if (awardOutEntity.getProcessTime() != null)
                    tvBalanceProcessTime.setText(
                            DateUtils.format(new Date(awardOutEntity.getProcessTime()), "yyyy年M月d日 HH:mm")
                    );
                llBalance.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told to stop before the bindings are released. unbinder is still null
        // if onCreateView never ran, hence the check.
        presenter.unsubscribe();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
