/*
 * Shows one work's detail with a paged comment list, and lets the user like it, comment, reply,
 * open a comment thread or share it to WeChat. initView requests the detail and the first comment
 * page at the same time. getProductDetailSuc builds the adapter, and a comment page that arrives
 * before it is held in commentReturn until then. An action that needs a signed-in user registers
 * this class and a callback method name with AppRouter, then routes to Login. Each callback
 * unregisters the class and redoes the action only if login succeeded. EventBus events feed new
 * comments, replies and share choices back in, gated by isForeground and childScreenOpen, which
 * onResume and onPause keep.
 */
package com.zendatia.product.ui.productdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share_Model;
import com.zendatia.commonbusiness.ui.widget.PopupWindowShareMenu;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.zendatia.product.R;
import com.zendatia.product.R2;
import com.zendatia.product.base.PRO_BaseActivity;
import com.zendatia.product.data.entity.CommentEntity;
import com.zendatia.product.data.entity.CommentReturn;
import com.zendatia.product.data.entity.Event_ComSuc;
import com.zendatia.product.data.entity.Event_ReplySuc;
import com.zendatia.product.data.entity.ProductDetailEntity;
import com.zendatia.product.data.entity.ReplyEntity;
import com.zendatia.product.ui.commentdetail.CommentDetailActivity;
import com.zendatia.product.ui.discuss.DiscussActivity;
import com.zendatia.product.ui.discuss.ReplyActivity;
import com.zendatia.product.view.comment.InputView;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class ProductDetailActivity extends PRO_BaseActivity<ProductDetailPresenter, ProductDetailModel>
        implements ProductDetailContract.View, PullToRefreshLayout.OnPullListener {
    @BindView(R2.id.btn_share)
    ImageButton btnShare;
    @BindView(R2.id.redetail_list)
    PullableRecyclerView redetailList;
    @BindView(R2.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R2.id.ipv_input)
    InputView ipvInput;
    /**
     * 作品详情实体类
     */
    private ProductDetailEntity productDetailEntity;
    /**
     * 作品适配器
     */
    private ProductDetailRecycleAdapter productDetailAdapter;
    /**
     * 作品id
     */
    private String postid;
    /**
     * 当前评论页数
     */
    private int currentPageNumber = 1;
    /**
     * 当前选择的评论index
     */
    private int selectIndex = -1;
    /**
     * 当前选择的回复index
     */
    private int selectReplyIndex = -1;
    /**
     * 当前页面是否在前台
     */
    private boolean isForeground;
    /**
     * 本页打开的回复、评论详情页面是否还在前台
     */
    private boolean childScreenOpen;
    /**
     * 评论实体类
     */
    private CommentReturn commentReturn;
    /**
     * 评论内容数大小
     */
    private int pageSize = 10;


    @Override
    public int getLayoutId() {
        return R.layout.activity_productdetail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // postid must be a decimal integer string, because Integer.valueOf below throws
        // NumberFormatException on null or non-numeric input.
        postid = getIntent().getStringExtra("postid");
        // Only pull-up is enabled; it drives onLoadMore paging, and pull-down stays off.
        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        btnShare.setVisibility(View.VISIBLE);
        redetailList.setLayoutManager(new FullyLinearLayoutManager(this));
        PictureFileUtils.deleteCacheDirFile(this);
        // The loading view stays until getProductDetailSuc hides it or getProductDetailErr swaps
        // it for the error view.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        mPresenter.getProductDetail(UserInfoModel.getInstance().getToken(), Integer.valueOf(postid));
        // Both replies can come back in either order, so getCommentListSuc keeps a page that
        // arrives before the adapter exists.
        mPresenter.getCommentList(UserInfoModel.getInstance().getToken(), String.valueOf(postid), pageSize, currentPageNumber);
        ipvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, onIpvInputClickLoginBack is registered by name before
                // routing to Login, and the discuss screen is opened from there instead.
                if (!UserInfoModel.getInstance().isLogin()) {
                    AppRouter.addRouterCallMethod(ProductDetailActivity.this.getClass().getName(), "onIpvInputClickLoginBack");
                    AppRouter.RouterGo("Login", "");
                } else if (productDetailEntity != null) {
                    Intent intent = new Intent(ProductDetailActivity.this, DiscussActivity.class);
                    intent.putExtra("postid", String.valueOf(productDetailEntity.getId()));
                    intent.putExtra("type", "article");
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * This runs after the Login route when registered from the input tap. It first unregisters the
     * class, then opens DiscussActivity only if login succeeded and the detail is loaded.
     */
    public void onIpvInputClickLoginBack() {
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin() && productDetailEntity != null) {
            Intent intent = new Intent(ProductDetailActivity.this, DiscussActivity.class);
            intent.putExtra("postid", String.valueOf(productDetailEntity.getId()));
            intent.putExtra("type", "article");
            startActivity(intent);
        }
    }

    /**
     * This is called from getProductDetailSuc each time a detail loads. It builds a fresh adapter
     * around the entity, then drains any comment page stashed in commentReturn.
     */
    private void initAdapter(ProductDetailEntity productDetailEntity) {
        // When the video info's type is 2, its import code is prepended to the HTML content, so
        // the adapter receives the combined markup.
        if (productDetailEntity.getVideo_info() != null && productDetailEntity.getVideo_info().getType() == 2) {
            productDetailEntity.setContent_html(productDetailEntity.getVideo_info().getImport_code() + productDetailEntity.getContent_html());
        }
        productDetailAdapter = new ProductDetailRecycleAdapter(this, productDetailEntity);
        redetailList.setAdapter(productDetailAdapter);

        if (commentReturn != null) {
            // Page 1 replaces the list; later pages append to it.
            if (currentPageNumber == 1) {
                productDetailAdapter.getComments().clear();
            }
            productDetailAdapter.addComments(commentReturn.getComment_list());
            // After comments change, only adapter position 4 is redrawn.
            productDetailAdapter.notifyItemChanged(3 + 1);
            // The stash is cleared so the same page is not added again if the detail reloads.
            commentReturn = null;

        }

        redetailList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Each handler reads productDetailEntity from the field, which getProductDetailSuc sets
        // before building this adapter.
        productDetailAdapter.setOnItemClickListener(new ProductDetailRecycleAdapter.OnRecyclerViewClickListener() {
            @Override
            public void showAuthorView() {
                new LiteRouter.Builder().build().create(IntentServiceWX.class, ProductDetailActivity.this)
                        .Intent2PersonShowActivity(ProductDetailActivity.this.productDetailEntity.getUser_nickname(), String.valueOf(ProductDetailActivity.this.productDetailEntity.getUser_id()), "0");
            }

            @Override
            public void praiseClick() {
                if (!UserInfoModel.getInstance().isLogin()) {
                    AppRouter.addRouterCallMethod(ProductDetailActivity.this.getClass().getName(), "onPraiseClickLoginBack");
                    AppRouter.RouterGo("Login", "");
                } else {
                    // The like state is flipped locally before the request, and position 3 is
                    // redrawn. Example: is_support 0 and support_num 5 become 1 and 6 and send
                    // "add"; the next tap restores 0 and 5 and sends "cancel".
                    if (ProductDetailActivity.this.productDetailEntity.getIs_support() == 0) {
                        ProductDetailActivity.this.productDetailEntity.setIs_support(1);
                        ProductDetailActivity.this.productDetailEntity.setSupport_num(ProductDetailActivity.this.productDetailEntity.getSupport_num() + 1);

                        productDetailAdapter.notifyItemChanged(2 + 1);
                        //喜欢
                        mPresenter.productUserPraise(UserInfoModel.getInstance().getToken(), String.valueOf(ProductDetailActivity.this.productDetailEntity.getId()), "add");
                    } else {
                        ProductDetailActivity.this.productDetailEntity.setIs_support(0);
                        ProductDetailActivity.this.productDetailEntity.setSupport_num(ProductDetailActivity.this.productDetailEntity.getSupport_num() - 1);

                        productDetailAdapter.notifyItemChanged(2 + 1);
                        //取消喜欢
                        mPresenter.productUserPraise(UserInfoModel.getInstance().getToken(), String.valueOf(ProductDetailActivity.this.productDetailEntity.getId()), "cancel");
                    }
                }
            }

            @Override
            public void iconClick(int index) {
                new LiteRouter.Builder().build().create(IntentServiceWX.class, ProductDetailActivity.this)
                        .Intent2PersonShowActivity(productDetailAdapter.getComments().get(index).getUser_nickname(),
                                String.valueOf(productDetailAdapter.getComments().get(index).getUser_id()), "0");
            }

            @Override
            public void commentClick(int index) {
                // The index is saved before the login check so onCommentClickLoginBack can find
                // the same comment later.
                selectIndex = index;
                if (!UserInfoModel.getInstance().isLogin()) {
                    AppRouter.addRouterCallMethod(ProductDetailActivity.this.getClass().getName(), "onCommentClickLoginBack");
                    AppRouter.RouterGo("Login", "");
                } else {
                    Intent intent = new Intent(ProductDetailActivity.this, ReplyActivity.class);
                    intent.putExtra("commentEntity", productDetailAdapter.getComments().get(index));
                    intent.putExtra("postId", ProductDetailActivity.this.productDetailEntity.getId());
                    intent.putExtra("type", "article");
                    // childScreenOpen lets the Event_ReplySuc handler add a reply to the comment
                    // at selectIndex while the reply screen is in front.
                    childScreenOpen = true;
                    startActivity(intent);
                }
            }

            @Override
            public void replayClick(int index, int replyIndex) {
                selectIndex = index;
                // Both indexes are kept: index picks the comment and replyIndex picks the reply
                // inside its child list.
                selectReplyIndex = replyIndex;
                if (!UserInfoModel.getInstance().isLogin()) {
                    AppRouter.addRouterCallMethod(ProductDetailActivity.this.getClass().getName(), "onReplayClickLoginBack");
                    AppRouter.RouterGo("Login", "");
                } else {
                    Intent intent = new Intent(ProductDetailActivity.this, ReplyActivity.class);
                    intent.putExtra("replyEntity", productDetailAdapter.getComments().get(index).getChild().get(replyIndex));
                    intent.putExtra("postId", ProductDetailActivity.this.productDetailEntity.getId());
                    intent.putExtra("type", "article");
                    childScreenOpen = true;
                    startActivity(intent);
                }
            }

            @Override
            public void showCommentMore(int index) {
                // Opening a comment thread needs no login. selectIndex and childScreenOpen are
                // still set so replies made there land under this comment.
                selectIndex = index;
                Intent intent = new Intent(ProductDetailActivity.this, CommentDetailActivity.class);
                intent.putExtra("type", "article");
                intent.putExtra("commentId", productDetailAdapter.getComments().get(index).getId());
                intent.putExtra("postId", ProductDetailActivity.this.productDetailEntity.getId());
                childScreenOpen = true;
                startActivity(intent);
            }
        });
    }


    /**
     * After login this always adds a like, setting is_support to 1 and adding one, rather than
     * toggling as praiseClick does.
     */
    public void onPraiseClickLoginBack() {
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin()) {
            productDetailEntity.setIs_support(1);
            productDetailEntity.setSupport_num(productDetailEntity.getSupport_num() + 1);
            productDetailAdapter.notifyItemChanged(2 + 1);
            //喜欢
            mPresenter.productUserPraise(UserInfoModel.getInstance().getToken(), String.valueOf(productDetailEntity.getId()), "add");
        }
    }

    public void onCommentClickLoginBack() {
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin()) {
            Intent intent = new Intent(ProductDetailActivity.this, ReplyActivity.class);
            // This uses the selectIndex saved by commentClick before the Login route.
            intent.putExtra("commentEntity", productDetailAdapter.getComments().get(selectIndex));
            intent.putExtra("postId", productDetailEntity.getId());
            intent.putExtra("type", "article");
            childScreenOpen = true;
            startActivity(intent);
        }
    }

    public void onReplayClickLoginBack() {
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin()) {
            Intent intent = new Intent(ProductDetailActivity.this, ReplyActivity.class);
            // Both indexes come from the earlier replayClick call.
            intent.putExtra("replyEntity", productDetailAdapter.getComments().get(selectIndex).getChild().get(selectReplyIndex));
            intent.putExtra("postId", productDetailEntity.getId());
            intent.putExtra("type", "article");
            childScreenOpen = true;
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page number is raised before the request. The success and error callbacks lower it
        // again if that page fails or is empty, so it never drops below 1.
        currentPageNumber++;
        mPresenter.getCommentList(UserInfoModel.getInstance().getToken(), String.valueOf(postid), pageSize, currentPageNumber);
    }

    @OnClick(R2.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R2.id.btn_share)
    public void onShare(View view) {
        // Sharing needs the loaded detail for its share URL, so the menu only opens after it
        // loads.
        if (null != productDetailEntity) {
            // The "productShare" tag is the same string the share-event handler checks before
            // sharing.
            new PopupWindowShareMenu(this, "productShare").show(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_Share_Model event_share_model) {
        // Every registered instance receives the share event, and only the one in the foreground
        // with the matching flag shares. Without the isForeground check, a detail screen behind
        // this one would also share.
        if (isForeground && event_share_model.getShareFlag().equals("productShare")) {
            UMImage image = new UMImage(this, R.mipmap.ic_share);
            // With no detail loaded, the link is an empty string.
            String url = productDetailEntity != null ? productDetailEntity.getShare_url() : "";
            UMWeb web = new UMWeb(url);
            web.setTitle("明人不说暗话，这作品，我很喜欢");
            web.setThumb(image);
            web.setDescription("分享给你一份个人非常喜欢的设计作品");
            // WEIXIN goes to WeChat chat and WEIXIN_CIRCLE to WeChat Moments. Any other type is
            // ignored.
            if (event_share_model.getShareType() == PopupWindowShareMenu.WEIXIN) {//微信分享
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            } else if (event_share_model.getShareType() == PopupWindowShareMenu.WEIXIN_CIRCLE) {//朋友圈分享
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }

        }
    }

    /**
     * The progress dialog opened in onStart is dismissed in each of the other three callbacks.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showDialog("正在获取分享数据");

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissDialog();
            Toast.makeText(ProductDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissDialog();
            // Only an error whose message contains "2008" shows the install-WeChat dialog; any
            // other error just closes the progress dialog.
            if (t.getMessage().contains("2008")) {
                CustomDialog.Builder builder = new CustomDialog.Builder(ProductDetailActivity.this);
                builder.setMessage("请先安装微信");
                builder.setTitle("错误");
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissDialog();
            Toast.makeText(ProductDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    @Override
    public void getProductDetailSuc(ProductDetailEntity productDetailEntity) {
        // The field is set before initAdapter, because the adapter's click handlers and the event
        // handlers read it from there.
        this.productDetailEntity = productDetailEntity;
        refreshView.refreshFinish(0);
        refreshView.setVisibility(View.VISIBLE);
        emptyLayout.setGone();
        // Each successful load, including one from the retry, replaces the adapter, so comments
        // re-enter only through the stash or later pages.
        initAdapter(productDetailEntity);
    }

    @Override
    public void getProductDetailErr(String errMsg) {
        emptyLayout.setGone();
        refreshView.refreshFinish(0);
        // On failure the list is hidden until the retry's detail shows it again. Retry refetches
        // the detail only; comments still come from the stash or the next load.
        refreshView.setVisibility(View.GONE);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                mPresenter.getProductDetail(UserInfoModel.getInstance().getToken(), Integer.valueOf(postid));
            }
        };
        // Tapping the error view shows loading again and repeats only the detail request.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
    }

    @Override
    public void getCommentListSuc(CommentReturn commentReturn) {
        // The spinner and pull-up state are ended before the stash check, so a stashed page still
        // stops the loading UI.
        dismissDialog();
        refreshView.refreshFinish(0);
        if (productDetailAdapter == null) {
            // A page arriving before the detail is kept whole and applied by initAdapter,
            // including its page-1 clearing rule.
            this.commentReturn = commentReturn;
            return;
        }
        if (currentPageNumber == 1) {
            productDetailAdapter.getComments().clear();
        }
        // An empty later page rolls the counter back. Example: page 3 comes back empty, so the
        // counter returns to 2 and the next pull asks for page 3 again.
        if ((commentReturn.getComment_list() == null || commentReturn.getComment_list().isEmpty()) && currentPageNumber > 1)
            currentPageNumber--;
        productDetailAdapter.addComments(commentReturn.getComment_list());
        productDetailAdapter.notifyItemChanged(3 + 1);
    }

    @Override
    public void getCommentListErr(String errMsg) {
        dismissDialog();
        refreshView.refreshFinish(0);
        // A failed page is rolled back the same way so it is retried on the next pull, while page
        // 1 stays at 1.
        if (currentPageNumber > 1) {
            currentPageNumber--;
        }
    }

    @Override
    public void productUserPraiseSuc(String suc) {

    }

    @Override
    public void productUserPraiseErr(String errMsg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events reach this screen even in the
        // background; isForeground and childScreenOpen filter them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (productDetailAdapter != null) {
            productDetailAdapter.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(Event_ComSuc event_comSuc) {
        //添加评论成功
        if (productDetailAdapter == null || event_comSuc.getCommentEntity().getArticle_id() != productDetailEntity.getId()) {
            return;
        }
        // A non-null adapter implies the detail is set, so the id check is safe. A new comment for
        // this work is inserted at index 0.
        productDetailAdapter.getComments().add(0, event_comSuc.getCommentEntity());
        productDetailAdapter.notifyItemChanged(3 + 1);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(Event_ReplySuc event_replySuc) {
        //添加回复
        if (!childScreenOpen) {
            return;
        }
        // The reply goes under the comment saved in selectIndex when the child screen opened, and
        // that comment's child list is created on its first reply.
        if (productDetailAdapter.getComments().get(selectIndex).getChild() == null) {
            productDetailAdapter.getComments().get(selectIndex).setChild(new ArrayList<ReplyEntity>());
        }
        productDetailAdapter.getComments().get(selectIndex).getChild().add(event_replySuc.getReplyEntity());
        productDetailAdapter.notifyItemChanged(3 + 1);

    }

    @Override
    protected void onResume() {
        // Cleared before super.onResume, whose login callbacks may open a reply screen again.
        childScreenOpen = false;
        super.onResume();
        // Share events are acted on only while this flag is true, from here until onPause.
        isForeground = true;
        if (productDetailAdapter != null) {
            // The adapter's own onResume and onPause are forwarded from this activity's lifecycle
            // once it exists.
            productDetailAdapter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared once paused, so share events meant for a screen in front are ignored here.
        isForeground = false;
        if (productDetailAdapter != null) {
            productDetailAdapter.onPause();
        }
    }
}
