/*
 * Binds the five view fields of the user course list's row holder to views in its row layout and
 * nulls them on unbind. The constructor does every lookup, and unbind may run only once per
 * binding.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class TrainingHallUserCourseListAdapter$TrainingListModelHolder1_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is what the repeat-call check tests.
   */
  private TrainingHallUserCourseListAdapter.TrainingListModelHolder1 target;

  @UiThread
  public TrainingHallUserCourseListAdapter$TrainingListModelHolder1_ViewBinding(TrainingHallUserCourseListAdapter.TrainingListModelHolder1 target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or has another widget
    // class. This holder has no status badge and no second title.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.txtLiveStatus = Utils.findRequiredViewAsType(source, R.id.txt_live_status, "field 'txtLiveStatus'", TextView.class);
    target.txtCourseName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCourseName'", TextView.class);
    target.txtAudience = Utils.findRequiredViewAsType(source, R.id.txt_audience, "field 'txtAudience'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingHallUserCourseListAdapter.TrainingListModelHolder1 target = this.target;
    // target was nulled by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.txtLiveStatus = null;
    target.txtCourseName = null;
    target.txtAudience = null;
    target.btnJoin = null;
  }
}
