/*
 * Keeps a growing list of notice messages as JSON objects and shows each one as styled text in a
 * row with a single TextView. Each message has a "type" string and a "data" object. The type picks
 * which text is built and whether tapping the row opens a live session through the router service.
 * addItems and addItem append and then refresh every row, and each accessor recreates the list if
 * it is found null.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdhx.R;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

public class TrainingHallNoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<JSONObject> msgList;

    public TrainingHallNoticeListAdapter(Context mContext) {
        this.mContext = mContext;
        msgList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_training_hall_student_msg_item, parent, false);
        return new msgItemHolder(viewItem);
    }

    public void addItems(List<JSONObject> results) {
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        msgList.addAll(results);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView, so the rows change on screen only after
     * a later notify, such as the one that addItems makes.
     */
    public void Clear() {
        if (msgList != null) {
            msgList.clear();
        }
    }

    public void addItem(JSONObject jsonObject) {
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        msgList.add(jsonObject);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes a caller makes to it appear at the next refresh.
     */
    public List<JSONObject> getResults() {
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        return msgList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof msgItemHolder) {
            bindMsgItemHolder((msgItemHolder) holder, position);
        }
    }

    private void bindMsgItemHolder(msgItemHolder holder, int position) {
        JSONObject messageMsg = msgList.get(position);
        JSONObject messageData = messageMsg.getJSONObject("data");
        if (messageMsg.getString("type").equals("liveOpenNice")) {
            // Joins the course name and the live name into the middle text. The row reads a fixed
            // prefix, a space, this text, then a fixed tail.
            String liveOpenText = messageData.getString("courseName") + messageData.getString("liveName") + "已经开播";
            ForegroundColorSpan spanBlue_1 = new ForegroundColorSpan(Color.parseColor("#5DB6FF"));
            SpannableString spannableString = new SpannableString("提问提问 " + liveOpenText + "点击进入直播>>");
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.img_taining_massage_hi);
            // Draws the icon at 60 by 60 pixels, whatever the screen density.
            drawable.setBounds(0, 0, 60, 60);
            ImageSpan imageSpan = new ImageSpan(drawable);
            // The image covers the four-character prefix, so the space after it separates the icon
            // from the text.
            spannableString.setSpan(imageSpan, 0, "提问提问".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Colors only the tail after the live text. The prefix plus its space is 5 characters,
            // so a 12-character live text starts the span at 17 and runs it to the end.
            spannableString.setSpan(spanBlue_1, liveOpenText.length() + "提问提问 ".length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.txtMsg.setText(spannableString);
        } else if (messageMsg.getString("type").equals("updateLiveHallIncoming")) {
            String stringName = "欢迎" + messageData.getString("userName") + "入学" + messageData.getString("courseName");
            SpannableString spannableStringName = new SpannableString(stringName);
            ForegroundColorSpan spanBlue_2 = new ForegroundColorSpan(Color.parseColor("#5DB6FF"));
            // Colors just the user name, which starts after the 2-character greeting; a
            // 3-character name spans 2 to 5.
            spannableStringName.setSpan(spanBlue_2, 2, 2 + messageData.getString("userName").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.txtMsg.setText(spannableStringName);
        }

        // Only liveOpenNice rows navigate when tapped. Each tap builds a router and passes the
        // liveId from the message data to the service's activity launcher, together with the fixed
        // code and 0.
        holder.itemView.setOnClickListener(v -> {
            if (messageMsg.getString("type").equals("liveOpenNice")) {
                LiteRouter mRouter = new LiteRouter.Builder().build();
                IntentServiceWX mIntentServiceWX = mRouter.create(IntentServiceWX.class, mContext);
                mIntentServiceWX.Intent2SkipwActivity("30011", messageData.getInteger("liveId"), 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return msgList == null ? 0 : msgList.size();
    }

    public static class msgItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_msg)
        TextView txtMsg;

        public msgItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
