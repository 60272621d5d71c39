/*
 * Shows a user's orders in a RecyclerView, one row per UCOrderModel, using a single row layout.
 * Callers fill the list through AddItems or getResult and empty it with Clear. bindOrderItemHolder
 * works out each row's status text, visible buttons, price line, seven-day countdown and nested
 * product list from the model's status codes. Button taps either open another screen with the
 * order id in the extras, or post an event on the default EventBus carrying the model plus the pay
 * status or fragment tag given to the constructor.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.countdownview.CountdownView;
import com.zendatia.hxsdwx.Data.Entity.UCOrderModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_ShoppingCart_UpdateCourse;
import com.zendatia.hxsdwx.UI.Entity.EventBus_UCOrderModel;
import com.zendatia.hxsdwx.UI.ShoppingCart.InvoiceChooseTypeActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartOrderDetailActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartPaymentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UCOrderFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<UCOrderModel> orderList;
    /**
     * Passed unchanged in the cancel event; it does not filter which rows are shown.
     */
    private String pay_status;
    /**
     * Passed unchanged in the update-course event.
     */
    private String FragmentTag;
    public UCOrderFragmentAdapter(Context context, String pay_status,String fragmentTag) {
        this.mContext = context;
        this.pay_status = pay_status;
        this.FragmentTag = fragmentTag;
    }

    /**
     * Creates the backing list on first use, so callers get a non-null list they can change
     * directly. Those changes reach the rows only after the adapter is notified.
     */
    public List<UCOrderModel> getResult() {
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        return  orderList;
    }

    /**
     * Appends to the end without calling any notify method, so the caller must refresh the
     * adapter.
     */
    public void AddItems(List<UCOrderModel> items) {
        if (this.orderList == null) {
            this.orderList = new ArrayList<>();
        }
        this.orderList.addAll(items);
    }

    /**
     * Empties the existing list instead of replacing it, so a list obtained earlier from getResult
     * is still the one shown.
     */
    public void Clear(){
        if (orderList != null) {
            orderList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_ucorder_item, parent, false);
        return new ProductItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds ProductItemHolder.
        bindOrderItemHolder((ProductItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A list that was never created counts as empty.
        return orderList == null ? 0 : orderList.size();
    }

    public class ProductItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_account_number)
        TextView txtAccountNumber;
        @BindView(R.id.txt_order_status)
        TextView txtOrderStatus;
        @BindView(R.id.ll_countdown)
        View llCountDown;
        @BindView(R.id.recycle_product_list)
        RecyclerView rcProductList;
        @BindView(R.id.txt_pay_money_detail)
        TextView txtPayMoneyDetail;
        @BindView(R.id.btn_invoice)
        Button btnInvoice;
        @BindView(R.id.btn_refund)
        Button btnRefund;
        @BindView(R.id.btn_payment_order)
        Button btnPaymentOrder;
        @BindView(R.id.btn_update_course)
        Button btnUpdateCourse;
        @BindView(R.id.cv_countdownView)
        CountdownView countdownView;
        @BindView(R.id.btn_payment_order_cancel)
        Button btnPaymentOrderCancel;



        /**
         * Button text from the inflated layout. It is kept so a recycled holder can restore it
         * after an earlier row replaced it with an invoice status name.
         */
        CharSequence invoiceLayoutText;

        public ProductItemHolder(View itemView) {
            super(itemView);
            // Binding must come before reading btnInvoice, which is null until then.
            ButterKnife.bind(this, itemView);
            invoiceLayoutText = btnInvoice.getText();
        }
    }

    private void bindOrderItemHolder(final ProductItemHolder holder, int position) {
        final UCOrderModel itemModel = orderList.get(position);
        holder.txtAccountNumber.setText("订单编号：" + itemModel.getOrder_sn());
        // Order status 0, 2 or 3 shows the order status name. Status 1 shows the pay status name
        // when pay status is 0 or 1. Anything else, such as order status 1 with pay status 2, gets
        // a fixed closed-trade label.
        if(itemModel.getOrder_status() == 3){
            holder.txtOrderStatus.setText(itemModel.getOrder_status_name());
        }else if(itemModel.getOrder_status() == 2){
            holder.txtOrderStatus.setText(itemModel.getOrder_status_name());
        }else if(itemModel.getOrder_status() == 0){
            holder.txtOrderStatus.setText(itemModel.getOrder_status_name());
        }else if(itemModel.getOrder_status() == 1  && itemModel.getPay_status() == 1){
            holder.txtOrderStatus.setText(itemModel.getPay_status_name());
        }else if(itemModel.getOrder_status() == 1  && itemModel.getPay_status() == 0){
            holder.txtOrderStatus.setText(itemModel.getPay_status_name());
        }else{
            holder.txtOrderStatus.setText("交易关闭");
        }
        // The invoice button appears only for order status 2, paid, refund status 0 and from_id
        // other than 1. Every branch sets visibility, so a recycled row never keeps the previous
        // row's state.
        if (itemModel.getOrder_status() == 2 && itemModel.getPay_status() == 1 && itemModel.getRefund_status() == 0 && itemModel.getFrom_id() !=1 ) {
            holder.btnInvoice.setVisibility(View.VISIBLE);
            // A status of -1 or below shows the button's original layout text; higher values show
            // the invoice status name.
            if (itemModel.getInvoice_status() > -1) {
                holder.btnInvoice.setText(itemModel.getInvoice_status_name());
            } else {
                holder.btnInvoice.setText(holder.invoiceLayoutText);
            }
        } else {
            holder.btnInvoice.setVisibility(View.GONE);
        }
        // The countdown needs order status 1, paid, and a non-empty isLevel_up list. In that case
        // getPay_date must be non-null.
        if (itemModel.getOrder_status() == 1 && itemModel.getPay_status() == 1 && itemModel.isLevel_up().size() >0) {
            // remaining time of the seven days following payment
            long serverLeftTime = 1000 * 60 * 60 * 24 * 7 - (System.currentTimeMillis() - itemModel.getPay_date().getTime());
            // Example: payment two days ago gives 604,800,000 − 172,800,000 = 432,000,000 ms (five
            // days), so the timer starts. Once seven days pass, the value is zero or negative and
            // the countdown and upgrade button are hidden.
            if (serverLeftTime > 0) {
                holder.countdownView.start(serverLeftTime);
                holder.llCountDown.setVisibility(View.VISIBLE);
                holder.btnUpdateCourse.setVisibility(View.VISIBLE);
            } else {
                holder.llCountDown.setVisibility(View.GONE);
                holder.btnUpdateCourse.setVisibility(View.GONE);
            }

        }else{
            holder.llCountDown.setVisibility(View.GONE);
            holder.btnUpdateCourse.setVisibility(View.GONE);
        }
        // When the timer ends, every row is rebound. This row then finds no time left and hides
        // its countdown.
        holder.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                notifyDataSetChanged();
            }
        });
        // Listeners are set again on every bind, so the captured itemModel matches the row a
        // recycled holder now shows.
        holder.btnUpdateCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventBus.getDefault().post(new EventBus_ShoppingCart_UpdateCourse(itemModel,FragmentTag));
            }
        });
        holder.btnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only status -1 opens the invoice type screen, passing the order id and the
                // amount after the coupon. Other statuses just toast their name.
                if (itemModel.getInvoice_status() == -1) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", itemModel.getId());
                    bundle.putFloat("paymentMoney", itemModel.getMoney() - itemModel.getCoupon_money());
                    intent.putExtras(bundle);
                    intent.setClass(mContext, InvoiceChooseTypeActivity.class);
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.show(mContext, itemModel.getInvoice_status_name());
                }
            }
        });

        // The pay and cancel buttons appear together, only for an unpaid order in status 1.
        if (itemModel.getOrder_status() == 1 && itemModel.getPay_status() == 0) {
            holder.btnPaymentOrder.setVisibility(View.VISIBLE);
            holder.btnPaymentOrderCancel.setVisibility(View.VISIBLE);
        } else {
            holder.btnPaymentOrder.setVisibility(View.GONE);
            holder.btnPaymentOrderCancel.setVisibility(View.GONE);
        }

        // A coupon larger than the amount would give a negative total, so the display is clamped
        // to zero. For example, money 50 and coupon 80 shows ¥0.0, since float concatenation
        // prints one decimal place.
        float totalFee = itemModel.getMoney() - itemModel.getCoupon_money();
        if (totalFee < 0) {
            totalFee = 0;
        }


        if (itemModel.getCoupon_money() > 0) {
            holder.txtPayMoneyDetail.setText("¥" + totalFee + "（已优惠 ¥" + itemModel.getCoupon_money() + "）");
        } else {
            holder.txtPayMoneyDetail.setText("¥" + totalFee);
        }

        // A new layout manager and adapter are set on every bind so the nested list shows this
        // order's products. Nested scrolling is off so the inner list does not scroll by itself
        // inside the outer one.
        holder.rcProductList.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rcProductList.setAdapter(new ShoppingCartOrdersProductAdapter(mContext, itemModel.getProduct_list()));
        holder.rcProductList.setNestedScrollingEnabled(false);

        //去付款
        holder.btnPaymentOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a coupon, the tap opens the payment screen with the reduced amount. Without
                // one, it opens the order detail screen with only the order id.
                if(itemModel.getCoupon_money()>0){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", itemModel.getId());
                    bundle.putFloat("paymentMoney", itemModel.getMoney() - itemModel.getCoupon_money());
                    intent.putExtras(bundle);
                    intent.setClass(mContext, ShoppingCartPaymentActivity.class);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", itemModel.getId());
                    intent.putExtras(bundle);
                    intent.setClass(mContext, ShoppingCartOrderDetailActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        //订单取消
        holder.btnPaymentOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request is only posted as an event; this adapter neither changes nor
                // removes the row itself.
                EventBus.getDefault().post(new EventBus_UCOrderModel(pay_status,itemModel));
            }
        });

    }
}
