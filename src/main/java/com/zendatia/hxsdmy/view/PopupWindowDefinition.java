/*
 * Bottom popup offering three playback priority choices and a cancel button. Each choice closes
 * the popup and then reports its code ("flow", "definition" or "auto") to the listener given to
 * setOnPoPItemClickLinstener. Cancel only closes the popup. The superclass receives null data,
 * which generateCustomView does not use.
 */
package com.zendatia.hxsdmy.view;

import android.content.Context;
import android.view.View;

import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdmy.R;

public class PopupWindowDefinition extends BottomPushPopupWindow<Void> {
    /**
     * Must be set before the user taps a choice, because the click handlers call it directly.
     */
    private OnPoPItemClickLinstener itemClickListener;
    public PopupWindowDefinition(Context context) {
        super(context, null);
    }

    @Override
    protected View generateCustomView(Void data) {
        View v = View.inflate(context, R.layout.playsetting_definition_popwindow, null);

        v.findViewById(R.id.btn_priority_flow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the listener, so the popup is already closing when the code
                // is reported.
                dismiss();
                itemClickListener.OnItemClick("flow");
            }
        });
        v.findViewById(R.id.btn_priority_definition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                itemClickListener.OnItemClick("definition");
            }
        });
        v.findViewById(R.id.btn_priority_auto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                itemClickListener.OnItemClick("auto");
            }
        });
        v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return v;
    }
    public void setOnPoPItemClickLinstener(OnPoPItemClickLinstener itemClickLinstener){
        this.itemClickListener = itemClickLinstener;
    }
}
