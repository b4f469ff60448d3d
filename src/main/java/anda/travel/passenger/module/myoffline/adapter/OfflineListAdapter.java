/*
 * Binds each downline-user row of a refreshable list: it masks the mobile number, formats the
 * creation time, shows a "has more" arrow when the user has downline users of their own, and loads
 * the avatar into a circular image with Glide. The adapter starts with an empty list, and rows are
 * supplied later through the base adapter.
 */
package anda.travel.passenger.module.myoffline.adapter;

import anda.travel.adapter.holder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.MyOfflineEntity;
import anda.travel.utils.DateUtils;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;

public class OfflineListAdapter extends RefreshAdapter<MyOfflineEntity.PageListBean> {


    public OfflineListAdapter(Context context) {
        super(context, new ArrayList<MyOfflineEntity.PageListBean>(), R.layout.item_offline);
    }

    /**
     * A mobile of seven characters or fewer leaves tv_account unchanged. A longer one keeps the
     * first three characters and everything from index 7, so an 11-digit number shows digits 1–3,
     * then four asterisks, then digits 8–11.
     */
    @Override
    public void onBind(BaseViewHolder holder, int position, int type, MyOfflineEntity.PageListBean item) {
        // mask the middle digits of the phone number
        if (item.getMobile().length() > 7)
            holder.setText(R.id.tv_account, item.getMobile().substring(0, 3) + "****" + item.getMobile().substring(7));

        // createTime is passed to Date, so it is read as epoch milliseconds.
        holder.setText(R.id.tv_add_time, DateUtils.format(new Date(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without it stay
        // aligned.
        holder.setVisibility(R.id.iv_has_more, item.getIsNext() == 1 ? View.VISIBLE : View.INVISIBLE);

        CircleImageView iv_head = (CircleImageView) holder.getView(R.id.iv_head);
        Glide.with(context).load(item.getAvatar()).into(iv_head);
    }
}
