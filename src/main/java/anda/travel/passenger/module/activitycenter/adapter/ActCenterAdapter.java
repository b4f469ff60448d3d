/*
 * RefreshAdapter subclass that fills each item_act_center row from its ActCenterVO in onBind.
 */
package anda.travel.passenger.module.activitycenter.adapter;

import anda.travel.adapter.holder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.ActCenterVO;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 活动中心列表: each row is the activity's picture and title. The list starts empty and is filled
 * through setAll and addAll.
 */
public class ActCenterAdapter extends RefreshAdapter<ActCenterVO> {

    public ActCenterAdapter(Context context) {
        // Each adapter gets its own new empty list, so two adapters never share rows.
        super(context, new ArrayList<ActCenterVO>(), R.layout.item_act_center);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, int viewType, ActCenterVO item) {
        holder.setText(R.id.tv_act_title, item.getTitle());
        // Glide shows the placeholder shape while the image loads. Calling into() on a recycled
        // ImageView drops its earlier request, so a reused row does not show a stale picture.
        Glide.with(context)
                .load(item.getImgUrl())
                .placeholder(R.drawable.shape_act_center_img)
                .into((ImageView) holder.getView(R.id.iv_act_img));
    }
}
