/*
 * Shows the daily sign-in screen. On start it requests the sign-in list for the current token,
 * fills a horizontal strip from it, and sets the button by whether the last entry is signed.
 * Tapping the button requests a sign-in. On success, the strip, button and streak text are updated
 * locally without reloading. A progress dialog wraps each request and is closed by both callbacks.
 */
package com.zendatia.hxsdmy.ui.signin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Common.Utils;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.R2;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.data.entity.SignDateEntity;
import com.zendatia.hxsdmy.data.entity.SignDateListInfo;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends MY_BaseActivity<SignInPresenter,SignInModel> implements SignInContract.View {
    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.img_sign)
    ImageView imgSign;
    @BindView(R2.id.txt_continueday)
    TextView txtContinueday;
    @BindView(R2.id.rc_list)
    RecyclerView rcList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    private SignInAdapter signInAdapter;
    /**
     * Shared by reference with signInAdapter, so entries added here appear once
     * notifyDataSetChanged runs.
     */
    private List<SignDateEntity> signDateEntities = new ArrayList<>();
    /**
     * Kept so signInSuc can build the new streak count from the loaded value.
     */
    private SignDateListInfo signDateListInfo;//最新的签到列表信息对象


    @Override
    public int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Utils.setWindowStatusBarColor(this, Color.parseColor("#1d1d1d"));
        StatusBarFontHelper.setStatusBarMode(this, false);
        // Content stays hidden until a non-empty list arrives; a null or empty response leaves it
        // hidden.
        llContent.setVisibility(View.INVISIBLE);
        txtTitle.setText(DateTimeUtil.getNowTime("yyyy-MM-dd"));
        // Passing the screen width lets each cell take one seventh of it.
        signInAdapter = new SignInAdapter(this,signDateEntities, DensityUtil.getScreenWidth(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcList.setLayoutManager(layoutManager);
        rcList.setAdapter(signInAdapter);
        showDialog();
        mPresenter.getSignInLists(UserInfoModel.getInstance().getToken());//获取签到列表
    }

    @OnClick(R2.id.img_back)
    public void onBack(View view){
        finish();
    }

    @OnClick(R2.id.img_sign)
    public void onSign(View view){
        showDialog();
        mPresenter.signIn(UserInfoModel.getInstance().getToken());//签到
    }

    private void initUI(SignDateListInfo signDateListInfo){
        // A null response returns silently, while an empty list shows an error toast; neither case
        // stores the info.
        if(signDateListInfo==null)return;
        if(signDateListInfo.getList()==null||signDateListInfo.getList().isEmpty()){
            ToastUtil.show(this,"获取签到数据错误！");
            return;
        }
        this.signDateListInfo = signDateListInfo;
        llContent.setVisibility(View.VISIBLE);
        //关于今天的状态处理
        boolean lastDaySigned = signDateListInfo.getList().get(signDateListInfo.getList().size()-1).isSign();//是否最后一个已签到
        if(lastDaySigned){
            imgSign.setBackgroundResource(R.mipmap.img_signed);
            imgSign.setClickable(false);
        }else {
            imgSign.setBackgroundResource(R.mipmap.bt_sign);
            imgSign.setClickable(true);
        }

        txtContinueday.setText("连续签到"+signDateListInfo.getContinue_days()+"天");
        // Entries are appended to whatever the shared list already holds.
        for (SignDateEntity bean : signDateListInfo.getList()) {
            signDateEntities.add(bean);
        }
        signInAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSignInListsSuc(SignDateListInfo signDateListInfo) {
        dismissDialog();
        initUI(signDateListInfo);
    }

    @Override
    public void getSignInListsErr(String msg) {
        dismissDialog();
    }

    @Override
    public void signInSuc(int points) {
        dismissDialog();
        // Marks the last entry signed locally instead of fetching the list again; the adapter then
        // redraws its connectors.
        signDateEntities.get(signDateEntities.size()-1).setIs_sign(1);//模拟签到变化
        signInAdapter.notifyDataSetChanged();
        imgSign.setBackgroundResource(R.mipmap.img_signed);//刷新按钮图标
        imgSign.setClickable(false);
        // The stored info is not changed, so the count is the loaded value plus one: a loaded 3
        // shows "连续签到4天".
        txtContinueday.setText("连续签到"+(signDateListInfo.getContinue_days()+1)+"天");
        // For points = 5 the centered toast with the coin icon reads "+5积分".
        ToastUtil.showCenter(this,R.mipmap.coin,"+"+points+"积分");
    }

    @Override
    public void signInErr(String msg) {
        // Only the dialog closes; the button keeps its state, so the user can tap again.
        dismissDialog();
    }
}
