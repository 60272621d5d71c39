/*
 * A bottom popup with a wheel listing the titles of the given class entities. The base constructor
 * is given null data, and generateCustomView builds the view and assigns wva, which the
 * constructor body then fills. The wheel listener keeps the chosen entity and its index in step.
 * OK dismisses the popup and reports both values to the listener set through
 * setOnPoPItemClickLinstener, while Cancel only dismisses.
 */
package com.zendatia.hxsdhx.view;

import android.content.Context;
import android.view.View;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.ClassListEntity;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowClass extends BottomPushPopupWindow<Void>{

    /**
     * This field has no initializer, so the value generateCustomView stores while the base
     * constructor runs is not reset when this class's field initializers run afterwards.
     */
    private WheelView wva;
    private List<ClassListEntity> classListEntities;
    private ClassListEntity currentSelectItem=null;
    private int currentSelectItemPosition=0;
    private int offset=2;

    private OnPoPItemMoreFiledClickLinstener m_onItemClickLinstener;

    public PopupWindowClass(Context context, List<ClassListEntity> classListEntities) {
        super(context, null);
        this.classListEntities = classListEntities;
        wva.setOffset(offset);
        List<String> wheelViewitems=new ArrayList<>();
        for (ClassListEntity item:classListEntities
             ) {
            wheelViewitems.add(item.getClassTitle());
        }
        wva.setItems(wheelViewitems);
        wva.setSeletion(0);
        //默认选择第一项
        currentSelectItem=classListEntities.get(wva.getSeletedIndex());
        currentSelectItemPosition=wva.getSeletedIndex();

    }

    @Override
    protected View generateCustomView(Void data) {
        View view = View.inflate(context, R.layout.class_popwindow, null);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowClass.this.dismiss();
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupWindowClass.this.dismiss();

                // Dismisses before notifying. The listener receives the entity as an Object and
                // must be set before OK is tapped.
                m_onItemClickLinstener.OnItemClick(currentSelectItem,currentSelectItemPosition);
            }
        });
        wva= (WheelView) view.findViewById(R.id.wv_class);
        wva.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                currentSelectItem=classListEntities.get(wva.getSeletedIndex());
                currentSelectItemPosition=wva.getSeletedIndex();
            }
        });
        return view;
    }

    public void setOnPoPItemClickLinstener(OnPoPItemMoreFiledClickLinstener l){
        m_onItemClickLinstener =l;
    }
}
