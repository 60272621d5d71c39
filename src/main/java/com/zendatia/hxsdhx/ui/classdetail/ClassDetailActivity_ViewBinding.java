/*
 * Connects ClassDetailActivity's annotated view fields and click methods to the views in its
 * layout, and undoes that on unbind. The one-argument constructor searches from the activity
 * window's decor view. The two-argument constructor finds each required view by id, casts it to
 * the field's type, and for the seven clickable ids keeps the view and attaches a
 * DebouncingOnClickListener that forwards to the matching activity method. unbind clears the
 * target, nulls every bound field and detaches every listener; a second call throws.
 */
package com.zendatia.hxsdhx.ui.classdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.view.galley.FancyCoverFlow;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as already cleared.
   */
  private ClassDetailActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener, including views that have no
   * field on the activity.
   */
  private View viewImgBack;
  private View viewTxtAttenlist;
  private View viewLlCourselist;
  private View viewLlGradelist;
  private View viewLlFriendlist;
  private View viewImgLeft;
  private View viewImgRight;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception ButterKnife raises when the id is absent or
    // the view has another type.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    target.txtClassname = Utils.findRequiredViewAsType(source, R.id.txt_classname, "field 'txtClassname'", TextView.class);
    target.txtClassdate = Utils.findRequiredViewAsType(source, R.id.txt_classdate, "field 'txtClassdate'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    // txt_attenlist is both a field and a click target, so it is looked up once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.txt_attenlist, "field 'txtAttenlist' and method 'onAttenlist'");
    target.txtAttenlist = Utils.castView(view, R.id.txt_attenlist, "field 'txtAttenlist'", TextView.class);
    viewTxtAttenlist = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished being handled, so a double tap opens the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttenlist(v);
      }
    });
    target.txtStudystate = Utils.findRequiredViewAsType(source, R.id.txt_studystate, "field 'txtStudystate'", TextView.class);
    target.txtStuname = Utils.findRequiredViewAsType(source, R.id.txt_stuname, "field 'txtStuname'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.txtFlabel = Utils.findRequiredViewAsType(source, R.id.txt_flabel, "field 'txtFlabel'", TextView.class);
    target.imgFlabel = Utils.findRequiredViewAsType(source, R.id.img_flabel, "field 'imgFlabel'", ImageView.class);
    target.txtStudypercent = Utils.findRequiredViewAsType(source, R.id.txt_studypercent, "field 'txtStudypercent'", TextView.class);
    target.fcfFriend = Utils.findRequiredViewAsType(source, R.id.fcf_friend, "field 'fcfFriend'", FancyCoverFlow.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    // img_back and the ids after it are click-only: no activity field receives them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_courselist, "method 'onCourselist'");
    viewLlCourselist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCourselist(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gradelist, "method 'onGradelist'");
    viewLlGradelist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGradelist(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friendlist, "method 'onFriendlist'");
    viewLlFriendlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFriendlist(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onLeft'");
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeft(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onRight'");
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRight(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // Guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeat call reaches the guard above.
    this.target = null;

    target.imgIcon = null;
    target.txtClassname = null;
    target.txtClassdate = null;
    target.txtState = null;
    target.pbProgressbar = null;
    target.txtAttenlist = null;
    target.txtStudystate = null;
    target.txtStuname = null;
    target.imgBg = null;
    target.txtFlabel = null;
    target.imgFlabel = null;
    target.txtStudypercent = null;
    target.fcfFriend = null;
    target.emptyLayout = null;

    // Removing the listeners drops their references to the activity held through the final target
    // captured by each anonymous class.
    viewTxtAttenlist.setOnClickListener(null);
    viewTxtAttenlist = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlCourselist.setOnClickListener(null);
    viewLlCourselist = null;
    viewLlGradelist.setOnClickListener(null);
    viewLlGradelist = null;
    viewLlFriendlist.setOnClickListener(null);
    viewLlFriendlist = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
