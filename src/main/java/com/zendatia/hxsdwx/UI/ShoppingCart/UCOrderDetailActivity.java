/*
 * Shows one order's details. onCreate reads the order id from the intent, and GetOrderInfoDetail
 * fetches the order while a loading view covers the screen. onNext stores the model and fills the
 * text fields and product list through bindViewInfo. The refund, invoice and payment buttons each
 * open another screen with the order id and the amount due, both read from the stored
 * shoppingCartOrderModel. A failed fetch shows an error view, and tapping it repeats the same
 * request.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.ShoppingCartOrderModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter.ShoppingCartOrdersProductAdapter;
import com.zendatia.hxsdwx.UI.Utility.wxUtility;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import rx.Subscriber;

public class UCOrderDetailActivity extends WXBaseActivity {

    @BindView(R.id.emptyLayout) EmptyLayoutFrame emptyLayout;
    @BindView(R.id.rv_course_list) RecyclerView rvCourseList;
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.txt_titleDesc) TextView txtTitleDesc;
    @BindView(R.id.txt_account_number) TextView txtAccountNumber;
    @BindView(R.id.txt_coupon_money) TextView txtCouponMoney;
    @BindView(R.id.txt_real_pay_money) TextView txtRealPayMoney;
    @BindView(R.id.txt_order_number) TextView txtOrderNumber;
    @BindView(R.id.txt_pay_type) TextView txtPayType;
    @BindView(R.id.txt_order_create_time) TextView txtOrderCreateTime;
    @BindView(R.id.txt_order_status) TextView txtOrderStatus;
    @BindView(R.id.ll_footer) LinearLayout llFooter;
    @BindView(R.id.ll_content) LinearLayout llContent;

    @BindView(R.id.btn_refund) Button btnRefund;
    @BindView(R.id.btn_invoice) Button btnInvoice;
    @BindView(R.id.btn_study) Button btnStudy;

    /**
     * Set only by onNext after a successful fetch. The button handlers read it, so they depend on
     * the detail having loaded.
     */
    private ShoppingCartOrderModel shoppingCartOrderModel;
    private ShoppingCartOrdersProductAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucorder_detail);
        ButterKnife.bind(this);
        txtPageTitle.setText("订单详情");

        // A missing extra yields 0, which counts as no order: a message is shown and the screen
        // closes without sending any request.
        final int orderId = getIntent().getIntExtra("orderId", 0);
        if(orderId == 0){
            ToastUtil.show(this, "非法订单");
            finish();
        } else {
            emptyLayout.showDealView(DealViewFactory
                    .DealViewType
                    .Loading, null);
            GetOrderInfoDetail(orderId);
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        finish();
    }

    /**
     * Called from onNext on each successful fetch. It builds a fresh product adapter every time
     * rather than updating the previous one.
     */
    private void bindViewInfo(ShoppingCartOrderModel pShoppingCartOrderModel){
        txtAccountNumber.setText("订单编号：" + pShoppingCartOrderModel.getOrder_sn());
        txtCouponMoney.setText("￥" + pShoppingCartOrderModel.getCoupon_money());
        // The amount paid is the order total minus the coupon. For example, 199.0 and 20.0 give
        // 179.0, shown as ￥179.0.
        float realMoney = pShoppingCartOrderModel.getMoney() - pShoppingCartOrderModel.getCoupon_money();
        txtRealPayMoney.setText("￥" + realMoney);

        txtOrderNumber.setText("订单编号：" + pShoppingCartOrderModel.getOrder_sn());

        txtOrderCreateTime.setText("创建时间:" + pShoppingCartOrderModel.getCreated_at());


        rvCourseList.setLayoutManager(new LinearLayoutManager(this));
        int count = pShoppingCartOrderModel.getProductList().size();
        mAdapter = new ShoppingCartOrdersProductAdapter(this, pShoppingCartOrderModel.getProductList());
        rvCourseList.setAdapter(mAdapter);
    }

    /**
     * orderId is final so the error view's retry listener can capture it and resend the same id.
     */
    public void GetOrderInfoDetail(final int orderId)
    {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("order_id", "" + orderId);
        wxUtility.GenerateSignQuery(request);
        wxNetworkData.GetShoppingCartOrderDetail(this, request, new Subscriber<ShoppingCartOrderModel>(){
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Tapping the error view first switches back to the loading view, then calls this
                // method again.
                emptyLayout.showDealView(DealViewFactory
                        .DealViewType
                        .Error, "点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.showDealView(DealViewFactory
                                .DealViewType
                                .Loading, null);
                        GetOrderInfoDetail(orderId);
                    }
                });
            }

            @Override
            public void onNext(ShoppingCartOrderModel pShoppingOrderModel) {
                // A null result changes nothing, so the loading view stays. The footer and content
                // are shown only once there is a model to bind.
                if(pShoppingOrderModel != null){
                    emptyLayout.setGone();
                    llFooter.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.VISIBLE);
                    shoppingCartOrderModel = pShoppingOrderModel;
                    bindViewInfo(pShoppingOrderModel);
                }
            }
        });
    }

    /**
     * Passes the same net amount that bindViewInfo shows as the real payment, computed again here
     * from the stored model.
     */
    @OnClick(R.id.btn_refund)
    public void onRefund(View v){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putInt("orderId", shoppingCartOrderModel.getId());
        bundle.putFloat("paymentMoney", shoppingCartOrderModel.getMoney() - shoppingCartOrderModel.getCoupon_money());
        intent.putExtras(bundle);

        intent.setClass(this, RefundmentActivity.class);
        startActivity(intent);
    }

    /**
     * Sends the same two extras as refund, but to the invoice type chooser.
     */
    @OnClick(R.id.btn_invoice)
    public void onInvoice(View v){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putInt("orderId", shoppingCartOrderModel.getId());
        bundle.putFloat("paymentMoney", shoppingCartOrderModel.getMoney() - shoppingCartOrderModel.getCoupon_money());
        intent.putExtras(bundle);

        intent.setClass(this, InvoiceChooseTypeActivity.class);
        startActivity(intent);
    }

    /**
     * Sends the same extras again, to the payment screen. This handler is bound to btn_payment,
     * which has no field of its own in this class.
     */
    @OnClick(R.id.btn_payment)
    public void omPayment(View v){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putInt("orderId", shoppingCartOrderModel.getId());
        bundle.putFloat("paymentMoney", shoppingCartOrderModel.getMoney() - shoppingCartOrderModel.getCoupon_money());
        intent.putExtras(bundle);

        intent.setClass(this, ShoppingCartPaymentActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_study)
    public void onStudy(View v){

    }
}
