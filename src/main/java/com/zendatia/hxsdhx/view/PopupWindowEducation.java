/*
 * A bottom popup with a wheel of five education levels, each paired with a numeric code in
 * educationList. The constructor fills the wheel in a fixed order and preselects the entry equal
 * to selectedValue. The wheel listener updates the current name and code, and OK sends them as the
 * two-element list [name, code] before dismissing. wva is assigned in generateCustomView, which
 * must have run before the constructor body uses it.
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

public class PopupWindowEducation extends BottomPushPopupWindow<String> {
    private WheelView wva;
    /**
     * Field initializers run after the base constructor returns, so this map and the two defaults
     * are set only at that point. The wheel listener reads the map later, when a selection
     * happens.
     */
    private Map<String,String> educationList=new HashMap<>();
    /**
     * The defaults match the first wheel entry, which is what OK reports if nothing is chosen.
     */
    private String currentEducationName="中专及以下";
    private String currentEducationID="501";
    private OnPoPItemSelectedClickListener m_onItemClickLinstener;



    //这里返回的是List(学历名称,学历ID)
    public void setOnPoPItemClickListener(OnPoPItemSelectedClickListener<List<String>> l){
        m_onItemClickLinstener=l;
    }


    public PopupWindowEducation(Context context, String selectedValue) {
        super(context, selectedValue);

        educationList.put("中专及以下","501");
        educationList.put("大专","502");
        educationList.put("本科","503");
        educationList.put("硕士","504");
        educationList.put("博士","505");

        List<String> wheelViewItems=new ArrayList<>();
        wheelViewItems.add("中专及以下");
        wheelViewItems.add("大专");
        wheelViewItems.add("本科");
        wheelViewItems.add("硕士");
        wheelViewItems.add("博士");
        wva.setItems(wheelViewItems);
        wva.setSeletion(0);
        // An unknown or null selectedValue finds no match, so the wheel stays at index 0 with the
        // defaults. For example, the third level selects index 2 and code 503.
        for (int i=0;i<wheelViewItems.size();i++){
            if(wheelViewItems.get(i).equals(selectedValue)){
                wva.setSeletion(i);
                currentEducationName=selectedValue;
                currentEducationID=educationList.get(selectedValue);
                break;
            }
        }
    }

    @Override
    protected View generateCustomView(String data) {
        View view =View.inflate(context, R.layout.popup_window_gender,null);
        wva = view.findViewById(R.id.wv_class);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(clickView -> {
            dismiss();
        });
        Button btn_ok=view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(clickView ->{
            List<String> selectedItem=new ArrayList<>();
            selectedItem.add(currentEducationName);
            selectedItem.add(currentEducationID);
            m_onItemClickLinstener.OnSelectedClick(selectedItem);
            dismiss();
        });

        wva.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                 currentEducationName=item;
                 currentEducationID=educationList.get(item);
            }
        });
        return view;
    }
}
