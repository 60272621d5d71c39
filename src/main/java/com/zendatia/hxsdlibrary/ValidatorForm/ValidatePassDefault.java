/*
 * Fallback pass callback that Validator.Builder installs when none is given; it only writes an
 * info log line.
 */
package com.zendatia.hxsdlibrary.ValidatorForm;

import android.util.Log;

//必须实现接口
public class ValidatePassDefault implements  ValidatePass {

    @Override
    public void call() {
        Log.i("========","========执行默认操作");
    }
}
