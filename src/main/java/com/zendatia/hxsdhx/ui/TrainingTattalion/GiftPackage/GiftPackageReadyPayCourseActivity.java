/*
 * A screen with one button that creates a cart order for the fixed cart key and then hands off to
 * that order's detail screen. A click goes to AddProductAndPayment. It shows a progress dialog,
 * builds a query signed by GenerateSignQuery and submits it. The subscriber then dismisses the
 * dialog and either routes to the detail screen with the returned id and finishes, or shows a
 * failure toast. The activity is also registered on the default EventBus from onCreate to
 * onDestroy, and a PaySucceed event opens GiftPackageIndexActivity and closes this screen.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdlibrary.Common.ApiRequestParaSort;
import com.zendatia.hxsdlibrary.Common.MD5Self;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.wxpay.PaySucceed;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.security.SecureRandom;
import java.util.Random;

import rx.Subscriber;

public class GiftPackageReadyPayCourseActivity extends AppCompatActivity {

    public static final String SECRET_KEY = "YOUR_SECRET_KEY";

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_package_ready_pay_course);
        ButterKnife.bind(this);
        // 注册事件（微信支付结果）
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.btn_go_on)
    public void onGoOn(View view){
        AddProductAndPayment();
    }

    /**
     *  生成订单, 成功后跳转到订单详情
     */
    public void AddProductAndPayment(){

        // The dialog is kept in a field so both callbacks can dismiss it. Each click builds a new
        // dialog and overwrites the field.
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在生成订单");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("order_from","android");
        request.addQuery("cart_keys","deposit_1");
        // 生成签名(参数必须包含好[除了sign,secret])
        GenerateSignQuery(request);
        // The subscriber receives the new order id as an Integer. onCompleted does nothing, so
        // only onNext and onError dismiss the dialog.
        HXNetworkData.GenerateCartOrder(request, new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(GiftPackageReadyPayCourseActivity.this, "生成订单失败");
            }
            @Override
            public void onNext(Integer o) {

                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

                int result = o;
                // Only a positive value is taken as an order id. Zero or a negative value shows
                // the same toast as a request error.
                if (result > 0) {

                    // 跳转查看生成的订单详情
                    LiteRouter liteRouter = new LiteRouter.Builder().build();
                    IntentServiceWX service = liteRouter.create(IntentServiceWX.class, GiftPackageReadyPayCourseActivity.this);
                    service.Intent2ShoppingCartOrderDetailActivity(result);

                    // Finishing here means Back from the order detail screen does not return to
                    // this one.
                    GiftPackageReadyPayCourseActivity.this.finish();
                }
                else{
                    ToastUtil.show(GiftPackageReadyPayCourseActivity.this, "生成订单失败");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销事件（微信支付结果）
        EventBus.getDefault().unregister(this);

    }

    /**
     *  微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(PaySucceed event){
        // The event's contents are never inspected, so any non-null PaySucceed counts as a
        // successful payment.
        if(event != null){//支付成功
            Intent intent = new Intent(this, GiftPackageIndexActivity.class);
            this.startActivity(intent);
            this.finish();
        }
    }
    /**
     *  生成签名: 加入secret_key, 随机数和时间后计算sign, 最后移除secret_key
     */
    public static void GenerateSignQuery(ApiRequest request){

        // The key is added before signing so that it becomes part of the signed string. It is
        // removed again after sign is computed.
        request.addQuery("secret_key", GiftPackageReadyPayCourseActivity.SECRET_KEY);

        Random random = new SecureRandom();
        // nextInt(1000) yields 0 to 999, and the addition runs before the string concatenation.
        // For example, 437 becomes 1437 and then "1437".
        request.addQuery("rand", random.nextInt(1000)+1000+"");   // [1000, 2000)
        // Integer division drops the milliseconds, so 5999 ms gives "5".
        request.addQuery("date", System.currentTimeMillis()/1000+"");   // 秒数

        // The digest covers whatever queries exist at this moment: token, order_from, cart_keys,
        // secret_key, rand and date. Any query added after this line is left out of sign.
        request.addQuery("sign", MD5Self.md5(ApiRequestParaSort.getSortAscQuery(request)));
        // Removing the key through getQueries keeps it out of the sent queries, while sign still
        // reflects it.
        request.getQueries().remove("secret_key");
    }

}
