/*
 * Wires the recommendation screen's views and click handlers by finding each view by id in the
 * given root and assigning it to the activity's fields. Clickable views are also kept in fields
 * here so that unbind can detach their listeners. The back and product views are not fields of the
 * activity, so only their listeners are set. unbind reverses the constructor and may be called
 * only once.
 */
package com.zendatia.hxsdhx.ui.personalresume_recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class recommendActivity_ViewBinding implements Unbinder {
  private recommendActivity target;

  private View cbtnRecommendView;
  private View btnEditResumeView;
  private View imgBackView;
  private View btnEditProductView;

  @UiThread
  public recommendActivity_ViewBinding(recommendActivity target) {
    // Binding against the window's decor view lets any id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public recommendActivity_ViewBinding(final recommendActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // A single lookup both fills the field and receives the click listener, which is why the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.cbtn_recommend, "field 'cbtnRecommend' and method 'onCbtnRecommend'");
    target.cbtnRecommend = Utils.castView(view, R.id.cbtn_recommend, "field 'cbtnRecommend'", Switch.class);
    cbtnRecommendView = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first is
    // handled, then forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCbtnRecommend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_resume, "field 'btnEditResume' and method 'onEditResume'");
    target.btnEditResume = Utils.castView(view, R.id.btn_edit_resume, "field 'btnEditResume'", Button.class);
    btnEditResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditResume(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_product, "method 'onEditProduct'");
    btnEditProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProduct(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    recommendActivity target = this.target;
    // A second unbind fails here instead of nulling an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.emptyLayout = null;
    target.llContent = null;
    target.cbtnRecommend = null;
    target.btnEditResume = null;

    // The anonymous listeners capture the activity, so they are removed to drop those references
    // from the views.
    cbtnRecommendView.setOnClickListener(null);
    cbtnRecommendView = null;
    btnEditResumeView.setOnClickListener(null);
    btnEditResumeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnEditProductView.setOnClickListener(null);
    btnEditProductView = null;
  }
}
