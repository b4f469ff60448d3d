/*
 * Drives the intercity booking form as the view half of InterCityPresenter: taps are routed to the
 * presenter or to other screens, and the presenter calls back into the show* methods to fill in
 * areas, addresses, time, seat count, car type and price estimates. The last price estimate, the
 * picker positions and the chosen area uuids are kept in fields so that later taps and dialogs
 * reuse them. Injection happens in onAttach, so the presenter exists before onCreateView calls
 * subscribe. The subscription ends in onDestroyView, and refresh runs on every resume, including
 * each return from the address, time, passenger and recharge screens started here.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.config.AddressType;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.EvaluateEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.InterCityContentEntity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.intercity.contract.InterCityView;
import anda.travel.passenger.module.intercity.intercityaddress.InterCityAddressActivity;
import anda.travel.passenger.module.intercity.orderdetail.InterCityOrderActivity;
import anda.travel.passenger.module.intercity.selectime.SelectTimeActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.route.RouteActivity;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.ListPickerDialog;
import anda.travel.passenger.view.dialog.MandatoryUpgradeDialog;
import anda.travel.passenger.view.dialog.RemarkDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.DateUtils;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.SpanBuilder;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InterCityFragment extends BaseFragment implements InterCityView {

    @BindView(R.id.ll_origin_address)
    LinearLayout llOriginAddress;
    @BindView(R.id.ll_dest_address)
    LinearLayout llDestAddress;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_origin_address)
    TextView tvOriginAddress;
    @BindView(R.id.tv_dest_address)
    TextView tvDestAddress;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;

    @Inject
    InterCityPresenter presenter;
    @Inject
    PreferenceHelper preferenceHelper;
    @BindView(R.id.pooling_type)
    LinearLayout llPoolingType;
    @BindView(R.id.rent_type)
    LinearLayout llRentType;
    @BindView(R.id.img_pinche)
    ImageView imgPoolingType;
    @BindView(R.id.img_baoche)
    ImageView imgRentCar;
    @BindView(R.id.tv_evaluate_error)
    TextView tvEvaluateError;
    @BindView(R.id.tv_pin_money)
    TextView tvPoolingPrice;
    @BindView(R.id.tv_bao_money)
    TextView tvRentPrice;
    @BindView(R.id.tv_recharge_tip)
    TextView tvRechargeTip;
    @BindView(R.id.tv_ride_notice)
    TextView tvRideNotice;
    @BindView(R.id.ll_word)
    LinearLayout llWord;
    @BindView(R.id.tv_coupon_tip)
    TextView tvCouponTip;
    @BindView(R.id.tv_stroke_confirm)
    TextView tvStrokeConfirm;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.ll_person_number)
    LinearLayout llPersonNumber;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.ll_passenger)
    LinearLayout llPassenger;
    @BindView(R.id.tv_passenger)
    TextView tvPassenger;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.sel_car_type)
    LinearLayout selCarType;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_more_car)
    TextView tvMoreCar;
    @BindView(R.id.img_car)
    ImageView imgCar;
    /**
     * Each index stores the last position picked in its dialog, so reopening the dialog preselects
     * that entry.
     */
    private int originAreaIndex;
    private int destAreaIndex;
    private int personIndex;

    /**
     * Holds the last estimate shown, so switching between pooling and charter can redraw prices
     * and tips without a new request. It is null after clearEvaluate.
     */
    private EvaluateEntity evaluateEntity;

    /**
     * Holds whichever of the ongoing, unpaid or waiting order reminders was shown last. Each of
     * the three dismisses the previous one before showing its own, so at most one of them stays
     * open.
     */
    private BaseDialog ongoingOrderDialog;
    private BaseDialog commingOrderDialog;
    /**
     * Uuids of the chosen origin and destination areas, passed to SelectTimeActivity. They are set
     * only when an address is shown.
     */
    private String originAddressUuid;
    private String destAddressUuid;
    Unbinder unbinder;

    public static InterCityFragment newInstance(String businesstype) {
        Bundle args = new Bundle();
        InterCityFragment fragment = new InterCityFragment();
        args.putString("businesstype", businesstype);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root view that was already inflated is reused rather than inflated again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_intercity, container, false);
        }
        // The views are bound on every view creation, and onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, rootView);
        // Pooling is the default trip type each time the view is created.
        selectPoolingType();
        presenter.subscribe();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    private void selectPoolingType() {
        llPoolingType.setSelected(true);
        llRentType.setSelected(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the component with this fragment as the view, which fills presenter and
        // preferenceHelper before onCreateView needs them.
        DaggerInterCityComponent.builder().appComponent(Application.getAppComponent()).interCityModule(new InterCityModule(this)).build().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with subscribe() in onCreateView.
        presenter.unsubscribe();
    }

    @Override
    public void showRemarkDialog(ArrayList<TagEntity> allTags, ArrayList<String> tags) {
        RemarkDialog remarkDialog = new RemarkDialog(getContext(), allTags, tags, (remark, pickedTags) -> saveRemark(remark, pickedTags));
        remarkDialog.show();
        remarkDialog.setOutsideDismiss(true);
    }

    private void saveRemark(String remark, ArrayList tags) {
        presenter.saveRemark(remark, tags);
        // The label reads "已留言" only when the remark text is non-empty. Picking tags alone leaves
        // it blank.
        showRemarkTip(!TextUtils.isEmpty(remark));
    }

    private void showRemarkTip(boolean isRemarked) {
        tvWord.setText(isRemarked ? "已留言" : "");
    }


    @OnClick({R.id.ll_origin_address, R.id.ll_dest_address, R.id.tv_recharge_tip, R.id.pooling_type,
            R.id.rent_type, R.id.tv_evaluate_error, R.id.ll_select_time, R.id.tv_ride_notice, R.id.ll_word,
            R.id.ll_person_number, R.id.tv_stroke_confirm, R.id.ll_passenger, R.id.sel_car_type})
    public void onViewClicked(View view) {
        // Repeated taps in quick succession are dropped before any branch runs.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_origin_address:
                presenter.selectOriginArea();
                break;
            case R.id.pooling_type:
                llPoolingType.setSelected(true);
                llRentType.setSelected(false);
                // Redraws the cached estimate so the coupon and recharge tips switch to the
                // pooling variants. A null estimate leaves the views as they are.
                showEvaluate(evaluateEntity);
                break;
            case R.id.rent_type:
                llRentType.setSelected(true);
                llPoolingType.setSelected(false);
                showEvaluate(evaluateEntity);
                break;
            case R.id.ll_dest_address:
                // A destination can be chosen only after the origin text is filled in.
                if (TextUtils.isEmpty(tvOriginAddress.getText().toString())) {
                    toast("请先选择起点");
                    return;
                }
                presenter.selectDestArea();
                break;
            case R.id.ll_select_time:
                if (!TextUtils.isEmpty(tvOriginAddress.getText().toString()) && !TextUtils.isEmpty(tvDestAddress.getText().toString())) {
                    SelectTimeActivity.start(getContext(), originAddressUuid, destAddressUuid);
                } else {
                    toast("请先选择起终点");
                }
                break;
            case R.id.ll_person_number:
                presenter.selectPersonNumber();
                break;
            case R.id.tv_evaluate_error:
                presenter.reloadEvaluate();
                break;
            case R.id.tv_stroke_confirm:
                // When the stored token is empty, the user goes to login instead, and no order
                // request is made.
                if (TextUtils.isEmpty(RetrofitRequestTool.getToken(preferenceHelper))) {
                    LoginActivity.start(getContext());
                    return;
                }
                presenter.confirmOrder();
                break;
            case R.id.tv_recharge_tip:
                if (TextUtils.isEmpty(RetrofitRequestTool.getToken(preferenceHelper))) {
                    LoginActivity.start(getContext());
                    return;
                }
                RechargeActivity.start(getContext());
                break;
            case R.id.ll_word:
                presenter.editRemark();
                break;
            case R.id.tv_ride_notice:
                // true forces the notice to show even if it was dismissed recently.
                presenter.loadNotice(true);
                break;
            case R.id.ll_passenger:
                if (TextUtils.isEmpty(RetrofitRequestTool.getToken(preferenceHelper))) {
                    LoginActivity.start(getContext());
                    return;
                }

                PassActivity.start(getContext());
                break;
            case R.id.sel_car_type:
                // The flag is true here, which is what makes the presenter open the car type
                // picker from this tap.
                presenter.loadCarTypes(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void showNoticeDialog(boolean force, InterCityContentEntity entity) {
        String content;
        // Falls back to the built-in notice text when the server sends no entity.
        if (null == entity) {
            content = getString(R.string.intercity_notice);
        } else {
            content = entity.getContent();
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }
        // A non-forced call is skipped only when the stored notice is non-empty, matches the
        // current content, and was saved less than 604,800,000 ms (7 days) ago. For example, the
        // same text saved 3 days ago stays hidden, while text saved 8 days ago or changed text
        // shows again.
        if (!force && !TextUtils.isEmpty(preferenceHelper.getString(AppConstants.INTERCITY_PASSENGER_NOTICE_KEY, content)) && (System.currentTimeMillis() - preferenceHelper.getLong(AppConstants.NOTICE_DIALOG_LAST_TIME_KEY)) < 3600 * 1000 * 24 * 7 && preferenceHelper.getString(AppConstants.INTERCITY_PASSENGER_NOTICE_KEY, content).equals(content)) {
            return;
        }
        // Clears the stored notice and time before showing the dialog. Only the "不再提示" button
        // writes them back, through saveNoticeAndDismiss, while "我知道了" leaves them cleared.
        preferenceHelper.putString(AppConstants.INTERCITY_PASSENGER_NOTICE_KEY, "");
        preferenceHelper.putLong(AppConstants.NOTICE_DIALOG_LAST_TIME_KEY, 0L);
        BaseDialog noticeDialog = new ConfirmDialog(getContext(), "乘车须知", content, "不再提示", "我知道了")
                .setCancelListener((dialog -> saveNoticeAndDismiss(content, dialog)))
                .setConfirmListener((dialog -> dialog.dismiss()));
        ((TextView) noticeDialog.findView(R.id.dialog_content)).setGravity(Gravity.LEFT);
        noticeDialog.show();
    }

    private void saveNoticeAndDismiss(String content, BaseDialog dialog) {
        // Recording the text and the current time starts the 7-day quiet period checked in
        // showNoticeDialog.
        preferenceHelper.putString(AppConstants.INTERCITY_PASSENGER_NOTICE_KEY, content);
        preferenceHelper.putLong(AppConstants.NOTICE_DIALOG_LAST_TIME_KEY, System.currentTimeMillis());
        dialog.dismiss();
    }

    @Override
    public void showOriginAreas(List<InterCityAreaEntity> areas) {
        // An empty or null list shows a toast and no picker.
        if (null != areas && areas.size() != 0) {
            ArrayList<String> names = new ArrayList<>();
            for (InterCityAreaEntity area : areas) {
                names.add(area.getAreaName());
            }

            new ListPickerDialog(getContext(), "选择地区", (position, text) -> onOriginAreaPicked(areas, position, text))
                    .setOptions(names, originAreaIndex)
                    .show();
        } else {
            toast("未获取到起点区域");
        }
    }

    private void onOriginAreaPicked(List<InterCityAreaEntity> areas, int position, String text) {
        originAreaIndex = position;
        // The chosen origin area goes to the presenter before the address screen opens. The
        // destination path below only opens the address screen.
        presenter.setOriginArea(areas.get(position));
        InterCityAddressActivity.start(getContext(), AddressType.ORIGIN, areas.get(position));
    }

    @Override
    public void showDestAreas(List<InterCityAreaEntity> areas) {
        if (null != areas && areas.size() != 0) {
            ArrayList<String> names = new ArrayList<>();
            for (InterCityAreaEntity area : areas) {
                names.add(area.getAreaName());
            }

            new ListPickerDialog(getContext(), "选择地区", (position, text) -> onDestAreaPicked(areas, position, text))
                    .setOptions(names, destAreaIndex)
                    .show();
        } else {
            toast("未获取到终点区域");
        }
    }

    private void onDestAreaPicked(List<InterCityAreaEntity> areas, int position, String text) {
        destAreaIndex = position;
        InterCityAddressActivity.start(getContext(), AddressType.DESTINATION, areas.get(position));
    }

    @Override
    public void showEvaluates(List<EvaluateEntity> evaluateEntities) {
        // Uses the first estimate whose vehicle uuid equals the presenter's current car type. If
        // there is none, or the list is empty, clearEvaluate runs and confirm stays disabled. For
        // example, with estimates for car types A and B and B selected, B's prices are shown and
        // confirm is enabled.
        if (null == evaluateEntities || 0 == evaluateEntities.size()) {
            clearEvaluate();
        } else {
            boolean found = false;
            for (EvaluateEntity evaluateEntity : evaluateEntities) {
                if (evaluateEntity.getBaseVehUuid() != null && evaluateEntity.getBaseVehUuid().equals(presenter.getCarTypeUuid())) {
                    found = true;
                    setConfirmEnabled(true);
                    showEvaluate(evaluateEntity);
                    break;
                }
            }
            if (!found) {
                clearEvaluate();
            }
        }
    }

    private void showEvaluate(EvaluateEntity evaluateEntity) {
        // The cache is assigned before the null check, so a null argument drops the cached
        // estimate but leaves the views unchanged.
        this.evaluateEntity = evaluateEntity;
        if (null == evaluateEntity) {
            return;
        }
        // Shows each price minus its discount. For example, a share price of 50.0 with a 5.0
        // discount is formatted from 45.0.
        setPriceText(MoneyUtils.formatMoney(evaluateEntity.getSharePrice() - evaluateEntity.getShareDiscount()), tvPoolingPrice);
        setPriceText(MoneyUtils.formatMoney(evaluateEntity.getCharterPrice() - evaluateEntity.getCharterDiscount()), tvRentPrice);

        tvEvaluateError.setVisibility(View.GONE);
        // When logged out, only the login coupon prompt shows. When logged in, the tips come from
        // the share or charter fields depending on whether the pooling image is selected, and each
        // tip is hidden when its text is empty.
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(preferenceHelper))) {
            tvCouponTip.setText(getString(R.string.not_login_counpons));
            tvCouponTip.setVisibility(View.VISIBLE);
            tvRechargeTip.setVisibility(View.GONE);
        } else if (imgPoolingType.isSelected()) {
            tvCouponTip.setText(TextUtils.isEmpty(evaluateEntity.getShareCouRemark()) ? "" : evaluateEntity.getShareCouRemark());
            tvRechargeTip.setText(TextUtils.isEmpty(evaluateEntity.getShareRceRemark()) ? "" : evaluateEntity.getShareRceRemark());
            tvCouponTip.setVisibility(TextUtils.isEmpty(evaluateEntity.getShareCouRemark()) ? View.GONE : View.VISIBLE);
            tvRechargeTip.setVisibility(TextUtils.isEmpty(evaluateEntity.getShareRceRemark()) ? View.GONE : View.VISIBLE);
        } else {
            tvCouponTip.setText(TextUtils.isEmpty(evaluateEntity.getCharterCouRemark()) ? "" : evaluateEntity.getCharterCouRemark());
            tvRechargeTip.setText(TextUtils.isEmpty(evaluateEntity.getCharterRecRemark()) ? "" : evaluateEntity.getCharterRecRemark());
            tvCouponTip.setVisibility(TextUtils.isEmpty(evaluateEntity.getCharterCouRemark()) ? View.GONE : View.VISIBLE);
            tvRechargeTip.setVisibility(TextUtils.isEmpty(evaluateEntity.getCharterRecRemark()) ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void showOngoingOrder(String orderNo, String orderUuid) {
        // Dismisses the previous reminder so reminders do not stack.
        if (null != ongoingOrderDialog) {
            ongoingOrderDialog.dismiss();
        }
        ongoingOrderDialog = new ConfirmDialog(getContext(), "订单进行中", getString(R.string.dialog_title_has_ongoing_order), "忽略", "查看")
                .setConfirmListener((dialog -> onOngoingOrderConfirmed(dialog)))
                .setCancelListener((BaseDialog::close));
        ongoingOrderDialog.show();
    }

    private void onOngoingOrderConfirmed(BaseDialog dialog) {
        dialog.close();
        RouteActivity.start(getContext());
    }

    @Override
    public void showCommingOrder(String orderNo, String orderUuid) {
        if (null != commingOrderDialog) {
            commingOrderDialog.dismiss();
        }
        commingOrderDialog = new ConfirmDialog(getContext(), getString(R.string.dialog_content_comming_order),
                getString(R.string.dialog_title_comming_order), "忽略", "查看")
                .setCancelListener((BaseDialog::close))
                .setConfirmListener((dialog -> onCommingOrderConfirmed(dialog)));
        commingOrderDialog.show();
    }

    private void onCommingOrderConfirmed(BaseDialog dialog) {
        RouteActivity.start(getContext());
        dialog.close();
    }

    @Override
    public void showEvaluateError() {
        tvEvaluateError.setVisibility(View.VISIBLE);
        // clearEvaluate does not touch the error view, so the error stays visible while the prices
        // reset.
        clearEvaluate();
    }

    @Override
    public String getBusinessType() {
        // Reads the argument set in newInstance.
        return getArguments().getString("businesstype");
    }

    @Override
    public void showTipDialog(String description) {
        BaseDialog dialog = new MandatoryUpgradeDialog(getContext(), null, description, getString(R.string.continue_know))
                .setConfirmListener((dialog1 -> dismissDialog(dialog1)));
        dialog.setOutsideDismiss(true);
        dialog.show();

    }

    private static void dismissDialog(BaseDialog dialog) {
        dialog.close();
    }

    @Override
    public void clearEvaluate() {
        // Resets both prices to the placeholder, disables confirm, drops the cached estimate and
        // hides both tips.
        tvPoolingPrice.setText("-- 元");
        tvRentPrice.setText("-- 元");
        tvStrokeConfirm.setEnabled(false);
        evaluateEntity = null;
        tvCouponTip.setVisibility(View.GONE);
        tvRechargeTip.setVisibility(View.GONE);
    }

    private void setPriceText(String price, TextView priceText) {
        // The amount is drawn at size 25 and the "元" suffix at size 13, both in the primary text
        // color.
        SpanBuilder.of(price)
                .size(25, true).color(ContextCompat.getColor(getContext(), R.color.text_primary))
                .append("元").size(13, true).color(ContextCompat.getColor(getContext(), R.color.text_primary))
                .into(priceText);
    }

    @Override
    public void openOrderDetail(String orderNo) {
        // Opens the order detail with a fixed business type string instead of getBusinessType().
        InterCityOrderActivity.start(getContext(), "ENTBUSINESS100000000000000000007", orderNo);
    }

    @Override
    public void showOriginAddress(AddressEntity addressEntity, InterCityAreaEntity originEntity) {
        // Shown as area name, "·", address title.
        tvOriginAddress.setText(originEntity.getAreaName() + "·" + addressEntity.getAddressTitle());
        originAddressUuid = originEntity.getUuid();
    }

    @Override
    public void showDestAddress(AddressEntity addressEntity, InterCityAreaEntity destEntity) {
        // With a null argument the text is cleared, but destAddressUuid keeps its old value.
        if (null != addressEntity && null != destEntity) {
            destAddressUuid = destEntity.getUuid();
            tvDestAddress.setText(destEntity.getAreaName() + "·" + addressEntity.getAddressTitle());
        } else {
            tvDestAddress.setText("");
        }
    }

    @Override
    public void showPassenger(PassengerVO passengerVO) {
        // A null passenger shows the "换联系人" prompt instead of a name.
        tvPassenger.setText(passengerVO == null ? "换联系人" : passengerVO.getName());
    }

    @Override
    public void showSelectTime(InterCitySelectTimeEntity selectTime) {
        if (null != selectTime) {
            // Day label, then earliest start time, then a dash and the latest start time. For
            // example, 08:00 and 09:30 give the day label followed by "08:00-09:30".
            String time = DateUtils.formatDay(selectTime.getEarlyStart()) + DateUtils.format(selectTime.getEarlyStart(), "HH:mm") + "-" + DateUtils.format(selectTime.getLateStart(), "HH:mm");
            tvSelectTime.setText(time);
        } else {
            tvSelectTime.setText("");
        }
    }

    @Override
    public void showPersonNumberPicker(int seatNum) {
        ArrayList<String> personNum = new ArrayList<>();
        // Offers 1 to seatNum people. For example, seatNum 3 gives "1人", "2人", "3人", and seatNum 0
        // or less gives an empty picker.
        for (int i = 1; i <= seatNum; i++) {
            personNum.add(i + "人");
        }

        new ListPickerDialog(getContext(), "选择人数", (position, text) -> onPersonCountPicked(position, text))
                .setOptions(personNum, personIndex)
                .show();
    }

    private void onPersonCountPicked(int position, String text) {
        personIndex = position;
        // Positions are zero-based, so position 1 becomes 2 people.
        presenter.setPersonNumber(position + 1);
    }

    @Override
    public void showPersonNumber(int count) {
        // Converts the count to a picker position, clamped at 0. For example, 2 gives position 1
        // and the text "2人", while 0 gives position 0 and the text "人数".
        personIndex = (count - 1) < 0 ? 0 : (count - 1);
        tvPersonNumber.setText(count == 0 ? "人数" : count + "人");
    }

    @Override
    public void setConfirmEnabled(boolean enable) {
        tvStrokeConfirm.setEnabled(enable);
    }

    @Override
    public boolean isPoolingType() {
        // The presenter reads the trip type from the pooling layout's selected state.
        return llPoolingType.isSelected();
    }

    @Override
    public void showPayingOrder(String orderNo, String orderUuid) {//待支付订单提醒
        // Uses the same slot as the ongoing order reminder, so an unpaid order reminder replaces
        // any open ongoing one.
        if (null != ongoingOrderDialog) {
            ongoingOrderDialog.dismiss();
        }
        ongoingOrderDialog = new ConfirmDialog(getContext(), "订单未支付", getString(R.string.dialog_title_has_paying_order), "忽略", "查看")
                .setConfirmListener((dialog -> onPayingOrderConfirmed(dialog)))
                .setCancelListener((BaseDialog::close));
        ongoingOrderDialog.show();
    }

    private void onPayingOrderConfirmed(BaseDialog dialog) {
        RouteActivity.start(getContext());
        dialog.close();
    }

    @Override
    public void showWaitingOrder(String orderNo, String orderUuid) {
        if (null != ongoingOrderDialog) {
            ongoingOrderDialog.dismiss();
        }
        ongoingOrderDialog = new ConfirmDialog(getContext(), "订单进行中", getString(R.string.dialog_title_has_waiting_order), getString(R.string.cancel), getString(R.string.enter_trip))
                .setCancelListener((BaseDialog::close))
                .setConfirmListener((dialog -> onWaitingOrderConfirmed(orderNo, dialog)));
        ongoingOrderDialog.show();
    }

    private void onWaitingOrderConfirmed(String orderNo, BaseDialog dialog) {
        InterCityOrderActivity.start(getContext(), "ENTBUSINESS100000000000000000007", orderNo);
        dialog.close();
    }

    @Override
    public void showCarType(CarTypeEntity carTypeEntity) {
        if (null != carTypeEntity) {
            tvCarType.setText(carTypeEntity.getName());
            // Loads the car picture with Glide. A null car type restores the built-in car image.
            Glide.with(getContext()).load(carTypeEntity.getPic()).into(imgCar);
        } else {
            tvCarType.setText("");
            imgCar.setImageResource(R.drawable.ic_car_jinjixing);
        }
    }

    @Override
    public void setMoreCarVisibility(int visibility) {
        tvMoreCar.setVisibility(visibility);
    }

    @Override
    public void showCarTypePicker(List<String> list) {
        if (null != list && list.size() != 0) {
            ListPickerDialog dialog = new ListPickerDialog(getContext(), getString(R.string.select_car_type), (position, text) -> onCarTypePicked(position, text));
            // Preselects the last picked car type, which is the first entry until a pick is made.
            dialog.setOptions(list, carTypeIndex);
            dialog.show();
        } else {
            toast("未获取到车型");
        }
    }

    private void onCarTypePicked(int position, String text) {
        carTypeIndex = position;
        // The presenter resolves the car type by this position in the list it supplied.
        presenter.selectCarType(carTypeIndex);
    }

    private int carTypeIndex;
}
