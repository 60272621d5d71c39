/*
 * Fills a RecyclerView with one cell per daily sign-in reward from a list of AwardLoginListEntity.
 * getItemViewType sends "vip" and "score" entries to the small layout, sized to a third of the
 * usable screen width, and every other entry to the big layout. onCreateViewHolder inflates the
 * layout for that type, and onBindViewHolder dispatches by holder class to the matching bind
 * overload. Each bind chooses claimed, claimable or locked styling from the entity flags. Only a
 * claimable cell gets a click handler, and it forwards its position to the listener given to
 * setClickListener.
 */
package com.zendatia.hxsdwx.UI.Award.RecycleViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdwx.Data.Entity.AwardLoginListEntity;
import com.zendatia.hxsdwx.R;

import java.util.List;

public class LoginAwardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * These are the two view type ids returned by getItemViewType, and onCreateViewHolder switches
     * on them to choose a layout.
     */
    public static final int TYPE_1 = 0xff00;
    public static final int TYPE_2 = 0xff01;
    /**
     * Pixel width of each small cell, fixed once in the constructor from the display size at that
     * moment.
     */
    private int viewWidth;
    private Context mContext;
    private List<AwardLoginListEntity> entities;
    private OnRecyclerViewClickListener clickListener;
    /**
     * Day labels indexed by adapter position, so position 0 reads as day one. There are fifteen
     * entries, so binding any position of 15 or more throws ArrayIndexOutOfBoundsException.
     */
    private String[] times = {"一", "二", "三", "四", "五", "六",
                               "七", "八", "九", "十", "十一", "十二",
                               "十三", "十四", "十五"};

    public LoginAwardListAdapter(Context context, List<AwardLoginListEntity> entities){
        this.mContext = context;
        this.entities = entities;
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        Activity activity = (Activity) mContext;
        // Three cells share the display width less 20 dp of margin converted by DensityUtil. On a
        // 1080 px display where that margin comes to 60 px, each small cell is (1080 - 60) / 3 =
        // 340 px wide.
        viewWidth = (activity.getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dp2px(mContext, 20.0F))/3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_1:
                View viewBig = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_award_login_item_big, parent, false);
                AwardBigViewHolder bigViewHolder = new AwardBigViewHolder(viewBig);
                return bigViewHolder;

            case TYPE_2:
                View viewSmall = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_award_login_item_small, parent, false);
                // Inflating against the parent with attachToRoot false gives the view layout
                // params. These are then overridden so the fixed width applies while the height
                // follows the content.
                ViewGroup.LayoutParams layoutParams = viewSmall.getLayoutParams();
                layoutParams.width = viewWidth;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                AwardSmallViewHolder smallViewHolder = new AwardSmallViewHolder(viewSmall);
                return smallViewHolder;

            default:{
                Log.d("error", "viewholder is null");
            }
        }
        // Reached only for a view type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by view type, and a holder of neither class is
        // left unbound.
        if (holder instanceof AwardSmallViewHolder){
            bind((AwardSmallViewHolder)holder, position);
        }else if (holder instanceof AwardBigViewHolder){
            bind((AwardBigViewHolder)holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The constant is the receiver, so a null type is safe, and the comparison is case
        // sensitive. Any null or unmatched type falls through to the big layout.
        if ("vip".equals(entities.get(position).getType()) ||
                "score".equals(entities.get(position).getType())){
            return TYPE_2;
        }
        return TYPE_1;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    private void bind(final AwardSmallViewHolder holder, final int position) {
        final AwardLoginListEntity listEntity = entities.get(position);
        // Holders are recycled, so any listener left from an earlier claimable binding is cleared
        // first. Without this, a reused cell for a claimed or locked day would still answer taps.
        holder.itemView.setOnClickListener(null);
        holder.txtTime.setText("第" + times[position] + "天");
        if ("vip".equals(listEntity.getType())){
            holder.txtType.setText("vip");
        }else {
            holder.txtType.setText("积分");
        }
        holder.txtValue.setText("+" + listEntity.getValue());

        // Claimed status is checked before claimability, so an entry that is both signed and
        // allowed shows as claimed and gets no click handler.
        if (listEntity.isIs_signed() == true){
            //已领取
            holder.rlView.setBackgroundResource(R.drawable.award_login_clicked);
            // A claimed day hides the value text and shows the tick in its place. The other
            // branches reverse this, so a recycled cell never shows both.
            holder.txtValue.setVisibility(View.GONE);
            holder.txtTick.setVisibility(View.VISIBLE);
            holder.txtStatue.setTextColor(Color.parseColor("#272727"));
            holder.txtStatue.setText("已领取");
        }else if(listEntity.isAllow_sign() == true){
            //可点击领取
            holder.rlView.setBackgroundResource(R.drawable.award_login_clicking);
            holder.txtValue.setVisibility(View.VISIBLE);
            holder.txtTick.setVisibility(View.GONE);
            holder.txtStatue.setTextColor(Color.parseColor("#272727"));
            holder.txtStatue.setText("点击领取");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read again at tap time from the same entity object, so clearing
                    // it after binding suppresses the callback even before a rebind. The position
                    // passed on is the one captured at bind time.
                    if (listEntity.isAllow_sign() == true && clickListener != null){
                        clickListener.onClick(position);
                    }
                }
            });
        }else if(listEntity.isAllow_sign() == false){
            //不可点击
            holder.rlView.setBackgroundResource(R.drawable.award_login_noclick);
            holder.txtValue.setVisibility(View.VISIBLE);
            holder.txtTick.setVisibility(View.GONE);
            holder.txtStatue.setTextColor(Color.parseColor("#A3A3A3"));
            holder.txtStatue.setText("待领取");
        }
    }

    private void bind(final AwardBigViewHolder holder, final int position) {
        final AwardLoginListEntity entity = entities.get(position);
        holder.itemView.setOnClickListener(null);
        holder.txtTime.setText("第" + times[position] + "天");
        if (entity.isIs_signed() == true){
            //已领取
            holder.rlView.setBackgroundResource(R.drawable.award_login_clicked);
            holder.txtStatue.setTextColor(Color.parseColor("#272727"));
            // The big cell never shows the entity's value. Its value text is a fixed string set in
            // every branch, so a recycled holder keeps no text from an earlier day.
            holder.txtValue.setText("vip课程");
            holder.txtStatue.setText("已领取");
        }else if (entity.isAllow_sign() == true){
            //可点击领取
            holder.rlView.setBackgroundResource(R.drawable.award_login_clicking);
            holder.txtStatue.setTextColor(Color.parseColor("#272727"));
            holder.txtStatue.setText("点击领取");
            holder.txtValue.setText("神秘大礼?");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the small cell, the tap is forwarded without checking isAllow_sign
                    // again.
                    if (clickListener != null){
                        clickListener.onClick(position);
                    }
                }
            });
        }else {
            //未达到领取条件
            holder.txtValue.setText("神秘大礼?");
            holder.rlView.setBackgroundResource(R.drawable.award_login_noclick);
            holder.txtStatue.setTextColor(Color.parseColor("#A3A3A3"));
            holder.txtStatue.setText("待领取");
        }
    }

    /**
     * The fields have package access so that ButterKnife.bind can assign them through the matching
     * ViewBinding class.
     */
    class AwardSmallViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.rl_view)
        View rlView;
        @BindView(R.id.txt_type)
        TextView txtType;
        @BindView(R.id.txt_value)
        TextView txtValue;
        @BindView(R.id.txt_tick)
        ImageView txtTick;
        @BindView(R.id.txt_statue)
        TextView txtStatue;

        AwardSmallViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class AwardBigViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.rl_view)
        View rlView;
        @BindView(R.id.img_big)
        ImageView imgBig;
        @BindView(R.id.txt_value)
        TextView txtValue;
        @BindView(R.id.txt_statue)
        TextView txtStatue;

        AwardBigViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Click handlers read this field when tapped, so a listener set after binding still receives
     * taps from cells already on screen.
     */
    public void setClickListener(OnRecyclerViewClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnRecyclerViewClickListener{
        /**
         * Receives the adapter position captured when the tapped cell was bound.
         */
        void onClick(int position);
    }
}
