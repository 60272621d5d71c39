/*
 * Calls fetchData once per fragment instance, as soon as the view exists and the fragment is
 * marked visible, whichever of the two callbacks comes second.
 */
package com.zendatia.commonbusiness.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 懒加载的 Fragment 基类：界面建好并且对用户可见时调用一次 fetchData
 */
public abstract class BaseFragment extends Fragment {
    private boolean isViewInitiated;
    private boolean isDataInitiated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    private void prepareFetchData() {
        // setUserVisibleHint can run before onActivityCreated, so both paths check all three
        // flags; setting isDataInitiated first stops any repeat.
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }

    /** 第一次可见时加载数据 */
    public void fetchData() {
    }
}
