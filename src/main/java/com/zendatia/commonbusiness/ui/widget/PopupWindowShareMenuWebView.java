/*
 * The same share popup, built for an H5 page from an EventBus_Share_JSBridge. A share-button tap
 * creates an EventBus_Share tagged with the channel code and copies the bridge's description,
 * image url, title and url into it. It then posts that object on the default EventBus and
 * dismisses the popup. Subscribers therefore receive the complete share payload rather than a flag
 * they must resolve themselves. The end of the close animation or a tap on the menu view dismisses
 * the popup without posting anything.
 */
package com.zendatia.commonbusiness.ui.widget;

import android.content.Context;
import android.view.View;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share_JSBridge;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.ShareViewHXSD;

import de.greenrobot.event.EventBus;

/**
 * 这是给H5使用的弹窗
 */
public class PopupWindowShareMenuWebView extends BottomPushPopupWindow<EventBus_Share_JSBridge> {

    /**
     * Channel codes given to EventBus_Share: 1 for the wechat button and 2 for the friend-circle
     * button.
     */
    public static final int WEIXIN = 1;
    public static final int WEIXIN_CIRCLE = 2;

    public PopupWindowShareMenuWebView(Context context, EventBus_Share_JSBridge s) {
        super(context, s);
    }

    @Override
    protected View generateCustomView(final EventBus_Share_JSBridge shareBridge) {
        setAnimations(false);
        View v = View.inflate(context, R.layout.popwindow_share_menu, null);
        ShareViewHXSD shareViewHXSD = (ShareViewHXSD) v.findViewById(R.id.arcmenu_share);
        shareViewHXSD.setOnMenuItemClickListener(new ShareViewHXSD.OnMenuItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                // pos decides the channel: the wechat button id gives WEIXIN and the friend-circle
                // id gives WEIXIN_CIRCLE.
                EventBus_Share shareData= null;
                if(pos==R.id.btn_wechat){
                    shareData=new EventBus_Share(WEIXIN);
                }else if(pos==R.id.btn_friendcirle){
                    shareData=new EventBus_Share(WEIXIN_CIRCLE);
                }
                // The getters are read on each tap from the bridge captured when the view was
                // built, so the event carries whatever that bridge holds at tap time.
                shareData.setShareDesc(shareBridge.getShareDesc());
                shareData.setShareImageUrl(shareBridge.getShareImageUrl());
                shareData.setShareTitle(shareBridge.getShareTitle());
                shareData.setShareUrl(shareBridge.getShareUrl());
                EventBus.getDefault().post(shareData);
                PopupWindowShareMenuWebView.this.dismiss();
            }

            @Override
            public void menuAnimationEnd(ShareViewHXSD.Status status) {
                if(ShareViewHXSD.Status.CLOSE == status){
                    PopupWindowShareMenuWebView.this.dismiss();
                }
            }
        });
        shareViewHXSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowShareMenuWebView.this.dismiss();
            }
        });
        return v;
    }
}
