/*
 * Lists one type of stored message, chosen by the "type" argument ("inform" reads type "10001",
 * anything else "10002"). It supports pull-up paging only. messageList is the same object the
 * MessageAdapter displays, so each change is followed by notifyDataSetChanged and, where the count
 * may hit zero, refushView toggles the empty placeholder. For reminders it also fetches pushes
 * newer than the last pull time when remind is on. It saves those pushes to SQLite and puts them
 * at the top. Tapping opens a message through PushMesManager; a confirmed long press deletes the
 * message from the database and from the list.
 */
package com.zendatia.hxsdmy.ui.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.SQLiteData;
import com.zendatia.commonbusiness.data.entity.CommonSetttingModel;
import com.zendatia.commonbusiness.data.entity.SQLiteMessage;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.service.utils.PushMesManager;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseFragment;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.view.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MessageListFragment extends MY_BaseFragment implements PullToRefreshLayout.OnPullListener {
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.recycle_message_list)
    PullableRecyclerView rvMessageList;

    private View rootView;
    private static final String ARG_TYPE = "type";
    private String messageType;
    //适配器
    private MessageAdapter adapter;
    /**
     * Pages are 1-based. onLoadMore increments the page number before loading.
     */
    private int CurrentPageNumber = 1;// 当前页索引
    /**
     * Each load asks for PageSize × CurrentPageNumber rows from the start, e.g. 20 × 3 = 60 on
     * page 3.
     */
    private int PageSize = 20;// 当前页数量
    //集合
    private List<SQLiteMessage> messageList = new ArrayList<>();

    /**
     * The type goes into the arguments Bundle, so it is still there if the system recreates the
     * fragment.
     */
    public static MessageListFragment newInstance(String type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list_fragment;
    }

    @Override
    public void initView(View view) {

        // Arguments must carry a type, as newInstance sets it; otherwise messageType stays null
        // and the equals calls below throw.
        if (getArguments() != null) {
            messageType = getArguments().getString(ARG_TYPE);
        }
        // Only pull-up is enabled because onRefresh does nothing; new data comes from load-more
        // and the push fetch.
        refreshView.setPullDownEnable(false);
        refreshView.setPullUpEnable(true);
        rvMessageList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        // getData creates the adapter, so it must run before setOnMessageItemClickListener is
        // called on it.
        getData();

        // Notices never reach the network; only the reminder page fetches pushes.
        if (messageType.equals("remind")) {
            //提醒的时候获取列表
            getPushList();
        }
        adapter.setOnMessageItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PushMesManager.startActivityByMsg(getActivity(), messageList.get(position), -1);
            }

            @Override
            public void onItemLongClick(final int position) {
                final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setMessage("确定删除此消息？");
                builder.setTitle("提示");
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //删除数据
                        deleteMes(position);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        refreshView.setOnPullListener(this);
    }

    private void getData() {
        // The adapter gets this fragment's list object, so appends, removals and prepends made
        // here show up after each notify.
        adapter = new MessageAdapter(getActivity(), messageList);
        rvMessageList.setAdapter(adapter);
        getMessageList();
        refushView();
    }

    /**
     * Reads every row up to the current page and appends, in order, only those whose id is not
     * already in messageList, so deletes and stored pushes do not shift the paging.
     */
    private void getMessageList() {

        List<SQLiteMessage> messageEntities = null;
        //获取消息
        if (messageType.equals("inform")) {
            // The query limit grows with the page. On page 2 it asks for 40 rows, the first 20
            // already match ids in messageList, and only the next 20 are appended.
            messageEntities = SQLiteData.getInstance().getMessageList(PageSize * CurrentPageNumber, 1, "10001");
        } else {
            messageEntities = SQLiteData.getInstance().getMessageList(PageSize * CurrentPageNumber, 1, "10002");
        }

        if (messageEntities != null) {
            int size = messageEntities.size();
            for (int i = 0; i < size; i++) {
                // Each fetched row is checked against every listed id; a match skips it, so
                // reloading overlapping pages never duplicates rows.
                boolean listed = false;
                for (SQLiteMessage shown : messageList) {
                    if (shown.getMsgId().equals(messageEntities.get(i).getMsgId())) {
                        listed = true;
                        break;
                    }
                }
                if (!listed) {
                    messageList.add(messageEntities.get(i));
                }
            }
        }
        refreshView.refreshFinish(0);
        // One notify after the whole merge redraws all appended rows at once.
        adapter.notifyDataSetChanged();

    }

    //试图刷新
    private void refushView() {
        // The placeholder shows only when nothing is listed; otherwise it is hidden.
        if (messageList.isEmpty()) {
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_empty_message, "暂时还没有消息通知", null, null);
        } else {
            emptyLayout.setGone();
        }
    }

    /**
     * The row is removed from SQLite by its in-memory id, then from the list; position must still
     * index messageList.
     */
    private void deleteMes(int position) {

        //删除SQLite数据
        SQLiteData.getInstance().DeleteMessageById(messageList.get(position).getMsgId());
        //删除内存数据
        messageList.remove(position);
        //刷新页面
        adapter.notifyDataSetChanged();
        refushView();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page number rises first, so the next query covers one more page and getMessageList
        // appends only the rows not yet listed.
        CurrentPageNumber++;
        getMessageList();
    }


    //推送列表
    private void getPushList() {

        // With reminders turned off in settings, nothing is fetched.
        if (!CommonSetttingModel.getInstance().isAcceptRemind()) {
            return;
        }

        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        // The stored last pull time limits the server reply to pushes since the previous fetch.
        request.addQuery("last_pull_time", PushMesManager.getPushLastTime(getActivity()));

        MYNetworkData.getPushList(getActivity(), request, new Subscriber<List<SQLiteMessage>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<SQLiteMessage> pushEntities) {

                try {
                    // The pull time is saved before the empty check, so even an empty reply moves
                    // the window forward.
                    PushMesManager.savePushLastTime(getActivity());
                    if (pushEntities == null || pushEntities.isEmpty()) {
                        return;
                    }
                    //保存数据
                    // 将数据保存到数据库
                    SQLiteData.getInstance().InsertMessages(pushEntities);

                    //内存中的消息 id 后追加推送时间
                    for (int i = 0; i < pushEntities.size(); i++) {
                        // A push with id "a" and push time "T" is listed as "a-T".
                        pushEntities.get(i).setMsgId(pushEntities.get(i).getMsgId() + "-" + pushEntities.get(i).getPushTime());
                    }

                    // Inserting at index 0 puts the fetched pushes above the stored rows, in the
                    // server's order.
                    messageList.addAll(0, pushEntities);

                    adapter.notifyDataSetChanged();

                    refushView();
                } catch (Exception ex) {
                }
            }
        });
    }

}
