/*
 * Butter Knife binding for the download video screen. It first lets the base activity binding run,
 * then assigns the activity's view fields and attaches debounced click listeners that call the
 * activity's handler methods. The clickable views are held in fields so unbind can detach their
 * listeners and clear the activity's fields, then hand off to the base class.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class DownloadVideoActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private DownloadVideoActivity target;

  private View cbtnEditView;
  private View cbtnChooseAllView;
  private View btnStopAllDownloadView;
  private View btnBackView;
  private View btnDeleteView;

  @UiThread
  public DownloadVideoActivity_ViewBinding(DownloadVideoActivity target) {
    // With no source given, the activity's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadVideoActivity_ViewBinding(final DownloadVideoActivity target, View source) {
    // The base activity's views are bound before this screen's own.
    super(target, source);

    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.rcvDownloadvideo = Utils.findRequiredViewAsType(source, R.id.rcv_download_video, "field 'rcvDownloadvideo'", RecyclerView.class);
    View view;
    // The description string names both the field and the method; it appears in the error thrown
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.cbtn_edit, "field 'cbtnEdit' and method 'onEdit'");
    target.cbtnEdit = Utils.castView(view, R.id.cbtn_edit, "field 'cbtnEdit'", CheckBox.class);
    cbtnEditView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the current one
    // finishes, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit(p0);
      }
    });
    target.llButtonControl = Utils.findRequiredViewAsType(source, R.id.ll_button_control, "field 'llButtonControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cbtn_choose_all, "field 'cbtnChooseAll' and method 'onChooseAll'");
    target.cbtnChooseAll = Utils.castView(view, R.id.cbtn_choose_all, "field 'cbtnChooseAll'", CheckBox.class);
    cbtnChooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to CheckBox for onChooseAll and throws if that cast
        // fails.
        target.onChooseAll(Utils.castParam(p0, "doClick", 0, "onChooseAll", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop_all_download, "field 'btnStopAllDownload' and method 'onStopAllDownload'");
    target.btnStopAllDownload = Utils.castView(view, R.id.btn_stop_all_download, "field 'btnStopAllDownload'", Button.class);
    btnStopAllDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopAllDownload(p0);
      }
    });
    // The view with id rl_head is stored in the field rlSdcardDesc.
    target.rlSdcardDesc = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlSdcardDesc'", RelativeLayout.class);
    // Back and delete get only click handlers, no activity field. Their views are kept solely so
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onDelete'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadVideoActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rcvDownloadvideo = null;
    target.cbtnEdit = null;
    target.llButtonControl = null;
    target.cbtnChooseAll = null;
    target.btnStopAllDownload = null;
    target.rlSdcardDesc = null;

    // Removing the listeners drops their references to the activity, so the view tree no longer
    // keeps it reachable.
    cbtnEditView.setOnClickListener(null);
    cbtnEditView = null;
    cbtnChooseAllView.setOnClickListener(null);
    cbtnChooseAllView = null;
    btnStopAllDownloadView.setOnClickListener(null);
    btnStopAllDownloadView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    // The base bindings are cleared last, after this screen's fields and listeners.
    super.unbind();
  }
}
