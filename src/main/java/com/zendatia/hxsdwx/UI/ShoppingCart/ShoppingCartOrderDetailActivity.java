/*
 * Loads one shopping-cart order by the id passed in the intent, shows its products, totals and
 * buyer fields, and submits it for payment. onCreate checks the id and calls GetOrderDetail. Its
 * success callback stores the order in scOrderModel, fills the views and posts the first coupon as
 * an EventBus_Choose_Coupon. onMessageEvent applies that coupon and sets realMoney and
 * couponRecordId. Submitting sends those shared values with the form fields through
 * GenerateCartOrderForPay, then opens the payment screen with the returned id, and a PaySucceed
 * event closes the page.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.MathUtils;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.ShoppingCartOrderCouponModel;
import com.zendatia.hxsdwx.Data.Entity.ShoppingCartOrderModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Choose_Coupon;
import com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter.ShoppingCartOrdersProductAdapter;
import com.zendatia.hxsdwx.UI.Utility.wxUtility;
import com.zendatia.hxsdwx.UI.WXBaseActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.wxpay.PaySucceed;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import rx.Subscriber;

public class ShoppingCartOrderDetailActivity extends WXBaseActivity {

    @BindView(R.id.emptyLayout) EmptyLayoutFrame emptyLayout;

    @BindView(R.id.recycle_course_list) RecyclerView rvCourseList;

    @BindView(R.id.txt_account_number) TextView txtAccountNumber;
    @BindView(R.id.txt_product_count) TextView txtProductCount;
    @BindView(R.id.txt_all_price_m) TextView txtAllPriceM;
    @BindView(R.id.txt_all_price) TextView txtAllPrice;
    @BindView(R.id.btn_coupon) Button btnCoupon;
    @BindView(R.id.txt_real_name) EditText etRealName;
    @BindView(R.id.txt_phone) EditText etPhone;
    @BindView(R.id.txt_qq) EditText etQQ;
    @BindView(R.id.rl_dikou) RelativeLayout rlDikou;
    @BindView(R.id.txt_dikou) TextView txtDikou;

    @BindView(R.id.ll_order_content) LinearLayout llOrderContent;
    @BindView(R.id.ll_button_control) LinearLayout llButtonControl;

    private ShoppingCartOrdersProductAdapter mAdapter;

    private ProgressDialog mProgressDialog;
    /**
     * Order id from the intent; 0 is the default when the extra is missing, and onCreate rejects
     * it.
     */
    private int orderId = 0;

    /**
     * Order returned by GetOrderDetail; the coupon handler, the coupon button and submit all read
     * it, so they depend on the detail load having succeeded.
     */
    private ShoppingCartOrderModel scOrderModel;
    /**
     * Id of the applied coupon, sent as coupon_record_id; it stays 0 while no coupon has been
     * applied.
     */
    private int couponRecordId = 0;
    /**
     * Payable total after the coupon and deduction, shown in both price views and handed to the
     * payment screen.
     */
    private float realMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart_orders);
        ButterKnife.bind(this);

        // Registering before the id check means the early finish still pairs with the unregister
        // in onDestroy; registration also delivers any pending sticky coupon event to the handler
        // below.
        EventBus.getDefault().register(this);

        txtPageTitle.setText("确认订单");

        orderId = getIntent().getIntExtra("orderId",0);

        // An id of 0 means the extra was absent; returning right after finish skips the list setup
        // and the network call.
        if(orderId==0){
            ToastUtil.show(this,"非法订单");
            finish();
            return;
        }


        rvCourseList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShoppingCartOrdersProductAdapter(this);
        rvCourseList.setAdapter(mAdapter);

        // The loading view stays until the request's onNext hides it or onError replaces it with
        // the error view.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetOrderDetail();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies a chosen coupon only if the order total reaches the coupon's bottom_money; otherwise
     * a toast refuses it and the previous coupon state is kept. Type 1 deducts coupon_money as a
     * fixed amount. Type 5 treats coupon_money as the percentage still paid, so money 200 with
     * coupon_money 80 deducts 200*(100-80)/100 = 40. Any other type deducts 0 but still records
     * the coupon id.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void onMessageEvent(EventBus_Choose_Coupon coupon) {
        if(coupon!=null){
            if(scOrderModel.getMoney()>=coupon.getModel().getBottom_money()){
               float couponMoney=0;

                if(coupon.getModel().getType()==1){
                    couponMoney = coupon.getModel().getCoupon_money();
                }else if(coupon.getModel().getType()==5){
                    couponMoney = scOrderModel.getMoney()*(100-coupon.getModel().getCoupon_money())/100;
                }

                // The deduction is parsed back from the string MathUtils.getMathDem returns, so
                // the total uses the same figure printed on the coupon button; the yukeban
                // deduction is also subtracted, and a negative result is clamped to 0. Example:
                // 200 - 40 - 10 = 150.
                realMoney = scOrderModel.getMoney()-Float.parseFloat(MathUtils.getMathDem(couponMoney))-scOrderModel.getYukeban_dk_money();
                if(realMoney<0){
                    realMoney=0;
                }

                btnCoupon.setText("￥-"+MathUtils.getMathDem(couponMoney));
                txtAllPrice.setText("￥"+MathUtils.getMathDem(realMoney));
                txtAllPriceM.setText("￥"+MathUtils.getMathDem(realMoney));

                couponRecordId=coupon.getModel().getId();
            }else{
                ToastUtil.show(this,"不能使用优惠券");
            }
        }
        // Removing the sticky event keeps a later registration from applying the same coupon
        // again.
        EventBus.getDefault().removeStickyEvent(coupon);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(PaySucceed paySucceed) {
        if(paySucceed!=null){
            finish();
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack(View v){
        finish();
    }

    @OnClick(R.id.btn_coupon)
    public void onCoupon(View v){
        // With no coupon list, or an empty one, only a toast is shown; otherwise the picker gets
        // the list, and the cast requires it to be an ArrayList of Parcelable items.
        if(scOrderModel.getCouponList()==null||scOrderModel.getCouponList().size()==0){
            ToastUtil.show(this,"没有可用的优惠券");
        }else{
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("couponList", (ArrayList<? extends Parcelable>)scOrderModel.getCouponList());
            intent.putExtras(bundle);
            intent.setClass(this, ShoppingCartCouponActivity.class);
            startActivity(intent);
        }
    }


    @OnClick(R.id.btn_submit_order)
    public void onSubmitOrder(View v){
        GenerateCartOrderForPay();
    }


    /**
     * Requests the detail of orderId with the user token, signs the query and fills the page from
     * the result; it also serves as the retry action of the error view.
     */
    public void GetOrderDetail() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("order_id", orderId+"");


        // Signing comes after every query parameter is added, so the signature covers all of them.
        wxUtility.GenerateSignQuery(apiRequest);

        wxNetworkData.GetShoppingCartOrderDetail(this, apiRequest, new Subscriber<ShoppingCartOrderModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                View.OnClickListener listener = null;
                // A tap-to-retry listener is attached only while the list is still empty; once
                // products are shown, the error view gets a null listener.
                if (mAdapter.getItemCount() == 0) {
                    listener = new View.OnClickListener() {
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            GetOrderDetail();
                        }
                    };
                }

                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试",listener);

            }

            @Override
            public void onNext(ShoppingCartOrderModel data) {
                // The loading view is hidden before the null check. A null result then shows the
                // Empty view when no products are listed, or leaves the page as it was.
                emptyLayout.setGone();
                if(data!=null){
                    scOrderModel=data;
                    // The starting total uses the server's coupon_money: money minus the formatted
                    // coupon amount minus the yukeban deduction, without the clamp to 0 that the
                    // coupon handler applies.
                    realMoney = scOrderModel.getMoney()-Float.parseFloat(MathUtils.getMathDem(scOrderModel.getCoupon_money()))-scOrderModel.getYukeban_dk_money();

                    llOrderContent.setVisibility(View.VISIBLE);
                    llButtonControl.setVisibility(View.VISIBLE);
                    //初始化页面UI
                    if(scOrderModel.getYukeban_dk_money()>0){
                        rlDikou.setVisibility(View.VISIBLE);
                        txtDikou.setText("-￥"+scOrderModel.getYukeban_dk_money());
                    }else{
                        rlDikou.setVisibility(View.GONE);
                    }

                    txtAccountNumber.setText("收货账号："+ UserInfoModel.getInstance().getMobile());
                    // The shown totals are the starting payable amount. Applying the default coupon
                    // below updates them.
                    txtAllPrice.setText("￥"+realMoney);
                    txtAllPriceM.setText("￥"+realMoney);

                    txtProductCount.setText("共计"+data.getProductList().size()+"件商品   小计：");

                    btnCoupon.setText("￥"+data.getCoupon_money());

                    mAdapter.AddItems(data.getProductList());
                    mAdapter.notifyDataSetChanged();

                    // Server-side buyer details prefill the form only when non-empty, so blank
                    // values leave the fields unchanged.
                    if(!TextUtils.isEmpty(scOrderModel.getRealname())){
                        etRealName.setText(scOrderModel.getRealname());
                    }
                    if(!TextUtils.isEmpty(scOrderModel.getMobile())){
                        etPhone.setText(scOrderModel.getMobile());
                    }
                    if(!TextUtils.isEmpty(scOrderModel.getQq())){
                        etQQ.setText(scOrderModel.getQq());
                    }

                    // A plain post, not a sticky one, reaches this activity at once because it
                    // registered in onCreate; the handler then checks the first coupon's threshold
                    // and recomputes realMoney and couponRecordId.
                    if(data.getCouponList()!=null&&data.getCouponList().size()>0){
                        ShoppingCartOrderCouponModel model = data.getCouponList().get(0);
                        //默认选中第一张优惠券
                        EventBus.getDefault().post(new EventBus_Choose_Coupon(1, model));
                    }
                }else{
                    if (mAdapter.getItemCount() == 0) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "获取订单失败");
                    }
                }
            }
        });

    }

    /**
     * Checks the form, then submits the order with the buyer details, coupon and deduction. On
     * success it opens the payment screen with the returned id and realMoney and closes this page.
     * Name and phone are trimmed, but the QQ value is not, so surrounding spaces count toward its
     * length.
     */
    public void GenerateCartOrderForPay() {

        String realName = etRealName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String qq = etQQ.getText().toString();

        if(TextUtils.isEmpty(realName)){
            ToastUtil.show(this,"真实姓名必填");
            return;
        }
        if(TextUtils.isEmpty(phone)){
            ToastUtil.show(this,"电话号码必填");
            return;
        }
        if(TextUtils.isEmpty(qq)){
            ToastUtil.show(this,"QQ号必填");
            return;
        }
        // QQ must be 6 to 11 characters inclusive; for example, 5 or 12 characters are rejected.
        if (qq.length()<6||qq.length()>11) {
            ToastUtil.show(this,"QQ号错误");
            return;
        }

        // The dialog is kept in a field so both callbacks can dismiss it.
        mProgressDialog = new ProgressDialog(ShoppingCartOrderDetailActivity.this).createDialog(ShoppingCartOrderDetailActivity.this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("order_id", orderId+"");
        apiRequest.addQuery("realname", realName+"");
        apiRequest.addQuery("mobile", phone+"");
        apiRequest.addQuery("qq", qq+"");
        // 0 is sent when no coupon was applied.
        apiRequest.addQuery("coupon_record_id", couponRecordId+"");
        apiRequest.addQuery("yukebandk", scOrderModel.getYukeban_dk_money()+"");


        wxUtility.GenerateSignQuery(apiRequest);

        wxNetworkData.GenerateCartOrderForPay(this, apiRequest, new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                ToastUtil.show(ShoppingCartOrderDetailActivity.this,"操作失败");
            }

            @Override
            public void onNext(Integer result) {
                mProgressDialog.dismiss();
                // A positive result is the id of the order to pay, which is passed on instead of
                // orderId; zero or a negative value is treated as failure.
                if (result>0) {

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId",result);
                    bundle.putFloat("paymentMoney",realMoney);
                    intent.putExtras(bundle);
                    intent.setClass(ShoppingCartOrderDetailActivity.this, ShoppingCartPaymentActivity.class);
                    startActivity(intent);
                    // Finishing removes this confirmation page from the back stack once the
                    // payment screen starts.
                    finish();
                }else{
                    ToastUtil.show(ShoppingCartOrderDetailActivity.this,"操作失败");
                }
            }
        });
    }

}
