/*
 * Screen where the user types a redemption code. The next button and the field's selected state
 * follow whether the field is non-empty. A tap sends the code to the injected presenter, and the
 * presenter's results open RedeemResultActivity for success or failure. The Dagger component is
 * built in onAttach, the presenter subscribes and unsubscribes with resume and pause, and view
 * bindings are released in onDestroyView.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.redeemcoupon.redeemresult.RedeemResultActivity;
import anda.travel.passenger.module.vo.CouponVO;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

public class RedeemCouponFragment extends BaseFragment implements RedeemCouponContract.View {
    @BindView(R.id.edt_redeem_code)
    EditText edtRedeemCode;
    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;

    Unbinder unbinder;

    @Inject
    RedeemCouponPresenter presenter;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static RedeemCouponFragment newInstance(){
        Bundle bundle = new Bundle();
        RedeemCouponFragment fragment = new RedeemCouponFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the field inherited from BaseFragment; it is stored there and also returned.
        rootView = inflater.inflate(R.layout.fragment_redeem_coupon,container,false);
        unbinder = ButterKnife.bind(this,rootView);
        setupTextWatcher();
        return rootView;
    }

    /**
     * After every edit, the button is enabled and the field is marked selected only while the text
     * is non-empty, which lets the layout restyle both.
     */
    private void setupTextWatcher() {
        edtRedeemCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvBtnNext.setEnabled(isInputValid());
                edtRedeemCode.setSelected(isInputValid());
            }
        });
    }

    /**
     * Injection happens in onAttach, which comes before onCreateView and onResume, so presenter is
     * set before any callback that uses it. The module receives this fragment as the contract's
     * view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerRedeemCouponComponent.builder()
                .appComponent(Application.getAppComponent())
                .redeemCouponModule(new RedeemCouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with unsubscribe in onPause, so subscriptions only live while the screen is in the
        // foreground.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields; the text watcher and onViewClicked must not touch views
        // after this.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_btn_next)
    public void onViewClicked() {
        // isFastClick from the base fragment ignores rapid repeat taps, so a double tap sends one
        // request.
        if (isFastClick())
            return;

        // Checked again even though the button is disabled for empty input. Text of only spaces
        // counts as valid, because TextUtils.isEmpty tests length only.
        if (isInputValid()) {
            presenter.redeemCoupon(edtRedeemCode.getText().toString());
        }
    }

    private boolean isInputValid(){
        return !TextUtils.isEmpty(edtRedeemCode.getText().toString());
    }

    @Override
    public void showRedeemResult(List<CouponVO> couponVOList) {
        // On success, the result screen gets the flag true, no error text and the coupons. The
        // host activity is finished, so going back skips this entry screen.
        RedeemResultActivity.start(getContext(),true,null,couponVOList);
        getActivity().finish();
    }

    @Override
    public void showRedeemError(String error) {
        // On failure, the error text is shown with a null list, and this screen stays open so the
        // user can try another code.
        RedeemResultActivity.start(getContext(),false,error,null);
    }
}
