/*
 * Shows one class's feedback entries page by page, each with teacher replies that the user can
 * score. initView reads classId from the intent, wires pull-to-refresh and the adapter over
 * feedBackEntities, and asks the presenter for page 1. The presenter answers through
 * getFeedBackSuc or getFeedBacktErr. currentPageNumber is shared by refresh, load-more and the
 * error retry, so a failed load-more rolls it back. A score picked in a nested reply row travels
 * up through both adapters as (score, reply index, entry index). Those indices are held in
 * curPosition and curParentPosition while saveComment runs, and saveCommentSuc writes the score
 * into that reply.
 */
package com.zendatia.hxsdhx.ui.feedbacklist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.FeedBackEntity;
import com.zendatia.hxsdhx.data.entity.FeedBackReplayEntity;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.DividerItemDecoration;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FeedBackListActivity extends HX_BaseActivity<FeedBackListPresenter, FeedBackListModel>
        implements FeedBackListContract.View, PullToRefreshLayout.OnPullListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    /**
     * Page asked for by the latest request; 1 means the list is being replaced, and higher values
     * append to it.
     */
    private int currentPageNumber = 1;
    /**
     * Sent as the page size; a reply holding at least this many entries is taken to mean further
     * pages may exist.
     */
    private int pageSize = 15;
    /**
     * The adapter holds this same list, so changes made here appear after notifyDataSetChanged
     * without handing the list over again.
     */
    private List<FeedBackEntity> feedBackEntities = new ArrayList<>();
    private FeedBackListAdapter feedBackListAdapter;

    /**
     * Taken from the "classId" intent extra and sent unchanged with every page request, including
     * retries.
     */
    private String classId;
    /**
     * Indices of the reply being scored, kept between saveComment and saveCommentSuc; a second
     * score sent before the first answers overwrites them.
     */
    private int curParentPosition;
    private int curPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedbacklist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("反馈记录");

        classId = getIntent().getStringExtra("classId");

        // Load-more starts off. A full page in getFeedBackSuc or a failure in getFeedBacktErr turns it on.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(true);
        refreshView.setOnPullListener(this);

        prvList.setLayoutManager(new FullyLinearLayoutManager(this));
        // Entries are separated by a decoration whose size is 12dp converted to pixels for this
        // screen's density.
        prvList.addItemDecoration(new DividerItemDecoration(mContext, 0, DensityUtil.dp2px(this, 12), Color.parseColor("#f9f9f9")));

        feedBackListAdapter = new FeedBackListAdapter(this, feedBackEntities);
        prvList.setAdapter(feedBackListAdapter);

        // The loading view covers the list until the first page answers; both getFeedBackSuc and
        // getFeedBacktErr hide it again.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        mPresenter.getFeedBackList(UserInfoModel.getInstance().getToken(),
                classId, currentPageNumber, pageSize);

        // The click carries the reply's index within its entry and the entry's index; together
        // they select the reply whose feedbackreplyid is sent, while the progress dialog stays up
        // until saveCommentSuc or saveCommentErr closes it.
        feedBackListAdapter.setCommentClickLister(new FeedBackListAdapter.FeedBackClickLister() {
            @Override
            public void onComment(int commenttype, int position, int parentPosition) {
                showDialog();
                curPosition = position;
                curParentPosition = parentPosition;
                mPresenter.saveComment(UserInfoModel.getInstance().getToken(),
                        String.valueOf(feedBackEntities.get(parentPosition).getReplylist().get(position).getFeedbackreplyid()),
                        commenttype);
            }
        });
    }


    @OnClick({R.id.img_back})
    public void onBack(View v) {
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Going back to page 1 makes getFeedBackSuc clear the old entries before adding the new
        // ones.
        currentPageNumber = 1;
        mPresenter.getFeedBackList(UserInfoModel.getInstance().getToken(),
                classId, currentPageNumber, pageSize);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page number is advanced before the request; getFeedBacktErr steps it back on
        // failure, so the next load-more asks for the same page again.
        ++currentPageNumber;
        mPresenter.getFeedBackList(UserInfoModel.getInstance().getToken(),
                classId, currentPageNumber, pageSize);
    }

    @Override
    public void getFeedBackSuc(List<FeedBackEntity> list) {
        emptyLayout.setGone();
        refreshView.setVisibility(View.VISIBLE);
        refreshView.refreshFinish(0);
        // With pageSize 15, a reply of 15 entries leaves load-more on; 9 entries, or null,
        // switches it off.
        refreshView.setPullUpEnable(list != null && list.size() >= pageSize);
        // Only page 1 clears the list, so a refresh replaces the entries while later pages append
        // to them.
        if (currentPageNumber == 1) {
            feedBackEntities.clear();
        }
        initAdapter(list);
    }

    /**
     * Appends the page to the shared list and redraws. A null page adds nothing, and if the list
     * is still empty afterwards the empty-state view is shown.
     */
    void initAdapter(List<FeedBackEntity> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                feedBackEntities.add(list.get(i));
            }
        }
        feedBackListAdapter.notifyDataSetChanged();
        if (feedBackEntities.size() == 0) {
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.img_emptystates_collect, "暂无反馈记录", "", null);
        }

    }

    @Override
    public void getFeedBacktErr(String errmsg) {
        // Undoes the step made in onLoadMore: if page 3 fails, the count drops back to 2 so the
        // next load-more asks for 3 again, while a failed page 1 stays at 1.
        if (currentPageNumber > 1) {
            --currentPageNumber;
        }
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.refreshFinish(0);
        // When no entries are shown, the list is hidden and the error view offers a retry; the
        // retry asks for currentPageNumber as the rollback above left it. If entries are already
        // shown, they stay and no error view appears.
        if (feedBackListAdapter.getItemCount() == 0) {
            refreshView.setVisibility(View.GONE);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                    mPresenter.getFeedBackList(UserInfoModel.getInstance().getToken(),
                            classId, currentPageNumber, pageSize);
                }
            };
            emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
        }
    }

    @Override
    public void saveCommentSuc(int commenttype) {
        dismissDialog();
        ToastUtil.show(this, "评论成功！");

        feedBackEntities.get(curParentPosition).getReplylist()
                .get(curPosition).setScore(commenttype);

        feedBackListAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveCommentErr(String errmsg) {
        dismissDialog();
    }
}
