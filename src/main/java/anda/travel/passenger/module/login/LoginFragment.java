/*
 * Shows the login form and forwards user actions to LoginPresenter, which reports back through the
 * LoginContract.View methods. onAttach injects the presenter before onCreateView binds the views
 * and calls subscribe, and onDestroy unsubscribes. onResume requests a location each time the page
 * comes back to the front. The login button is enabled only while both fields have the expected
 * lengths, and the verify-code button displays the presenter's countdown. The two policy links
 * open online pages from the app config when possible, otherwise bundled HTML.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.R;
import anda.travel.passenger.api.ApiUrls;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.jpush.PushManager;
import anda.travel.passenger.util.LocationUtil;
import anda.travel.passenger.util.PhoneUtil;
import anda.travel.passenger.util.a.AppConfig;
import anda.travel.passenger.util.config.ConfigLoader;
import anda.travel.passenger.util.a.UserManager;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.utils.MyEditText;
import anda.travel.utils.NetworkUtil;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

public class LoginFragment extends BaseFragment implements LoginContract.View {

    @BindView(R.id.et_login_phone)
    MyEditText mEtLoginPhone;
    @BindView(R.id.et_login_verify)
    MyEditText mEtLoginVerify;
    @BindView(R.id.tx_login_verify_btn)
    TextView mTxLoginVerifyBtn;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.iv_top_left)
    ImageView mIvTopLeft;

    @Inject
    LoginPresenter presenter;

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        rootView = view;
        ButterKnife.bind(this, view);
        initViews();
        // This must follow ButterKnife.bind, because it reads the edit texts; calling it here
        // starts the login button disabled while both fields are empty.
        refreshLoginButton();
        // subscribe also calls requestLocation, and onResume calls it again. On first display it
        // therefore runs twice, and with a cached location that has an ad code both calls just
        // copy the cached values.
        presenter.subscribe();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.requestLocation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injecting here sets presenter before onCreateView uses it. The LoginModule receives this
        // fragment as the view, and LoginPresenter later casts that view to Fragment to get a
        // context.
        DaggerLoginComponent.builder()
                .appComponent(Application.getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    private void initViews() {
    }

    @Override
    public void showCountdown(int countdown) {
        // Zero or below ends the countdown: the button shows the resend text and becomes clickable
        // again. Any positive value shows the remaining seconds and keeps the button disabled; for
        // example, 37 formats R.string.second with 37.
        if (countdown <= 0) {
            mTxLoginVerifyBtn.setText(R.string.re_send);
            mTxLoginVerifyBtn.setEnabled(true);
        } else {
            mTxLoginVerifyBtn.setText(getString(R.string.second, countdown));
            mTxLoginVerifyBtn.setEnabled(false);
        }
    }

    @Override
    public void showForbiddenDialog(String msg) {
        // The cancel button is labelled with the contact-service string and dials the configured
        // phone number after closing the dialog; the confirm button only closes it.
        new ConfirmDialog(getContext(), getString(R.string.forbid_accout), msg)
                .setCancelText(getString(R.string.contract_custom)).setCancelListener(dialog -> contactService(dialog))
                .setConfirmText(getString(R.string.continue_know)).setConfirmListener(ButtonDialog::close)
                .show();
    }

    private void contactService(ButtonDialog dialog) {
        dialog.close();
        PhoneUtil.dialPhone(getContext(), getString(R.string.app_config_contact_us_phone));
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void setJPushAlias(String uuid) {
        PushManager.setAlias(getContext(), uuid);
    }

    @OnClick({R.id.btn_login, R.id.iv_top_left, R.id.tx_login_verify_btn, R.id.tvAgreement, R.id.tvPrivate})
    public void onClick(View view) {
        // Clicks are dropped whenever isFastClick reports true, before any branch runs.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvPrivate:
                AppConfig appConfig = UserManager.getInstance().getAppConfig();
                // The online URL is used only when there is a network connection and the cached
                // AppConfig has a non-empty value. Otherwise the bundled asset page opens, so the
                // link still works offline or before the config is loaded.
                if (NetworkUtil.isNetworkAvailable(getContext()) && appConfig != null && !TextUtils.isEmpty(appConfig.getUserPrivacyPolicy())) {
                    H5Activity.start(getContext(), "星途隐私政策", appConfig.getUserPrivacyPolicy());
                } else {
                    H5Activity.start(getContext(), "星途隐私政策", "file:////android_asset/userPrivacyPolicy.html");
                }
                break;
            case R.id.tvAgreement:
                AppConfig agreementConfig = UserManager.getInstance().getAppConfig();
                if (NetworkUtil.isNetworkAvailable(getContext()) && agreementConfig != null && !TextUtils.isEmpty(agreementConfig.getUserServiceStatement())) {
                    H5Activity.start(getContext(), "星途服务声明", agreementConfig.getUserServiceStatement());
                } else {
                    // Unlike the privacy branch, this fallback also starts ConfigLoader loading
                    // the config URL before it opens the bundled statement page.
                    ConfigLoader.getInstance().load(ApiUrls.getConfigUrl());
                    H5Activity.start(getContext(), "星途服务声明", "file:////android_asset/userServiceStatement.html");
                }
                break;
            case R.id.btn_login:
                // The presenter validates both values again, including the phone format, which the
                // button state does not check.
                presenter.login(mEtLoginPhone.getText().toString(), mEtLoginVerify.getText().toString());
                break;
            case R.id.iv_top_left:
                closePage();
                break;
            case R.id.tx_login_verify_btn:
                presenter.sendVerifyCode(mEtLoginPhone.getText().toString());
                break;
            default:
                break;
        }
    }

    @OnTextChanged({R.id.et_login_phone, R.id.et_login_verify})
    public void onEditTextChanged(CharSequence s) {
        refreshLoginButton();
    }

    /**
     * Runs on every text change in either field, as well as once when the view is created.
     */
    private void refreshLoginButton() {
        mBtnLogin.setEnabled(isLoginInputValid());
    }

    /**
     * Only lengths are checked: an 11-character phone and a 4-character code enable the button. A
     * 10-character phone keeps it disabled whatever the code is, and the length tests already
     * imply the values are non-empty.
     */
    private boolean isLoginInputValid() {
        return !TextUtils.isEmpty(mEtLoginPhone.getText().toString())
                && !TextUtils.isEmpty(mEtLoginVerify.getText().toString())
                && mEtLoginPhone.getText().toString().length() == 11
                && mEtLoginVerify.getText().toString().length() == 4;
    }

    @Override
    public void showLocationDialog() {
        // When location services are already enabled, no dialog appears, so the prompt shows only
        // while location is off.
        if (LocationUtil.isLocationEnabled(getContext())) {
            return;
        }
        new ConfirmDialog(getContext(), null, "打开GPS、WLAN和移动网络提升定位精准度，现在开启？", "暂不开启", "去设置")
                .setCancelOutside(true).setCancelListener(dialog -> dialog.dismiss())
                .setConfirmListener(dialog -> openLocationSettings(dialog))
                .show();
    }

    /**
     * When the user comes back from the settings screen, onResume calls requestLocation again.
     */
    private void openLocationSettings(ButtonDialog dialog) {
        dialog.dismiss();
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
    }
}
