/*
 * Builds a home page of exactly four full-width rows from one HomePageModelWarpper: a banner
 * carousel, a five-column navigation grid, a list of colleges with their courses, and a teacher
 * entry. The position picks the view type, and the view type picks the holder created in
 * onCreateViewHolder. onBindViewHolder then dispatches on the holder's class to one bind method
 * per row. The banner size is worked out once in the constructor from the screen width. The
 * navigation row's adapter is kept in a field so the hosting code can read or set its click index
 * after that row is bound.
 */
package com.zendatia.hxsdwx.UI.RecycleViewAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.commonbusiness.ui.other.HXSDJSBridgeWebActivity;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdwx.Data.Entity.BannerModel;
import com.zendatia.hxsdwx.Data.Entity.CollegeModel;
import com.zendatia.hxsdwx.Data.Entity.HomePageModelWarpper;
import com.zendatia.hxsdwx.Data.Entity.NavigationModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Teacher.TeacherListActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class MainAllFragmentRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes for the banner, navigation, college and teacher rows, in that order;
     * getItemViewType maps positions 0 to 3 onto them.
     */
    public static final int TYPE_1 = 0xff01;
    public static final int TYPE_2 = 0xff02;
    public static final int TYPE_3 = 0xff03;
    public static final int TYPE_4 = 0xff04;


    /**
     * Banner pixel size, fixed at construction and applied on every banner bind.
     */
    private int bannerTopWith;
    private int bannerTopHeigth;
    private Context mContext;
    private HomePageModelWarpper mHFModel;

    public MainAllFragmentRecycleAdapter(Context mContext, HomePageModelWarpper mHFModel) {
        this.mContext = mContext;
        this.mHFModel = mHFModel;

        // The context is cast to Activity to read the display metrics, so the adapter must be
        // created with an Activity context.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);

        bannerTopWith = dm.widthPixels -  DensityUtil.dp2px(mContext,20);
        // The height keeps a 355:160 shape and is computed from the full screen width; for a 1080
        // px screen it is 1080 * 160 / 355 = 486 after integer division.
        bannerTopHeigth = dm.widthPixels * 160 /355;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each of the four type codes inflates its own layout without attaching it to the parent,
        // as RecyclerView requires.
        switch (viewType){
            case TYPE_1:
                return new BannerAdHolder(LayoutInflater.
                        from(parent.getContext()).inflate(R.layout.main_home_fragment_banner_ad, parent, false));
            case TYPE_2:
                return new NavigationHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.main_home_fragment_navigation, parent, false));

            case TYPE_3:
                return new wxCollageCourseHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.main_home_fragment_wx_collage, parent, false));
            case TYPE_4:
                return new wxTeacherHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.main_home_fragment_teacher, parent, false));
        }
        // Any other type code is logged and yields null; getItemViewType only produces other codes
        // for positions past 3, which getItemCount never exposes.
        Log.d("error", "viewholder is null");

        return null;
    }

    /**
     * Set on every navigation bind, replacing the previous adapter; null until the navigation row
     * is first bound.
     */
    private MainFragmentNavigationAdapter navigationAdapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class rather than view type, so each holder class maps to
        // exactly one bind method.
        if(holder instanceof BannerAdHolder){
            BannerAdHolder bannerAdHolder = (BannerAdHolder) holder ;
            bindBannerAdHolder(bannerAdHolder,position);
        }else if(holder instanceof NavigationHolder){
            NavigationHolder navigationHolder = (NavigationHolder) holder;
            bindNavigation(navigationHolder,position);
        }
        else if(holder instanceof wxCollageCourseHolder){
            wxCollageCourseHolder recommendCollageHolder = (wxCollageCourseHolder) holder;
            bindRecommendCollageHolder(recommendCollageHolder, position);
        }
        else if(holder instanceof wxTeacherHolder){
            wxTeacherHolder teacherHolder = (wxTeacherHolder) holder;
            bindTeacher(teacherHolder, position);
        }

    }


    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only when the RecyclerView already has a GridLayoutManager
        // at attach time; with any other layout manager nothing changes.
        if(layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager
                    .SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // All four row types take the whole row; on a grid with span count 4, each of
                    // them gets span 4.
                    int type = getItemViewType(position);
                    switch (type) {
                        case TYPE_1:
                        case TYPE_2:
                        case TYPE_3:
                        case TYPE_4:
                            return gridManager.getSpanCount();

                        default:
                            return 1;
                    }
                }
            });
        }
    }

     private void bindBannerAdHolder(final BannerAdHolder holder, int position) {
        // The banner image URLs are copied into a separate object list for the banner widget,
        // while the model list is kept for click handling.
        final List<BannerModel> bannersList = mHFModel.getBanner_list();
        List<Object> bannerlist = new ArrayList<>();
        // A null list returns before the banner is sized or started; an empty list goes on and
        // starts the banner with no images.
        if(null != bannersList ){
            for(int i = 0 ; i < bannersList.size();i ++){
                bannerlist.add(bannersList.get(i).getBanner_img_url());
            }
        }
        else {
            // 没有数据
            return;
        }

        // The layout params are edited in place with the sizes computed in the constructor.
        holder.mainHomeBanner.getLayoutParams().width = bannerTopWith;
        holder.mainHomeBanner.getLayoutParams().height =bannerTopHeigth;
        holder.mainHomeBanner.setImageLoader(new BannerGlideImageLoader());

        holder.mainHomeBanner.setImages(bannerlist);
        holder.mainHomeBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is treated as one-based, so slide 1 maps to list index 0.
                BannerModel model = bannersList.get(position-1);
                // A jump config with a non-empty target wins over the jump type: the target and
                // its params go to AppRouter and nothing else runs.
                if(model.getJump_config() != null && !TextUtils.isEmpty(model.getJump_config().getTarget())){
                    AppRouter.RouterGo(model.getJump_config().getTarget(), model.getJump_config().getParams());
                }else{

                    // Without a usable jump config, jump type 0 only shows a toast, and type 1
                    // opens the banner's jump URL with an ACTION_VIEW intent.
                    if(model.getBanner_jump_type() == 0){
                        ToastUtil.show(mContext, "没有更多内容");
                    } else if (model.getBanner_jump_type() == 1) {
                        Intent data = new Intent();
                        data.setAction(Intent.ACTION_VIEW);
                        String temp = model.getBanner_jump_url();
                        //取token
                        if(UserInfoModel.getInstance().getToken().length() > 5){
                            if(!TextUtils.isEmpty(temp)) {
                                if(temp.contains("?")){
                                    temp += "&HXToken=" + UserInfoModel.getInstance().getToken();
                                }else{
                                    temp += "?HXToken=" + UserInfoModel.getInstance().getToken();
                                }

                            }
                        }
                        data.setData(Uri.parse(temp));
                        mContext.startActivity(data);
                    }
                    else if(model.getBanner_jump_type() == 2){
                        if(model.getJump_config() == null || TextUtils.isEmpty(model.getJump_config().getTarget())) return;
                        if(model.getJump_config().getTarget().equals("zhibo")){
                            if(UserInfoModel.getInstance().getToken().length() < 5){
                                new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext).Intent2LoginLoginActivity();
                                return;
                            }
                            IntentServiceWX service = new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext);
                            try {
                                service.Intent2SkipwActivity("30006", Integer.parseInt(model.getJump_config().getParams()),0);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }else if(model.getJump_config().getTarget().equals("course")){
                            if(UserInfoModel.getInstance().getToken().length() < 5){
                                new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext).Intent2LoginLoginActivity();
                                return;
                            }

                            IntentServiceWX service = new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext);
                            try {
                                service.Intent2SkipwActivity("30007", 0, Integer.parseInt(model.getJump_config().getParams()));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else if(model.getJump_config().getTarget().equals("webview")){
                            try {
                                String url = model.getJump_config().getParams();
                                Intent intent = new Intent(mContext, HXSDJSBridgeWebActivity.class);
                                intent.putExtra("url",url);
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        holder.mainHomeBanner.setIndicatorGravity(6);
        // start is called last, after the images, loader, click listener and indicator are set.
        holder.mainHomeBanner.start();
    }


    private void bindNavigation(NavigationHolder holder, int position) {
        List<NavigationModel> list = mHFModel.getNavigation_list();
        // Navigation items are laid out five per row, and nested scrolling is turned off so the
        // inner grid does not take part in nested scrolling with the outer list.
        holder.navigation.setLayoutManager(new FullyGridLayoutManager(mContext, 5,RecyclerView.VERTICAL,false ));
        navigationAdapter = new MainFragmentNavigationAdapter(mContext, list);
        holder.navigation.setAdapter(navigationAdapter);
        holder.navigation.setNestedScrollingEnabled(false);
    }

    /**
     * Returns the navigation adapter's click index, or -1 when the navigation row has not been
     * bound yet.
     */
    public int getNavigationClickIndex() {
        if(null != navigationAdapter) return navigationAdapter.getNavitionClick();
        return  -1;
    }

    /**
     * Does nothing until the navigation row has been bound.
     */
    public void setNavigationClickIndex(int index){
        if(null != navigationAdapter) navigationAdapter.setNavitionClick(index);
    }

    private void bindRecommendCollageHolder(wxCollageCourseHolder holder, int position) {
        List<CollegeModel> collegeList = mHFModel.getCollege_list();
        // A new linear layout manager and college adapter are created on each bind, so rebinding
        // rebuilds the whole college list.
        holder.wxCollage.setLayoutManager(new LinearLayoutManager(mContext));
        holder.wxCollage.setAdapter(new MainFragmentCollageAdapter(mContext, collegeList));
        holder.wxCollage.setNestedScrollingEnabled(false);

        // The more-courses button routes to the course college list through LiteRouter with fixed
        // string arguments.
        holder.btnMoreCourse.setOnClickListener((View view) ->{
            new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext).Intent2CourseCollageListActivity("30010", "0", "0");
        });
    }

    /**
     * The teacher row carries no data; tapping anywhere on it opens TeacherListActivity.
     */
    public void bindTeacher(wxTeacherHolder holder, int position){
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TeacherListActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The page always has exactly four rows, one per view type, however much data the model
        // holds.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_1;
        if (position == 1) return TYPE_2;
        if (position == 2) return TYPE_3;
        if (position == 3) return TYPE_4;
        // Positions past 3 fall through to 12, which is none of the four types.
        return 12;
    }

    public  class BannerAdHolder extends RecyclerView.ViewHolder{
        public Banner mainHomeBanner;
        public BannerAdHolder(View itemView) {
            super(itemView);
            mainHomeBanner = (Banner)itemView.findViewById(R.id.main_home_banner);
        }
    }


    public  class  NavigationHolder extends RecyclerView.ViewHolder{
        public RecyclerView navigation;
        public NavigationHolder(View itemView) {
            super(itemView);
            navigation = (RecyclerView) itemView.findViewById(R.id.main_home_navigation);
        }
    }


    /**
     * Holds the college list and the more-courses button for the college row.
     */
    public class wxCollageCourseHolder extends RecyclerView.ViewHolder{
        public RecyclerView wxCollage;
        public Button btnMoreCourse;

        public wxCollageCourseHolder(View itemView) {
            super(itemView);
            wxCollage = (RecyclerView) itemView.findViewById(R.id.main_home_wxCollage);
            btnMoreCourse = (Button)itemView.findViewById(R.id.btn_main_more_course);
        }
    }

    /**
     * No child views are looked up; the whole item view is the click target set in bindTeacher.
     */
    public class wxTeacherHolder extends RecyclerView.ViewHolder{
        public wxTeacherHolder(View itemView) {
            super(itemView);
        }
    }


}
