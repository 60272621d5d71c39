package com.zendatia.hxsdmy.view;

/**
 * Like OnPoPItemClickLinstener, but it also passes the clicked index.
 */
public interface OnPoPItemMoreFiledClickLinstener {
    /**
     * item被点击时调用
     *
     * @param code   返回code
     * @param index  返回position
     */
    void OnItemClick(String code, int index);
}
