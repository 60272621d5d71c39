/*
 * Connects DownloadCompleteActivity's annotated view fields and click handlers to the views of its
 * layout, and undoes this in unbind. The constructor looks up each view in the given root and
 * keeps the four clickable views in fields, so unbind can clear their listeners. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class DownloadCompleteActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private DownloadCompleteActivity target;

  /**
   * This and the next three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131427554;

  private View view2131427548;

  private View view2131427473;

  private View view2131427478;

  @UiThread
  public DownloadCompleteActivity_ViewBinding(DownloadCompleteActivity target) {
    // Uses the window's decor view as root, so every bound id must be found in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadCompleteActivity_ViewBinding(final DownloadCompleteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is missing or not of the requested type, so the layout must contain every
    // bound id.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_page_title, "field 'txtTitle'", TextView.class);
    target.rcvDownloadvideo = Utils.findRequiredViewAsType(source, R.id.rcv_download_video, "field 'rcvDownloadvideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cbtn_edit, "field 'cbtnEdit' and method 'onEdit'");
    target.cbtnEdit = Utils.castView(view, R.id.cbtn_edit, "field 'cbtnEdit'", CheckBox.class);
    view2131427554 = view;
    // The debouncing listener collapses rapid repeated clicks into one call, so a quick double tap
    // does not run onEdit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit(p0);
      }
    });
    target.llButtonControl = Utils.findRequiredViewAsType(source, R.id.ll_button_control, "field 'llButtonControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cbtn_choose_all, "field 'cbtnChooseAll' and method 'onChooseAll'");
    target.cbtnChooseAll = Utils.castView(view, R.id.cbtn_choose_all, "field 'cbtnChooseAll'", CheckBox.class);
    view2131427548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a CheckBox before passing it on, matching
        // onChooseAll's parameter type.
        target.onChooseAll(Utils.<CheckBox>castParam(p0, "doClick", 0, "onChooseAll", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131427473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onDelete'");
    view2131427478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadCompleteActivity target = this.target;
    // Guards against a second unbind, after which the target and view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.txtTitle = null;
    target.rcvDownloadvideo = null;
    target.cbtnEdit = null;
    target.llButtonControl = null;
    target.cbtnChooseAll = null;

    // Clearing the listeners stops the views from holding the anonymous handlers, which reference
    // the activity.
    view2131427554.setOnClickListener(null);
    view2131427554 = null;
    view2131427548.setOnClickListener(null);
    view2131427548 = null;
    view2131427473.setOnClickListener(null);
    view2131427473 = null;
    view2131427478.setOnClickListener(null);
    view2131427478 = null;

    // Lets the base binding release whatever it bound for WXBaseActivity.
    super.unbind();
  }
}
