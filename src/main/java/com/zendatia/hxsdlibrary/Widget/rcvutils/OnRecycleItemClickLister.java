/*
 * Callback with a single method that receives the clicked item's position.
 */
package com.zendatia.hxsdlibrary.Widget.rcvutils;

public interface OnRecycleItemClickLister {
    void onItemClick(int position);
}
