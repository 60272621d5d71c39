/*
 * Fills a ScoreDetailAdapter row holder's three TextViews by looking up their ids in the item view
 * and assigning them straight into the holder's fields. unbind nulls those fields and marks the
 * binding as cleared.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class ScoreDetailAdapter$ScoreDetailModelHolder_ViewBinding implements Unbinder {
  private ScoreDetailAdapter.ScoreDetailModelHolder target;

  @UiThread
  public ScoreDetailAdapter$ScoreDetailModelHolder_ViewBinding(ScoreDetailAdapter.ScoreDetailModelHolder target,
      View source) {
    this.target = target;

    // The assignment writes the holder's fields directly, so they must stay non-private. A missing
    // id or a view that is not a TextView throws, naming the field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtScoreContent = Utils.findRequiredViewAsType(source, R.id.txt_score_content, "field 'txtScoreContent'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first while the holder's fields can still be
    // nulled.
    ScoreDetailAdapter.ScoreDetailModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtScoreContent = null;
    target.txtDate = null;
  }
}
