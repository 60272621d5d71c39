/*
 * Shows one discussion together with its paged list of replies. initView reads commentId, postId
 * and type from the Intent, shows a loading view, and asks the presenter for the detail and for
 * page 1 of replies. The presenter answers through the four Suc/Err callbacks. Pull-up loading
 * moves currentPageNumber forward, and the callbacks step it back when a page fails or comes back
 * empty. Tapping the comment button or a reply opens ReplyActivity after a login check. Replies
 * posted there come back as an Event_ReplySuc on EventBus and are appended to replyEntities, the
 * same list the adapter draws from.
 */
package com.zendatia.product.ui.commentdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.zendatia.product.R;
import com.zendatia.product.R2;
import com.zendatia.product.base.PRO_BaseActivity;
import com.zendatia.product.data.entity.CommentEntity;
import com.zendatia.product.data.entity.Event_ReplySuc;
import com.zendatia.product.data.entity.ReplyEntity;
import com.zendatia.product.data.entity.ReplyReturn;
import com.zendatia.product.ui.discuss.ReplyActivity;
import com.zendatia.product.view.OnRecyclerViewItemClickListener;
import com.zendatia.product.view.PhotoShowView;
import com.zendatia.product.view.comment.CommentReplyAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description : 文章详情-讨论详情页
 */

public class CommentDetailActivity extends PRO_BaseActivity<CommentDetailPresenter, CommentDetailModel> implements CommentDetailContract.View, PullToRefreshLayout.OnPullListener {

    @BindView(R2.id.img_icon)
    CircleImageView imgIcon;
    //    用户头像
    @BindView(R2.id.txt_name)
    TextView txtName;
    //    用户昵称
    @BindView(R2.id.txt_title)
    TextView txtTitle;
    //标题
    @BindView(R2.id.txt_tag)
    TextView txtTag;
    //    标签
    @BindView(R2.id.txt_time)
    TextView txtTime;
    //    时间
    @BindView(R2.id.txt_comment)
    ImageView txtComment;
    //    发表评论
    @BindView(R2.id.txt_content)
    TextView txtContent;
    //    内容
    @BindView(R2.id.img_pic)
    PhotoShowView imgPic;
    //    图片
    @BindView(R2.id.img_pardivide)
    ImageView imgPardivide;
    //    分界线
    @BindView(R2.id.txt_num)
    TextView txtNum;
    //    评论数量
    @BindView(R2.id.rv_replylist)
    RecyclerView rvReplylist;
    //    评论列表
    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    /**
     * Covers the content with the loading and error views. getCommentDetialSuc and
     * getCommentDetialErr hide it.
     */
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    //加载动画
    private CommentReplyAdapter commentReplyAdapter;
//评论列表适配器

    private int commentId;
    //讨论ID
    private int postId;
    /**
     * Page numbers start at 1. A successful page 1 clears the list, and later pages append to it.
     */
    private int currentPageNumber = 1;
    //    评论页数
    private int pageSize = 15;
    //    评论每页数量
    private CommentEntity commentEntity;
    //    讨论实体类
    private List<ReplyEntity> replyEntities = new ArrayList<>();
//    回复
    private String type = "article";



    @Override
    public int getLayoutId() {
        return R.layout.activity_procomment_detial;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent. That null then replaces the
        // "article" default and is sent as type in every request.
        type = getIntent().getStringExtra("type");
        // A missing extra gives id 0, and that 0 is still sent to the presenter.
        commentId = getIntent().getIntExtra("commentId", 0);
        postId = getIntent().getIntExtra("postId", 0);
        txtTitle.setText("对话列表");
        // Only pull-up paging is enabled. Pull-down is switched off, which is why onRefresh is
        // empty.
        refreshView.setPullUpEnable(true);
        //上拉加载
        refreshView.setPullDownEnable(false);
        //关闭下拉刷新
        refreshView.setOnPullListener(this);
        //监听
        rvReplylist.setLayoutManager(new FullyLinearLayoutManager(this));
        //设置适配器
        commentReplyAdapter = new CommentReplyAdapter(this, replyEntities);
        // The adapter holds the replyEntities list itself. Every later add or clear on that list,
        // followed by notifyDataSetChanged, is what refreshes the rows.
        rvReplylist.setAdapter(commentReplyAdapter);
        //开始显示Loading
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
//        讨论详情和回复列表
        mPresenter.getCommentDetial(commentId, type);
        // Both requests are issued back to back. The detail callbacks own the loading view, and
        // the reply callbacks own the list and the pager.
        mPresenter.getReplyList(commentId, type, currentPageNumber, pageSize);
//点击回复
        commentReplyAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guests are sent to the login screen and the reply screen is not opened.
                if (!UserInfoModel.getInstance().isLogin()) {
                    new LiteRouter.Builder().build().create(IntentServiceWX.class, CommentDetailActivity.this).Intent2LoginLoginActivity();
                    return;
                }
                Intent intent = new Intent(CommentDetailActivity.this, ReplyActivity.class);
                // The cast requires ReplyEntity to implement Serializable. The position indexes
                // the shared list, so it matches the row that was tapped.
                intent.putExtra("replyEntity", (Serializable) replyEntities.get(position));
                intent.putExtra("postId", postId);
                intent.putExtra("type", type);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });

    }

    /**
     * Opens the reply screen for the discussion itself. commentEntity stays null until
     * getCommentDetialSuc has run, and a null is passed on as is.
     */
    @OnClick(R2.id.txt_comment)
    public void onComment() {
//        跳转到回复页面
        if (!UserInfoModel.getInstance().isLogin()) {
            new LiteRouter.Builder().build().create(IntentServiceWX.class, this).Intent2LoginLoginActivity();
            return;
        }
        Intent intent = new Intent(this, ReplyActivity.class);
        intent.putExtra("commentEntity", commentEntity);
        intent.putExtra("postId", postId);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @OnClick(R2.id.img_back)
    public void onBack() {
        finish();
    }

    /**
     * The page number is raised before the request and rolled back in the callbacks. For example,
     * if page 3 fails or is empty, the number returns to 2, so the next pull asks for page 3
     * again.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullLayout) {
        //上拉加载
        currentPageNumber = currentPageNumber + 1;
        mPresenter.getReplyList(commentId, type, currentPageNumber, pageSize);
    }

    @Override
    public void onRefresh(PullToRefreshLayout refreshView) {

    }

    /**
     * Hides the loading view and keeps the entity for onComment. Glide shows the default avatar
     * while loading and on failure. Content is rendered as HTML. Empty content and null image
     * lists leave those views untouched.
     */
    @Override
    public void getCommentDetialSuc(CommentEntity commentEntity) {
        emptyLayout.setGone();
//关闭Loading动画
        this.commentEntity = commentEntity;
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.user_icon_ren).error(R.mipmap.user_icon_ren);
        Glide.with(this).load(commentEntity.getUser_avatar()).apply(options).into(imgIcon);
        txtName.setText(commentEntity.getUser_nickname());
        txtTime.setText(commentEntity.getCreated_at());
        if (!TextUtils.isEmpty(commentEntity.getContent())) {
            txtContent.setText(Html.fromHtml(commentEntity.getContent()));
        }
        if (commentEntity.getImgs() != null) {
            imgPic.setPhotos(commentEntity.getImgs());
        }
    }

    /**
     * The retry button only requests the detail again. The reply list is not re-requested here.
     */
    @Override
    public void getCommentDetialErr(String err) {
        emptyLayout.setGone();
//        开启点击重试逻辑
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                mPresenter.getCommentDetial(commentId, type);
            }
        };
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", listener);
    }

    /**
     * The server's total count sets the reply label, even when the page is empty. Clearing only on
     * page 1 lets later pages append behind the rows already loaded.
     */
    @Override
    public void getReplyListSuc(ReplyReturn replyReturn) {
        refreshView.setPullUpEnable(true);
        refreshView.setVisibility(View.VISIBLE);
        refreshView.refreshFinish(0);
        txtNum.setText(replyReturn.getCount() + "条回复");
        if (currentPageNumber == 1) {
            replyEntities.clear();
        }
        // An empty page after the first means there is nothing more to load. Stepping back keeps
        // the counter on the last page that had data.
        if ((replyReturn.getList() == null || replyReturn.getList().isEmpty()) && currentPageNumber > 1)
            currentPageNumber--;
        initAdapter(replyReturn.getList());
    }

    /**
     * Page 1 is never rolled back below 1. Pull-up is re-enabled so the user can try the same page
     * again.
     */
    @Override
    public void getReplyListErr(String err) {
        refreshView.setPullUpEnable(true);
        refreshView.refreshFinish(0);
        if (currentPageNumber > 1) {
            currentPageNumber--;
        }
    }

    /**
     * 初始化
     * @param list 评论列表
     */
    void initAdapter(List<ReplyEntity> list) {
        // A null list appends nothing, but the adapter is still notified.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                replyEntities.add(list.get(i));
            }
        }
        commentReplyAdapter.notifyDataSetChanged();
    }

    /**
     * EventBus registration spans onCreate to onDestroy. Replies posted while ReplyActivity is on
     * top are therefore delivered to this activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        //注册EventBus
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //销毁EventBus
    }

    /**
     * EventBus订阅者
     * @param event 评论成功后回调
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(Event_ReplySuc event) {
        // Each event received appends its reply to the end of the loaded list. The count shown in
        // txtNum is not changed.
        replyEntities.add(event.getReplyEntity());
        commentReplyAdapter.notifyDataSetChanged();
    }
}
