/*
 * Attaches a message row holder to its date, type and content text views and its more image, each
 * found by id. unbind sets those four fields back to null so the holder no longer keeps the row
 * views. A missing view or one of the wrong type throws during construction.
 */
package com.zendatia.commonbusiness.ui.SiteMessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

public class conversationMsgAdapter$conversationMsgViewHolder_ViewBinding implements Unbinder {
  private conversationMsgAdapter.conversationMsgViewHolder target;

  @UiThread
  public conversationMsgAdapter$conversationMsgViewHolder_ViewBinding(conversationMsgAdapter.conversationMsgViewHolder target,
      View source) {
    this.target = target;

    target.txtMsgDate = Utils.findRequiredViewAsType(source, R.id.txt_msg_date, "field 'txtMsgDate'", TextView.class);
    target.txtMsgType = Utils.findRequiredViewAsType(source, R.id.txt_msg_type, "field 'txtMsgType'", TextView.class);
    target.txtMsgContent = Utils.findRequiredViewAsType(source, R.id.txt_msg_content, "field 'txtMsgContent'", TextView.class);
    // The adapter shows or hides this image depending on whether the message has template options.
    target.ImgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'ImgMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    conversationMsgAdapter.conversationMsgViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMsgDate = null;
    target.txtMsgType = null;
    target.txtMsgContent = null;
    target.ImgMore = null;
  }
}
