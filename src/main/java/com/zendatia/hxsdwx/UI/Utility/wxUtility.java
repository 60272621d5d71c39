/*
 * Signs an API request in place. It adds the secret, a random number from 1000 to 1999 and the
 * current Unix time in seconds. It then sets sign to the MD5 of the query sorted in ascending
 * order, which still includes the secret, and finally removes secret_key from the query map.
 */
package com.zendatia.hxsdwx.UI.Utility;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdlibrary.Common.ApiRequestParaSort;
import com.zendatia.hxsdlibrary.Common.MD5Self;

import java.util.Random;

public class wxUtility {
    public static void GenerateSignQuery(ApiRequest apiRequest) {
        //添加密钥
        apiRequest.addQuery("secret_key", "YOUR_SECRET_KEY");
        //添加随机数
        apiRequest.addQuery("rand", (new Random().nextInt(1000) + 1000) + "");
        //添加时间戳
        apiRequest.addQuery("date", System.currentTimeMillis() / 1000 + "");
        //签名
        apiRequest.addQuery("sign", MD5Self.md5(ApiRequestParaSort.getSortAscQuery(apiRequest)));
        apiRequest.getQueries().remove("secret_key");
    }
}
