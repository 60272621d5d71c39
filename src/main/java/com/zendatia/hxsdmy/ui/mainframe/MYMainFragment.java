/*
 * Shows the user's profile header and a set of shortcuts, and each click opens another screen
 * either directly or through LiteRouter. On every resume and on a sticky login event, initData
 * fills the header from the UserInfoModel singleton and reinstalls the app bar offset listener.
 * When the user is logged in, onResume also asks the presenter for VIP status, and the answer
 * arrives in getVipInfoSuc or getVipInfoErr. The offset listener and initData share
 * verticalOffsetAppbar, so the nickname fade and the small avatar track how far the header is
 * collapsed. EventBus delivery is active only between onStart and onStop.
 */
package com.zendatia.hxsdmy.ui.mainframe;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.EventBus_ConversationMessageCount;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeTextView;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.R2;
import com.zendatia.hxsdmy.base.MY_BaseFragment;
import com.zendatia.hxsdmy.data.entity.VipEntity;
import com.zendatia.hxsdmy.ui.CourseActivation.CourseActivationActivity;
import com.zendatia.hxsdmy.ui.integral.IntegralActivity;
import com.zendatia.hxsdmy.ui.other.QRcodeActivity;
import com.zendatia.hxsdmy.ui.other.SettingActivity;
import com.zendatia.hxsdmy.ui.other.SuggestionActivity;
import com.zendatia.hxsdmy.ui.personinfo.PersonInfoActivity;
import com.zendatia.hxsdmy.ui.signature.SignatureActivity;
import com.zendatia.hxsdmy.ui.signin.SignInActivity;
import com.zendatia.hxsdmy.ui.vip.VipActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MYMainFragment extends MY_BaseFragment<MYMainPresenter, MYMainModel> implements MYMainContract.View {

    /**
     * Collapse fraction at or above which the small status-bar avatar is shown; with a 300 px
     * scroll range that means an offset of -210 or beyond.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.7f;//定义滑动百分比

    /**
     * Left empty; the bound views are filled by initData, which runs on each resume.
     */
    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myframe;
    }

    /**
     * Factory for the host; it takes no arguments, so no Bundle is attached.
     */
    public static MYMainFragment newInstance() {
        return new MYMainFragment();
    }

    @OnClick(R2.id.img_userIcon)
    public void onUserIcon(View view) {
        startActivity(new Intent(getActivity(), PersonInfoActivity.class));
    }

    @OnClick(R2.id.img_setting)
    public void onSetting(View view) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R2.id.img_vip)
    public void onVip(View view) {
        startActivity(new Intent(getActivity(), VipActivity.class));
    }

    @OnClick(R2.id.txt_signature)
    public void onSignature(View view) {
        startActivity(new Intent(getActivity(), SignatureActivity.class));
    }

    @OnClick(R2.id.txt_order)
    public void onOrder(View view) {
        // Each routed click builds a new LiteRouter and asks it for an IntentServiceWX tied to the
        // host activity; the navigation itself is carried out by that service, not here.
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2UCOrderListActivity();
    }

    @OnClick(R2.id.txt_cart)
    public void onCart(View view) {
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2ShoppingCartActivity();
    }

    @OnClick(R2.id.txt_coupon)
    public void onCoupon(View view) {
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2UCCouponActivity();
    }

    @OnClick(R2.id.txt_collection)
    public void onCollection(View view) {
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2UCCdkeyActivity();
    }

    @OnClick(R2.id.txt_buycourse)
    public void onBuycourse(View view) {
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2CourseUserBuyListActivity();
    }
    @OnClick(R2.id.txt_activities)
    public void onActivities(View view) {
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2CourseUserActivitiesActivity();
    }

    @OnClick(R2.id.txt_download)
    public void onDownLoad(View view) {
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2DownloadActivity();
    }

    @OnClick(R2.id.txt_product)
    public void onProduct(View view) {
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2MyProductActivity();
    }

    @OnClick(R2.id.txt_collect)
    public void onCollect(View view) {
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2CourseUserCollectionActivity();
    }

    @OnClick(R2.id.txt_history)
    public void onHistory(View view) {
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2CourseUserHistoryActivity();
    }

    @OnClick(R2.id.txt_scanf)
    public void onScanf(View view) {
        startActivity(new Intent(getActivity(), QRcodeActivity.class));
    }

    @OnClick(R2.id.txt_message)
    public void onMsg(View view) {
        //打开消息页面

        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2conversationActivity();

    }


    @OnClick(R2.id.txt_zhiyeban)
    public void onZhiyeban(View view) {
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2ZYBActivity();
    }

    @OnClick(R2.id.txt_check_in)
    public void onCheckIn(View view) {
        startActivity(new Intent(getActivity(), SignInActivity.class));
    }

    @OnClick(R2.id.txt_feedback)
    public void onFeedBack(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SuggestionActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.txt_sign)
    public void onSignContract(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CourseActivationActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.img_integral)
    public void onIntegral(View view) {
        startActivity(new Intent(getActivity(), IntegralActivity.class));
    }

    /**
     * Butter Knife fields keyed by R2 ids; img_userIcon, txt_signature, img_vip, txt_message and
     * img_integral are also the click targets bound above.
     */
    @BindView(R2.id.txt_name)
    TextView txtName;

    @BindView(R2.id.img_userIcon)
    CircleImageView imgUserIcon;
    @BindView(R2.id.txt_signature)
    TextView txtSignature;
    @BindView(R2.id.img_vip)
    ImageView imgVip;
    @BindView(R2.id.txt_job)
    TextView txtJob;
    @BindView(R2.id.txt_experience)
    TextView txtExperience;
    @BindView(R2.id.appbar)
    AppBarLayout mAblAppBar;
    @BindView(R2.id.img_userIcon_statusbar)
    CircleImageView imgUserIconStatusBar;
    @BindView(R2.id.txt_message)
    BadgeTextView txtMessage;
    @BindView(R2.id.img_integral)
    ImageView imgIntegral;


    private boolean mIsTheTitleVisible = false;
    /**
     * Last offset reported by the app bar, 0 when fully expanded and down to minus the total
     * scroll range when collapsed; kept so initData can reapply the fade before any new offset
     * event arrives.
     */
    private int verticalOffsetAppbar = 0;
    /**
     * The listener currently attached to the app bar, held so initData can detach it before adding
     * a replacement.
     */
    private AppBarLayout.OnOffsetChangedListener mOffsetListener;

    /**
     * Sticky, so a login event posted before this fragment registered is still delivered when
     * register runs in onStart, and the header is rebuilt then.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void onMessageEvent(EventBus_LoginSuccess mMessage) {
        initData();
    }

    /**
     * Any positive count shows the message badge; zero or a negative count hides it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_ConversationMessageCount mMessage) {
        if (mMessage.getMsgCount() > 0) {
            txtMessage.setBadgeShown(true);
        } else {
            txtMessage.setBadgeShown(false);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits both subscribers to the started
        // lifetime; a count event posted while stopped is not received, but a sticky login event
        // is delivered on the next start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds the header from the UserInfoModel singleton, or resets it to placeholders when
     * there is none, then swaps the app bar listener. It runs from onResume and from the login
     * event, so it must be safe to repeat.
     */
    private void initData() {

        UserInfoModel mUserInfoModel = UserInfoModel.getInstance();

        if (mUserInfoModel != null) {
            txtName.setText(mUserInfoModel.getNickname());
            // The listener only fires on a new offset, so the fade is reapplied from the stored
            // one; e.g. offset -60 over a range of 300 gives 0.2, and the name is drawn at alpha
            // 0.6.
            int scrollRangeAppbar = mAblAppBar.getTotalScrollRange();
            handleToolbarTitleVisibility(Math.abs(verticalOffsetAppbar) / (float) scrollRangeAppbar);
            Glide.with(getActivity()).load(mUserInfoModel.getAvatar_url()).apply(GildeOptions.getIconOptions()).into(imgUserIcon);
            Glide.with(getActivity()).load(mUserInfoModel.getAvatar_url()).apply(GildeOptions.getIconOptions()).into(imgUserIconStatusBar);
            // An is_vip of 1 selects the renew button; any other value selects the buy button.
            if (mUserInfoModel.getIs_vip() == 1) {
                imgVip.setBackgroundResource(R.mipmap.bt_personal_vip_renew);
            } else {
                imgVip.setBackgroundResource(R.mipmap.bt_personal_vip_buy);
            }
            txtJob.setText(mUserInfoModel.getJob_type_desc());
            // Joins the grade text to the experience label and value with U+2000, an en quad
            // space.
            txtExperience.setText(mUserInfoModel.getGrade_desc() + "\u2000" + "经验值" + ":" + mUserInfoModel.getExperience_value());
            txtSignature.setText(mUserInfoModel.getSignature());
        } else {
            // No user: clears the texts, loads the default avatar into both image views, shows the
            // buy button and an experience value of 0.
            txtName.setText("");
            Glide.with(getActivity()).load(R.mipmap.user_icon_ren).apply(GildeOptions.getIconOptions()).into(imgUserIcon);
            Glide.with(getActivity()).load(R.mipmap.user_icon_ren).apply(GildeOptions.getIconOptions()).into(imgUserIconStatusBar);
            imgVip.setBackgroundResource(R.mipmap.bt_personal_vip_buy);

            txtJob.setText("");
            txtExperience.setText("经验值" + ":" + 0);
            txtSignature.setText("");
        }


        // Detaching the previous listener first keeps only the newest one attached; without it
        // every resume would add another. On the first call mOffsetListener is still null.
        mAblAppBar.removeOnOffsetChangedListener(mOffsetListener);
        mOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int maxScroll = appBarLayout.getTotalScrollRange();
                // Stored for the next initData, then turned into a 0-to-1 collapse fraction;
                // offset -150 over a range of 300 gives 0.5.
                verticalOffsetAppbar = verticalOffset;
                float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
                handleToolbarTitleVisibility(percentage);
            }
        };
        mAblAppBar.addOnOffsetChangedListener(mOffsetListener);
    }

    private void handleToolbarTitleVisibility(float percentage) {
        // The nickname fades twice as fast as the header collapses: fraction 0.25 gives alpha 0.5
        // and 0.5 gives alpha 0, and past 0.5 the computed alpha falls below zero.
        txtName.setAlpha(1.0f - percentage * 2);//昵称随滑动渐隐
        // The small avatar is visible from 0.7 upward and GONE below it.
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            imgUserIconStatusBar.setVisibility(View.VISIBLE);
        } else {
            imgUserIconStatusBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData first paints the cached user data; the VIP request that follows refreshes only
        // the VIP button when it answers.
        initData();
        if (UserInfoModel.getInstance().isLogin()) {
            mPresenter.getVipInfo(UserInfoModel.getInstance().getToken());
        }

    }

    @Override
    public void getVipInfoSuc(VipEntity vipEntity) {
        // Writes the new flag into the singleton and stores the whole singleton in ACache under
        // userInfoCacheKey, so the cached user info carries the fresh VIP status. It then sets the
        // same button initData would, with 1 meaning renew.
        UserInfoModel.getInstance().setIs_vip(vipEntity.getIsVip());
        ACache aCache = ACache.get(getActivity());
        UserInfoModel userInfoModel = UserInfoModel.getInstance();
        aCache.put("userInfoCacheKey", userInfoModel);
        if (vipEntity.getIsVip() == 1) {
            imgVip.setBackgroundResource(R.mipmap.bt_personal_vip_renew);
        } else {
            imgVip.setBackgroundResource(R.mipmap.bt_personal_vip_buy);
        }
    }

    /**
     * On failure the VIP button stays as initData drew it from the cached flag.
     */
    @Override
    public void getVipInfoErr(String msg) {

    }
}
