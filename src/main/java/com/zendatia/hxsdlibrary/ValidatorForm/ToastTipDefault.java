/*
 * Shows a form validation error as a short toast through the stored application context; nothing
 * appears if LibApplication.Init has not run.
 */
package com.zendatia.hxsdlibrary.ValidatorForm;

import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.LibApplication;

//默认提示：Toast
public class ToastTipDefault implements Tips {
    @Override
    public void showTip(String errorMessage) {
        ToastUtil.show(LibApplication.getContext(), errorMessage);
    }
}
