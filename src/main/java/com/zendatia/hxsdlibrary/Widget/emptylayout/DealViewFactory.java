/*
 * Inflates the layout that belongs to each DealViewType and returns it as an IDealView;
 * EmptyLayoutFrame calls this when its cache has no view for a type, so each call yields a new
 * view with no parent.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.view.LayoutInflater;

import com.zendatia.hxsdlibrary.R;

public class DealViewFactory {

    public enum DealViewType {
        Empty, Error, Loading, NoLogin, NoZhiYeBan, NoConversationMsg,
    }

    /**
     * Each layout's root must be the class it is cast to, or ClassCastException follows, and a
     * null viewType throws NullPointerException at the switch. Passing a null root with false
     * keeps the view unattached so the frame can add it itself.
     */
    public static IDealView createIDealView(DealViewType viewType, Context context) {
        switch (viewType) {
            case Error:
                return (ErrorView) LayoutInflater.from(context).inflate((R.layout.empty_layout_error), null, false);
            case Empty:
                return (EmptyView) LayoutInflater.from(context).inflate((R.layout.empty_layout_empty), null, false);
            case Loading:
                return (LoadingView) LayoutInflater.from(context).inflate((R.layout.empty_layout_loading), null, false);
            case NoLogin:
                return (NoLoginView) LayoutInflater.from(context).inflate((R.layout.empty_layout_no_login), null, false);
            case NoZhiYeBan:
                return (NoZhiYeBanView) LayoutInflater.from(context).inflate((R.layout.empty_layout_no_have_zyb), null, false);
            case NoConversationMsg:
                return (NoConversationMsgView) LayoutInflater.from(context).inflate((R.layout.empty_layout_no_conversation_msg), null, false);
        }
        return null;
    }

}
