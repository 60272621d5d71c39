/*
 * Shows the signed-in user's shopping cart, which is fetched over the network. The user can tick
 * items, a running total of the ticked prices is kept, single items can be deleted after a
 * confirmation, and the ticked items can be turned into an order. onCreate shows a loading state
 * and calls GetProductList. Its subscriber fills the adapter, pre-ticks the item whose product id
 * matches the checkShopId extra, and calls CalculateAllPrice. Each ShoppingCartProductModel in the
 * adapter's list holds its own selection state, and the select-all checkbox and the total are both
 * derived from that state. Row events arrive through EventBus only between onStart and onStop.
 * Placing an order sends the ticked items' keys, removes those items locally on success and opens
 * the order detail screen with the returned id.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.MathUtils;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.ShoppingCartProductModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Product;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Product_Choose;
import com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter.ShoppingCartAdapter;
import com.zendatia.hxsdwx.UI.Utility.wxUtility;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Iterator;
import java.util.List;

import rx.Subscriber;

public class ShoppingCartActivity extends WXBaseActivity implements PullToRefreshLayout.OnPullListener {
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    private WrapRecyclerView rvProductList;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    private ShoppingCartAdapter mAdapter;
    /**
     * Page counter. GetProductList reads it only to decide whether a successful reply clears the
     * adapter first (value 1) or appends. onRefresh resets it, onLoadMore increments it, and
     * onError rolls the increment back.
     */
    private int CurrentPageNumber = 1;

    @BindView(R.id.cbtn_choose_all)
    CheckBox cbtnChooseAll;
    @BindView(R.id.txt_all_price)
    TextView txtAllPrice;
    @BindView(R.id.btn_place_order)
    Button btnPlaceOrder;
    @BindView(R.id.ll_button_control)
    LinearLayout llButtonControl;

    /**
     * Product id taken from the launching intent, or 0 when the extra is absent. Items whose
     * getProduct_id equals it are pre-ticked on every successful load.
     */
    private int checkShopId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent.hasExtra("checkShopId"))
        {
            checkShopId = intent.getIntExtra("checkShopId", 0);
        }

        //页面标题
        txtPageTitle.setText("购物车");

        //内容显示布局
        refreshView.setPullUpEnable(false);
        // Both pull gestures stay off until the first non-empty load turns pull-down on in
        // GetProductList's onNext.
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        // The refresh layout's pullable child is cast to WrapRecyclerView, so the layout must
        // place that widget there.
        rvProductList = (WrapRecyclerView) refreshView.getPullableView();
        rvProductList.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ShoppingCartAdapter(this);
        rvProductList.setAdapter(mAdapter);
        // The loading view stays until GetProductList's subscriber replaces it with the list, an
        // empty view or an error view.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetProductList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means row events are handled only
        // while the screen is started. Each register call is paired with exactly one unregister
        // call.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    //返回按钮点击事件
    @OnClick(R.id.btn_back)
    public void onBack(View view)
    {
        finish();
    }

    /**
     * A row asks to delete its product. A dialog naming the product opens, and only the positive
     * button goes on to DeleteProductFromShoppingCart.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(final EventBus_Product event) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        builder.setMessage("确定删除" + event.getShoppingCartProductModel().getProduct_name() + "吗");

        builder.setTitle("删除");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DeleteProductFromShoppingCart(event.getShoppingCartProductModel());
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
        });
        builder.create().show();
    }

    //---------------------------------------商品选择---------------------------------------
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageChooseProduct(final EventBus_Product_Choose event) {
        CalculateAllPrice();
    }
    @OnClick(R.id.cbtn_choose_all)
    public void onChooseAll(View view)
    {
        // By the time the click is delivered, the checkbox has already toggled, so its new state
        // is applied to every item. The total is then either the sum of all prices or 0. For
        // example, with prices 12.5 and 7.5, checking the box shows "￥" followed by
        // MathUtils.getMathDem(20.0).
        float allPrice = 0;
        for (ShoppingCartProductModel item : mAdapter.getResult()) {
            if (cbtnChooseAll.isChecked()) {
                item.setChoosed(true);
            } else {
                item.setChoosed(false);
            }

            if (item.isChoosed()) {
                allPrice += item.getProduct_price();
            }
        }
        txtAllPrice.setText("￥" + MathUtils.getMathDem(allPrice));
        mAdapter.notifyDataSetChanged();
    }
    /**
     * A single pass sums the prices of the ticked items and checks whether any item is unticked.
     * With three items and one unticked, the box is cleared. An empty list leaves IsALL true, so
     * the box becomes checked with a total of 0.
     */
    public void CalculateAllPrice(){
        boolean IsALL = true;
        float allPrice = 0;
        for (ShoppingCartProductModel item : mAdapter.getResult()) {
            if (item.isChoosed()) {
                allPrice += item.getProduct_price();
            } else {
                IsALL = false;
            }
        }
        if (IsALL) {
            cbtnChooseAll.setChecked(true);
        } else {
            cbtnChooseAll.setChecked(false);
        }
        txtAllPrice.setText("￥" + MathUtils.getMathDem(allPrice));
        // The adapter is notified so the rows redraw their tick state after the select-all box or
        // the total changes.
        mAdapter.notifyDataSetChanged();
    }

    //---------------------------------------下单---------------------------------------
    private ProgressDialog mProgressDialog;
    @OnClick(R.id.btn_place_order)
    public void onPlaceOrder(View view)
    {
        // The dialog is shown before the selection is checked, so the empty-selection path below
        // has to dismiss it again.
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在生成订单");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("order_from", "android");

        // Joins the keys of the ticked items in list order with commas, skipping null entries. For
        // example, with keys a, b and c where only a and c are ticked, the result is "a,c".
        StringBuilder sBuilder = new StringBuilder();
        for(int i = 0; i < mAdapter.getResult().size(); i++) {
            ShoppingCartProductModel item = mAdapter.getResult().get(i);
            if (item != null && item.isChoosed()) {
                if (sBuilder.length() > 0) {
                    sBuilder.append(",");
                    sBuilder.append(item.getKey());
                } else {
                    sBuilder.append(item.getKey());
                }
            }
        }
        // No item is ticked, so no request is sent.
        if(sBuilder.length() == 0)
        {
            if (mProgressDialog != null) mProgressDialog.dismiss();
            ToastUtil.show(this, "请选择商品");
            return;
        }
        request.addQuery("cart_keys", sBuilder.toString());


        // On every request in this class, GenerateSignQuery runs only after all queries have been
        // added.
        wxUtility.GenerateSignQuery(request);

        wxNetworkData.GenerateCartOrder(this, request, new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) mProgressDialog.dismiss();
                ToastUtil.show(ShoppingCartActivity.this, "生成订单失败");
            }

            @Override
            public void onNext(Integer result) {
                if (mProgressDialog != null) mProgressDialog.dismiss();

                // A positive result is treated as the new order's id. Zero or a negative value
                // counts as failure.
                if (result > 0)
                {
                    // Items are removed through the iterator because removing from the list during
                    // a for-each loop would throw ConcurrentModificationException.
                    Iterator<ShoppingCartProductModel> it = mAdapter.getResult().iterator();
                    while(it.hasNext())
                    {
                        ShoppingCartProductModel item = it.next();
                        if(item.isChoosed())
                        {
                            it.remove();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // All items were ordered, so the bottom bar is hidden and the empty cart view
                    // is shown.
                    if (mAdapter.getItemCount() == 0)
                    {
                        llButtonControl.setVisibility(View.GONE);
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_dy_empty, "您的购物车中暂无内容", "", null);
                    }

                    // The returned id is passed to ShoppingCartOrderDetailActivity under the key
                    // "orderId".
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putInt("orderId", result);
                    intent.putExtras(bundle);

                    intent.setClass(ShoppingCartActivity.this, ShoppingCartOrderDetailActivity.class);
                    startActivity(intent);
                }
                else
                {
                    ToastUtil.show(ShoppingCartActivity.this, "生成订单失败");
                }
            }
        });
    }

    //---------------------------------------网络数据---------------------------------------
    //获取商品列表
    public void GetProductList() {
        // Sends only the signed token. The same method serves the first load, the retry handler,
        // pull-to-refresh and load-more.
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        wxUtility.GenerateSignQuery(request);
        wxNetworkData.GetShopingCartList(this, request, new Subscriber<List<ShoppingCartProductModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // refreshFinish(0) ends the pull indicator on both the error path and the success
                // path.
                refreshView.refreshFinish(0);
                if (CurrentPageNumber > 1) {
                    // Undoes the increment made by onLoadMore, never going below 1.
                    CurrentPageNumber--;
                }
                // The error view with a retry handler is shown only when the list is empty. With
                // items shown, a message is shown and the existing items stay in the adapter.
                View.OnClickListener onClickListener = null;
                if (mAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retrying shows the loading view again and repeats the same request.
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            GetProductList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
                } else {
                    ToastUtil.show(ShoppingCartActivity.this, "加载失败，请重试");
                }
            }

            @Override
            public void onNext(List<ShoppingCartProductModel> result) {
                // Restores the list view that the error path may have hidden, and clears any
                // loading, error or empty view.
                refreshView.setVisibility(View.VISIBLE);
                emptyLayout.setGone();

                refreshView.refreshFinish(0);

                // On page 1 the reply replaces the list; on any later page it is appended.
                if (CurrentPageNumber == 1)
                    mAdapter.Clear();

                if (result != null && result.size() > 0) {
                    // Pre-ticks the product passed in as checkShopId. Because this runs on each
                    // load, a refresh ticks it again.
                    for (ShoppingCartProductModel item : result) {
                        if(checkShopId == item.getProduct_id()){
                            item.setChoosed(true);
                        }
                    }

                    llButtonControl.setVisibility(View.VISIBLE);
                    refreshView.setPullUpEnable(false);
                    // Pull-down refresh is enabled only after a non-empty result. Pull-up stays
                    // off.
                    refreshView.setPullDownEnable(true);
                    mAdapter.AddItems(result);
                    mAdapter.notifyDataSetChanged();

                    // Runs after the items are added, so the total and the select-all box reflect
                    // the pre-ticked item.
                    CalculateAllPrice();
                } else {
                    // An empty reply changes nothing while items are still shown. The empty view
                    // appears only when the adapter holds no items.
                    if (mAdapter.getItemCount() == 0) {
                        //切换到空布局显示
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_dy_empty, "您的购物车中暂无内容", "", null);
                    }
                }
            }
        });
    }

    /**
     * Deletes one item by its cart key. Any non-empty string reply counts as success. A null or
     * empty reply closes the dialog but leaves the list unchanged and shows no message.
     */
    private void DeleteProductFromShoppingCart(final ShoppingCartProductModel shoppingCartProductModel) {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在执行");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("key", shoppingCartProductModel.getKey());

        wxUtility.GenerateSignQuery(request);

        wxNetworkData.DeleteProdutFromShopingCart(this, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) mProgressDialog.dismiss();
                ToastUtil.show(ShoppingCartActivity.this, "删除失败，请重试");
            }

            @Override
            public void onNext(String result) {
                if (mProgressDialog != null) mProgressDialog.dismiss();

                if (result != null && result.length() > 0) {
                    // Removes this model from the adapter's own list. The screen's state changes
                    // only after the server replies.
                    mAdapter.getResult().remove(shoppingCartProductModel);
                    mAdapter.notifyDataSetChanged();

                    // The removed item may have been ticked, so the total and the select-all box
                    // are recomputed.
                    CalculateAllPrice();
                    ToastUtil.show(ShoppingCartActivity.this, "操作成功");

                    if (mAdapter.getItemCount() == 0) {
                        llButtonControl.setVisibility(View.GONE);
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_dy_empty, "您的购物车中暂无内容", "", null);
                    }
                }
            }
        });
    }

    //---------------------------------------分页---------------------------------------
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting to 1 makes the reply replace the whole list instead of appending to it.
        CurrentPageNumber = 1;
        GetProductList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // If this load fails, onError decrements the counter again.
        CurrentPageNumber++;
        GetProductList();
    }
}
