/*
 * Bottom popup with two linked wheels for choosing a province and one of its cities.
 * generateCustomView turns the region list into provinceList and a province-to-cities map, fills
 * both wheels with the first province and its first city, and keeps selectedProvince and
 * selectedCity in step as the wheels move. The constructor runs after super(context, data) and
 * moves the wheels to a preset "province-city" value. OK hands [province, city] to the listener
 * set by setOnPoPItemClickListener.
 */
package com.zendatia.hxsdhx.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.regionEntity;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 求职意向地区选择
 */
public class PopupWindowResumeRegion extends BottomPushPopupWindow<List<regionEntity>> {
    private WheelView wvProvince;
    private WheelView wvCity;
    private OnPoPItemSelectedClickListener<List<String>> m_onItemClickLinstener;
    private List<String> provinceList;
    private Map<String, List<String>> cityMap;
    private String selectedProvince;
    private String selectedCity;

    /**
     * Relies on generateCustomView having filled provinceList, cityMap and both wheels during
     * super(context, data); these fields have no initializers, so the values set there are kept.
     */
    public PopupWindowResumeRegion(Context context, List<regionEntity> data, String selected) {
        super(context, data);
        if (!TextUtils.isEmpty(selected)) {
            // A non-empty preset must contain at least one '-'; for example "A-B" gives province
            // "A" and city "B".
            String[] selectStrArr = selected.split("-");
            String presetProvince = selectStrArr[0];
            String presetCity = selectStrArr[1];
            // If no province matches, the wheels keep the first province and its first city.
            for (int i = 0; i < provinceList.size(); i++) {
                if (provinceList.get(i).equals(presetProvince)) {
                    wvProvince.setSeletion(i);
                    selectedProvince = presetProvince;
                    //弹出的是真实的城市列表
                    List<String> useCityList = cityMap.get(presetProvince);
                    wvCity.setItems(useCityList);
                    wvCity.setSeletion(0);
                    // Falls back to the first city when the preset city is not in that province's
                    // list.
                    selectedCity = useCityList.get(0);
                    for (int j = 0; j < useCityList.size(); j++) {
                        if (useCityList.get(j).equals(presetCity)) {
                            wvCity.setSeletion(j);
                            selectedCity = presetCity;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected View generateCustomView(List<regionEntity> data) {
        View customView = View.inflate(context, R.layout.popupwindow_resume_region, null);

        provinceList = new ArrayList<>();
        cityMap = new HashMap<>();

        // Provinces keep the order of the data; a repeated name adds a second wheel entry while
        // its map entry holds only the last city list.
        for (regionEntity regionEntity : data) {
            List<String> cityList = new ArrayList<>();
            for (regionEntity.City city : regionEntity.getChild()) {
                cityList.add(city.getValue());
            }
            cityMap.put(regionEntity.getName(), cityList);
            provinceList.add(regionEntity.getName());
        }


        Button btnCancel = (Button) customView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        Button btnOK = (Button) customView.findViewById(R.id.btn_ok);
        btnOK.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            list.add(selectedProvince);
            list.add(selectedCity);
            // setOnPoPItemClickListener must have been called before OK is tapped.
            m_onItemClickLinstener.OnSelectedClick(list);
            dismiss();
        });

        //省市滚动
        wvProvince = (WheelView) customView.findViewById(R.id.wv_province);
        wvCity = (WheelView) customView.findViewById(R.id.wv_city);
        wvProvince.setItems(provinceList);
        wvProvince.setSeletion(0);
        // Requires at least one region, and that region at least one city for the get(0) below.
        selectedProvince = provinceList.get(0);
        List<String> firstCityList = cityMap.get(provinceList.get(0));
        wvCity.setItems(firstCityList);
        wvCity.setSeletion(0);
        selectedCity = firstCityList.get(0);
        wvProvince.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedProvince = item;
                //弹出的是真实的城市列表
                List<String> useCityList = cityMap.get(item);
                wvCity.setItems(useCityList);
                wvCity.setSeletion(0);
                selectedCity = useCityList.get(0);
            }
        });

        wvCity.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Only the city text is stored; the province is left as the province wheel set it.
                selectedCity = item;
            }
        });


        return customView;
    }

    public void setOnPoPItemClickListener(OnPoPItemSelectedClickListener<List<String>> m_onItemClickLinstener) {
        this.m_onItemClickLinstener = m_onItemClickLinstener;
    }
}
