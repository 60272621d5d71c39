/*
 * Callback receiving one selected value whose type the caller chooses.
 */
package com.zendatia.hxsdhx.view;

public interface OnPoPItemSelectedClickListener<T> {
    void OnSelectedClick(T txt_name);
}
