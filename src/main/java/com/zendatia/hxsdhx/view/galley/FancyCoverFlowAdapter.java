/*
 * A BaseAdapter whose getView forwards straight to getCoverFlowItem, so subclasses supply the
 * items, count and ids, and the reusable view is passed through unchanged.
 */
package com.zendatia.hxsdhx.view.galley;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * FancyCoverFlow 的适配器：子类在 getCoverFlowItem 里给出每一项
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCoverFlowItem(position, convertView, parent);
    }

    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
