/*
 * Fills the six view fields of the live list's second row holder from a row view and nulls them on
 * unbind. It mirrors the first holder's binding except that there is no txtZhiboName lookup,
 * matching that holder class and the layout inflated for its view type.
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

public class TrainingHallLiveRadioListAdapter$TrainingListModelHolder2_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null as the marker that bindings are already cleared.
   */
  private TrainingHallLiveRadioListAdapter.TrainingListModelHolder2 target;

  @UiThread
  public TrainingHallLiveRadioListAdapter$TrainingListModelHolder2_ViewBinding(
      TrainingHallLiveRadioListAdapter.TrainingListModelHolder2 target, View source) {
    this.target = target;

    // Each id must exist in source with the given widget class, or the lookup fails with a message
    // naming the quoted field.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.txtLiveStatus = Utils.findRequiredViewAsType(source, R.id.txt_live_status, "field 'txtLiveStatus'", TextView.class);
    target.txtCourseName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCourseName'", TextView.class);
    target.txtAudience = Utils.findRequiredViewAsType(source, R.id.txt_audience, "field 'txtAudience'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
    target.imgZhiboStatus = Utils.findRequiredViewAsType(source, R.id.img_zhibo_status, "field 'imgZhiboStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingHallLiveRadioListAdapter.TrainingListModelHolder2 target = this.target;
    // The first unbind set target to null, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.txtLiveStatus = null;
    target.txtCourseName = null;
    target.txtAudience = null;
    target.btnJoin = null;
    target.imgZhiboStatus = null;
  }
}
