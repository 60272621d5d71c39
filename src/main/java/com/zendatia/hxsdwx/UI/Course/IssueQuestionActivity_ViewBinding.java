/*
 * Connects the activity's layout views to its fields and click handlers. Each required view is
 * looked up and cast to its field type. The four clickable views get DebouncingOnClickListener
 * wrappers that call onIssue, onEditorGalleryImage, onEditComplete and onBack. unbind reverses all
 * of this once.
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

public class IssueQuestionActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. A second unbind finds it null and throws.
   */
  private IssueQuestionActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131428699;
  private View view2131427676;
  private View view2131427675;
  private View view2131428660;

  @UiThread
  public IssueQuestionActivity_ViewBinding(IssueQuestionActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueQuestionActivity_ViewBinding(final IssueQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    target.rootView = Utils.findRequiredView(source, R.id.rl_root_view, "field 'rootView'");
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
    target.txtVideoname = Utils.findRequiredViewAsType(source, R.id.txt_videoname, "field 'txtVideoname'", TextView.class);
    target.txtTeachername = Utils.findRequiredViewAsType(source, R.id.txt_teachername, "field 'txtTeachername'", TextView.class);
    target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", RichTextEditor.class);
    view = Utils.findRequiredView(source, R.id.editor_gallery_img, "field 'editorGalleryImg' and method 'onEditorGalleryImage'");
    target.editorGalleryImg = Utils.castView(view, R.id.editor_gallery_img, "field 'editorGalleryImg'", ImageButton.class);
    view2131427676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to the ImageButton that the handler expects.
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
    // txt_cancel has no field; only its click handler is wired.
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
    IssueQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views before the listeners are
    // removed.
    target.rootView = null;
    target.txtIssue = null;
    target.txtEdit = null;
    target.txtVideoname = null;
    target.txtTeachername = null;
    target.etNewContent = null;
    target.editorGalleryImg = null;
    target.editorEditComplete = null;
    target.toolsLayout = null;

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
