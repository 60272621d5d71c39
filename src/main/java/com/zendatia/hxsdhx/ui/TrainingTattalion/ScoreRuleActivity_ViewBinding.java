/*
 * Attaches ScoreRuleActivity's txtTitle and txtContent fields to their views. It routes debounced
 * clicks on img_back and btn_generate_code to onBack and onGenerateCode. unbind reverses this: it
 * clears both fields, removes both listeners, and throws if called a second time.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class ScoreRuleActivity_ViewBinding implements Unbinder {
  private ScoreRuleActivity target;

  private View viewImgBack;

  private View viewBtnGenerateCode;

  @UiThread
  public ScoreRuleActivity_ViewBinding(ScoreRuleActivity target) {
    // With no source view given, the decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRuleActivity_ViewBinding(final ScoreRuleActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The lookup fails at bind time if the id is missing or the view is not a WebView, so a layout
    // mismatch shows up at once rather than on first use.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_generate_code, "method 'onGenerateCode'");
    viewBtnGenerateCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenerateCode(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a later unbind call reaches the exception above.
    this.target = null;

    target.txtTitle = null;
    target.txtContent = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnGenerateCode.setOnClickListener(null);
    viewBtnGenerateCode = null;
  }
}
