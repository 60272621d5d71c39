/*
 * Binds the views of the course history screen to fields of CourseUserHistoryActivity and sends
 * their events to its handler methods, on top of the views that WXBaseActivity_ViewBinding binds.
 * The constructor finds each view in the source by id and stops with an error if a required view
 * is missing or has the wrong type. It then stores the view in the target's field and attaches the
 * listeners. unbind undoes all of this, and it can only run once, because a second call throws.
 * The four View fields hold the views that carry listeners, so that unbind can detach those
 * listeners after the target's fields are cleared.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class CourseUserHistoryActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  /**
   * unbind sets this to null, and that is how a second unbind is detected.
   */
  private CourseUserHistoryActivity target;

  private View cbtnEditView;
  private View cbtnChooseAllView;
  private View btnBackView;
  private View btnDeleteView;

  @UiThread
  public CourseUserHistoryActivity_ViewBinding(CourseUserHistoryActivity target) {
    // Uses the window's decor view as the source, so each id is searched for across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseUserHistoryActivity_ViewBinding(final CourseUserHistoryActivity target,
      View source) {
    // The superclass runs first, so the base views are bound before this class fills its own
    // fields.
    super(target, source);

    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    View view;
    // One lookup serves both the field and the listener, and the message names both, so an error
    // for a missing view says which member needed it.
    view = Utils.findRequiredView(source, R.id.cbtn_edit, "field 'cbtnEdit' and method 'onCheckedChanged'");
    target.cbtnEdit = Utils.castView(view, R.id.cbtn_edit, "field 'cbtnEdit'", CheckBox.class);
    cbtnEditView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            // Checked-state changes go straight to the activity without debouncing, unlike the
            // click listeners below.
            target.onCheckedChanged(p0, p1);
          }
        });
    target.llButtonControl = Utils.findRequiredViewAsType(source, R.id.ll_button_control, "field 'llButtonControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cbtn_choose_all, "field 'cbtnChooseAll' and method 'onChooseAll'");
    target.cbtnChooseAll = Utils.castView(view, R.id.cbtn_choose_all, "field 'cbtnChooseAll'", CheckBox.class);
    cbtnChooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a CheckBox before it is passed on, because
        // onChooseAll takes a CheckBox and not a View.
        target.onChooseAll(Utils.castParam(p0, "doClick", 0, "onChooseAll", 0, CheckBox.class));
      }
    });
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    // Back and delete have no field in the activity; only their click handlers are bound, so the
    // view is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onDelete'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so any later call hits the
    // exception below.
    CourseUserHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.refreshView = null;
    target.cbtnEdit = null;
    target.llButtonControl = null;
    target.cbtnChooseAll = null;
    target.rvCourseList = null;

    ((CompoundButton) cbtnEditView).setOnCheckedChangeListener(null);
    cbtnEditView = null;
    cbtnChooseAllView.setOnClickListener(null);
    cbtnChooseAllView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    // The base class clears its own bindings last, after this class has cleared its bindings.
    super.unbind();
  }
}
