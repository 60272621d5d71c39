/*
 * A bottom popup offering four education levels on a wheel, each mapped to a code from 1 to 4. The
 * constructor lists the levels in a fixed order and preselects the entry equal to selectedValue.
 * Scrolling updates the current name and code through the wheel listener. OK reports [name, code]
 * as a list to the listener set through setOnPoPItemClickListener, then dismisses.
 * generateCustomView creates the wheel, so it has to run before the constructor body uses wva.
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

public class PopupWindowEducationBg extends BottomPushPopupWindow<String> {
    private WheelView wva;
    private Map<String,String> educationList=new HashMap<>();
    /**
     * The defaults mirror index 0, so tapping OK without scrolling reports the first level with
     * code 1.
     */
    private String currentEducationName="高中";
    private String currentEducationID="1";
    private OnPoPItemSelectedClickListener m_onItemClickLinstener;



    //这里返回的是List(学历名称,学历ID)
    public void setOnPoPItemClickListener(OnPoPItemSelectedClickListener<List<String>> l){
        m_onItemClickLinstener=l;
    }


    public PopupWindowEducationBg(Context context, String selectedValue) {
        super(context, selectedValue);

        educationList.put("高中","1");
        educationList.put("专科","2");
        educationList.put("本科","3");
        educationList.put("硕士","4");

        List<String> wheelViewItems=new ArrayList<>();
        wheelViewItems.add("高中");
        wheelViewItems.add("专科");
        wheelViewItems.add("本科");
        wheelViewItems.add("硕士");
        wva.setItems(wheelViewItems);
        wva.setSeletion(0);
        // Without a match the wheel remains at index 0. For example, the fourth level moves it to
        // index 3 with code 4.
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
                 // The code is looked up by the displayed text, so wheel labels must equal the map
                 // keys exactly.
                 currentEducationID=educationList.get(item);
            }
        });
        return view;
    }
}
