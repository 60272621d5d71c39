/*
 * Wires a selectable video row holder to its title text, its size text and its selection CheckBox
 * by id at construction, and nulls all three on unbind. Any lookup throws with the field's name if
 * the id is absent or the view has another type. Calling unbind twice throws, since the first call
 * clears the target reference.
 */
package com.zendatia.hxsdzyb.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdzyb.R;

public class zybMyCourseTaskDetailVideoPopwindowAdapter$VideoItemHolder_ViewBinding implements Unbinder {
  private zybMyCourseTaskDetailVideoPopwindowAdapter.VideoItemHolder target;

  @UiThread
  public zybMyCourseTaskDetailVideoPopwindowAdapter$VideoItemHolder_ViewBinding(zybMyCourseTaskDetailVideoPopwindowAdapter.VideoItemHolder target,
      View view) {
    this.target = target;

    target.txtVideoTitle = Utils.findRequiredViewAsType(view, R.id.txt_video_title, "field 'txtVideoTitle'", TextView.class);
    target.txtVideoSize = Utils.findRequiredViewAsType(view, R.id.txt_video_size, "field 'txtVideoSize'", TextView.class);
    target.rbtnChoseItem = Utils.findRequiredViewAsType(view, R.id.rbtn_chose_item, "field 'rbtnChoseItem'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zybMyCourseTaskDetailVideoPopwindowAdapter.VideoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVideoTitle = null;
    target.txtVideoSize = null;
    target.rbtnChoseItem = null;
  }
}
