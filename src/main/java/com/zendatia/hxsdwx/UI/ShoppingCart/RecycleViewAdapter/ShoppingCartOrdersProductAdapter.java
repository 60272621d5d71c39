/*
 * Shows the products of shopping-cart orders in a RecyclerView, one row per
 * ShoppingCartOrderProductModel. One list field backs the rows: AddItems, Clear and getResult
 * change it in place, and getItemCount and the bind code read it. No method here tells the
 * RecyclerView to refresh, so callers do that after changing the list. Binding fills the name,
 * price and cover, and shows the contract button only when grand_status is 0. A row tap opens the
 * product, or the login screen when the user token is shorter than five characters, and the button
 * opens a web view.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdwx.Data.Entity.ShoppingCartOrderProductModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartOrdersProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * This list is null until data is given. getItemCount reports 0 in that case, so the adapter
     * can be attached before anything is loaded.
     */
    private List<ShoppingCartOrderProductModel> orderList;

    public ShoppingCartOrdersProductAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so AddItems and Clear also change the
     * caller's list.
     */
    public ShoppingCartOrdersProductAdapter(Context context, List<ShoppingCartOrderProductModel> items) {
        this.mContext = context;
        this.orderList = items;
    }

    /**
     * Returns the live list, first creating an empty one if none exists. Edits made through the
     * returned list change what the adapter shows.
     */
    public List<ShoppingCartOrderProductModel> getResult() {
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        return orderList;
    }

    public void AddItems(List<ShoppingCartOrderProductModel> listt) {
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        // New items are appended after the existing ones. For example, a second batch of 10 after
        // a first batch of 10 lands at positions 10 to 19.
        orderList.addAll(listt);
    }

    public void Clear() {
        if (orderList != null) {
            orderList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is ignored, so every row uses this layout. attachToRoot is false because the
        // RecyclerView attaches the view itself, while parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_shopping_cart_orders_product_item, parent, false);
        viewHolder = new OrderProductItemHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only builds OrderProductItemHolder.
        bindOrderProductItemHolder((OrderProductItemHolder) holder, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the short-token branch, return stops the product screen from opening.
                if (UserInfoModel.getInstance().getToken().length() < 5) {   // 需要登录
                    new LiteRouter.Builder()
                            .build().create(IntentServiceWX.class,mContext)
                            .Intent2LoginLoginActivity();
                    return;
                }
                // position is the value captured when the row was bound, so a click reads whatever
                // item sits at that index of orderList at click time.
                new LiteRouter.Builder()
                        .build().create(IntentServiceWX.class,mContext)
                        .Intent2SkipwActivity("30007",0,orderList.get(position).getProduct_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (orderList == null) return 0;

        return orderList.size();
    }

    private void bindOrderProductItemHolder(OrderProductItemHolder holder, int position) {
        ShoppingCartOrderProductModel temp = orderList.get(position);
        //名字
        holder.txtProductName.setText(temp.getProduct_name());
        //价格
        holder.txtProductPrice.setText("￥" + temp.getPrice());
        // 图片路径

        Glide.with(mContext)
                .load(temp.getProduct_pic())
                .apply(GildeOptions.getGrid_WX_Option())
                .into(holder.imgProductCover);
        // 合同签署按钮
        if(temp.getGrand_status() == 0){
            // Both branches set visibility because holders are reused. Without the GONE case, a
            // row with grand_status 1 could keep a button made visible by an earlier row.
            holder.btnSignContract.setVisibility(View.VISIBLE);
        }else{
            holder.btnSignContract.setVisibility(View.GONE);
        }

        // The listener is set on every bind, even when the button is hidden. It uses this row's
        // order and product ids, and it reads the token at click time, not at bind time.
        holder.btnSignContract.setOnClickListener(view -> {
            String  markStr = "https://m.contracts.example/contract?orderId=" + temp.getOrder_id() + "&courseId=" + temp.getProduct_id() + "&token=" + UserInfoModel.getInstance().getToken();
            AppRouter.RouterGo("ToAppWebView","{ \"url\":\""+markStr+"\"}");
        });
    }

    public class OrderProductItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product_pic)
        ImageView imgProductCover;

        @BindView(R.id.txt_product_name)
        TextView txtProductName;

        @BindView(R.id.txt_product_desc)
        TextView txtProductDesc;

        @BindView(R.id.txt_product_price)
        TextView txtProductPrice;

        @BindView(R.id.btn_sign_contract)
        Button btnSignContract;

        public OrderProductItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class. Those fields must
            // not be private, because that class assigns them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
