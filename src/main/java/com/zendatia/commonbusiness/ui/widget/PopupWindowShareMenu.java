/*
 * Shows a bottom popup holding a share menu. Tapping either of its two share buttons posts an
 * EventBus_Share_Model on the default EventBus, carrying the channel code and the shareFlag string
 * that generateCustomView received. The subscriber learns which channel and which content to share
 * without holding a reference to the popup. A button tap, the end of the menu's close animation
 * and a tap on the menu view all dismiss the popup.
 */
package com.zendatia.commonbusiness.ui.widget;

import android.content.Context;
import android.view.View;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share_Model;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.ShareViewHXSD;

import de.greenrobot.event.EventBus;

/**
 * 弹出一个分享视图
 */
public class PopupWindowShareMenu extends BottomPushPopupWindow<String> {

    /**
     * Channel codes placed in the posted event: 1 for the wechat button and 2 for the
     * friend-circle button.
     */
    public static final int WEIXIN = 1;
    public static final int WEIXIN_CIRCLE = 2;

    public PopupWindowShareMenu(Context context, String s) {
        super(context, s);
    }

    @Override
    protected View generateCustomView(final String shareFlag) {
        setAnimations(false);
        View v = View.inflate(context, R.layout.popwindow_share_menu, null);
        ShareViewHXSD shareViewHXSD = (ShareViewHXSD) v.findViewById(R.id.arcmenu_share);
        shareViewHXSD.setOnMenuItemClickListener(new ShareViewHXSD.OnMenuItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                // pos is compared with view ids, so a tap on any other item posts nothing but
                // still dismisses below.
                if(pos==R.id.btn_wechat){
                    EventBus.getDefault().post(new EventBus_Share_Model(WEIXIN,shareFlag));
                }else if(pos==R.id.btn_friendcirle){
                    EventBus.getDefault().post(new EventBus_Share_Model(WEIXIN_CIRCLE,shareFlag));
                }
                PopupWindowShareMenu.this.dismiss();
            }

            @Override
            public void menuAnimationEnd(ShareViewHXSD.Status status) {
                if(ShareViewHXSD.Status.CLOSE == status){
                    PopupWindowShareMenu.this.dismiss();
                }
            }
        });
        shareViewHXSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowShareMenu.this.dismiss();
            }
        });
        return v;
    }


}
