/*
 * Binds the live-broadcast course list fragment's views and click handlers to that fragment, and
 * later undoes that binding. The constructor looks up each view by id in the inflated layout and
 * assigns it to the fragment's field. For five of them it also attaches a debouncing click
 * listener that forwards the click to the matching fragment method. The views that got listeners
 * are kept in this class's own fields so that unbind() can detach those listeners later. Call
 * unbind() once, when the fragment's view goes away.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.R;

public class CourseVideoPlayLiveBroacastListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind() clears it; a null value marks the binding as already
   * released.
   */
  private CourseVideoPlayLiveBroacastListFragment target;

  /**
   * Each of these is a view that got a click listener, kept only so unbind() can set its listener
   * back to null.
   */
  private View cbtnDownLoadEditView;
  private View cbtnCheckAllView;
  private View btnDownloadOkView;
  private View btnDownDetailView;
  private View btnMoreCourseLiveBroadcastView;

  @UiThread
  public CourseVideoPlayLiveBroacastListFragment_ViewBinding(
      final CourseVideoPlayLiveBroacastListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout, and the quoted text
    // names the field in that error, so a layout change fails here rather than later with a null
    // field.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cbtn_download_edit, "field 'cbtnDownLoadEdid' and method 'onEdit'");
    target.cbtnDownLoadEdid = Utils.castView(view, R.id.cbtn_download_edit, "field 'cbtnDownLoadEdid'", CheckBox.class);
    cbtnDownLoadEditView = view;
    // The debouncing listener drops a repeat click that comes in immediately after an accepted
    // one, so a double tap runs onEdit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to CheckBox before it is passed on, because onEdit
        // takes a CheckBox rather than a plain View.
        target.onEdit(Utils.castParam(v, "doClick", 0, "onEdit", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cbtn_check_all, "field 'cbtnCheckAll' and method 'onAllChoseEdit'");
    target.cbtnCheckAll = Utils.castView(view, R.id.cbtn_check_all, "field 'cbtnCheckAll'", CheckBox.class);
    cbtnCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllChoseEdit(Utils.castParam(v, "doClick", 0, "onAllChoseEdit", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_ok, "field 'btnDownloadOK' and method 'onDownloadOk'");
    target.btnDownloadOK = Utils.castView(view, R.id.btn_download_ok, "field 'btnDownloadOK'", Button.class);
    btnDownloadOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The download buttons pass the raw View, because their fragment methods take a View.
        target.onDownloadOk(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_detail, "field 'btnDownDetail' and method 'onDownloadDetail'");
    target.btnDownDetail = Utils.castView(view, R.id.btn_download_detail, "field 'btnDownDetail'", Button.class);
    btnDownDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadDetail(v);
      }
    });
    // llBottom is bound without a listener, so it has no saved view field and unbind() only nulls
    // it.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more_course_liveBroadcast, "field 'btnMoreCourseLiveBroadcast' and method 'onMoreCourseLiveBroadcast'");
    target.btnMoreCourseLiveBroadcast = Utils.castView(view, R.id.btn_more_course_liveBroadcast, "field 'btnMoreCourseLiveBroadcast'", Button.class);
    btnMoreCourseLiveBroadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreCourseLiveBroadcast(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoPlayLiveBroacastListFragment target = this.target;
    // A second call to unbind() fails at this check instead of passing silently, since target is
    // set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the fragment does not keep the old view tree alive after
    // its view is destroyed.
    target.rvCourseList = null;
    target.cbtnDownLoadEdid = null;
    target.cbtnCheckAll = null;
    target.btnDownloadOK = null;
    target.btnDownDetail = null;
    target.llBottom = null;
    target.btnMoreCourseLiveBroadcast = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listener holds.
    cbtnDownLoadEditView.setOnClickListener(null);
    cbtnDownLoadEditView = null;
    cbtnCheckAllView.setOnClickListener(null);
    cbtnCheckAllView = null;
    btnDownloadOkView.setOnClickListener(null);
    btnDownloadOkView = null;
    btnDownDetailView.setOnClickListener(null);
    btnDownDetailView = null;
    btnMoreCourseLiveBroadcastView.setOnClickListener(null);
    btnMoreCourseLiveBroadcastView = null;
  }
}
