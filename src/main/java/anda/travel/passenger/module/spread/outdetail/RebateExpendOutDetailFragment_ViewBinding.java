/*
 * Binds the fragment's view fields to views in the inflated layout and clears them again. The
 * constructor looks up each id in the source view and assigns the result to the matching field of
 * the target. unbind nulls the same fields and drops the target, after which this binder cannot be
 * used again. The fragment gets one of these through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package anda.travel.passenger.module.spread.outdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RebateExpendOutDetailFragment_ViewBinding<T extends RebateExpendOutDetailFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means this binder has already been
     * released.
     */
    protected T target;

    public RebateExpendOutDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, throws
        // IllegalStateException. The quoted description names the field in the error, so the
        // layout and this list of fields must match.
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
        target.tvWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_title, "field 'tvWithdrawTitle'", TextView.class);
        target.tvWithdrawCollectType = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_collectType, "field 'tvWithdrawCollectType'", TextView.class);
        target.tvWithdrawCollectName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_collectName, "field 'tvWithdrawCollectName'", TextView.class);
        target.tvWithdrawCollectAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_collectAccount, "field 'tvWithdrawCollectAccount'", TextView.class);
        target.tvWithdrawCashfee = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cashfee, "field 'tvWithdrawCashfee'", TextView.class);
        target.tvWithdrawCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_createTime, "field 'tvWithdrawCreateTime'", TextView.class);
        target.tvWithdrawProcessTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_processTime, "field 'tvWithdrawProcessTime'", TextView.class);
        target.tvWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'", TextView.class);
        target.tvWithdrawReason = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_reason, "field 'tvWithdrawReason'", TextView.class);
        target.tvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'tvBalanceTitle'", TextView.class);
        target.tvBalanceCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_balance_createTime, "field 'tvBalanceCreateTime'", TextView.class);
        target.tvBalanceProcessTime = Utils.findRequiredViewAsType(source, R.id.tv_balance_processTime, "field 'tvBalanceProcessTime'", TextView.class);
        target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
        target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binder throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is nulled here, so the fragment holds no views
        // after its view is destroyed. A field added to one list must also be added to the other.
        target.headView = null;
        target.tvWithdrawTitle = null;
        target.tvWithdrawCollectType = null;
        target.tvWithdrawCollectName = null;
        target.tvWithdrawCollectAccount = null;
        target.tvWithdrawCashfee = null;
        target.tvWithdrawCreateTime = null;
        target.tvWithdrawProcessTime = null;
        target.tvWithdrawStatus = null;
        target.tvWithdrawReason = null;
        target.tvBalanceTitle = null;
        target.tvBalanceCreateTime = null;
        target.tvBalanceProcessTime = null;
        target.llWithdraw = null;
        target.llBalance = null;

        this.target = null;
    }
}
