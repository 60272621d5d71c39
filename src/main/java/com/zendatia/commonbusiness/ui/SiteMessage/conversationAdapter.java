package com.zendatia.commonbusiness.ui.SiteMessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.data.SiteMessage.conversation;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nim.uikit.plugin.CourseAttachment;
import com.netease.nim.uikit.plugin.ImageAttachment;
import com.netease.nim.uikit.plugin.SignInAttachment;
import com.netease.nim.uikit.plugin.SignOutAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/*会话列表与最近联系人adapter conversationAdapter*/
public class conversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_1 = 0xff01;
    public static final int TYPE_2 = 0xff02;

    /**
     * Conversations are always listed first, then recent contacts. The constructor keeps the
     * caller's lists as given, so later changes to them appear after a notify call.
     */
    private List<conversation> conversationList;
    private List<RecentContact> recentContacts;
    private Context mContext;

    public conversationAdapter(Context mContext, List<conversation> conversationList, List<RecentContact> recentContacts){
        this.mContext = mContext;
        this.conversationList = conversationList;
        this.recentContacts = recentContacts;
    }

    /**
     * viewType is ignored, so both kinds of row use the same layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建一个视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_conversation_item, parent, false);
        //创建一个ViewHolder
        conversationViewHolder holder = new conversationViewHolder(view);
        //返回
        return holder;
    }

    /**
     * Positions below conversationList.size() are conversations; the rest index into
     * recentContacts minus that size. Example: with 3 conversations and 2 contacts, position 4
     * binds recentContacts index 1.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //先显示会话，再显示最近联系人
        if (position < conversationList.size()) BindConversationItemHolder((conversationViewHolder)holder,position);
        else if (position >= conversationList.size() && position < (conversationList.size() + recentContacts.size())) BindRecentContactsItemHolder((conversationViewHolder)holder,position - conversationList.size());
    }

    @Override
    public int getItemCount() {
        // Null lists are replaced with empty ones here. Binding only sees positions below this
        // count, so the bind methods can call size() and get() without null checks.
        if (conversationList == null) conversationList = new ArrayList<>();
        if (recentContacts == null) recentContacts = new ArrayList<>();
        return (conversationList.size() + recentContacts.size());
    }

    private void BindRecentContactsItemHolder(conversationViewHolder holder,int position) {
        final RecentContact recentContact = recentContacts.get(position);
        holder.txtTitle.setText(UserInfoHelper.getUserTitleName(recentContact.getContactId(), SessionTypeEnum.P2P));
        holder.txtNewMessageContent.setText(descOfMsg(recentContact));

        // When the provider knows no user info for the contact, no avatar is loaded into this row.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(recentContact.getContactId());
        if (userInfo != null){
            Glide.with(mContext).load(userInfo.getAvatar()).apply(GildeOptions.getIconOptions()).into(holder.imgIcon);
        }

        // A click opens the P2P chat, clears the contact's unread count, and redraws every row so
        // the badge is refreshed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultP2PSessionCustomization customization = new DefaultP2PSessionCustomization();
                P2PMessageActivity.start(mContext, recentContact.getContactId(), customization, null);
                NIMClient.getService(MsgService.class).clearUnreadCount(recentContact.getContactId(),SessionTypeEnum.P2P);
                notifyDataSetChanged();
            }
        });


        // The badge is shown while any unread message remains; a count of 0 hides it.
        if (recentContact.getUnreadCount() == 0){
            holder.imgIcon.setBadgeShown(false);
        }
        else {
            holder.imgIcon.setBadgeShown(true);
        }

    }

    /**
     * Text messages show their own content. Custom messages show a bracketed label for each known
     * attachment type. Any other type, a null attachment or an unknown attachment shows "[未知]".
     */
    String descOfMsg(RecentContact msg) {
        if (msg.getMsgType() == MsgTypeEnum.text) return msg.getContent();
        if (msg.getMsgType() == MsgTypeEnum.custom){
            if (msg.getAttachment() != null){
                if (msg.getAttachment() instanceof ImageAttachment) return "[图片]";
                if (msg.getAttachment() instanceof CourseAttachment) return "[推荐]";
                if (msg.getAttachment() instanceof SignInAttachment) return "[签到]";
                if (msg.getAttachment() instanceof SignOutAttachment) return "[签退]";
            }
        }
        return "[未知]";
    }

    /**
     * getConversation_msg_info() must not be null here. Status 0 shows the badge. A click marks
     * the conversation as status 1 locally and redraws, which hides the badge.
     */
    private void BindConversationItemHolder(conversationViewHolder holder,int position) {
        final conversation conversationModel = conversationList.get(position);
        holder.txtTitle.setText(conversationModel.getConversation_title());
        holder.txtNewMessageContent.setText(conversationModel.getConversation_msg_info().getContent());
        Glide.with(mContext).load(conversationModel.getCover_url()).apply(GildeOptions.getIconOptions()).into(holder.imgIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LiteRouter.Builder().build().create(IntentServiceWX.class,mContext).Intent2conversationMsgActivity(conversationModel.getConversation_id());
                conversationModel.setConversation_status(1);
                notifyDataSetChanged();
            }
        });

        if (conversationModel.getConversation_status() == 0) holder.imgIcon.setBadgeShown(true);
        else holder.imgIcon.setBadgeShown(false);
    }

    /**
     * One holder serves both row kinds. ButterKnife.bind fills its fields from the item view.
     */
    public class conversationViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.img_conversation_icon)
        public BadgeImageView imgIcon;

        @BindView(R2.id.txt_conversation_title)
        public TextView txtTitle;

        @BindView(R2.id.txt_conversation_new_message)
        public TextView txtNewMessageContent;

        public conversationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
