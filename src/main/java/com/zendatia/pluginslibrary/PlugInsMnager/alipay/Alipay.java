/*
 * Wraps one Alipay SDK payment. The constructor stores the order string and callback and creates a
 * PayTask; doPay runs payV2 on a new background thread, then posts the mapped result to the main
 * thread. The resultStatus code in the returned map selects exactly one callback, and unknown
 * codes and a null map both become ERROR_RESULT. Each doPay call starts its own thread, so calling
 * it twice calls payV2 twice.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 描述:支付宝支付
 */
public class Alipay {
    private String mParams;
    private PayTask mPayTask;
    private AlipayResultCallBack mCallback;

    public static final int ERROR_RESULT = 1;   //支付结果解析错误
    public static final int ERROR_PAY = 2;  //支付失败
    public static final int ERROR_NETWORK = 3;  //网络连接错误

    public interface AlipayResultCallBack {
        void onSuccess(); //支付成功

        void onDealing();    //正在处理中 小概率事件 此时以验证服务端异步通知结果为准

        void onError(int error_code);   //支付失败

        void onCancel();    //支付取消
    }

    public Alipay(Activity context, String params, AlipayResultCallBack callback) {
        mParams = params;
        mCallback = callback;
        // Created once with the given Activity and reused by every doPay call.
        mPayTask = new PayTask(context);
    }

    //支付（在子线程调用，结果回到主线程）
    public void doPay() {
        // The handler is bound to the main looper, so callbacks reach the UI thread whichever
        // thread calls doPay; doPay itself returns at once.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it runs off the main thread; the
                // second argument asks the SDK to show its loading indicator.
                final Map<String, String> pay_result = mPayTask.payV2(mParams, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked only after the payment, so with a null callback the payment
                        // still runs and only its result is dropped.
                        if (mCallback == null) {
                            return;
                        }
                        if (pay_result == null) {
                            mCallback.onError(ERROR_RESULT);
                            return;
                        }
                        // Example: resultStatus "6001" calls onCancel and "4000" calls
                        // onError(ERROR_PAY); a missing key yields null, which matches no code and
                        // falls through to ERROR_RESULT.
                        String resultStatus = pay_result.get("resultStatus");
                        if (TextUtils.equals(resultStatus, "9000")) {    //支付成功
                            mCallback.onSuccess();
                        } else if (TextUtils.equals(resultStatus, "8000")) { //支付结果确认中
                            mCallback.onDealing();
                        } else if (TextUtils.equals(resultStatus, "6001")) {        //支付取消
                            mCallback.onCancel();
                        } else if (TextUtils.equals(resultStatus, "6002")) {     //网络错误
                            mCallback.onError(ERROR_NETWORK);
                        } else if (TextUtils.equals(resultStatus, "4000")) {     //支付错误
                            mCallback.onError(ERROR_PAY);
                        } else {
                            mCallback.onError(ERROR_RESULT);
                        }
                    }
                });
            }
        }).start();
    }
}
