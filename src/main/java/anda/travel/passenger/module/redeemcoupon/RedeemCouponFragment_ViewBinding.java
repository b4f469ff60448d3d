/*
 * Looks up RedeemCouponFragment's code field and next button in the given layout and sends button
 * clicks to the fragment. unbind undoes both.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the code field and the next button of RedeemCouponFragment; the button goes to
 * onViewClicked.
 */
public class RedeemCouponFragment_ViewBinding<T extends RedeemCouponFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener after the target's fields are cleared.
     */
    private View nextView;

    public RedeemCouponFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.edtRedeemCode = Utils.findRequiredViewAsType(source, R.id.edt_redeem_code, "field 'edtRedeemCode'", EditText.class);
        // Found as a plain View first because it serves both the field and the click listener; a
        // missing id throws.
        view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'onViewClicked'");
        target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
        nextView = view;
        // The debouncing listener drops a second click that comes right after the first, so a
        // quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtRedeemCode = null;
        target.tvBtnNext = null;

        nextView.setOnClickListener(null);
        nextView = null;

        this.target = null;
    }
}
