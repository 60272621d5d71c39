/*
 * Connects IssueAnswerActivity's annotated view fields and click handlers to the views in its
 * layout, and undoes this in unbind. Each clickable view is also kept in its own field so its
 * listener can be removed later. Clicks go through ButterKnife's DebouncingOnClickListener, which
 * drops a repeat click arriving right after another.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.richtext.RichTextEditor;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class IssueAnswerActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private IssueAnswerActivity target;

  private View view2131428699;

  private View view2131427675;

  private View view2131427676;

  private View view2131428660;

  @UiThread
  public IssueAnswerActivity_ViewBinding(IssueAnswerActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueAnswerActivity_ViewBinding(final IssueAnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id, so layout
    // and annotations must stay in step.
    target.rootView = Utils.findRequiredView(source, R.id.rl_root_view, "field 'rootView'");
    // txt_issue is both stored in txtIssue and wired to onIssue, so a missing view names both in
    // the error.
    view = Utils.findRequiredView(source, R.id.txt_issue, "field 'txtIssue' and method 'onIssue'");
    target.txtIssue = Utils.castView(view, R.id.txt_issue, "field 'txtIssue'", TextView.class);
    view2131428699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssue(p0);
      }
    });
    target.txtEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'txtEdit'", EditText.class);
    target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", RichTextEditor.class);
    view = Utils.findRequiredView(source, R.id.editor_gallery_img, "field 'editorGalleryImg' and method 'onEditorGalleryImage'");
    target.editorGalleryImg = Utils.castView(view, R.id.editor_gallery_img, "field 'editorGalleryImg'", ImageButton.class);
    view2131427676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageButton to match the handler's declared
        // parameter type.
        target.onEditorGalleryImage(Utils.castParam(p0, "doClick", 0, "onEditorGalleryImage", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_edit_complete, "field 'editorEditComplete' and method 'onEditComplete'");
    target.editorEditComplete = Utils.castView(view, R.id.editor_edit_complete, "field 'editorEditComplete'", Button.class);
    view2131427675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditComplete(Utils.castParam(p0, "doClick", 0, "onEditComplete", 0, Button.class));
      }
    });
    target.toolsLayout = Utils.findRequiredViewAsType(source, R.id.tools_layout, "field 'toolsLayout'", LinearLayout.class);
    // txt_cancel gets only a click listener; no field holds it besides the one kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onBack'");
    view2131428660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IssueAnswerActivity target = this.target;
    // A second unbind fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.txtIssue = null;
    target.txtEdit = null;
    target.etNewContent = null;
    target.editorGalleryImg = null;
    target.editorEditComplete = null;
    target.toolsLayout = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbinding.
    view2131428699.setOnClickListener(null);
    view2131428699 = null;
    view2131427676.setOnClickListener(null);
    view2131427676 = null;
    view2131427675.setOnClickListener(null);
    view2131427675 = null;
    view2131428660.setOnClickListener(null);
    view2131428660 = null;

    super.unbind();
  }
}
