/*
 * Connects StudentDialogFragment to its views: it looks up the recycler and the two buttons by id
 * and assigns them to the fragment's fields. It also attaches click listeners that forward to
 * onStudentBack, onMore and onTopArea. The clicked views are also held here so unbind can remove
 * their listeners. unbind clears the fields and listeners and may run only once.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;

public class StudentDialogFragment_ViewBinding implements Unbinder {
  private StudentDialogFragment target;

  /**
   * References kept only so unbind can detach the listeners. The top area has no field on the
   * fragment, so llTopAreaView is its only reference.
   */
  private View ibtnStudentBackView;

  private View btnMoreView;

  private View llTopAreaView;

  @UiThread
  public StudentDialogFragment_ViewBinding(final StudentDialogFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_student_list, "field 'recyclerView'", PullableRecyclerView.class);
    // findRequiredView is followed by castView because the same view serves both as a field and as
    // the click source. The message names both uses for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.ibtn_student_back, "field 'ibtnStudentBack' and method 'onStudentBack'");
    target.ibtnStudentBack = Utils.castView(view, R.id.ibtn_student_back, "field 'ibtnStudentBack'", ImageButton.class);
    ibtnStudentBackView = view;
    // ButterKnife's debouncing listener guards against rapid repeat taps before forwarding to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudentBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onMore'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", Button.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_area, "method 'onTopArea'");
    llTopAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopArea(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDialogFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ibtnStudentBack = null;
    target.btnMore = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    ibtnStudentBackView.setOnClickListener(null);
    ibtnStudentBackView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    llTopAreaView.setOnClickListener(null);
    llTopAreaView = null;
  }
}
