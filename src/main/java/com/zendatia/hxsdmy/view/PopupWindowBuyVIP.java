/*
 * Bottom popup that lists VIP plans, shows the selected plan's price and adds that plan to the
 * shopping cart. generateCustomView builds the layout. It marks the first plan selected, wires the
 * adapter so taps update curSelectPoi and the price, and binds the buy button to addCart. addCart
 * sends the cart request behind a progress dialog. When the returned count is positive, it opens
 * the shopping cart screen and closes the popup. The plan list is shared with the adapter, which
 * sets each rule's select flag.
 */
package com.zendatia.hxsdmy.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.util.myUtility;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.data.entity.VipRule;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.List;

import rx.Subscriber;

public class PopupWindowBuyVIP extends BottomPushPopupWindow<List<VipRule>> {

    private RecyclerView rvType;
    private PopupWindowBuyVIPAdapter vipAdapter;
    private List<VipRule> vipRules;
    private TextView txtMoney, txtBuy;
    /**
     * Index of the chosen plan in vipRules. It starts at 0 and is changed only by adapter taps.
     */
    private int curSelectPoi = 0;
    private ProgressDialog mProgressDialog;

    public PopupWindowBuyVIP(Context context, List<VipRule> vipRules) {
        super(context, vipRules);
        this.vipRules = vipRules;
    }

    @Override
    protected View generateCustomView(List<VipRule> data) {
        this.vipRules = data;
        View v = View.inflate(context, R.layout.userinfo_vip_popwindow, null);
        View imgCancel = v.findViewById(R.id.img_cancel);
        txtBuy = v.findViewById(R.id.txt_buy);
        rvType = v.findViewById(R.id.rv_type);
        // Five columns in a vertical grid.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 5,
                RecyclerView.VERTICAL, false);
        rvType.setLayoutManager(fullyGridLayoutManager);

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowBuyVIP.this.dismiss();
            }
        });

        txtMoney = v.findViewById(R.id.txt_money);
        // With an empty list, no plan is marked and the price text keeps its layout default.
        if (this.vipRules.size() > 0) {
            curSelectPoi = 0;
            // The flag is set before the adapter exists, so the adapter's first bind already shows
            // item 0 as selected.
            this.vipRules.get(0).setSelect(true);
            txtMoney.setText("￥" + this.vipRules.get(curSelectPoi).getPrice());
        }

        vipAdapter = new PopupWindowBuyVIPAdapter(context, data);
        vipAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                curSelectPoi = position;
                txtMoney.setText("￥" + vipRules.get(curSelectPoi).getPrice());
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        rvType.setAdapter(vipAdapter);
        rvType.setNestedScrollingEnabled(false);

        txtBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the index against the list size. With an empty list, 0 >= 0 holds, so a
                // buy tap sends nothing.
                if (curSelectPoi >= vipRules.size()) {
                    return;
                }
                // Appending "" turns the numeric id into the query string.
                addCart(vipRules.get(curSelectPoi).getId() + "");
            }
        });
        return v;
    }

    /**
     * Builds the cart request from the current user's token, the type "vip" and the plan id. All
     * three queries are added before myUtility.GenerateSignQuery receives the request.
     */
    public void addCart(String id_type) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("type", "vip");
        apiRequest.addQuery("id", id_type);

        myUtility.GenerateSignQuery(apiRequest);
        // Each call creates and shows a new dialog and stores it in mProgressDialog. Both
        // callbacks dismiss whichever dialog is stored at that moment.
        mProgressDialog = new ProgressDialog(context).createDialog(context);
        mProgressDialog.setMessage("正在加入购物车");
        mProgressDialog.show();
        MYNetworkData.addProductToShoppingCart(context, apiRequest, new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure, only the dialog is closed and the popup stays open.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                e.printStackTrace();
            }

            @Override
            public void onNext(Integer integer) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // Only a positive result counts as added. For example, 1 opens the shopping cart
                // screen through LiteRouter and dismisses the popup, while 0 only closes the
                // dialog.
                if (integer > 0) {
                    new LiteRouter.Builder()
                            .build()
                            .create(IntentServiceWX.class, context)
                            .Intent2ShoppingCartActivity();
                    PopupWindowBuyVIP.this.dismiss();
                }
            }
        });
    }
}
