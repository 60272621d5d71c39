/*
 * Binds the seven view fields of the live list's first row holder to views found in a row layout,
 * and nulls them again on unbind. The constructor does every lookup at once. unbind then drops its
 * holder reference and clears each field it set, so the holder stops pointing at those views
 * through this binding.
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

public class TrainingHallLiveRadioListAdapter$TrainingListModelHolder1_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private TrainingHallLiveRadioListAdapter.TrainingListModelHolder1 target;

  @UiThread
  public TrainingHallLiveRadioListAdapter$TrainingListModelHolder1_ViewBinding(TrainingHallLiveRadioListAdapter.TrainingListModelHolder1 target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given widget class; the quoted field name
    // labels the failure if the view is absent or of another type. Only this holder variant also
    // receives txtZhiboName.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.txtLiveStatus = Utils.findRequiredViewAsType(source, R.id.txt_live_status, "field 'txtLiveStatus'", TextView.class);
    target.txtCourseName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCourseName'", TextView.class);
    target.txtAudience = Utils.findRequiredViewAsType(source, R.id.txt_audience, "field 'txtAudience'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
    target.txtZhiboName = Utils.findRequiredViewAsType(source, R.id.txt_zhibo_name, "field 'txtZhiboName'", TextView.class);
    target.imgZhiboStatus = Utils.findRequiredViewAsType(source, R.id.img_zhibo_status, "field 'imgZhiboStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingHallLiveRadioListAdapter.TrainingListModelHolder1 target = this.target;
    // this.target is cleared before the fields, so a second call finds null and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.txtLiveStatus = null;
    target.txtCourseName = null;
    target.txtAudience = null;
    target.btnJoin = null;
    target.txtZhiboName = null;
    target.imgZhiboStatus = null;
  }
}
