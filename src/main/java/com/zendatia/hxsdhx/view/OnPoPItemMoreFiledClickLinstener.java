/*
 * Callback receiving a picked entity of any type and its position.
 */
package com.zendatia.hxsdhx.view;

public interface OnPoPItemMoreFiledClickLinstener {
    void OnItemClick(Object entity,int position);
}
