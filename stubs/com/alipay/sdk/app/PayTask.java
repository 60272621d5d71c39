/*
 * Stand-in for the Alipay SDK's payment call (no registry serves that SDK). Nothing is paid here:
 * every payment answers "6001" (not paid, left by the user) unless a test sets another status.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the status that the next payments answer. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
