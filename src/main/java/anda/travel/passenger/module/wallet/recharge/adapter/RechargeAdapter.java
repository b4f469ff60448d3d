package anda.travel.passenger.module.wallet.recharge.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.utils.MoneyUtils;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Adapter for the recharge tier list. It shows each tier and marks one as selected, and it also
 * computes the amount actually credited for a custom input.
 */
public class RechargeAdapter extends BaseRecyclerAdapter<RechargeEntity> {

    /**
     * Starts at 0, so the first tier is selected before the user picks one.
     */
    private int selectedPosition = 0;

    private boolean firstLoad = true;

    public RechargeAdapter(Context context) {
        super(context, new ArrayList<RechargeEntity>(), R.layout.item_recharge);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, int layoutResId, final int position, RechargeEntity item) {
        viewHolder.setText(R.id.tv_money_recharge, MoneyUtils.formatMoney(item.getMoneyRchg()) + "元");
        // A zero gift hides the line with GONE, so it takes no space in the item.
        if (item.getMoneyGift() != 0) {
            viewHolder.setVisibility(R.id.tv_money_gift, View.VISIBLE);
            viewHolder.setText(R.id.tv_money_gift, "赠" + MoneyUtils.formatMoney(item.getMoneyGift()) + "元");
        } else {
            viewHolder.setVisibility(R.id.tv_money_gift, View.GONE);
        }
        // Only the item at selectedPosition is marked selected. Every other item is cleared, so a
        // recycled view cannot keep a stale selection.
        viewHolder.getView(R.id.ll_item_recharge).setSelected(position == selectedPosition);
    }

    /**
     * Redraws only when the position actually changes. Tapping the same tier again does no work.
     */
    public void setSelectedPosition(int position) {
        boolean changed = position != selectedPosition;
        selectedPosition = position;
        if (changed) {
            refresh();
        }
    }

    /**
     * Returns amount times the gift multiplier of the matching tier, with the bonus capped at
     * maxGift. For example, amount 100 with ratio 1.2 gives 120, and with maxGift 10 it gives
     * 110.
     */
    public String formatActualAmount(float amount, double maxGift) {
        float ratio = 1;  //倍数
        int count = data.size();
        // With no tiers, or an amount below the first tier's lower limit, ratio stays 1 and no
        // bonus applies.
        if (count > 0 && amount >= data.get(0).getLimitLower()) {
            for (int i = 0; i < count; i++) {
                RechargeEntity tier = data.get(i);
                // ratio ends as that of the first tier whose upper limit exceeds amount, or of
                // the last tier if amount reaches every upper limit.
                if (amount >= tier.getLimitUpper()) {
                    ratio = 1 + tier.getMoneyGift() / tier.getMoneyRchg();
                } else {
                    ratio = 1 + tier.getMoneyGift() / tier.getMoneyRchg();
                    break;
                }
            }
        }
        // Only positive infinity exceeds Float.MAX_VALUE. In that case the plain amount is
        // returned unchanged.
        if (ratio > Float.MAX_VALUE) {
            return MoneyUtils.formatMoney(amount);
        }
        double actualAmount = amount * ratio;
        if (actualAmount - amount > maxGift) {
            actualAmount = amount + maxGift;
        }
        return MoneyUtils.formatAmount(actualAmount);

    }
}
