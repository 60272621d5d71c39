/*
 * Callback for a tapped or long-pressed list row, given its adapter position.
 */
package com.zendatia.product.view;

public interface OnRecyclerViewItemClickListener {

    void onItemClick(int position);

    void onItemLongClick(int position);
}
