/*
 * Shows a tabbed course list for the colleges passed in the launching Intent: a first page keyed
 * "0" for all courses, plus one CourseCollageListFragment page per academy id. A map from academy
 * id to CourseListTypeOrder holds each page's course type, level and sort order. It is read as
 * JSON from ACache in onCreate, gets defaults ("0", "new") for ids it lacks, and is written back
 * as JSON after each user change. The sort RadioGroup, the level and type drop-down panels shown
 * in LayoutContainer, and page switches all work on the entry for the current page, whose id is
 * read from the adapter's page title. pageChangeFlag is raised around programmatic RadioGroup
 * checks so that the change listener does not treat them as user choices.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdwx.Data.Entity.CollegeModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.CourseListTypeOrder;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Layout_Container;
import com.zendatia.hxsdwx.UI.WXBaseActivity;
import com.zendatia.hxsdwx.UI.Widget.CourseCollageListLevelDropDownLinearLayout;
import com.zendatia.hxsdwx.UI.Widget.CourseCollageListTypeDropDownLinearLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CourseCollageListActivity extends WXBaseActivity {

    private ACache mCache;//本地缓存
    /**
     * Cache key under which the whole order map is stored as one JSON string.
     */
    private final String HFCACHEKEY_TypeOrder="TypeOrder";//排序类别
    /**
     * Keyed by academy id, with "0" for the all-courses page; after onCreate it has an entry for
     * every page, so lookups by the current page id find one.
     */
    private Map<String, CourseListTypeOrder> hashMapTypeOrder;//排序条件列表
    private OrderActivityFragmentPagerAdapter mPagerAdapter;//子tab容器适配器
    /**
     * Display names in page order: index 0 is the all-courses title and index i+1 is the name of
     * collegeModelsList[i]. It is indexed by the same positions as the adapter.
     */
    private ArrayList<String> mTitles = new ArrayList<String>();
    private List<CollegeModel> collegeModelsList;//学院科列表
    /**
     * While true, onCheckedChanged ignores RadioGroup changes, so restoring a page's saved order
     * neither overwrites the fragment nor rewrites the cache.
     */
    private boolean pageChangeFlag=false;//翻页标记（防止setcheck事件被回调）

    @BindView(R.id.main_dropdown_content)
    FrameLayout LayoutContainer;
    @BindView(R.id.main_wx_tab_viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.main_tab_tabBar)
    SlidingTabLayout mTabBar;
    @BindView(R.id.cbtn_course_level)
    CheckBox cbtnCourseLevel;
    @BindView(R.id.cbtn_course_type)
    CheckBox cbtnCourseType;
    @BindView(R.id.rg_tab_orderby)
    RadioGroup rgOrderby;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_course_list);
        ButterKnife.bind(this);
        txtPageTitle.setText("全部课程");

        Intent paramIntent = getIntent();

        //初始化排序条件列表
        mCache=ACache.get(this);
        // getAsString gives null when nothing has been cached yet; the map then starts empty and
        // is filled with defaults below.
        String jsonTypeOrderStrs= mCache.getAsString(HFCACHEKEY_TypeOrder);
        if(jsonTypeOrderStrs!=null){
            hashMapTypeOrder= JSON.parseObject(jsonTypeOrderStrs,new TypeReference<Map<String, CourseListTypeOrder>>(){});
        }else{
            hashMapTypeOrder=new HashMap<String, CourseListTypeOrder>();
        }


        //获取当前页学院科列表
        collegeModelsList=paramIntent.getParcelableArrayListExtra("wxCollageList");

        // With no colleges there are no academy pages to build, so the screen shows a message and
        // closes.
        if(collegeModelsList==null||collegeModelsList.size()==0){
            Toast.makeText(getApplicationContext(),"非法进入校园院校",Toast.LENGTH_SHORT).show();
            finish();
        }else {

            //添加第一页“全部课程”的fragment
            mPagerAdapter = new OrderActivityFragmentPagerAdapter(getSupportFragmentManager());
            // The all-courses page uses the fixed key "0" both in the order map and as its adapter
            // title.
            CourseListTypeOrder fistTypeOrder=hashMapTypeOrder.get("0");
            mTitles.add("全部课程");
            if(fistTypeOrder!=null) {
                mPagerAdapter.addFragment(CourseCollageListFragment.newInstance("0", fistTypeOrder.getCourseType(), fistTypeOrder.getCourseOrderBy()),"0");
            }else{
                // Default state for a page with no saved entry: course type "0" and order "new".
                // The entry is added to the map so that later lookups for this page find it.
                mPagerAdapter.addFragment(CourseCollageListFragment.newInstance("0", "0","new"),"0");
                //初始化默认数据
                hashMapTypeOrder.put("0",new CourseListTypeOrder("0","0","new"));
            }

            //添加校园tab页的fragment列表
            for(int i=0;i<collegeModelsList.size();i++) {
                CollegeModel item = collegeModelsList.get(i);
                mTitles.add(item.getAcademy_name());
                // Saved settings are matched by academy id, so a page keeps its type and order
                // across visits as long as the id is the same.
                CourseListTypeOrder itemTypeOrder=hashMapTypeOrder.get(item.getAcademy_id());
                if(itemTypeOrder!=null) {
                    mPagerAdapter.addFragment(CourseCollageListFragment.newInstance(item.getAcademy_id(), itemTypeOrder.getCourseType(), itemTypeOrder.getCourseOrderBy()), item.getAcademy_id());
                }else{
                    mPagerAdapter.addFragment(CourseCollageListFragment.newInstance(item.getAcademy_id(),"0","new"), item.getAcademy_id());
                    //初始化默认数据
                    hashMapTypeOrder.put(item.getAcademy_id(),new CourseListTypeOrder(item.getAcademy_id(),"0","new"));
                }
            }

            //绑定适配器
            mViewPager.setAdapter(mPagerAdapter);
            //绑定tab标题栏
            mTabBar.setViewPager(mViewPager, mTitles.toArray(new String[mTitles.size()]));
            // Selecting a tab switches the page, unchecks both filter boxes, removes any open
            // panel without animation, and shows that tab's display name as the screen title.
            mTabBar.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    mViewPager.setCurrentItem(position);
                    cbtnCourseLevel.setChecked(false);
                    cbtnCourseType.setChecked(false);
                    LayoutContainer.setBackgroundColor(Color.parseColor("#00000000"));
                    LayoutContainer.removeAllViews();
                    txtPageTitle.setText(mTitles.get(position));
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            // Swiping is turned off, so pages change only through tab selection or setCurrentItem.
            mViewPager.SetDISABLE(true);//禁用手动切换
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab bar in step when the page is changed in code, then reloads
                    // that page's saved sort order into the RadioGroup with the flag raised.
                    mTabBar.setCurrentTab(position);
                    pageChangeFlag = true;//标记主动翻页
                    //绑定排序选择状态
                    BindTypeOrder(mPagerAdapter.getPageTitle(position).toString());
                    pageChangeFlag = false;//还原
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // The pager starts at position 0, so the RadioGroup first shows the all-courses page's
            // order. The change listener is attached only further down, so this check is not
            // saved.
            BindTypeOrder("0");
            //指定的当前tabpage
            if(paramIntent.hasExtra("currentCollage")){
                // Pages are matched by academy id against the adapter titles. For example, with
                // titles ["0","12","15"] and a currentCollage id of "15", position 2 is selected
                // and mTitles.get(2) becomes the screen title.
                CollegeModel currentCollage=paramIntent.getParcelableExtra("currentCollage");
                //设置tab当前页
                for(int i=0;i<mPagerAdapter.getCount();i++){

                    if(mPagerAdapter.getPageTitle(i).toString().equals(currentCollage.getAcademy_id())){
                        mViewPager.setCurrentItem(i);//设置当前页
                        pageChangeFlag=true;
                        //绑定排序选择状态
                        BindTypeOrder(currentCollage.getAcademy_id());
                        pageChangeFlag=false;//还原
                        txtPageTitle.setText(mTitles.get(i));
                    }
                }
            }
        }

        //事件绑定
        rgOrderby.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Only user-made changes pass this check. The code then updates the current page's
                // fragment and its map entry.
                if(!pageChangeFlag) {
                    //获取当前fragment,提交数据
                    CourseCollageListFragment fragment = (CourseCollageListFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem());
                    String currentAcademyID = mPagerAdapter.getPageTitle(mViewPager.getCurrentItem()).toString();

                    CourseListTypeOrder currenTypeOrder = hashMapTypeOrder.get(currentAcademyID);
                    // A checkedId other than hot or new changes neither the entry nor the
                    // fragment, but the map is still written to the cache below.
                    if (checkedId == R.id.radio_hot) {
                        currenTypeOrder.setCourseOrderBy("hot");
                        fragment.setCourseOrderBy("hot");
                    } else if (checkedId == R.id.radio_new) {
                        currenTypeOrder.setCourseOrderBy("new");
                        fragment.setCourseOrderBy("new");
                    }

                    //写入本地缓存
                    String jsonTypeOrderStrs = JSON.toJSONString(hashMapTypeOrder);
                    mCache.put(HFCACHEKEY_TypeOrder, jsonTypeOrderStrs);
                }
            }
        });
    }

    //绑定筛选当前tab下的排序条件
    private void BindTypeOrder(String academy_id){
        // An id missing from the map leaves the RadioGroup as it is. Any stored order other than
        // "new" shows as hot.
        if(hashMapTypeOrder.containsKey(academy_id)){
            CourseListTypeOrder item= hashMapTypeOrder.get(academy_id);
            if("new".equals(item.getCourseOrderBy())){
                rgOrderby.check(R.id.radio_new);
            }else{
                rgOrderby.check(R.id.radio_hot);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription lasts only from onStart to onStop, so close-panel events are handled
        // only while the screen is started.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop(){
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //返回前页
    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        finish();
    }

    /**
     * These hold the most recently inflated panels so that unchecking a box can animate that same
     * view out.
     */
    private CourseCollageListLevelDropDownLinearLayout ccLevelLinearLayout;
    private CourseCollageListTypeDropDownLinearLayout ccTypeLinearLayout;

//课程等级
    @OnClick(R.id.cbtn_course_level)
    public void onCourseLevel(CheckBox checkBox) {
        // Unchecking the other box keeps at most one of the two filter boxes checked.
        cbtnCourseType.setChecked(false);//设置非选中状态

            // The CheckBox has already toggled when the click handler runs, so checked here means
            // the user is opening the panel.
            if (checkBox.isChecked()) {
                //当前课程排序类型
                String currentAcademyID = mPagerAdapter.getPageTitle(mViewPager.getCurrentItem()).toString();
                CourseListTypeOrder currentOrder=hashMapTypeOrder.get(currentAcademyID);

                // Removes any panel still in the container before the new one is added.
                LayoutContainer.removeAllViews();
                ccLevelLinearLayout = (CourseCollageListLevelDropDownLinearLayout) (getLayoutInflater().inflate(R.layout.activity_collage_course_list_level_dialog, null));
                // The panel opens with the page's saved level already selected.
                ccLevelLinearLayout.setRgTypeValue(currentOrder.getCourseLevel());

                // When a level is picked, the panel animates out, the current fragment gets the
                // new level, and the page's map entry is updated and saved. currentOrder is
                // captured when the panel opens, so the value goes to the page that was current at
                // that time.
                ccLevelLinearLayout.setLevelSelectLister(value -> {
                    //关闭内容停靠层
                    dismissCategory(ccLevelLinearLayout);//自定义动画关闭

                    //设置选中课程等级
                    CourseCollageListFragment fragment= (CourseCollageListFragment)mPagerAdapter.getItem(mViewPager.getCurrentItem());
                    fragment.setCourseLevel(value);

                    //设置默认排序条件
                    currentOrder.setCourseLevel(value);

                    //写入本地缓存
                    String jsonTypeOrderStrs=JSON.toJSONString(hashMapTypeOrder);
                    mCache.put(HFCACHEKEY_TypeOrder,jsonTypeOrderStrs);
                });

                LayoutContainer.setVisibility(View.VISIBLE);
                // Dims the content behind the panel with a semi-transparent black.
                LayoutContainer.setBackgroundColor(Color.parseColor("#88000000"));
                Animation animate = AnimationUtils.loadAnimation(this, R.anim.pw_push_top_in);//动画
                LayoutContainer.addView(ccLevelLinearLayout);
                if (animate != null) {
                    ccLevelLinearLayout.startAnimation(animate);
                }
                LayoutContainer.postInvalidate();

            } else {
                //关闭内容停靠层
                dismissCategory(ccLevelLinearLayout);//自定义动画关闭
            }

    }
//课程类型选择
    @OnClick(R.id.cbtn_course_type)
    public void onCourseType(CheckBox checkBox) {
        // Mirrors onCourseLevel for course type: it unchecks the level box, preselects the saved
        // type, and on selection updates the fragment, the map entry and the cache.
        cbtnCourseLevel.setChecked(false);//设置非选中状态

        if (checkBox.isChecked()) {
            //当前课程排序类型
            String currentAcademyID = mPagerAdapter.getPageTitle(mViewPager.getCurrentItem()).toString();
            CourseListTypeOrder currentOrder=hashMapTypeOrder.get(currentAcademyID);

            LayoutContainer.removeAllViews();
            ccTypeLinearLayout = (CourseCollageListTypeDropDownLinearLayout) (getLayoutInflater().inflate(R.layout.activity_collage_course_list_type_dialog, null));
            ccTypeLinearLayout.setRgTypeValue(currentOrder.getCourseType());

            // currentOrder is captured when the panel opens, so the chosen type is stored for that
            // page.
            ccTypeLinearLayout.setTypeSelectLister(value -> {
                //关闭内容停靠层
                dismissCategory(ccTypeLinearLayout);//自定义动画关闭

                //设置选中课程
                CourseCollageListFragment fragment= (CourseCollageListFragment)mPagerAdapter.getItem(mViewPager.getCurrentItem());
                fragment.setCourseType(value);

                //设置默认排序条件
                currentOrder.setCourseType(value);

                //写入本地缓存
                String jsonTypeOrderStrs=JSON.toJSONString(hashMapTypeOrder);
                mCache.put(HFCACHEKEY_TypeOrder,jsonTypeOrderStrs);
            });

            LayoutContainer.setVisibility(View.VISIBLE);
            LayoutContainer.setBackgroundColor(Color.parseColor("#88000000"));
            Animation animate = AnimationUtils.loadAnimation(this, R.anim.pw_push_top_in);//动画
            LayoutContainer.addView(ccTypeLinearLayout);
            if (animate != null) {
                ccTypeLinearLayout.startAnimation(animate);
            }
            LayoutContainer.postInvalidate();

        } else {
            //关闭内容停靠层
            dismissCategory(ccTypeLinearLayout);//自定义动画关闭
        }

    }
    //接收关闭设置层事件
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDismissLayoutContainer(EventBus_Layout_Container event){
        // Closes any open panel at once, without the exit animation, and resets both filter boxes.
        cbtnCourseLevel.setChecked(false);
        cbtnCourseType.setChecked(false);
        LayoutContainer.setBackgroundColor(Color.parseColor("#00000000"));
        LayoutContainer.removeAllViews();
    }
    //收起设置层
    private void dismissCategory(final View view){
        // The view is removed and the checkboxes and background are reset only when the exit
        // animation ends, so the panel stays visible while it slides out.
        Animation animate= AnimationUtils.loadAnimation(this,R.anim.pw_push_top_out);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cbtnCourseLevel.setChecked(false);
                cbtnCourseType.setChecked(false);
                LayoutContainer.setBackgroundColor(Color.parseColor("#00000000"));
                LayoutContainer.removeView(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
        view.startAnimation(animate);
    }



    /**
     * Fragment适配器
     */
    private class OrderActivityFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * The fragments are built in onCreate; instantiateItem swaps in any instance the fragment
         * manager restored, so getItem returns the attached one. The
         * activity also calls getItem to reach the live page. This mTitles holds academy ids and
         * is separate from the activity's list of display names.
         */
        private List<Fragment> mFragments =new LinkedList<>();
        private List<String> mTitles=new LinkedList<>();

        public OrderActivityFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The fragment and its academy-id title are appended together, so position i in both lists
         * describes the same page. Pages must be added before setAdapter, because getCount is read
         * from mFragments.
         */
        public void addFragment(Fragment fragment,String title) {
            mFragments.add(fragment);
            mTitles.add(title);
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment restored by the FragmentManager rather than the
            // one built in onCreate; storing it at its position keeps getItem pointing at that
            // live instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the academy id, not the display name; the activity uses this value as the
            // key into its order map.
            return mTitles.get(position);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }

    }
}
