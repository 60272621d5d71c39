/*
 * Butter Knife binding for LiveTrainingPlayerActivity. The constructor looks up the rootView and
 * ll_content views in a source view and stores them in the activity's fields; the source is the
 * window's decor view by default. unbind clears both fields.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

public class LiveTrainingPlayerActivity_ViewBinding implements Unbinder {
  private LiveTrainingPlayerActivity target;

  @UiThread
  public LiveTrainingPlayerActivity_ViewBinding(LiveTrainingPlayerActivity target) {
    // Binds against the decor view, so the activity's layout must already be set or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveTrainingPlayerActivity_ViewBinding(LiveTrainingPlayerActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw if an id is absent, and ll_content must also be a
    // LinearLayout.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTrainingPlayerActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.llContent = null;
  }
}
