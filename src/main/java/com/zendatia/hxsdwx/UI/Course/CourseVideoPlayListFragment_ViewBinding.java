/*
 * Binds views in a course video list layout to fields of a CourseVideoPlayListFragment and wires
 * its click handlers. The constructor looks up each view by resource id in the given root, casts
 * it to the field's type and stores it on the target. For five clickable views it also keeps its
 * own reference and sets a debouncing listener that forwards to a fragment method. unbind clears
 * those fields and listeners, and may only run once per binding.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.R;

public class CourseVideoPlayListFragment_ViewBinding implements Unbinder {
  private CourseVideoPlayListFragment target;

  /**
   * These view fields keep the clickable views so unbind can still remove their listeners after
   * the fragment's fields are nulled.
   */
  private View view7f0b00e1;

  private View view7f0b00db;

  private View view7f0b01de;

  private View view7f0b0099;

  private View view7f0b0098;

  @UiThread
  public CourseVideoPlayListFragment_ViewBinding(final CourseVideoPlayListFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup throw, and the quoted text names
    // the field in that error.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cbtn_download_edit, "field 'cbtnDownLoadEdid' and method 'onEdit'");
    target.cbtnDownLoadEdid = Utils.castView(view, R.id.cbtn_download_edit, "field 'cbtnDownLoadEdid'", CheckBox.class);
    view7f0b00e1 = view;
    // The debouncing listener suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to CheckBox to match onEdit's parameter, and the cast fails
        // with an error naming doClick and onEdit if it is not one.
        target.onEdit(Utils.castParam(p0, "doClick", 0, "onEdit", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cbtn_check_all, "field 'cbtnCheckAll' and method 'onAllChoseEdit'");
    target.cbtnCheckAll = Utils.castView(view, R.id.cbtn_check_all, "field 'cbtnCheckAll'", CheckBox.class);
    view7f0b00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllChoseEdit(Utils.castParam(p0, "doClick", 0, "onAllChoseEdit", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arcmenu, "field 'imgArcmenu' and method 'onImgArcMenu'");
    target.imgArcmenu = Utils.castView(view, R.id.img_arcmenu, "field 'imgArcmenu'", ImageView.class);
    view7f0b01de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onImgArcMenu takes a plain View, so no cast is needed here.
        target.onImgArcMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_ok, "field 'btnDownloadOK' and method 'onDownloadOk'");
    target.btnDownloadOK = Utils.castView(view, R.id.btn_download_ok, "field 'btnDownloadOK'", Button.class);
    view7f0b0099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_detail, "field 'btnDownDetail' and method 'onDownloadDetail'");
    target.btnDownDetail = Utils.castView(view, R.id.btn_download_detail, "field 'btnDownDetail'", Button.class);
    view7f0b0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadDetail(p0);
      }
    });
    // llBottom gets no listener, so no separate view reference is kept for it.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoPlayListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so that this check catches a repeated call.
    this.target = null;

    target.rvCourseList = null;
    target.cbtnDownLoadEdid = null;
    target.cbtnCheckAll = null;
    target.imgArcmenu = null;
    target.btnDownloadOK = null;
    target.btnDownDetail = null;
    target.llBottom = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it reachable.
    view7f0b00e1.setOnClickListener(null);
    view7f0b00e1 = null;
    view7f0b00db.setOnClickListener(null);
    view7f0b00db = null;
    view7f0b01de.setOnClickListener(null);
    view7f0b01de = null;
    view7f0b0099.setOnClickListener(null);
    view7f0b0099 = null;
    view7f0b0098.setOnClickListener(null);
    view7f0b0098 = null;
  }
}
