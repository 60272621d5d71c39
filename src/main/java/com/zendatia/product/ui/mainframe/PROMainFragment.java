/*
 * Shows a two-column, pull-to-refresh grid of works that can be filtered by board and sub-board,
 * and sends taps to the detail screen, search, conversations, a menu popup and a like toggle.
 * initView wires the list and adapter, then asks the presenter for the first page and for the
 * board list. Presenter callbacks fill productEntities and boardEntities, which the adapter and
 * the drop-down panel read directly. currentPageNumber, curAcademyId and curProfessionId feed
 * every list request, so refresh, load-more, retry and filter changes all share that state.
 * Actions that need a session register a callback name with AppRouter and open the login route,
 * then resume in the matching LoginBack method, which removes that registration.
 */
package com.zendatia.product.ui.mainframe;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.EventBus_ConversationMessageCount;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.DividerItemDecoration;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.zendatia.product.R;
import com.zendatia.product.base.PRO_BaseFragment;
import com.zendatia.product.data.entity.BoardEntity;
import com.zendatia.product.data.entity.DetailBoardEntity;
import com.zendatia.product.data.entity.EventBus_IssuseSuccess;
import com.zendatia.product.data.entity.ProductEntity;
import com.zendatia.product.ui.productdetail.ProductDetailActivity;
import com.zendatia.product.view.PopupWindowArcMenu;
import com.zendatia.product.view.PopupWindowBoard;
import com.zendatia.product.view.widget.MainFragmentDropDownLinearLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class PROMainFragment extends PRO_BaseFragment<PROMainPresenter, PROMainModel>implements PROMainContract.View, PullToRefreshLayout.OnPullListener {


    @BindView(R.id.main_title)
    View viewTitle;
    @BindView(R.id.img_msg)
    BadgeImageView btnMessage;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_pull)
    ImageView imgPull;
    @BindView(R.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.main_dropdown_content)

    FrameLayout LayoutContainer;

    /**
     * Inflated on the first showCategory and reused after that; whether it is a child of
     * LayoutContainer is how initPopWindowBoardView tells if the panel is open.
     */
    private MainFragmentDropDownLinearLayout dropDownLayout;
    /**
     * Rotations of the pull arrow: up when the panel opens, down when it closes.
     */
    Animation circleAnimUp;
    Animation circleAnimDown;

    PopupWindowBoard popupWindowBoard;
    /**
     * One-based page of the last list request; refresh sets it to 1, load-more raises it, and an
     * empty or failed later page lowers it again.
     */
    private int currentPageNumber = 1;
    private int pageSize = 20;
    private int praiseIndex=0;
    /**
     * Filter ids sent with every list request; null means no filter, which holds at start and
     * after an entry with id -1 is picked.
     */
    private String curProfessionId;
    private String curAcademyId;
    private PROMainRecycleAdapter proMainAdapter;
    /**
     * The same list object is given to the adapter and is only changed in place, never reassigned,
     * followed by notifyDataSetChanged.
     */
    private List<ProductEntity> productEntities = new ArrayList<>();
    /**
     * Boards for the drop-down, each with an all entry at the front added by getBoardListSuc;
     * stays empty until that callback runs with data.
     */
    private List<BoardEntity> boardEntities = new ArrayList<>();
    /**
     * Set when the board request fails, so the next tap on the pull control sends it once more.
     */
    private boolean boardListFailed = false;
    private int clickPosition = 0;
    public static PROMainFragment newInstance() {
        PROMainFragment fragment = new PROMainFragment();
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_promain;
    }

    /**
     * EventBus registration here is paired with the unregister in onDestroyView. The first page
     * request goes out with both filter ids still null, together with the board request.
     */
    @Override
    public void initView(View rootView) {
        EventBus.getDefault().register(this);
        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);
        refreshView.setOnPullListener(this);
        txtTitle.setText("作品");
        prvList.setLayoutManager(new FullyLinearLayoutManager(mContext));
        prvList.addItemDecoration(new DividerItemDecoration(mContext, 2, DensityUtil.dp2px(getActivity(), 7), Color.parseColor("#f9f9f9")));
        prvList.setLayoutManager(new FullyGridLayoutManager(mContext, 2,GridLayoutManager.VERTICAL,false));
        proMainAdapter = new PROMainRecycleAdapter(getActivity(), productEntities);
        prvList.setAdapter(proMainAdapter);
        circleAnimUp = AnimationUtils.loadAnimation(getActivity(), R.anim.image_rotate_up);
        // Linear interpolators keep the arrow turning at a constant speed.
        LinearInterpolator animUpInterpolator = new LinearInterpolator();
        circleAnimUp.setInterpolator(animUpInterpolator);
        circleAnimDown = AnimationUtils.loadAnimation(getActivity(), R.anim.image_rotate_down);
        LinearInterpolator animDownInterpolator = new LinearInterpolator();
        circleAnimDown.setInterpolator(animDownInterpolator);
        proMainAdapter.setItemClickListener(new PROMainRecycleAdapter.OnItemClickLister() {
            @Override
            public void onItemClick(int pos) {
                // The detail screen receives the work id as a string extra under postid.
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("postid",""+productEntities.get(pos).getId());
                startActivity(intent);
            }

            @Override
            public void onLikeClick(int pos) {
                // remembered so the praise can be applied after the login round trip
                clickPosition=pos;
                // Without a session, onPraiseLoginBack is registered under this class name and the
                // login route opens; the like is applied there instead.
                if(!UserInfoModel.getInstance().isLogin()){
                    AppRouter.addRouterCallMethod(PROMainFragment.this.getClass().getName(), "onPraiseLoginBack");
                    AppRouter.RouterGo("Login", "");
                    return;
                }
                // Optimistic toggle: the flag and count change and the list redraws before the
                // request is sent. is_support 0 sends add, any other value sends cancel. For
                // example, an unliked item with 5 likes becomes liked with 6 and sends add. The
                // praise callbacks leave the list untouched whatever the reply.
                if(productEntities.get(pos).getIs_support()==0){
                    productEntities.get(pos).setIs_support(1);
                    productEntities.get(pos).setSupport_num(productEntities.get(pos).getSupport_num()+1);
                    proMainAdapter.notifyDataSetChanged();
                    mPresenter.productUserPraise(UserInfoModel.getInstance().getToken(), productEntities.get(pos).getId()+"","add");
                }else{
                    productEntities.get(pos).setIs_support(0);
                    productEntities.get(pos).setSupport_num(productEntities.get(pos).getSupport_num()-1);
                    proMainAdapter.notifyDataSetChanged();
                    mPresenter.productUserPraise(UserInfoModel.getInstance().getToken(), productEntities.get(pos).getId()+"","cancel");
                }
            }
        });
        // The loading view stays until getProductListSuc or geProductListErr hides it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        mPresenter.getProductList(UserInfoModel.getInstance().getToken(),curAcademyId,curProfessionId,null,currentPageNumber,pageSize);
        mPresenter.getBoardList();
    }
    /**
     * Runs when the login route returns. After a login it applies a like, not a toggle, to the
     * item at clickPosition and sends add. In every case it removes this class's router callback.
     */
    public void onPraiseLoginBack(){
        if(UserInfoModel.getInstance().isLogin()){
            productEntities.get(clickPosition).setIs_support(1);
            productEntities.get(clickPosition).setSupport_num(productEntities.get(clickPosition).getSupport_num()+1);
            proMainAdapter.notifyDataSetChanged();
            mPresenter.productUserPraise(UserInfoModel.getInstance().getToken(), productEntities.get(clickPosition).getId()+"","add");
        }
        AppRouter.removeRouterClassMethod(this.getClass().getName());
    }
    public void setCurrentChosePage(int pos){
        // The null check covers calls before binding or after unbind. An offset of 0 puts the item
        // at the top edge instead of just scrolling it into view, and the cast needs the list's
        // manager to be a LinearLayoutManager.
        if(prvList!=null) {
            prvList.scrollToPosition(pos);
            ((LinearLayoutManager) prvList.getLayoutManager()).scrollToPositionWithOffset(pos,0);
        }
    }


    public void onMenuLoginBack(){
        // The callback is removed first, and the menu opens only if the login succeeded.
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if(UserInfoModel.getInstance().isLogin()) {
            PopupWindowArcMenu popupWindowArcMenu = new PopupWindowArcMenu(getActivity(), null);
            popupWindowArcMenu.show(getActivity());
        }
    }
    @OnClick(R.id.fbtn_menu)
    public void onMenu(View view) {
        // Without a session, the login route opens and onMenuLoginBack resumes afterwards.
        if(!UserInfoModel.getInstance().isLogin()){
            AppRouter.addRouterCallMethod(this.getClass().getName(), "onMenuLoginBack");
            AppRouter.RouterGo("Login", "");
            return;
        }
        PopupWindowArcMenu popupWindowArcMenu = new PopupWindowArcMenu(getActivity(), null);
        popupWindowArcMenu.show(getActivity());
    }
    @OnClick(R.id.img_search)
    public void onViewSearch(){
        LiteRouter router = new LiteRouter.Builder().build();
        // Search is reached through a router-made IntentServiceWX proxy, not an explicit Intent.
        IntentServiceWX intentService = router.create(IntentServiceWX.class,getActivity());
        intentService.Intent2SearchActivity();
    }
    @OnClick(R.id.ll_pull)
    public void onPull() {
        initPopWindowBoardView();
    }
    public void onMessageLoginBack(){
        // The callback is removed first, and conversations open only if the login succeeded.
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if(UserInfoModel.getInstance().isLogin()) {
            LiteRouter router = new LiteRouter.Builder().build();
            IntentServiceWX intentService = router.create(IntentServiceWX.class,getActivity());
            intentService.Intent2conversationActivity();
        }
    }
    @OnClick(R.id.img_msg)
    public void onMessage(View view) {
        // Here the session test is a token shorter than five characters instead of isLogin.
        if(UserInfoModel.getInstance().getToken().length()<5){
            AppRouter.addRouterCallMethod(this.getClass().getName(), "onMessageLoginBack");
            AppRouter.RouterGo("Login", "");
            return;
        }
        LiteRouter router = new LiteRouter.Builder().build();
        IntentServiceWX intentService = router.create(IntentServiceWX.class,getActivity());
        intentService.Intent2conversationActivity();
    }

    /**
     * Toggles the board drop-down: it opens when the panel is not a child of LayoutContainer and
     * closes otherwise. With no boards yet it only shows a notice. If the last board request
     * failed, it clears the flag and requests once more, so repeated taps while that request is
     * pending do not send it again.
     */
    void initPopWindowBoardView() {
        if (boardEntities == null || boardEntities.size() == 0) {
            if (boardListFailed) {
                boardListFailed = false;
                mPresenter.getBoardList();
            }
            ToastUtil.show(getActivity(), "正在获取作品分类，请稍后再试！");
            return;
        }
        int childCount = LayoutContainer.getChildCount();
        boolean container = false;
        for (int i = 0; i < childCount; i++) {
            if (LayoutContainer.getChildAt(i) instanceof MainFragmentDropDownLinearLayout) {
                container = true;
            }
        }
        if (container) {
            dismissCategory();
        } else {
            showCategory();
        }
    }

    /**
     * The selection callback is set again on every open. It maps the chosen board index and child
     * pos to filter ids, with id -1 turned into null. For example, index 0 and pos 0, the inserted
     * entries, clear both filters, while a board with id 12 and its all child give academy 12 and
     * no profession. A refresh then starts and the panel closes.
     */
    private void showCategory() {
        if(dropDownLayout==null)
            dropDownLayout = (MainFragmentDropDownLinearLayout) getActivity().getLayoutInflater()
                    .inflate(R.layout.main_fragment_dropdown_layout, null);
        dropDownLayout.setData(boardEntities);
        dropDownLayout.setOnPopupBoardSelectLister((index, pos) -> {
            curAcademyId=boardEntities.get(index).getId()==-1?null:boardEntities.get(index).getId()+"";
            curProfessionId=boardEntities.get(index).getChild().get(pos).getId()==-1?null:boardEntities.get(index).getChild().get(pos).getId()+"";
            refreshView.autoRefresh();
            dismissCategory();
        });

        // The translucent dark background dims the list behind the panel; dismissCategory sets it
        // transparent again when its animation ends.
        LayoutContainer.setVisibility(View.VISIBLE);
        LayoutContainer.setBackgroundColor(Color.parseColor("#88000000"));
        Animation dropDownAnimation = AnimationUtils.loadAnimation(mContext, R.anim.pw_push_top_in);
        LayoutContainer.addView(dropDownLayout);
        if (dropDownAnimation != null) {

            dropDownLayout
                    .startAnimation(dropDownAnimation);
        }
        imgPull.startAnimation(circleAnimUp);
        LayoutContainer.postInvalidate();
    }

    /**
     * Only reached while the panel is attached, so dropDownLayout is set. The panel must
     * stay in place until the animation ends, so removal and the background reset happen in
     * onAnimationEnd.
     */
    private void dismissCategory() {
        Animation dropDownAnimation = AnimationUtils.loadAnimation(mContext, R.anim.pw_push_top_out);
        dropDownAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LayoutContainer.setBackgroundColor(Color.parseColor("#00000000"));
                LayoutContainer.removeView(dropDownLayout);
            }
        });
        dropDownLayout.startAnimation(dropDownAnimation);
        imgPull.startAnimation(circleAnimDown);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Page 1 makes getProductListSuc clear the old items before adding the new ones.
        currentPageNumber = 1;
        mPresenter.getProductList(UserInfoModel.getInstance().getToken(),curAcademyId,curProfessionId,null,currentPageNumber,pageSize);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // A later page is appended, since getProductListSuc clears only on page 1.
        currentPageNumber++;
        mPresenter.getProductList(UserInfoModel.getInstance().getToken(),curAcademyId,curProfessionId,null,currentPageNumber,pageSize);
    }

    @Override
    public void getBoardListSuc(List<BoardEntity> boardEntities) {
        // A null or empty reply leaves boardEntities empty and boardListFailed unset, so the
        // drop-down keeps showing the notice without asking again.
        if (boardEntities == null || boardEntities.size() == 0) {
            return;
        } {
            boardEntities.add(0,new BoardEntity(-1,"","",new ArrayList<>()));
            for (int i=0;i<boardEntities.size();i++) {
                // Null child lists become empty so the all entry can be inserted.
                if(boardEntities.get(i).getChild()==null)boardEntities.get(i).setChild(new ArrayList<>());
                DetailBoardEntity newC=new DetailBoardEntity(-1,"全部","全部");
                if(i==0)newC.setChecked(true);
                boardEntities.get(i).getChild().add(0,newC);
                this.boardEntities.add(boardEntities.get(i));
            }
        }
    }

    @Override
    public void getProductListSuc(List<ProductEntity> productEntities) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.setVisibility(View.VISIBLE);
        refreshView.refreshFinish(0);
        // The list is cleared only for page 1, so load-more appends to what is shown.
        if (currentPageNumber == 1) {
            this.productEntities.clear();
        }
        // An empty later page steps the page back, so the next load-more asks for it again; for
        // example, page 4 empty drops to 3, and the next load-more requests 4.
        if ((productEntities == null || productEntities.isEmpty()) && currentPageNumber > 1)
            currentPageNumber--;
        initAdapter(productEntities);
    }

    /**
     * A null list adds nothing, but the adapter is still notified.
     */
    void initAdapter(List<ProductEntity> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                productEntities.add(list.get(i));
            }
        }
        proMainAdapter.notifyDataSetChanged();
    }

    @Override
    public void geProductListErr(String err) {
        refreshView.setPullUpEnable(true);
        emptyLayout.setGone();
        refreshView.refreshFinish(0);
        // Undoes the load-more increment so the retry or the next load-more asks for the same
        // page; page 1 stays 1.
        if (currentPageNumber > 1) {
            currentPageNumber--;
        }
        // If items are already shown, a failed load keeps them, steps the page back and ends the
        // refresh. The error view with retry appears only when the list is empty.
        if (proMainAdapter.getItemCount() == 0) {
            refreshView.setVisibility(View.GONE);
            // Retry reuses the current page and filters.
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                    mPresenter.getProductList(UserInfoModel.getInstance().getToken(),curAcademyId,curProfessionId,null,currentPageNumber,pageSize);
                }
            };
            emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", click);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_IssuseSuccess fix) {
        refreshView.autoRefresh();
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_ConversationMessageCount fix) {
        if(fix.getMsgCount()>0)
            btnMessage.setBadgeShown(true);
        else
            btnMessage.setBadgeShown(false);
    }
    @Override
    public void getBoardListErr(String err) {
        boardListFailed = true;
    }

    /**
     * Both praise callbacks are empty, so the optimistic change from onLikeClick stays as it is.
     */
    @Override
    public void productUserPraiseSuc(String err) {}

    @Override
    public void productUserPraiseErr(String err) {}
}
