/*
 * Connects the fragment's bound fields and click handlers to the views under a given root, and
 * undoes that in unbind. For each id the constructor looks up the view and assigns it, typed, to
 * the fragment's field. Clickable ids also get a debouncing listener that forwards to the matching
 * fragment method, and their view is kept so unbind can detach it. unbind can run only once: it
 * drops the target, nulls every field and clears each listener.
 */
package com.zendatia.hxsdhx.ui.mainframe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;

public class HXMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private HXMainFragment target;

  /**
   * One field for each of the twelve clickable views, kept only so unbind can remove their
   * listeners.
   */
  private View msgView;
  private View nameView;
  private View enterView;
  private View searchView;
  private View courseView;
  private View homeworkView;
  private View attendanceView;
  private View fiveWorksView;
  private View supportView;
  private View feedBackView;
  private View studentsView;
  private View resumeView;

  @UiThread
  public HXMainFragment_ViewBinding(final HXMainFragment target, View source) {
    this.target = target;

    View view;
    // img_msg serves as both a field and a click target, so it is looked up once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'btnMessage' and method 'onMessage'");
    target.btnMessage = Utils.castView(view, R.id.img_msg, "field 'btnMessage'", BadgeImageView.class);
    msgView = view;
    // DebouncingOnClickListener drops rapid repeat taps before doClick runs, so a double tap does
    // not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target parameter rather than the field, so it keeps the
        // fragment reachable until unbind removes the listener.
        target.onMessage(v);
      }
    });
    // Fields without a click handler are looked up and typed in one call and leave nothing for
    // unbind to detach.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    target.txtLogin = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'txtLogin'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llTopClass = Utils.findRequiredViewAsType(source, R.id.ll_topclass, "field 'llTopClass'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    // txt_name is both the class name field and the trigger for the class-selection popup, so it
    // follows the same find-then-cast pattern as img_msg.
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'onViewNameClicked'");
    target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewNameClicked();
      }
    });
    target.txtData = Utils.findRequiredViewAsType(source, R.id.txt_data, "field 'txtData'", TextView.class);
    target.txtClassno = Utils.findRequiredViewAsType(source, R.id.txt_classno, "field 'txtClassno'", TextView.class);
    target.txtKaoqin = Utils.findRequiredViewAsType(source, R.id.txt_kaoqin, "field 'txtKaoqin'", TextView.class);
    // Click-only ids such as btn_enter have no fragment field, so only the kept view records them.
    view = Utils.findRequiredView(source, R.id.btn_enter, "method 'onEnter'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_kechengbiao, "method 'onViewKeChenBiaoClicked'");
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewKeChenBiaoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zuoye, "method 'onViewZuoYeClicked'");
    homeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewZuoYeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_kaoqingdaka, "method 'onViewKaoQinDaKaClicked'");
    attendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewKaoQinDaKaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wuxiangzuopin, "method 'onViewWuXingZuoYeClicked'");
    fiveWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewWuXingZuoYeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_jishuzhichi, "method 'onViewJiShuZhiChiClicked'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewJiShuZhiChiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_feedback, "method 'onViewFeedBackClicked'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewFeedBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_students, "method 'onViewStudentsClicked'");
    studentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewStudentsClicked();
      }
    });
    // txt_resume is wired to the fragment's one-argument onResume(View), not to its lifecycle
    // onResume().
    view = Utils.findRequiredView(source, R.id.txt_resume, "method 'onResume'");
    resumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResume(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HXMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every injected field so the fragment keeps no views once it is unbound.
    target.btnMessage = null;
    target.txtTitle = null;
    target.txtTip = null;
    target.txtLogin = null;
    target.rlTop = null;
    target.llTopClass = null;
    target.imgIcon = null;
    target.txtName = null;
    target.txtData = null;
    target.txtClassno = null;
    target.txtKaoqin = null;

    // Each listener is removed before its kept view is dropped, so the views no longer refer back
    // to the fragment through their click handlers.
    msgView.setOnClickListener(null);
    msgView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    homeworkView.setOnClickListener(null);
    homeworkView = null;
    attendanceView.setOnClickListener(null);
    attendanceView = null;
    fiveWorksView.setOnClickListener(null);
    fiveWorksView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    studentsView.setOnClickListener(null);
    studentsView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
  }
}
