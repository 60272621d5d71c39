/*
 * A bottom popup for picking a gender label from a wheel built from genderlist, which maps the
 * codes 0, 1 and 2 to labels. The constructor takes a code, converts it to its label and
 * preselects that entry. The wheel listener turns the selected index back into a code to update
 * currentSelectGender. OK passes that label with a fixed position of 0, then dismisses.
 */
package com.zendatia.hxsdhx.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopupWindowGender extends BottomPushPopupWindow<String> {
    private WheelView wva;
    private Map<String,String> genderlist=new HashMap<>();
    private String currentSelectGender="保密";
    private OnPoPItemMoreFiledClickLinstener m_onItemClickLinstener;

    public PopupWindowGender(Context context, String selected) {
        super(context, selected);
        genderlist.put("0","保密");
        genderlist.put("1","男");
        genderlist.put("2","女");

        List<String> wheelViewitems=new ArrayList<>();

        // The wheel shows labels in the map's iteration order, which HashMap does not tie to
        // insertion order.
        for (Map.Entry<String, String> entry : genderlist.entrySet()) {
            wheelViewitems.add(entry.getValue().toString());
        }
        wva.setItems(wheelViewitems);
        wva.setSeletion(0);

        // An unknown code yields null, which matches no entry, so the wheel stays at index 0 and
        // the default label is kept.
        String selectItem=genderlist.get(selected);
        for (int i=0;i<wheelViewitems.size();i++){
            if(wheelViewitems.get(i).equals(selectItem)){
                wva.setSeletion(i);
                currentSelectGender=selectItem;
                break;
            }
        }

    }

    @Override
    protected View generateCustomView(String data) {
        View view = View.inflate(context, R.layout.popup_window_gender, null);
        wva = view.findViewById(R.id.wv_class);
        Button btn_cancel=view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(clickView ->{
            dismiss();
        });
        Button btn_ok=view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(clickView ->{
            m_onItemClickLinstener.OnItemClick(currentSelectGender,0);
            dismiss();
         });

        wva.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String s) {
                // The reported index is reduced by one and used as a string key, so index 2 gives
                // key "1". An index with no matching key stores null.
                currentSelectGender=genderlist.get(selectedIndex-1+"");
            }
        });
        return view;
    }

    public void setOnPoPItemClickListener(OnPoPItemMoreFiledClickLinstener l){
        m_onItemClickLinstener =l;
    }
}
