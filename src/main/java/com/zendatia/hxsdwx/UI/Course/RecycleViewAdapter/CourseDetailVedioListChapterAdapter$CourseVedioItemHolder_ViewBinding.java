/*
 * Wires the five views of one video grid cell into a CourseVedioItemHolder through ButterKnife,
 * and releases them again. The constructor finds each view by its id inside the inflated cell and
 * stores it in the matching holder field. unbind then drops the holder reference and nulls those
 * fields. Binding comes first, and unbind may run only once.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseDetailVedioListChapterAdapter$CourseVedioItemHolder_ViewBinding implements Unbinder {
  private CourseDetailVedioListChapterAdapter.CourseVedioItemHolder target;

  /**
   * Each lookup throws if the id is missing from the cell layout or the view has another type, so
   * the layout and the holder fields must stay in step.
   */
  @UiThread
  public CourseDetailVedioListChapterAdapter$CourseVedioItemHolder_ViewBinding(CourseDetailVedioListChapterAdapter.CourseVedioItemHolder target,
      View source) {
    this.target = target;

    target.ivVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'ivVideoImg'", ImageView.class);
    target.txtIsFree = Utils.findRequiredViewAsType(source, R.id.txt_is_free, "field 'txtIsFree'", TextView.class);
    target.txtLearnStatus = Utils.findRequiredViewAsType(source, R.id.txt_learn_status, "field 'txtLearnStatus'", TextView.class);
    target.txtVideoName = Utils.findRequiredViewAsType(source, R.id.txt_video_name, "field 'txtVideoName'", TextView.class);
    target.txtVideoUV = Utils.findRequiredViewAsType(source, R.id.txt_video_uv, "field 'txtVideoUV'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second call finds null and throws
   * IllegalStateException instead of clearing twice. Subclasses that override this must call it
   * through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailVedioListChapterAdapter.CourseVedioItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoImg = null;
    target.txtIsFree = null;
    target.txtLearnStatus = null;
    target.txtVideoName = null;
    target.txtVideoUV = null;
  }
}
