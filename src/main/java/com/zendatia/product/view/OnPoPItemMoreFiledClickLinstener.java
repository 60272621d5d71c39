/*
 * Callback that receives the outer and inner positions a two-level picker confirms.
 */
package com.zendatia.product.view;

public interface OnPoPItemMoreFiledClickLinstener
{
    void OnItemClick(int AcademyPosition,int ProfessionPosition);

}
