/*
 * Binds the activity's six view fields to views found by id under a source view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that source. Each
 * lookup fails at bind time, with the field named in its message, when a view is missing or has
 * the wrong type. unbind clears the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.zendatia.hxsdzyb.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdzyb.R;

public class zybLiveRadioPlayerActivity_ViewBinding implements Unbinder {
  private zybLiveRadioPlayerActivity target;

  @UiThread
  public zybLiveRadioPlayerActivity_ViewBinding(zybLiveRadioPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public zybLiveRadioPlayerActivity_ViewBinding(zybLiveRadioPlayerActivity target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_zyb_course_player, "field 'mViewPager'", ViewPager.class);
    // rootView is a plain View, so it is looked up without a type check.
    target.rootView = Utils.findRequiredView(source, R.id.tab_zyb_rootview, "field 'rootView'");
    target.txtTeacherName = Utils.findRequiredViewAsType(source, R.id.txt_teacher_name, "field 'txtTeacherName'", TextView.class);
    target.txtTeacherTag = Utils.findRequiredViewAsType(source, R.id.txt_teacher_tag, "field 'txtTeacherTag'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zybLiveRadioPlayerActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.mViewPager = null;
    target.rootView = null;
    target.txtTeacherName = null;
    target.txtTeacherTag = null;
    target.llContent = null;
  }
}
