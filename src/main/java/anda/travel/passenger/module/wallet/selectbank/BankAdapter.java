/*
 * Binds each bank entry to one row of the item_select_bank layout, with its logo fetched from a
 * URL into an image view and its name in a text view. The list starts empty and is filled later
 * through the base adapter.
 */
package anda.travel.passenger.module.wallet.selectbank;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.BaseViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BankEntity;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BankAdapter extends BaseRecyclerAdapter<BankEntity> {
    public BankAdapter(Context context) {
        super(context, new ArrayList<BankEntity>(), R.layout.item_select_bank);
    }

    @Override
    public void convert(BaseViewHolder holder, int layoutResId, int itemPosition, BankEntity bank) {
        // Glide loads the logo in the background and sets it on the row's image view once it
        // arrives, using the adapter's context.
        Glide.with(getContext())
                .load(bank.getLogoUrl())
                .into((ImageView) holder.getView(R.id.imgLogo));
        holder.setText(R.id.tv_bank, bank.getBankName());
    }
}
