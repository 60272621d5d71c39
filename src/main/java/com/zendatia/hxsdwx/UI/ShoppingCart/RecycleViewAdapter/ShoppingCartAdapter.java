/*
 * Shows cart products in a RecyclerView, one row per ShoppingCartProductModel, and reports row
 * actions through the default EventBus rather than through callbacks. The list starts as null and
 * is created on first use by getResult or AddItems; getItemCount treats null as empty. Each bind
 * fills the row's name, price, check state and image from its model. It posts an EventBus_Product
 * when delete is tapped and, on a row tap, flips the model's chosen flag and posts an
 * EventBus_Product_Choose. None of these methods calls a notify method, so callers must notify
 * after changing the list.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdwx.Data.Entity.ShoppingCartProductModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Product;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Product_Choose;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Shared by reference with callers of getResult; stays null until getResult or AddItems
     * creates it.
     */
    private List<ShoppingCartProductModel> productList;

    public ShoppingCartAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Returns the live list, not a copy, creating an empty one if needed, so a caller's edits show
     * after the next notify.
     */
    public List<ShoppingCartProductModel> getResult() {
        if (productList == null) {
            productList = new ArrayList<>();
        }

        return productList;
    }

    /**
     * Appends to any existing items rather than replacing them; a null argument makes addAll
     * throw.
     */
    public void AddItems(List<ShoppingCartProductModel> productsList) {
        if (productList == null) {
            productList = new ArrayList<>();
        }

        productList.addAll(productsList);
    }

    /**
     * Empties the list in place and keeps the same instance, so a list returned earlier by
     * getResult stays attached.
     */
    public void Clear() {
        if (productList != null) {
            productList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout and viewType is ignored, which is why onBindViewHolder can
        // cast every holder to ProductItemHolder.
        return new ProductItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_shopping_cart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProductItemHolder((ProductItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (productList == null)
            return 0;
        return productList.size();
    }

    private void bindProductItemHolder(final ProductItemHolder holder, int position) {
        // Position is below getItemCount, which is 0 while the list is null, so the list is
        // non-null here.
        final ShoppingCartProductModel itemModel = productList.get(position);

        holder.txtProductName.setText(itemModel.getProduct_name());
        // The price text is the currency sign followed by the model's price as returned, with no
        // formatting.
        holder.txtProductPrice.setText("￥" + itemModel.getProduct_price());

        // Both branches are needed because holders are recycled and would otherwise keep the
        // previous row's check state.
        if (itemModel.isChoosed()) {
            holder.rbtnChoseItem.setChecked(true);
        } else {
            holder.rbtnChoseItem.setChecked(false);
        }

        // A fresh listener on each bind captures this row's model and replaces the one left from
        // any earlier binding of the holder.
        holder.btnProductDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventBus_Product("1", itemModel));
            }
        });

        Glide.with(mContext)
                .load(itemModel.getProduct_pic())
                .apply(GildeOptions.getGrid_WX_Option())
                .into(holder.imgProductCover);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles from the checkbox's current state and keeps the model's flag in step, so
                // the state survives rebinding.
                if(holder.rbtnChoseItem.isChecked())
                {
                    holder.rbtnChoseItem.setChecked(false);
                    itemModel.setChoosed(false);
                }else{
                    holder.rbtnChoseItem.setChecked(true);
                    itemModel.setChoosed(true);
                }

                // Posted after the flag changes, so the event's model already carries the new
                // chosen state.
                EventBus.getDefault().post(new EventBus_Product_Choose("1", itemModel));
            }
        });
    }

    /**
     * Holds one row's six views; the fields are package-visible so the binding class can assign
     * them.
     */
    public class ProductItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rbtn_chose_item)
        CheckBox rbtnChoseItem;
        @BindView(R.id.img_product_pic)
        ImageView imgProductCover;
        @BindView(R.id.txt_product_name)
        TextView txtProductName;
        @BindView(R.id.txt_product_desc)
        TextView txtProductDesc;
        @BindView(R.id.txt_product_price)
        TextView txtProductPrice;
        @BindView(R.id.btn_product_delete)
        Button btnProductDelete;


        public ProductItemHolder(View view) {
            super(view);
            // Assigns the annotated views from the row view; the fields stay null until this
            // returns.
            ButterKnife.bind(this, view);
        }

    }
}
