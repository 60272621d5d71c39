/*
 * Wires a video row holder to its title and duration text views by id when constructed, and clears
 * both fields on unbind. A missing id, or a view of another type, makes the lookup throw with the
 * field's name. A second unbind throws because the target reference is already null.
 */
package com.zendatia.hxsdzyb.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdzyb.R;

public class zybMyCourseTaskDetailVideoAdapter$VideoItemHolder_ViewBinding implements Unbinder {
  private zybMyCourseTaskDetailVideoAdapter.VideoItemHolder target;

  @UiThread
  public zybMyCourseTaskDetailVideoAdapter$VideoItemHolder_ViewBinding(zybMyCourseTaskDetailVideoAdapter.VideoItemHolder target,
      View view) {
    this.target = target;

    target.txtVideoTitle = Utils.findRequiredViewAsType(view, R.id.txt_video_title, "field 'txtVideoTitle'", TextView.class);
    target.txtVideoDuration = Utils.findRequiredViewAsType(view, R.id.txt_video_duration, "field 'txtVideoDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zybMyCourseTaskDetailVideoAdapter.VideoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVideoTitle = null;
    target.txtVideoDuration = null;
  }
}
