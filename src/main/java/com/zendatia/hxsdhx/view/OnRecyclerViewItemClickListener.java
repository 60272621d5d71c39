/*
 * Callback for taps and long presses on a list row position.
 */
package com.zendatia.hxsdhx.view;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(int position);
    void onItemLongClick(int position);
}
