/*
 * Fills each row of the rebate list with one RebateEntity: a line made of a type label and the
 * amount in yuan, the creation time, and a status text with its colour. The adapter starts from an
 * empty list given to RefreshAdapter.
 */
package anda.travel.passenger.module.spread.RebateExpend.adapter;

import anda.travel.adapter.holder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.RebateEntity;
import anda.travel.utils.DateUtils;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Date;

/**
 * 提现明细列表的适配器
 */

public class RebateExpendAdapter extends RefreshAdapter<RebateEntity> {
  public RebateExpendAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_rebate_expend);
  }

  @Override
  public void onBind(BaseViewHolder holder, int position, int viewType, RebateEntity entity) {
    try {
      // Only cashType 1 reads as a withdrawal, and every other type is labelled as moved to
      // balance; for example, type 1 with cash 50 gives 提现50元.
      holder.setText(R.id.tv_detail,
          (entity.getCashType() == 1 ? "提现" : "转入余额") + entity.getCash() + "元");
      // createTime is read as epoch milliseconds; the pattern shows month and day without leading
      // zeros and a 24-hour clock.
      holder.setText(R.id.tv_date, DateUtils.format(new Date(entity.getCreateTime()), "yyyy年M月d日 HH:mm"));

      // Types 2 and 3 always show a finished transfer whatever their status; only other types look
      // at status.
      if (entity.getCashType() == 2 || entity.getCashType() == 3) {
        holder.setTextColor(R.id.tv_status_value, ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        holder.setText(R.id.tv_status_value, "转出成功");
      } else {
        // Only statuses 1 to 4 are mapped, and only a failure (3) uses the warning colour; any
        // other value leaves the status view as it was.
        switch (entity.getStatus()) {

          case 1:
            holder.setTextColor(R.id.tv_status_value, ContextCompat.getColor(getContext(), R.color.text_aid_minor));
            holder.setText(R.id.tv_status_value, "审核中");
            break;
          case 2:
            holder.setTextColor(R.id.tv_status_value, ContextCompat.getColor(getContext(), R.color.text_aid_minor));
            holder.setText(R.id.tv_status_value, "提现成功");
            break;
          case 3:
            holder.setTextColor(R.id.tv_status_value, ContextCompat.getColor(getContext(), R.color.withdraw_fail));
            holder.setText(R.id.tv_status_value, "提现失败");
            break;
          case 4:
            holder.setTextColor(R.id.tv_status_value, ContextCompat.getColor(getContext(), R.color.text_aid_minor));
            holder.setText(R.id.tv_status_value, "打款中");
            break;
        }
      }
    } catch (Exception e) {
      // A binding error is only logged, so the row may stay partly filled.
      e.printStackTrace();
    }
  }
}
