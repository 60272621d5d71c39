/*
 * Lists order coupons in a RecyclerView and lets the user pick one by tapping its row. Like the
 * product adapter, it creates the coupon list lazily and shares it by reference through getResult.
 * Binding shows a label chosen from the coupon type, the title, the end time, and a checkbox
 * mirroring the model's chosen flag. A tap clears the flag on every coupon, sets it on the tapped
 * one, posts a sticky EventBus_Choose_Coupon and redraws all rows, so after a tap exactly one
 * coupon is marked.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdwx.Data.Entity.ShoppingCartOrderCouponModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Choose_Coupon;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Null until the first getResult or AddItems; the click handler walks it, so it is also the
     * set within which the choice is exclusive.
     */
    private List<ShoppingCartOrderCouponModel> couponList;

    public ShoppingCartCouponAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Returns the live list, creating an empty one if needed; callers' edits appear after a
     * notify.
     */
    public List<ShoppingCartOrderCouponModel> getResult() {
        if (couponList == null) {
            couponList = new ArrayList<>();
        }

        return couponList;
    }

    /**
     * Appends rather than replaces; passing null makes addAll throw.
     */
    public void AddItems(List<ShoppingCartOrderCouponModel> coupons) {
        if (couponList == null) {
            couponList = new ArrayList<>();
        }

        couponList.addAll(coupons);
    }

    /**
     * Clears in place without notifying, so the caller must refresh the view.
     */
    public void Clear() {
        if (couponList != null) {
            couponList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout for every row, so every holder can be cast to ProductItemHolder on bind.
        return new ProductItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_shopping_cart_coupon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCouponItemHolder((ProductItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (couponList == null)
            return 0;
        return couponList.size();
    }

    private void bindCouponItemHolder(ProductItemHolder holder, int position) {
        final ShoppingCartOrderCouponModel itemModel;
        itemModel = couponList.get(position);
        // Type 1 and type 5 each get their own label; any other type value falls back to the third
        // label.
        if (itemModel.getType() == 1)
            holder.txtCouponNickname.setText("满减券");
        else if(itemModel.getType() == 5)
            holder.txtCouponNickname.setText("满折券");
        else
            holder.txtCouponNickname.setText("优惠券");

        holder.txtCouponTitle.setText(itemModel.getTitle());
        holder.txtCouponEndTime.setText(itemModel.getEnd_time());

        // Set in both branches because recycled holders would otherwise keep the previous coupon's
        // check state.
        if (itemModel.isChoosed()) {
            holder.rbtnChooseItem.setChecked(true);
        } else {
            holder.rbtnChooseItem.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every coupon first, including ones on rows not currently shown, so only
                // the tapped coupon stays chosen.
                for (ShoppingCartOrderCouponModel coupon : couponList) {
                    coupon.setChoosed(false);
                }

                itemModel.setChoosed(true);
                // A sticky post keeps this as the latest event of its type on the bus, so a
                // subscriber that registers later still gets the last choice.
                EventBus.getDefault().postSticky(new EventBus_Choose_Coupon(1, itemModel));
                // A full refresh is needed because other rows' chosen state changed too; each
                // rebind reads its checkbox state from its model.
                ShoppingCartCouponAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds one coupon row's checkbox and three text views, assigned by ButterKnife.bind in the
     * constructor.
     */
    public class ProductItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rbtn_choose_item)
        CheckBox rbtnChooseItem;
        @BindView(R.id.txt_coupon_nickname)
        TextView txtCouponNickname;
        @BindView(R.id.txt_coupon_title)
        TextView txtCouponTitle;
        @BindView(R.id.txt_coupon_endtime)
        TextView txtCouponEndTime;

        public ProductItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
