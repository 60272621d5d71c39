/*
 * Connects IssueDisscussActivity's issue button and text field to its layout and wires the issue
 * and cancel clicks to their handlers, clearing everything again in unbind. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which drops a repeat click arriving right after
 * another.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class IssueDisscussActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private IssueDisscussActivity target;

  private View view2131428699;

  private View view2131428660;

  @UiThread
  public IssueDisscussActivity_ViewBinding(IssueDisscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueDisscussActivity_ViewBinding(final IssueDisscussActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // txt_issue is stored in txtIssue and also calls onViewClicked; a missing view fails with an
    // error naming both.
    view = Utils.findRequiredView(source, R.id.txt_issue, "field 'txtIssue' and method 'onViewClicked'");
    target.txtIssue = Utils.castView(view, R.id.txt_issue, "field 'txtIssue'", TextView.class);
    view2131428699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    // txt_cancel has no field of its own; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onBack'");
    view2131428660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    IssueDisscussActivity target = this.target;
    // A second unbind fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtIssue = null;
    target.editContent = null;

    view2131428699.setOnClickListener(null);
    view2131428699 = null;
    view2131428660.setOnClickListener(null);
    view2131428660 = null;

    super.unbind();
  }
}
