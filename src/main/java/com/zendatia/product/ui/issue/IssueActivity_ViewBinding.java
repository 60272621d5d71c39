/*
 * Looks up IssueActivity's views by resource id, stores them in the activity's fields, and
 * attaches debounced click listeners that forward taps to the activity's handler methods. The
 * constructor does every lookup at once. It keeps the clickable views in its own fields so unbind
 * can detach their listeners later. unbind clears the activity's fields and those listeners, and
 * it can succeed only once per instance.
 */
package com.zendatia.product.ui.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.richtext.RichTextEditor;
import com.zendatia.product.R;

public class IssueActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have already been
   * cleared.
   */
  private IssueActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity never sees this field.
   */
  private View editCompleteView;
  private View backView;
  private View addView;
  private View boardView;
  private View galleryImageView;

  @UiThread
  public IssueActivity_ViewBinding(IssueActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueActivity_ViewBinding(final IssueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a missing view fails at bind time
    // rather than leaving a null field.
    target.root_view = Utils.findRequiredView(source, R.id.rl_root_view, "field 'root_view'");
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_new_title, "field 'et_title'", EditText.class);
    target.txtBoard = Utils.findRequiredViewAsType(source, R.id.txt_board, "field 'txtBoard'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'et_content'", RichTextEditor.class);
    // This one view both fills a field and gets a click listener, so it is looked up once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.editor_edit_complete, "field 'btnEditComplete' and method 'onEditComplete'");
    target.btnEditComplete = Utils.castView(view, R.id.editor_edit_complete, "field 'btnEditComplete'", Button.class);
    editCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the handler's declared parameter type; a view of
        // another class fails here, at click time.
        target.onEditComplete(Utils.castParam(p0, "doClick", 0, "onEditComplete", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(Utils.castParam(p0, "doClick", 0, "onBack", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd(Utils.castParam(p0, "doClick", 0, "onAdd", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_board, "method 'onBoard'");
    boardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBoard gets the clicked View as is, with no cast.
        target.onBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editor_gallery_img, "method 'onEditorGalleryImage'");
    galleryImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorGalleryImage(Utils.castParam(p0, "doClick", 0, "onEditorGalleryImage", 0, ImageButton.class));
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    IssueActivity target = this.target;
    // A second call stops here, because target is set to null just below, before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.et_title = null;
    target.txtBoard = null;
    target.et_content = null;
    target.btnEditComplete = null;

    // The listeners hold a reference to the activity, so removing them stops the views from
    // keeping it reachable.
    editCompleteView.setOnClickListener(null);
    editCompleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
    boardView.setOnClickListener(null);
    boardView = null;
    galleryImageView.setOnClickListener(null);
    galleryImageView = null;
  }
}
