/*
 * Binds the activity's four views by id and routes clicks on the download button to onDownLoad;
 * unbind clears the fields and the click listener again.
 */
package com.zendatia.hxsdzyb.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdzyb.R;

public class zybMyCourseTaskDetailActivity_ViewBinding implements Unbinder {
  private zybMyCourseTaskDetailActivity target;

  private View downLoadView;

  @UiThread
  public zybMyCourseTaskDetailActivity_ViewBinding(
      zybMyCourseTaskDetailActivity target) {
    // The window's decor view serves as the root that every id below is looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public zybMyCourseTaskDetailActivity_ViewBinding(
      final zybMyCourseTaskDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, naming the quoted field in its message.
    target.rootView = Utils.findRequiredView(source,R.id.rl_play, "field 'rootView'");
    target.emptyLayout = Utils.findRequiredViewAsType(source,R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    View viewlD = Utils.findRequiredView(source, R.id.ibtn_downLoad, "field 'ibtnDownLoad' and method 'onDownLoad'");
    target.ibtnDownLoad = Utils.castView(viewlD, R.id.ibtn_downLoad, "field 'ibtnDownLoad'",
        ImageButton.class);
    // The button is kept so that unbind can remove its click listener.
    downLoadView =viewlD ;
    // The debouncing listener filters out rapid repeated clicks, so one tap opens one popup.
    viewlD.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDownLoad(clicked);
      }
    });
    target.rcvChapterVideo = Utils.findRequiredViewAsType(source,R.id.rcv_course_chapter_video, "field 'rcvChapterVideo'", RecyclerView.class);

  }
  @Override
  @CallSuper
  public void unbind() {
    zybMyCourseTaskDetailActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.emptyLayout = null;
    target.ibtnDownLoad = null;
    target.rcvChapterVideo = null;

    downLoadView.setOnClickListener(null);
    downLoadView = null;

  }
}
