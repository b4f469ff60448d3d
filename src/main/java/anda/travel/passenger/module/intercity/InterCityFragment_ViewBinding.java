/*
 * Looks up the booking form's views in the inflated layout and assigns them to the fragment's
 * fields. Every clickable view is routed to the fragment's single onViewClicked, which tells them
 * apart by the view passed in. The constructor does all the work and also keeps each clickable
 * view in a field of its own. unbind reverses this by nulling the fragment's fields, detaching
 * those listeners and dropping the target. The target field doubles as the bound flag, so a
 * binding can be unbound once only.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds InterCityFragment's booking form views and its clicks.
 */
public class InterCityFragment_ViewBinding<T extends InterCityFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to catch a second call.
     */
    protected T target;
    /**
     * The clickable views are kept here as well as on the target, so unbind can still detach their
     * listeners after the target's fields are cleared.
     */
    private View viewLlOriginAddress;
    private View viewLlDestAddress;
    private View viewTvRechargeTip;
    private View viewPoolingType;
    private View viewRentType;
    private View viewTvEvaluateError;
    private View viewLlSelectTime;
    private View viewTvRideNotice;
    private View viewLlWord;
    private View viewLlPersonNumber;
    private View viewTvStrokeConfirm;
    private View viewLlPassenger;
    private View viewSelCarType;

    /**
     * Every lookup is required: a missing id, or a view of another class, throws at once. The
     * error message names the field and, for clickable views, the click method.
     */
    public InterCityFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: found, cast into the target field, kept in this
        // binding's own field, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_origin_address, "field 'llOriginAddress' and method 'onViewClicked'");
        target.llOriginAddress = Utils.castView(view, R.id.ll_origin_address, "field 'llOriginAddress'", LinearLayout.class);
        viewLlOriginAddress = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so onViewClicked can branch on its id.
                target.onViewClicked(v);
            }
        });
        // Same four steps for the drop-off address row; each clickable view below repeats them
        // with its own id and field.
        view = Utils.findRequiredView(source, R.id.ll_dest_address, "field 'llDestAddress' and method 'onViewClicked'");
        target.llDestAddress = Utils.castView(view, R.id.ll_dest_address, "field 'llDestAddress'", LinearLayout.class);
        viewLlDestAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onViewClicked'");
        target.llSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
        viewLlSelectTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one step and get no listener, so this binding
        // keeps no field for them.
        target.tvOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_origin_address, "field 'tvOriginAddress'", TextView.class);
        target.tvDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_dest_address, "field 'tvDestAddress'", TextView.class);
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        // Here and in several later lookups the id and the field name differ; a failure message
        // names the field, not the id.
        view = Utils.findRequiredView(source, R.id.pooling_type, "field 'llPoolingType' and method 'onViewClicked'");
        target.llPoolingType = Utils.castView(view, R.id.pooling_type, "field 'llPoolingType'", LinearLayout.class);
        viewPoolingType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rent_type, "field 'llRentType' and method 'onViewClicked'");
        target.llRentType = Utils.castView(view, R.id.rent_type, "field 'llRentType'", LinearLayout.class);
        viewRentType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Image views for the two ride types are bound for display only.
        target.imgPoolingType = Utils.findRequiredViewAsType(source, R.id.img_pinche, "field 'imgPoolingType'", ImageView.class);
        target.imgRentCar = Utils.findRequiredViewAsType(source, R.id.img_baoche, "field 'imgRentCar'", ImageView.class);
        // tvEvaluateError is shown to the passenger and is also clickable, so it is bound the way
        // the rows are.
        view = Utils.findRequiredView(source, R.id.tv_evaluate_error, "field 'tvEvaluateError' and method 'onViewClicked'");
        target.tvEvaluateError = Utils.castView(view, R.id.tv_evaluate_error, "field 'tvEvaluateError'", TextView.class);
        viewTvEvaluateError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPoolingPrice = Utils.findRequiredViewAsType(source, R.id.tv_pin_money, "field 'tvPoolingPrice'", TextView.class);
        target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_bao_money, "field 'tvRentPrice'", TextView.class);
        // tvRechargeTip and tvRideNotice are text views that also take clicks through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_recharge_tip, "field 'tvRechargeTip' and method 'onViewClicked'");
        target.tvRechargeTip = Utils.castView(view, R.id.tv_recharge_tip, "field 'tvRechargeTip'", TextView.class);
        viewTvRechargeTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ride_notice, "field 'tvRideNotice' and method 'onViewClicked'");
        target.tvRideNotice = Utils.castView(view, R.id.tv_ride_notice, "field 'tvRideNotice'", TextView.class);
        viewTvRideNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_word, "field 'llWord' and method 'onViewClicked'");
        target.llWord = Utils.castView(view, R.id.ll_word, "field 'llWord'", LinearLayout.class);
        viewLlWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvCouponTip is display-only; its clickable parent, if any, is bound separately.
        target.tvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'tvCouponTip'", TextView.class);
        // The confirm button goes through the same onViewClicked as the form rows, so
        // onViewClicked must tell it apart by id.
        view = Utils.findRequiredView(source, R.id.tv_stroke_confirm, "field 'tvStrokeConfirm' and method 'onViewClicked'");
        target.tvStrokeConfirm = Utils.castView(view, R.id.tv_stroke_confirm, "field 'tvStrokeConfirm'", TextView.class);
        viewTvStrokeConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_person_number, "field 'llPersonNumber' and method 'onViewClicked'");
        target.llPersonNumber = Utils.castView(view, R.id.ll_person_number, "field 'llPersonNumber'", LinearLayout.class);
        viewLlPersonNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_passenger, "field 'llPassenger' and method 'onViewClicked'");
        target.llPassenger = Utils.castView(view, R.id.ll_passenger, "field 'llPassenger'", LinearLayout.class);
        viewLlPassenger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPassenger = Utils.findRequiredViewAsType(source, R.id.tv_passenger, "field 'tvPassenger'", TextView.class);
        // headView gets no listener here; anything it handles is set up elsewhere.
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
        // The last clickable view; unbind detaches it last as well.
        view = Utils.findRequiredView(source, R.id.sel_car_type, "field 'selCarType' and method 'onViewClicked'");
        target.selCarType = Utils.castView(view, R.id.sel_car_type, "field 'selCarType'", LinearLayout.class);
        viewSelCarType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvMoreCar = Utils.findRequiredViewAsType(source, R.id.tv_more_car, "field 'tvMoreCar'", TextView.class);
        // Binding ends with every target field non-null; a view missing from the layout would have
        // thrown before reaching here.
        target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so this.target can be cleared at the end while the fields below are
        // still reached through the old reference.
        T target = this.target;
        // A second unbind throws IllegalStateException at this check. Without it, the first detach
        // below would hit a field already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Every target field set in the constructor is cleared here, so the fragment holds no
        // views once unbound; a field added to the constructor needs a line here too.
        target.llOriginAddress = null;
        target.llDestAddress = null;
        target.llSelectTime = null;
        target.tvOriginAddress = null;
        target.tvDestAddress = null;
        target.tvSelectTime = null;
        target.llPoolingType = null;
        target.llRentType = null;
        target.imgPoolingType = null;
        target.imgRentCar = null;
        target.tvEvaluateError = null;
        target.tvPoolingPrice = null;
        target.tvRentPrice = null;
        target.tvRechargeTip = null;
        target.tvRideNotice = null;
        target.llWord = null;
        target.tvCouponTip = null;
        target.tvStrokeConfirm = null;
        target.tvWord = null;
        target.llPersonNumber = null;
        target.tvPersonNumber = null;
        target.llPassenger = null;
        target.tvPassenger = null;
        target.headView = null;
        target.selCarType = null;
        target.tvCarType = null;
        target.tvMoreCar = null;
        target.imgCar = null;

        // Detaching the listeners drops the anonymous listeners' references to the target, so
        // these views no longer keep the fragment reachable.
        viewLlOriginAddress.setOnClickListener(null);
        viewLlOriginAddress = null;
        viewLlDestAddress.setOnClickListener(null);
        viewLlDestAddress = null;
        viewTvRechargeTip.setOnClickListener(null);
        viewTvRechargeTip = null;
        viewPoolingType.setOnClickListener(null);
        viewPoolingType = null;
        viewRentType.setOnClickListener(null);
        viewRentType = null;
        viewTvEvaluateError.setOnClickListener(null);
        viewTvEvaluateError = null;
        viewLlSelectTime.setOnClickListener(null);
        viewLlSelectTime = null;
        viewTvRideNotice.setOnClickListener(null);
        viewTvRideNotice = null;
        viewLlWord.setOnClickListener(null);
        viewLlWord = null;
        viewLlPersonNumber.setOnClickListener(null);
        viewLlPersonNumber = null;
        viewTvStrokeConfirm.setOnClickListener(null);
        viewTvStrokeConfirm = null;
        viewLlPassenger.setOnClickListener(null);
        viewLlPassenger = null;
        viewSelCarType.setOnClickListener(null);
        viewSelCarType = null;
        // Cleared last, because it is the flag the check above reads.
        this.target = null;
    }
}
