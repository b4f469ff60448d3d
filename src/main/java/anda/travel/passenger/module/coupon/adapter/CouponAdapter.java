/*
 * BaseRecyclerAdapter subclass whose convert fills each item_coupon row from a CouponVO.
 */
package anda.travel.passenger.module.coupon.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.MoneyUtils;

import android.content.Context;

import java.util.ArrayList;

/**
 * 优惠券列表: each row is the coupon's amount and name. The list starts empty and is filled
 * through setAll.
 */
public class CouponAdapter extends BaseRecyclerAdapter<CouponVO> {

    public CouponAdapter(Context context) {
        // Each adapter starts with its own new empty list.
        super(context, new ArrayList<CouponVO>(), R.layout.item_coupon);
    }

    @Override
    public void convert(BaseViewHolder holder, int layoutResId, int position, CouponVO item) {
        // The amount is formatted by MoneyUtils.formatMoney and then gets the 元 suffix; the
        // rounding and digits are decided there.
        holder.setText(R.id.tv_coupon_money, MoneyUtils.formatMoney(item.getMoney()) + "元");
        holder.setText(R.id.tv_coupon_name, item.getName());
    }
}
