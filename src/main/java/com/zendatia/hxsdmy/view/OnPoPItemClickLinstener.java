package com.zendatia.hxsdmy.view;

/**
 * Callback for PopupWindowDefinition. The code is one of the three strings its buttons send.
 */
public interface OnPoPItemClickLinstener {
    /**
     * item被点击时调用
     *
     * @param code 返回code[auto-自动；definition-定义；flow-流畅]
     */
    void OnItemClick(String code);
}
