/*
 * Attaches a conversation list row's holder to its views. The constructor finds the badge icon and
 * the two text views by id in the row view and stores them on the holder, and unbind drops those
 * references again. A lookup throws if the id is missing or the view has the wrong type.
 */
package com.zendatia.commonbusiness.ui.SiteMessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;

public class conversationAdapter$conversationViewHolder_ViewBinding implements Unbinder {
  private conversationAdapter.conversationViewHolder target;

  @UiThread
  public conversationAdapter$conversationViewHolder_ViewBinding(conversationAdapter.conversationViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_conversation_icon, "field 'imgIcon'", BadgeImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_conversation_title, "field 'txtTitle'", TextView.class);
    target.txtNewMessageContent = Utils.findRequiredViewAsType(source, R.id.txt_conversation_new_message, "field 'txtNewMessageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    conversationAdapter.conversationViewHolder target = this.target;
    // unbind works once per binding; a second call throws because the first already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtTitle = null;
    target.txtNewMessageContent = null;
  }
}
