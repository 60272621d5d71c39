package com.zendatia.hxsdlibrary.http;

import rx.functions.Func1;

/**
 * 请求参数格式化
 *
 */
public interface IRxHXSDHttpInterceptor extends Func1<String, String> {

}
