/*
 * Lists coupon records in a RecyclerView, one row per UCCouponModel showing its type, title and
 * end time. A status label, color and image are chosen from use_status. AddItems, Clear and
 * getResult change the list in place, and there is no refresh call here, so callers notify the
 * RecyclerView. Tapping any row opens CourseListActivity with course_type set to 3, whatever the
 * coupon.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdwx.Data.Entity.UCCouponModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.CourseListActivity;

import java.util.ArrayList;
import java.util.List;

public class UCCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * This list is null until filled, and getItemCount returns 0 until then.
     */
    private List<UCCouponModel> couponList;

    public UCCouponAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the live list, creating an empty one on first use, so edits through it change the
     * rows.
     */
    public List<UCCouponModel> getResult() {
        if (couponList == null) {
            couponList = new ArrayList<>();
        }
        return couponList;
    }

    public void AddItems(List<UCCouponModel> listt) {
        if (couponList == null) {
            couponList = new ArrayList<>();
        }
        // Appends after the existing coupons. A null argument makes addAll throw.
        couponList.addAll(listt);
    }

    public void Clear() {
        // Keeps the same list object, only emptied.
        if (couponList != null) {
            couponList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_uccoupon_item, parent, false);
        viewHolder = new ProductItemHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only builds ProductItemHolder.
        bindCouponItemHolder((ProductItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (couponList == null) return 0;

        return couponList.size();
    }

    private void bindCouponItemHolder(ProductItemHolder holder, int position) {
        UCCouponModel temp = couponList.get(position);
        //类型
        holder.txtCouponNickname.setText(temp.getType_info());
        //标题
        holder.txtCouponTitle.setText(temp.getTitle());
        //时间
        holder.txtCouponEndTime.setText(temp.getEnd_time());

        // The three cases, status 0, status 1 and anything else, each set the text, color and
        // image. This way a recycled row never keeps another row's look. Any value other than 0 or
        // 1, such as 2, falls into the last branch.
        if (temp.getUse_status() == 0) {
            holder.txtDesc.setText("未\n使\n用");
            holder.txtDesc.setTextColor(Color.parseColor("#F4AE56"));
            // Restores the drawable the layout started with, saved by the holder. A row bound
            // earlier as used or expired had that drawable replaced by setImageResource.
            holder.imgStatus.setImageDrawable(holder.defaultStatus);
        } else if (temp.getUse_status() == 1) {
            holder.txtDesc.setText("已\n使\n用");
            holder.txtDesc.setTextColor(Color.parseColor("#999999"));
            // Used and expired coupons share this image and text color; only the label differs.
            holder.imgStatus.setImageResource(R.mipmap.img_discount_staledat);
        } else {
            holder.txtDesc.setText("已\n过\n期");
            holder.imgStatus.setImageResource(R.mipmap.img_discount_staledat);
            holder.txtDesc.setTextColor(Color.parseColor("#999999"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {  //跳转到课程列表
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseListActivity.class);
                Bundle bundle = new Bundle();
                // The same course_type value, 3, is sent for every coupon, because the handler
                // never reads temp.
                bundle.putInt("course_type", 3);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
    }

    public class ProductItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_coupon_nickname)
        TextView txtCouponNickname;
        @BindView(R.id.txt_coupon_title)
        TextView txtCouponTitle;

        @BindView(R.id.txt_coupon_endtime)
        TextView txtCouponEndTime;

        @BindView(R.id.txt_desc)
        TextView txtDesc;

        @BindView(R.id.img_status)
        ImageView imgStatus;

        /**
         * This field is not bound by ButterKnife. It is set once in the constructor and reused
         * whenever a row has status 0.
         */
        Drawable defaultStatus;

        public ProductItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must follow ButterKnife.bind, since imgStatus is null before it. It keeps the
            // image from the freshly inflated layout, before any bind has changed it.
            defaultStatus = imgStatus.getDrawable();
        }
    }
}
