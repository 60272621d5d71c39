/*
 * Binds CourseQuestionDetailActivity's annotated view fields and its two click handlers, answer to
 * onAnswer and back to onBack, and clears them in unbind. The answer button is looked up once as a
 * View, cast to TextView for txtAnswer, and kept for its listener. The two-argument constructor
 * searches source, and the one-argument form passes the activity's decor view. unbind nulls target
 * first, so a second call throws IllegalStateException. It then detaches both listeners before the
 * parent releases its own views.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.imgwatcher.ImageWatcher;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class CourseQuestionDetailActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private CourseQuestionDetailActivity target;

  /**
   * Holds the answer button so unbind can remove its click listener.
   */
  private View view2131428657;

  /**
   * Holds the back button for the same reason.
   */
  private View view2131427807;

  @UiThread
  public CourseQuestionDetailActivity_ViewBinding(CourseQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseQuestionDetailActivity_ViewBinding(final CourseQuestionDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout has no view with that id.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.prvList = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'prvList'", PullableRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    view = Utils.findRequiredView(source, R.id.txt_answer, "field 'txtAnswer' and method 'onAnswer'");
    // The cast reuses the view found above, so the field and the click listener refer to the same
    // button.
    target.txtAnswer = Utils.castView(view, R.id.txt_answer, "field 'txtAnswer'", TextView.class);
    view2131428657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswer(p0);
      }
    });
    target.imgWatcher = Utils.findRequiredViewAsType(source, R.id.img_watcher, "field 'imgWatcher'", ImageWatcher.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    view2131427807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseQuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.prvList = null;
    target.refreshView = null;
    target.emptyLayout = null;
    target.txtAnswer = null;
    target.imgWatcher = null;

    // Detaching the listeners releases the anonymous listeners and, with them, the activity they
    // call.
    view2131428657.setOnClickListener(null);
    view2131428657 = null;
    view2131427807.setOnClickListener(null);
    view2131427807 = null;

    super.unbind();
  }
}
