/*
 * Fills a RecyclerView with site message rows. Callers append pages of message details with
 * AddItems or empty the list with Clear. Each row inflates one item layout, and binding shows a
 * message's tag, content and date and makes tappable rows call the router. The list is created on
 * first use, so the count stays zero until AddItems runs. Neither AddItems nor Clear notifies the
 * RecyclerView, so a caller that changes the data must also request a redraw.
 */
package com.zendatia.commonbusiness.ui.SiteMessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.data.SiteMessage.conversationMsgDetail;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import java.util.ArrayList;
import java.util.List;

public class conversationMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Null until the first AddItems; getItemCount treats null as zero rows.
     */
    private List<conversationMsgDetail> conversationMsgDetailList;

    public void AddItems(List<conversationMsgDetail> conversationMsgDetails) {
        // Appends rather than replaces, so repeated calls add pages in order.
        if (conversationMsgDetailList == null) conversationMsgDetailList = new ArrayList<>();
        conversationMsgDetailList.addAll(conversationMsgDetails);
    }

    public void Clear() {
        // Keeps the same list object, and a later AddItems reuses it.
        if (conversationMsgDetailList != null) conversationMsgDetailList.clear();
    }

    public conversationMsgAdapter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建一个视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_conversation_msg_item, parent, false);
        //创建一个ViewHolder
        conversationMsgViewHolder holder = new conversationMsgViewHolder(view);
        //返回
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row uses the one holder type created in onCreateViewHolder, so this cast always
        // matches.
        bindConversationMsgViewHolder((conversationMsgViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        if (conversationMsgDetailList == null) return 0;
        return conversationMsgDetailList.size();
    }

    public void bindConversationMsgViewHolder(conversationMsgViewHolder holder,int position){
        final conversationMsgDetail model = conversationMsgDetailList.get(position);
        // A row counts as navigable only when both the template info and its options exist; then
        // the tag is shown and the more icon is visible.
        if (model.getTemplate_set_info() != null && model.getTemplate_set_info().getOptions() != null){
            holder.txtMsgType.setText(model.getTemplate_set_info().getOptions().getTag());
            holder.ImgMore.setVisibility(View.VISIBLE);
        }
        else {
            // The text is reset explicitly because a recycled holder still shows the previous
            // row's values.
            holder.txtMsgType.setText("");
            //不显示图标
            holder.ImgMore.setVisibility(View.INVISIBLE);
        }

        // Content and date are cleared when the message info is missing.
        if (model.getUser_station_msg_info() != null){
            holder.txtMsgContent.setText(model.getUser_station_msg_info().getContent());
            holder.txtMsgDate.setText(model.getUser_station_msg_info().getCreated_at());
        } else {
            holder.txtMsgContent.setText("");
            holder.txtMsgDate.setText("");
        }
        //条目点击跳转
        if (model.getTemplate_set_info() != null && model.getTemplate_set_info().getOptions() != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The jump target and the options data are read at tap time from the captured
                    // model and passed to the router.
                    String app_jump_target = model.getTemplate_set_info().getOptions().getApp_jump_target();
                    String options_data = model.getUser_station_msg_info().getOptions_data();
                    Log.i("============",app_jump_target + "=================vvvvv==" + options_data);
                    AppRouter.RouterGo(app_jump_target,options_data);
                }
            });
        } else {
            // Clearing the listener stops a recycled holder from keeping a previous row's click
            // action.
            holder.itemView.setOnClickListener(null);
        }
    }

    public class conversationMsgViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.txt_msg_date)
        TextView txtMsgDate;
        @BindView(R2.id.txt_msg_type)
        TextView txtMsgType;
        @BindView(R2.id.txt_msg_content)
        TextView txtMsgContent;
        @BindView(R2.id.img_more)
        ImageView ImgMore;

        public conversationMsgViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the matching binding class; the returned
            // unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
