/*
 * Connects zybMyCourseDetailActivity's annotated fields to views in its content and wires the back
 * button to onBack, then undoes both in unbind. The constructor looks up each required view by id
 * and expected class and stores it straight into the activity's package-visible fields. unbind
 * works once: it clears target before anything else, so a second call throws
 * IllegalStateException, and then it nulls every field and detaches the click listener.
 */
package com.zendatia.hxsdzyb.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.hxsdlibrary.Widget.ArcProgressBar;
import com.zendatia.hxsdzyb.R;

public class zybMyCourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which doubles as the already-cleared flag.
     */
    private zybMyCourseDetailActivity target;
    private View btnBack;

    @UiThread
    public zybMyCourseDetailActivity_ViewBinding(zybMyCourseDetailActivity target) {
        // The window's decor view serves as the root, so ids are searched across the activity's
        // whole view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public zybMyCourseDetailActivity_ViewBinding(final zybMyCourseDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different class; the string
        // names the field in that error message.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtToobarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToobarTitle'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_zyb_course_list, "field 'mViewPager'", ViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_NestedScrollView, "field 'scrollView'", NestedScrollView.class);
        target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txt_class_name, "field 'txtClassName'", TextView.class);
        target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
        target.txtRadioTime = Utils.findRequiredViewAsType(source, R.id.txt_radio_time, "field 'txtRadioTime'", TextView.class);
        target.studyProgressbar = Utils.findRequiredViewAsType(source, R.id.apb_progressbar, "field 'studyProgressbar'", ArcProgressBar.class);
        target.imgClassCover = Utils.findRequiredViewAsType(source, R.id.txt_class_cover, "field 'imgClassCover'", ImageView.class);
        target.rbtnScoreA = Utils.findRequiredViewAsType(source, R.id.rbtn_score_a, "field 'rbtnScoreA'", RadioButton.class);
        target.rbtnScoreB = Utils.findRequiredViewAsType(source, R.id.rbtn_score_b, "field 'rbtnScoreB'", RadioButton.class);
        target.rbtnScoreC = Utils.findRequiredViewAsType(source, R.id.rbtn_score_c, "field 'rbtnScoreC'", RadioButton.class);
        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_zyb_course, "field 'mTabBar'", CommonTabLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        // Kept so unbind can remove the listener again.
        btnBack = view;
        // The debouncing wrapper filters rapid repeated taps before it forwards a click to onBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        zybMyCourseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.toolbar = null;
        target.txtToobarTitle = null;
        target.mViewPager = null;
        target.scrollView = null;
        target.txtClassName = null;
        target.txtEndTime = null;
        target.txtRadioTime = null;
        target.studyProgressbar = null;
        target.imgClassCover = null;
        target.rbtnScoreA = null;
        target.rbtnScoreB = null;
        target.rbtnScoreC = null;
        target.mTabBar = null;

        // Removing the listener drops the anonymous class's hold on the activity, which would
        // otherwise stay reachable through the button.
        btnBack.setOnClickListener(null);
        btnBack = null;
    }
}
