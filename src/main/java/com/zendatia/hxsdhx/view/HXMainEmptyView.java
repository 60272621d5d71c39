/*
 * An empty-state panel that inflates view_hxmain_empty into itself and is driven through
 * IDealView. Only the click-listener and visibility calls have any effect; the icon, tip and
 * button-text setters do nothing. Both constructors run initView, so txtApply exists before a
 * listener is attached.
 */
package com.zendatia.hxsdhx.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.emptylayout.IDealView;

public class HXMainEmptyView extends LinearLayout implements IDealView {

    private TextView txtApply;

    public HXMainEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public HXMainEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    void initView(Context context){
        inflate(context, R.layout.view_hxmain_empty, this);
        txtApply=findViewById(R.id.txt_apply);
    }

    @Override
    public void setIconResource(int id) {

    }

    @Override
    public void setTipText(String text) {

    }

    @Override
    public void setBtnText(String text) {

    }

    @Override
    public void setClickLister(OnClickListener btnClickLister) {
        // A null listener is ignored, which leaves any earlier listener in place.
        if(btnClickLister!=null){
            txtApply.setOnClickListener(btnClickLister);
        }
    }

    @Override
    public void setVisibility(boolean visibility) {
        // false maps to GONE, so the panel also gives up its layout space.
        setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
