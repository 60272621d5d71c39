/*
 * Connects CommentDetailActivity's annotated fields and click handlers to views under a layout
 * root. The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up each required view by id, failing if it is missing or of the wrong type. It
 * also wires txt_comment and img_back to onComment and onBack through debouncing listeners. unbind
 * nulls every field, detaches both listeners, and may be called only once.
 */
package com.zendatia.product.ui.commentdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.product.R;
import com.zendatia.product.view.PhotoShowView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View txtCommentView;

  /**
   * Same purpose as txtCommentView, for the back button.
   */
  private View imgBackView;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted description goes into that error message.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'txtTag'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // txt_comment is both a field and a click target. It is found once, then cast for the field
    // and wired for the click.
    view = Utils.findRequiredView(source, R.id.txt_comment, "field 'txtComment' and method 'onComment'");
    target.txtComment = Utils.castView(view, R.id.txt_comment, "field 'txtComment'", ImageView.class);
    txtCommentView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first is handled. A
    // fast double tap therefore opens one reply screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", PhotoShowView.class);
    target.imgPardivide = Utils.findRequiredViewAsType(source, R.id.img_pardivide, "field 'imgPardivide'", ImageView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.rvReplylist = Utils.findRequiredViewAsType(source, R.id.rv_replylist, "field 'rvReplylist'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    // img_back is not stored on the target. Only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second unbind fails here, because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtName = null;
    target.txtTitle = null;
    target.txtTag = null;
    target.txtTime = null;
    target.txtComment = null;
    target.txtContent = null;
    target.imgPic = null;
    target.imgPardivide = null;
    target.txtNum = null;
    target.rvReplylist = null;
    target.refreshView = null;
    target.emptyLayout = null;

    // Removing the listeners drops their references to the target, so the finished activity is no
    // longer held by its views.
    txtCommentView.setOnClickListener(null);
    txtCommentView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
