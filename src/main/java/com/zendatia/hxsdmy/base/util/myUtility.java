/*
 * Adds signing parameters to a gateway request in place.
 */
package com.zendatia.hxsdmy.base.util;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdlibrary.Common.ApiRequestParaSort;
import com.zendatia.hxsdlibrary.Common.MD5Self;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Request helpers of the user centre.
 */
public class myUtility {
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     *  生成签名: 加入secret_key, 随机数和时间后计算sign, 最后移除secret_key
     */
    public static void GenerateSignQuery(ApiRequest request) {
        request.addQuery("secret_key", SECRET_KEY);
        Random random = new SecureRandom();
        // rand is nextInt(1000) + 1000, so it is always 1000 to 1999, and date is Unix seconds.
        request.addQuery("rand", random.nextInt(1000) + 1000 + "");
        request.addQuery("date", System.currentTimeMillis() / 1000 + "");
        // sign must be added last so the MD5 covers the sorted query with every other parameter,
        // the secret included, before that key is stripped.
        request.addQuery("sign", MD5Self.md5(ApiRequestParaSort.getSortAscQuery(request)));
        request.getQueries().remove("secret_key");
    }
}
