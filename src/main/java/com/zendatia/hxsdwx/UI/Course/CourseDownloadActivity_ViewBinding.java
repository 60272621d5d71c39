/*
 * Connects CourseDownloadActivity's view fields and click handlers to the views in its layout, and
 * detaches them again in unbind. The constructor looks up each required view and casts it to the
 * field's type. It stores the clickable views in private fields and routes their clicks through
 * debouncing listeners to the activity's methods. unbind clears the activity's fields and removes
 * those listeners, then lets the base binding clean up.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class CourseDownloadActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private CourseDownloadActivity target;

  private View viewCheckAll;

  private View viewDownloadOk;

  private View viewTitleBarRight;

  private View viewBack;

  @UiThread
  public CourseDownloadActivity_ViewBinding(CourseDownloadActivity target) {
    // Binds against the window's decor view, so each id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDownloadActivity_ViewBinding(final CourseDownloadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing or the view has the wrong type, so a
    // layout that drops one of these ids fails here.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cbtn_check_all, "field 'cbtnCheckAll' and method 'onAllChoseEdit'");
    target.cbtnCheckAll = Utils.castView(view, R.id.cbtn_check_all, "field 'cbtnCheckAll'", CheckBox.class);
    viewCheckAll = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks before
    // they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is cast to CheckBox because onAllChoseEdit takes the check box itself
        // and reads its checked state.
        target.onAllChoseEdit(Utils.castParam(v, "doClick", 0, "onAllChoseEdit", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_ok, "field 'btnDownloadOK' and method 'onDownloadOk'");
    target.btnDownloadOK = Utils.castView(view, R.id.btn_download_ok, "field 'btnDownloadOK'", Button.class);
    viewDownloadOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadOk(v);
      }
    });
    target.btnDownDetail = Utils.findRequiredViewAsType(source, R.id.btn_download_detail, "field 'btnDownDetail'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnTitleBarRight' and method 'onDownloadDetail'");
    target.btnTitleBarRight = Utils.castView(view, R.id.btn_right, "field 'btnTitleBarRight'", Button.class);
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadDetail(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDownloadActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
    target.cbtnCheckAll = null;
    target.btnDownloadOK = null;
    target.btnDownDetail = null;
    target.btnTitleBarRight = null;
    target.llBottom = null;

    // Listeners are removed from the stored views so that those views no longer refer to the
    // activity.
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewDownloadOk.setOnClickListener(null);
    viewDownloadOk = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
