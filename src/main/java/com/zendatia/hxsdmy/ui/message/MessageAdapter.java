/*
 * Shows stored messages in a RecyclerView, using one layout and one holder type for every row. The
 * constructor keeps the caller's list object itself, so the owner changes that list and then calls
 * notifyDataSetChanged to redraw. Each bind fills the date, content and optional title. It
 * forwards long presses, and taps on notice rows, to the listener set through
 * setOnMessageItemClickListener by row position. Tags tapped inside the HTML content are routed
 * through AppRouter.
 */
package com.zendatia.hxsdmy.ui.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.commonbusiness.data.entity.SQLiteMessage;
import com.zendatia.hxsdlibrary.Widget.HTMLView;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.view.OnRecyclerViewItemClickListener;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;
    private List<SQLiteMessage> messageList;

    public MessageAdapter(Context context, List<SQLiteMessage> messageList) {
        mContext = context;
        this.messageList = messageList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so each row gets the same inflated layout and a
        // TimeLineCourseItemHolder.
        RecyclerView.ViewHolder holder = null;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_message_item, parent, false);
        holder = new TimeLineCourseItemHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TimeLineCourseItemHolder.
        bindTimeLineCourseItemHolder((TimeLineCourseItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter shows zero rows instead of throwing.
        if (messageList == null) {
            return 0;
        } else {
            return messageList.size();
        }
    }

    private void bindTimeLineCourseItemHolder(TimeLineCourseItemHolder holder, final int position) {
        SQLiteMessage message = messageList.get(position);
        try {
            // Only the text before the first space is shown, so "day time" becomes "day"; a value
            // with no space is shown whole. If getPushTime() is null the split throws, and the
            // catch sets the raw value instead.
            holder.txtMessageDate.setText(message.getPushTime().split(" ")[0]);
        } catch (Exception ex) {
            holder.txtMessageDate.setText(message.getPushTime());
        }
        holder.txtMessageContent.setText(message.getMsgContent());

        //长按事件
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    // position is the index captured at bind time; the owner's
                    // notifyDataSetChanged rebinds every row, which keeps it current after inserts
                    // or deletes.
                    itemClickListener.onItemLongClick(position);
                }
                // Returns true, so the long press is consumed and no click follows on release.
                return true;
            }
        });


        //点击内容中的标签时跳转
        holder.txtMessageContent.setOnTagClickLister(new HTMLView.OnTagClickLister() {
            @Override
            public void onClick(String url, String content) {
                try {
                    // Taps on tags with no URL do nothing, and any exception thrown while routing
                    // is dropped so the list keeps running.
                    if (url != null)
                        AppRouter.RouterGo(url, content);
                } catch (Exception ex) {
                }
            }
        });

        // "10001" is the same type code that MessageListFragment queries for notices. Only those
        // rows show a title and respond to a plain tap.
        if ("10001".equals(message.getMsgType())) {
            //通知
            holder.txtMessageTitle.setText(message.getMsgTitle());
            holder.txtMessageTitle.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

        } else {
            //提醒
            holder.txtMessageTitle.setVisibility(View.GONE);
            // a recycled notice holder must not keep its tap
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * The listener may stay unset; both callbacks check it for null before use.
     */
    public void setOnMessageItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * item独立出来
     */
    public class TimeLineCourseItemHolder extends RecyclerView.ViewHolder {


        /**
         * Each holder looks up its views once in its constructor, so binding does no view
         * searches.
         */
        public TextView txtMessageTitle,//标题
                txtMessageDate,//日期
                txtMessageDetail;//详情

        public HTMLView txtMessageContent;

        public TimeLineCourseItemHolder(View itemView) {
            super(itemView);

            txtMessageDate = (TextView) itemView.findViewById(R.id.txt_message_item_date);
            txtMessageTitle = (TextView) itemView.findViewById(R.id.txt_message_item_title);
            txtMessageContent = (HTMLView) itemView.findViewById(R.id.txt_message_item_content);
            txtMessageDetail = (TextView) itemView.findViewById(R.id.txt_message_item_detail);

        }
    }


}
