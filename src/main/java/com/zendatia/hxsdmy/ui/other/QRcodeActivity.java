/*
 * Runs a camera QR scanner screen. initView starts the ZBar camera, onStart begins spotting, and
 * each decoded result vibrates and goes to GetCodeInfo. GetCodeInfo adds an app_qrcode_request
 * query parameter to the scanned address and sends it through MYNetworkData.getCodeInfo. It routes
 * by the returned type, zhibo, course_detail or video_detail, to a screen opened via LiteRouter,
 * or else opens the original scan text with an ACTION_VIEW intent. A rejected scan or failed
 * request restarts spotting so the user can scan again; onStop stops the camera and onDestroy
 * releases the scanner.
 */
package com.zendatia.hxsdmy.ui.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.http.HttpReEntity;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import okhttp3.Request;

import rx.Subscriber;

public class QRcodeActivity extends MY_BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.qrcode_barview)
    ZBarView qrcodeBarview;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    ProgressDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The delegate is set before the camera starts, so decode results and camera errors reach
        // this activity's callbacks.
        qrcodeBarview.setDelegate(this);
        qrcodeBarview.startCamera();
        txtTitle.setText("扫一扫");

    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Spotting is restarted each time the screen comes to the foreground; any exception is
            // swallowed so a scanner failure does not stop onStart.
            qrcodeBarview.startSpotAndShowRect();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        LogUtils.e("===============", result);
        GetCodeInfo(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is treated as a denied permission: a toast is shown and the screen
        // closes.
        ToastUtil.show(this, "您禁止了拍照权限，请开启！");
        finish();
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        try {
            // Release errors are swallowed so super.onDestroy always runs.
            qrcodeBarview.onDestroy();
        } catch (Exception ex) {
        }

        super.onDestroy();
    }

    @Override
    protected void onStop() {

        try {
            // Stopping the camera releases it while the screen is hidden; failures are ignored so
            // super.onStop still runs.
            qrcodeBarview.stopCamera();
        } catch (Exception ex) {
        }
        super.onStop();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback that a code was decoded.
        vibrator.vibrate(200);
    }

    public void GetCodeInfo(String url) {
        String TRurl = "";
        // An empty scan leaves TRurl empty; otherwise the marker becomes the first query parameter
        // or follows the existing ones, e.g. .../page becomes .../page?app_qrcode_request=1 and
        // ...?id=3 becomes ...?id=3&app_qrcode_request=1.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                TRurl = url + "&app_qrcode_request=1";
            } else {
                TRurl = url + "?app_qrcode_request=1";
            }
        }
        LogUtils.e("===============11", TRurl);
        Request request;
        // OkHttp's url() throws IllegalArgumentException for text that is not an http or https
        // address, including the empty string. Such scans end here with a toast and restarted
        // spotting, and no request is sent.
        try {
            request = new Request.Builder()
                    .url(TRurl)
                    .build();
        } catch (Exception ex) {
            ToastUtil.show(this, "请扫描特定的二维码！");
            qrcodeBarview.startSpotAndShowRect();
            return;
        }

        // onNext, onError and onCompleted each dismiss the progress dialog, so it closes on every
        // outcome.
        showDialog();
        MYNetworkData.getCodeInfo(this, request, new Subscriber<HttpReEntity>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // A failed request restarts spotting so the user can try again; no toast is shown.
                qrcodeBarview.startSpotAndShowRect();
                LogUtils.e("====================shuchu", "请求失败" + e.getMessage());
            }

            @Override
            public void onNext(HttpReEntity entity) {
                dismissDialog();
                LogUtils.e("====================shuchu", JSON.toJSONString(entity));
                if (entity != null) {
                    // Each recognised type reads a different id from the JSON string in
                    // entity.getData() and passes it in a different argument position with its own
                    // route code. Unrecognised types fall back to the original scan text, not the
                    // tagged address.
                    if ("zhibo".equals(entity.getType())) {
                        String zhibo_id = JSONObject.parseObject(entity.getData()).getString("zhibo_id");
                        new LiteRouter
                                .Builder()
                                .build()
                                .create(IntentServiceWX.class, QRcodeActivity.this)
                                .Intent2SkipwActivity("30006", Integer.valueOf(zhibo_id), 0);

                    } else if ("course_detail".equals(entity.getType())) {
                        new LiteRouter
                                .Builder()
                                .build()
                                .create(IntentServiceWX.class, QRcodeActivity.this)
                                .Intent2SkipwActivity("30007", 0, Integer.parseInt(JSONObject.parseObject(entity.getData()).getString("course_id")));
                    } else if ("video_detail".equals(entity.getType())) {
                        new LiteRouter
                                .Builder()
                                .build()
                                .create(IntentServiceWX.class, QRcodeActivity.this)
                                .Intent2SkipwActivity("30008", Integer.parseInt(JSONObject.parseObject(entity.getData()).getString("promoter_id")), 0);
                    } else {
                        Uri uri = Uri.parse(url);
                        Intent ri = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(ri);
                    }
                } else {
                    // A null entity is handled like an unusable scan: toast, then spotting
                    // restarts.
                    ToastUtil.show(QRcodeActivity.this, "请扫描特定的二维码！");
                    qrcodeBarview.startSpotAndShowRect();
                }
            }
        });
    }

}
