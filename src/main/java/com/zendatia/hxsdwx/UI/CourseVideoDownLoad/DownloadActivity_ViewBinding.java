/*
 * ButterKnife view binding for DownloadActivity: the constructor finds the three required views,
 * casts them into the activity's fields, and wires three buttons to onRight, onVideoDetailList and
 * onBack through debouncing click listeners. unbind undoes every step and must be called only
 * once.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class DownloadActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private DownloadActivity target;

  private View btnRightView;
  private View btnVideoDetailListView;
  private View btnBackView;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife throws if a required view is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.rcvDownload = Utils.findRequiredViewAsType(source, R.id.rcv_download, "field 'rcvDownload'", RecyclerView.class);
    target.txtDownloadCount = Utils.findRequiredViewAsType(source, R.id.txt_download_count, "field 'txtDownloadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onRight'");
    btnRightView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRight(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_detail_list, "method 'onVideoDetailList'");
    btnVideoDetailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideoDetailList(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rcvDownload = null;
    target.txtDownloadCount = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnVideoDetailListView.setOnClickListener(null);
    btnVideoDetailListView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
