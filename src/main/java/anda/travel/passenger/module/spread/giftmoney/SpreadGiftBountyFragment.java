/*
 * Shows the user's award figures and routes the screen's taps. onAttach injects presenter and
 * preferenceHelper, and onCreateView binds the text views. Each onResume asks the presenter to
 * reload the award, which comes back through showAward. The to-balance button first fetches
 * withdraw data and shows it in a WithdrawDialog; the dialog's confirm then passes the chosen id
 * to transferBalance, which reloads the award on success.
 */
package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.AwardEntity;
import anda.travel.passenger.data.entity.WithdrawEntity;
import anda.travel.passenger.module.spread.RebateExpend.RebateExpendActivity;
import anda.travel.passenger.module.wallet.withdrawal.WithdrawalActivity;
import anda.travel.passenger.view.dialog.WithdrawDialog;
import anda.travel.utils.PreferenceHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class SpreadGiftBountyFragment extends BaseFragment implements SpreadGiftBountyContract.View{

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.tv_awardTotal)
    TextView tvAwardTotal;

    @BindView(R.id.tv_awardWithdraw)
    TextView tvAwardWithdraw;

    @BindView(R.id.tv_awardTransfer)
    TextView tvAwardTransfer;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.btn_withdraw_cash)
    TextView btn_withdraw_cash;

    Unbinder unbinder;

    @Inject
    PreferenceHelper preferenceHelper;

    @Inject
    SpreadGiftBountyPresenter presenter;

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of SpreadGiftBountyFragment.
     */
    public static SpreadGiftBountyFragment newInstance() {
        Bundle args = new Bundle();
        SpreadGiftBountyFragment fragment = new SpreadGiftBountyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_spread_gift_bounty, container, false);
        // The Unbinder is kept so onDestroyView can release these view references.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs in onAttach, before onCreateView and onResume, so presenter is set by the
        // time loadAward is called; the module hands this fragment to the presenter as its view.
        DaggerSpreadGiftBountyComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new SpreadGiftBountyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the withdrawal or detail screens refreshes the
        // figures.
        presenter.loadAward();
    }

    @Override
    public void showAward(AwardEntity award) {
        // Concatenating with "" turns each value into its string form, so a numeric value is not
        // taken for a resource id by setText(int), and a null object shows as the text null.
        tvBalance.setText(award.getAwardBalance()+"");
        tvAwardTotal.setText(award.getAwardTotal()+"");
        tvAwardWithdraw.setText(award.getAwardWithdraw()+"");
        tvAwardTransfer.setText(award.getAwardTransfer()+"");
        tvRemark.setText(award.getRemark());
        // Only an isCash of exactly 2 disables the withdraw-cash button. Any other value, such as
        // 0 or 1, enables it, so a later reload can turn it back on.
        if (award.getIsCash() == 2){
            btn_withdraw_cash.setEnabled(false);
        }else{
            btn_withdraw_cash.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is null if onCreateView never ran, for example when the fragment is destroyed
        // before its view is created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void showWithdraw(WithdrawEntity dto) {
        // The dialog reports the selected id through onConfirm, and that id becomes the value sent
        // by transferBalance.
        new WithdrawDialog(getContext(), dto,
                new WithdrawDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String id) {
                        presenter.transferBalance(id);
                    }
                }).show();
    }

    @OnClick({R.id.btn_to_balance, R.id.btn_withdraw_cash,R.id.tv_rebate_detail,R.id.tv_expend_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rebate_detail:
                // The share id comes from preferences. A null or empty id shows a retry toast
                // instead of opening the details page in H5Activity.
                if (TextUtils.isEmpty(RetrofitRequestTool.getSharePassId(preferenceHelper))){
                    toast("未获取到分享id，请稍后重试");
                }else {
                    H5Activity.start(getContext(), "奖励详情", "https://rebate.example/share/details?id=" + RetrofitRequestTool.getSharePassId(preferenceHelper));
                }
                break;
            case R.id.btn_to_balance:
                // This does not transfer yet. It fetches withdraw data, and the transfer starts
                // only after the user confirms in the dialog.
                presenter.loadWithdraw();
                break;
            case R.id.btn_withdraw_cash:
                Intent intent = new Intent(getContext(), WithdrawalActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.tv_expend_detail:
                RebateExpendActivity.start(getContext(), AppConstants.EXPEND_KEY);
                break;
        }
    }
}
