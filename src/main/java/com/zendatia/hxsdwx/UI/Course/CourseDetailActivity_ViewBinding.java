/*
 * Connects the views of the course detail screen to the activity's fields and wires its buttons to
 * the activity's click handlers. The base binding handles the parent activity's views. The
 * constructor looks up each view by id in the given root, casts it where a field needs it, and
 * attaches a debounced listener that forwards the click to the matching method on the activity. It
 * also keeps each clicked view in a private field so that unbind can detach those listeners after
 * clearing the activity's fields, and only then does it hand off to the base unbind.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.hxsdlibrary.Common.HXSDNestedScrollView;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdlibrary.Widget.countdownview.CountdownView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

/**
 * Extends the base activity binding, so the parent class's views are bound by the super
 * constructor and released by super.unbind.
 */
public class CourseDetailActivity_ViewBinding extends WXBaseActivity_ViewBinding {
    /**
     * Set on construction and cleared on unbind. The null check in unbind uses it to reject a
     * second call.
     */
    private CourseDetailActivity target;

    /**
     * Every view that gets a click listener is kept here, including those with no field on the
     * activity. This lets unbind remove each listener.
     */
    private View huodongView;
    private View addToCartView;
    private View paymentView;
    private View studyView;
    private View prepurchaseInfoView;
    private View collectCourseView;
    private View courseLearnedView;
    private View backView;
    private View shareCourseView;
    private View nextView;
    private View kfView;

    /**
     * Convenience constructor for an activity. It searches the window's decor view, so the content
     * view must already be set when it is called.
     */
    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        // The parent class's bindings are done first, before this class binds its own fields.
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_wx_tab_viewpager, "field 'mViewPager'", CustomViewPager.class);
        target.llCourseDetailHead = Utils.findRequiredViewAsType(source, R.id.ll_course_detail_head, "field 'llCourseDetailHead'", LinearLayout.class);
        target.txtCourseName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCourseName'", TextView.class);
        target.txtCoursePrice = Utils.findRequiredViewAsType(source, R.id.txt_course_price, "field 'txtCoursePrice'", TextView.class);
        target.txtCourseDuration = Utils.findRequiredViewAsType(source, R.id.txt_course_duration, "field 'txtCourseDuration'", TextView.class);
        // Reused as a temporary for each clickable view: it is looked up once, cast into the
        // activity's field when there is one, stored for unbind, and given its listener.
        View view;
        // The description names both the field and the handler, so a missing id produces an error
        // message that points at both.
        view = Utils.findRequiredView(source, R.id.btn_huodong, "field 'btnHuodong' and method 'onHuoDong'");
        // castView checks that the found view is a Button before assigning it. A layout that uses
        // another widget type under this id fails here.
        target.btnHuodong = Utils.castView(view, R.id.btn_huodong, "field 'btnHuodong'", Button.class);
        huodongView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on this
        // button calls onHuoDong only once. The other click bindings below use the same listener
        // type.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHuoDong(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart' and method 'onAddToCart'");
        target.btnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'", Button.class);
        addToCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddToCart(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onPayment'");
        target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
        paymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayment(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_study, "field 'btnStudy' and method 'onStudy'");
        target.btnStudy = Utils.castView(view, R.id.btn_study, "field 'btnStudy'", Button.class);
        studyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStudy(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_Prepurchase_Info, "field 'btnPrepurchaseInfo' and method 'onPrepurchaseInfo'");
        target.btnPrepurchaseInfo = Utils.castView(view, R.id.btn_Prepurchase_Info, "field 'btnPrepurchaseInfo'", Button.class);
        prepurchaseInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrepurchaseInfo(p0);
            }
        });
        // Views without a click handler are bound directly by type, in one step.
        target.rlButtonControl = Utils.findRequiredViewAsType(source, R.id.rl_bottom_control, "field 'rlButtonControl'", RelativeLayout.class);
        target.mTabBarTop = Utils.findRequiredViewAsType(source, R.id.main_tab_tabBar, "field 'mTabBarTop'", CommonTabLayout.class);
        target.mTabBarButton = Utils.findRequiredViewAsType(source, R.id.main_b_tabBar, "field 'mTabBarButton'", CommonTabLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HXSDNestedScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
        // The collect and learned controls are CheckBoxes with click handlers, so the handlers run
        // on each tap alongside the CheckBox's own toggle.
        view = Utils.findRequiredView(source, R.id.cbtn_collect_course, "field 'cbtnCollectCourse' and method 'onCollection'");
        target.cbtnCollectCourse = Utils.castView(view, R.id.cbtn_collect_course, "field 'cbtnCollectCourse'", CheckBox.class);
        collectCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollection(p0);
            }
        });
        target.llCourseTmpAuth = Utils.findRequiredViewAsType(source, R.id.ll_Course_Temporary_Authority, "field 'llCourseTmpAuth'", LinearLayout.class);
        target.cvCourseTmpAuthTime = Utils.findRequiredViewAsType(source, R.id.cv_countdownView, "field 'cvCourseTmpAuthTime'", CountdownView.class);
        target.imgCourseTempAuthPassed = Utils.findRequiredViewAsType(source, R.id.img_course_temp_auth_passed, "field 'imgCourseTempAuthPassed'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cbtn_course_learned, "field 'cbtnCourseLearned' and method 'onLearned'");
        target.cbtnCourseLearned = Utils.castView(view, R.id.cbtn_course_learned, "field 'cbtnCourseLearned'", CheckBox.class);
        courseLearnedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLearned(p0);
            }
        });
        target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
        // Back, share, next and the customer-service button are bound only for clicks. The
        // activity has no field for them, so they are reachable afterwards only through the stored
        // views.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shareCourse, "method 'onShareCourse'");
        shareCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareCourse(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_53kf, "method 'on53KF'");
        kfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.on53KF(p0);
            }
        });
    }

    /**
     * Clears the activity's fields first, then removes every click listener so the views no longer
     * point back to the activity, and finally lets the base binding release the parent class's
     * views.
     */
    @Override
    public void unbind() {
        CourseDetailActivity target = this.target;
        // The target is captured in a local and then nulled, so a repeated call hits this check
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.llCourseDetailHead = null;
        target.txtCourseName = null;
        target.txtCoursePrice = null;
        target.txtCourseDuration = null;
        target.btnHuodong = null;
        target.btnAddToCart = null;
        target.btnPayment = null;
        target.btnStudy = null;
        target.btnPrepurchaseInfo = null;
        target.rlButtonControl = null;
        target.mTabBarTop = null;
        target.mTabBarButton = null;
        target.scrollView = null;
        target.toolbar = null;
        target.emptyLayout = null;
        target.cbtnCollectCourse = null;
        target.llCourseTmpAuth = null;
        target.cvCourseTmpAuthTime = null;
        target.imgCourseTempAuthPassed = null;
        target.cbtnCourseLearned = null;
        target.collapse = null;

        // Each stored view has its listener set to null before the reference is dropped. Without
        // this, a retained view would keep invoking the handlers on a finished activity.
        huodongView.setOnClickListener(null);
        huodongView = null;
        addToCartView.setOnClickListener(null);
        addToCartView = null;
        paymentView.setOnClickListener(null);
        paymentView = null;
        studyView.setOnClickListener(null);
        studyView = null;
        prepurchaseInfoView.setOnClickListener(null);
        prepurchaseInfoView = null;
        collectCourseView.setOnClickListener(null);
        collectCourseView = null;
        courseLearnedView.setOnClickListener(null);
        courseLearnedView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareCourseView.setOnClickListener(null);
        shareCourseView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        kfView.setOnClickListener(null);
        kfView = null;

        // Called last, so this class's bindings are gone before the parent class's bindings are
        // released.
        super.unbind();
    }
}
