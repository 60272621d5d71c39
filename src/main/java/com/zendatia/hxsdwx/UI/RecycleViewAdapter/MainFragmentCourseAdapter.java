/*
 * Shows a mixed list of course and banner entries as square grid tiles. The list holds plain
 * Objects, so bind checks each entry's type, then fills the title, price label and cover image and
 * sets a click listener. Course tiles open the course detail screen with the model attached.
 * Banner tiles send logged-out users to login; otherwise they go to the router target or open a
 * web URL carrying the user token. Clear and AddItems change the list without notifying the
 * adapter, so callers must do that themselves.
 */
package com.zendatia.hxsdwx.UI.RecycleViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdwx.Data.Entity.BannerModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.CourseDetailActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MainFragmentCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<Object> results;
    /**
     * Tile side in pixels; both constructors overwrite the 176 default.
     */
    private int viewWidth=176;
    /**
     * Trims trailing zeros and keeps up to four decimals: 99.50 prints as 99.5 and 120.0 prints as
     * 120.
     */
    DecimalFormat df = new DecimalFormat("###.####");
    public MainFragmentCourseAdapter(Context context) {
        mContext=context;
        results = new ArrayList<>();
        // The context is cast to Activity, so any other context throws ClassCastException here.
        // Example: on a 1080px-wide display, if 15dp converts to 45px, each tile is 540 - 45 =
        // 495px.
        viewWidth=((Activity) mContext).
                getWindowManager().getDefaultDisplay().getWidth()/2-DensityUtil.dp2px(mContext, 15.0F);
    }
    /**
     * Keeps the caller's list itself, so Clear and AddItems also change the caller's list.
     */
    public MainFragmentCourseAdapter(Context context,List<Object> c) {
        mContext=context;
        results = c;
        viewWidth=((Activity) mContext).
                getWindowManager().getDefaultDisplay().getWidth()/2-DensityUtil.dp2px(mContext, 15.0F);

    }

    public List<Object> getResults() {
        return results;
    }


    public void Clear(){
        if(results!=null){
            results.clear();
        }

    }
    /**
     * Appends after existing entries and creates the list only if it is null.
     */
    public void AddItems(List<CourseModel> c){
        if(results==null){
            results=new ArrayList<>();
        }
        results.addAll(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        // Inflating with attachToRoot false gives the parent's layout params, which the next lines
        // resize.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.main_home_fragment_wx_course_list_item, parent, false);
        itemView.getLayoutParams().width=viewWidth;
        // Setting the height to the width makes every tile square.
        itemView.getLayoutParams().height=viewWidth;
        viewHolder=new wxCourseItemHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof wxCourseItemHolder){
            bind((wxCourseItemHolder) holder,position);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    private void bind(final wxCourseItemHolder holder,int index){
        // An entry that is neither a course nor a banner leaves the recycled holder showing its
        // previous content.
        Object object=results.get(index);
        if(object instanceof CourseModel){
            final CourseModel wccModel= (CourseModel) object;
            holder.txtTitle.setText(wccModel.getCourse_name());
            // A price of zero or below shows the free label. For example, 0 shows the free label
            // and 12.5 shows ￥12.5.
            if(wccModel.getCourse_price()>0){
                holder.txtCoursePrice.setText("￥"+df.format(wccModel.getCourse_price()));
            }else{
                holder.txtCoursePrice.setText("免费");
            }
            Glide.with(this.mContext).load(wccModel.getCourse_cover_url()).apply(GildeOptions.getGrid_WX_Option()).into(holder.ivImg);
            // Visibility is restored here because banner tiles hide this view and holders are
            // reused across both kinds.
            holder.txtLearnum.setVisibility(View.VISIBLE);
            holder.txtLearnum.setText(wccModel.getLearning_nums()+"人学习");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("courseItemModel",wccModel);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, CourseDetailActivity.class);
                    MainFragmentCourseAdapter.this.mContext.startActivity(intent);
                }
            });
        }else if(object instanceof BannerModel){
            final BannerModel bannerModel= (BannerModel) object;
            holder.txtTitle.setText(bannerModel.getBanner_name());
            holder.txtCoursePrice.setText("活动");
            holder.txtLearnum.setVisibility(View.GONE);
            Glide.with(this.mContext).load(bannerModel.getBanner_img_url()).apply(GildeOptions.getGrid_WX_Option()).into(holder.ivImg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked on click, not on bind, so a tile bound while logged out
                    // works once the user has logged in.
                    if(!UserInfoModel.getInstance().isLogin()){
                        new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext).Intent2LoginLoginActivity();
                    }else {
                        // A non-empty router target wins over the jump type. Only jump type 1
                        // falls through to a browser intent; any other type with no target does
                        // nothing.
                        if (!TextUtils.isEmpty(bannerModel.getJump_config().getTarget())) {
                            AppRouter.RouterGo(bannerModel.getJump_config().getTarget(), bannerModel.getJump_config().getParams());
                        } else if (bannerModel.getBanner_jump_type() == 1) {//web
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            String url = bannerModel.getBanner_jump_url();
                            // The token is appended only when it is longer than five characters
                            // and the URL is non-empty. The separator is & if a query already
                            // exists: ...?id=3 becomes ...?id=3&HXToken=<token>.
                            if (UserInfoModel.getInstance().getToken().length() > 5 && !TextUtils.isEmpty(url)) {
                                if (url.contains("?")) {
                                    url = url + "&HXToken=" + UserInfoModel.getInstance().getToken();
                                } else {
                                    url = url + "?HXToken=" + UserInfoModel.getInstance().getToken();
                                }
                            }
                            intent.setData(Uri.parse(url));
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        }
    }


    /**
     * ButterKnife fills the annotated public fields through the generated binding class.
     */
    public class wxCourseItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_course_img)
        public ImageView ivImg;
        @BindView(R.id.txt_course_name)
        public TextView txtTitle;
        @BindView(R.id.txt_course_learnum)
        public TextView txtLearnum;
        @BindView(R.id.txt_course_price)
        public TextView txtCoursePrice;


        public wxCourseItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
