/*
 * Shows the signed-in user's VIP status and opens a popup for buying a VIP plan. Each time the
 * screen resumes, it shows a progress dialog and asks the presenter for VIP info using the stored
 * token. The presenter answers through getVipInfoSuc or getVipInfoErr, which close the dialog and
 * then either fill the two status texts or show a retry view. Tapping buy asks for the plan list,
 * and a non-null list opens PopupWindowBuyVIP.
 */
package com.zendatia.hxsdmy.ui.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.R2;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.data.entity.VipEntity;
import com.zendatia.hxsdmy.data.entity.VipRule;
import com.zendatia.hxsdmy.view.PopupWindowBuyVIP;

import java.util.List;

public class VipActivity extends MY_BaseActivity<VipPresenter, VipModel> implements VipContract.View {

    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.txt_vip_times)
    TextView txtVIPTimes;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R2.id.txt_vip_entTime)
    TextView txtVIPEntTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("VIP会员充值");
    }

    @Override
    protected void onResume() {
        // The request runs on every resume, not only in initView, so the status is fetched again
        // whenever the screen comes back to the foreground.
        super.onResume();
        showDialog();
        mPresenter.getVipInfo(UserInfoModel.getInstance().getToken());
    }

    /**
     * There are three outcomes. Positive days show the count and the expiry. Zero or fewer days
     * show 0, plus "not a member" when the expiry is empty or "expired" when it is set. A null
     * entity counts as not a member. For example, vipDays 0 with expiry text present gives the
     * expired message.
     */
    private void initUI(VipEntity vipEntity) {
        if (vipEntity != null) {
            if (vipEntity.getVipDays() > 0) {
                // Appending "" turns the int day count into a String, so setText does not treat it
                // as a resource id.
                txtVIPTimes.setText(vipEntity.getVipDays() + "");
                txtVIPEntTime.setText("VIP会员到期时间：" + vipEntity.getVipExpireTime());
            } else {
                if(TextUtils.isEmpty(vipEntity.getVipExpireTime())) {
                    txtVIPEntTime.setText("您暂不是VIP会员");
                }else{
                    txtVIPEntTime.setText("您的VIP会员已到期");
                }
                txtVIPTimes.setText("0");
            }
        } else {
            txtVIPTimes.setText("0");
            txtVIPEntTime.setText("您暂不是VIP会员");
        }
    }

    @OnClick(R2.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R2.id.txt_buy_vip)
    public void onBuyVip(View view) {
        showDialog();
        mPresenter.getVipRules();
    }

    @Override
    public void getVipInfoSuc(VipEntity vipEntity) {
        dismissDialog();
        emptyLayout.setGone();
        initUI(vipEntity);
    }

    @Override
    public void getVipInfoErr(String err) {
        dismissDialog();
        emptyLayout.setGone();
        // Retry switches the empty layout to its loading view and repeats the same request. The
        // progress dialog is not shown again, so only the empty layout shows progress.
        View.OnClickListener clickObserver = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                mPresenter.getVipInfo(UserInfoModel.getInstance().getToken());
            }
        };
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", clickObserver);
    }

    @Override
    public void getVipRulesSuc(List<VipRule> list) {
        dismissDialog();
        // A null list opens nothing, but an empty list still builds and shows the popup.
        if(list!=null) {
            PopupWindowBuyVIP popub = new PopupWindowBuyVIP(this, list);
            popub.show(this);
        }
    }

    @Override
    public void getVipRulesErr(String err) {
        dismissDialog();
    }

    @Override
    public void addCartSuc(int result) {

    }

    @Override
    public void addCartErr(String err) {

    }
}
