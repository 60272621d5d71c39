/*
 * Lists cdkey records in a RecyclerView, one text-only row per UCCdkeyModel showing its title,
 * code, time and status text. getResult or AddItems creates the backing list when first needed,
 * and all changes are made in place. Nothing here notifies the RecyclerView, so callers refresh it
 * after AddItems or Clear.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.hxsdwx.Data.Entity.UCCdkeyModel;
import com.zendatia.hxsdwx.R;

import java.util.ArrayList;
import java.util.List;

public class UCCdkeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * This list is null until getResult or AddItems runs, and getItemCount returns 0 until then.
     */
    private List<UCCdkeyModel> cdkeyList;

    public UCCdkeyAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the live list, not a copy, creating it on first use.
     */
    public List<UCCdkeyModel> getResult() {
        if (cdkeyList == null) {
            cdkeyList = new ArrayList<>();
        }
        return cdkeyList;
    }

    public void AddItems(List<UCCdkeyModel> listt) {
        if (cdkeyList == null) {
            cdkeyList = new ArrayList<>();
        }
        // Appends to the end, so a second page of 10 after a first page of 10 fills positions 10
        // to 19. A null argument makes addAll throw.
        cdkeyList.addAll(listt);
    }

    public void Clear() {
        // Empties the list but keeps the same object, so a list returned earlier by getResult
        // stays linked to the adapter.
        if (cdkeyList != null) {
            cdkeyList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Every row uses this layout regardless of viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_uccdkey_item, parent, false);
        viewHolder = new CdkeyItemHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates CdkeyItemHolder.
        bindCdkeyItemHolder((CdkeyItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (cdkeyList == null) return 0;

        return cdkeyList.size();
    }

    private void bindCdkeyItemHolder(CdkeyItemHolder holder, int position) {
        // Each of the four fields is set on every bind, so no text from a recycled row survives.
        UCCdkeyModel temp = cdkeyList.get(position);
        //兑换码
        holder.txtCdKey.setText(temp.getCdkey_code());
        //标题
        holder.txtTitle.setText(temp.getTitle());
        //状态
        holder.txtStatus.setText(temp.getStatus_info());
        //时间
        holder.txtTime.setText(temp.getCdkey_time());
    }

    public class CdkeyItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_cdkey)
        TextView txtCdKey;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_status)
        TextView txtStatus;

        public CdkeyItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
