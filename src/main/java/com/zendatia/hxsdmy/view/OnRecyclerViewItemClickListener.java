/*
 * Callback for a tap or long press on a list item's position.
 */
package com.zendatia.hxsdmy.view;

public interface OnRecyclerViewItemClickListener {

    void onItemClick(int position);
    void onItemLongClick(int position);
}
