/*
 * Shows the signed-in user's profile (avatar, nickname, signature, gender, job) from the
 * UserInfoModel singleton and lets each field be changed through popups, a camera or gallery crop
 * flow, or another screen. Nickname, gender and job edits set the label at once, show a progress
 * dialog and call the presenter, which answers through the paired Suc/Err callbacks below. Each
 * success callback writes the value into UserInfoModel, saves the model to ACache under
 * "userInfoCacheKey" and posts a sticky EventBus_LoginSuccess. That event comes back to
 * onMessageEvent, which rereads every label from the singleton. The avatar goes through
 * CropHelper: startActivityForResult, then onActivityResult, then onPhotoCropped, then the upload.
 */
package com.zendatia.hxsdmy.ui.personinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.FileUtils;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.ImageUtil;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.imgCrop.CropHandler;
import com.zendatia.hxsdlibrary.Widget.imgCrop.CropHelper;
import com.zendatia.hxsdlibrary.Widget.imgCrop.CropParams;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.data.entity.JobPosition;
import com.zendatia.hxsdmy.ui.signature.SignatureActivity;
import com.zendatia.hxsdmy.view.OnPoPItemClickLinstener;
import com.zendatia.hxsdmy.view.OnPoPItemMoreFiledClickLinstener;
import com.zendatia.hxsdmy.view.PopupWindowJob;
import com.zendatia.hxsdmy.view.PopupWindowUseSex;
import com.zendatia.hxsdmy.view.PopupWindowUserIcon;
import com.zendatia.hxsdmy.view.PopupWindowUserName;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class PersonInfoActivity extends MY_BaseActivity<PersonInfoPresenter, PersonInfoModel> implements PersonInfoContract.View, CropHandler {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_user_icon)
    CircleImageView imgUserIcon;
    @BindView(R.id.txt_nick_name)
    TextView txtNickName;
    @BindView(R.id.txt_signature)
    TextView txtSignature;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_job)
    TextView txtJob;

    /**
     * Holds the job name picked in the popup until updatePositionIdSuc stores it, because the
     * success callback only gets back the id string that was sent.
     */
    private String positionName = "";

    /**
     * One crop settings object shared by the capture intent, the gallery crop intent and
     * getCropParams, so CropHelper writes and reads the same uri. That file is deleted before each
     * new capture or crop and again in onDestroy.
     */
    private CropParams mCropParams = new CropParams();

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("个人信息");
        initData();
        // Registered once the views are bound: the sticky EventBus_LoginSuccess posted at login
        // is delivered at once and reruns initData. Undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Fills every label and the avatar from UserInfoModel alone. It runs from initView and again
     * on each sticky EventBus_LoginSuccess, so the screen shows the singleton's state after every
     * successful save.
     */
    private void initData() {
        Glide.with(this)
                .load(UserInfoModel.getInstance().getAvatar_url())
                .apply(GildeOptions.getIconOptions())
                .into(imgUserIcon);

        txtNickName.setText(UserInfoModel.getInstance().getNickname());
        txtJob.setText(UserInfoModel.getInstance().getJob_type_desc());
        txtSex.setText(UserInfoModel.getInstance().getGender_desc());
        txtSignature.setText(UserInfoModel.getInstance().getSignature() );
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.txt_user_icon)
    public void onUserIcon(View view){
        PopupWindowUserIcon popupWindowUserIcon = new PopupWindowUserIcon(this);
        popupWindowUserIcon.setOnPoPItemClickLinstener(new OnPoPItemClickLinstener() {
            @Override
            public void OnItemClick(String itemName) {
                // The popup reports "camera" for taking a photo. Any other item name takes the
                // gallery crop path. Both paths first delete the file at mCropParams.uri so the
                // new image is written to an empty slot.
                if (itemName.equals("camera")) {
                    CropHelper.clearCachedCropFile(mCropParams.uri);
                    Intent intent = CropHelper.buildCaptureIntent(mCropParams.uri,true);
                    // Request codes REQUEST_CAMERA and REQUEST_CROP come back through
                    // onActivityResult to CropHelper.handleResult.
                    startActivityForResult(intent, CropHelper.REQUEST_CAMERA);
                } else {
                    CropHelper.clearCachedCropFile(mCropParams.uri);
                    Intent intent = CropHelper.buildCropFromGalleryIntent(PersonInfoActivity.this, mCropParams);
                    startActivityForResult(intent, CropHelper.REQUEST_CROP);
                }
            }
        });
        popupWindowUserIcon.show(this);
    }

    @OnClick(R.id.btn_nick_name)
    public void onNickName(View view){
        PopupWindowUserName popupWindowUserName = new PopupWindowUserName(this, UserInfoModel.getInstance().getNickname());
        popupWindowUserName.setOnPoPItemClickLinstener(new OnPoPItemClickLinstener() {
            @Override
            public void OnItemClick(String itemName) {
                // The label changes before the server answers. updateNickNameErr puts the
                // singleton's old nickname back.
                txtNickName.setText(itemName);
                showDialog();
                mPresenter.updateNickName(UserInfoModel.getInstance().getToken(),itemName);
            }
        });
        // A y offset of minus the anchor's height lifts the popup to cover the tapped row instead
        // of opening below it.
        popupWindowUserName.showAsDropDown(view, 0, -view.getHeight());
    }

    @OnClick(R.id.btn_signature)
    public void onSignature(View view){
        // No result is awaited here; the signature label changes only when initData runs again.
        startActivity(new Intent(this, SignatureActivity.class));
    }

    @OnClick(R.id.btn_sex)
    public void onSex(View view){
        PopupWindowUseSex popupWindowUseSex = new PopupWindowUseSex(this);
        popupWindowUseSex.setOnPoPItemClickLinstener(new OnPoPItemClickLinstener() {
            @Override
            public void OnItemClick(String itemName) {
                // "1" shows 男, "0" shows 女, and anything else shows 保密. The same string is sent as
                // the gender and, on success, is parsed with Integer.valueOf in updateGenderSuc.
                if(itemName.equals("1")){
                    txtSex.setText("男");
                }else if(itemName.equals("0")){
                    txtSex.setText("女");
                }else{
                    txtSex.setText("保密");
                }
                showDialog();
                mPresenter.updateGender(UserInfoModel.getInstance().getToken(), itemName);
            }
        });
        popupWindowUseSex.show(this);
    }

    @OnClick(R.id.btn_job)
    public void onJob(View view){
        // The job list is fetched from the server on every tap. The popup opens only in
        // getJobPositionListSuc.
        showDialog();
        mPresenter.getJobPositionList(UserInfoModel.getInstance().getToken());
    }

    @Override
    public void updateUserAvatarSuc(String result) {
        dismissDialog();
        try {
            UserInfoModel.getInstance().setAvatar_url(result);
            ACache.get(this).put("userInfoCacheKey",UserInfoModel.getInstance()); //保存用户个人信息
            EventBus.getDefault().postSticky(new EventBus_LoginSuccess(UserInfoModel.getInstance().getToken()));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("=======", "111cuowu=======");
        }
    }

    @Override
    public void updateUserAvatarErr(String result) {
        // The bitmap that onPhotoCropped already put into imgUserIcon stays on screen.
        dismissDialog();
        LogUtils.e("=======", "cuowu=======");
    }

    @Override
    public void getJobPositionListSuc(List<JobPosition> result) {
        dismissDialog();
        // The popup hands back the item's name and an int. index+"" turns the int into the
        // job_type string, so 2 is sent as "2", and that same string returns in
        // updatePositionIdSuc.
        PopupWindowJob popupWindowJob = new PopupWindowJob(this,result);
        popupWindowJob.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickLinstener() {
            @Override
            public void OnItemClick(String itemName, int index) {
                txtJob.setText(itemName);
                positionName = itemName;
                showDialog();
                mPresenter.updatePositionId(UserInfoModel.getInstance().getToken(),index+"");
            }
        });
        popupWindowJob.show(this);
    }
    @Override
    public void getJobPositionListErr(String result) {
        // On failure no popup opens; only the dialog is closed.
        dismissDialog();

    }

    @Override
    public void updateNickNameSuc(String result) {
        dismissDialog();
        UserInfoModel.getInstance().setNickname(result);
        ACache.get(this).put("userInfoCacheKey",UserInfoModel.getInstance()); //保存用户个人信息
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess(UserInfoModel.getInstance().getToken()));
    }

    @Override
    public void updateNickNameErr(String result) {
        dismissDialog();
        // Undoes the label change made in onNickName by rereading the unchanged singleton.
        txtNickName.setText(UserInfoModel.getInstance().getNickname());
    }

    @Override
    public void updateGenderSuc(String result) {
        dismissDialog();
        if(result.equals("1")){
            UserInfoModel.getInstance().setGender_desc("男");
        }else if(result.equals("0")){
            UserInfoModel.getInstance().setGender_desc("女");
        }else{
            UserInfoModel.getInstance().setGender_desc("保密");
        }
        UserInfoModel.getInstance().setGender(Integer.valueOf(result));
        ACache.get(this).put("userInfoCacheKey",UserInfoModel.getInstance()); //保存用户个人信息
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess(UserInfoModel.getInstance().getToken()));
    }

    @Override
    public void updateGenderErr(String result) {
        dismissDialog();
    }

    @Override
    public void updatePositionIdSuc(String result) {
        dismissDialog();
        UserInfoModel.getInstance().setJob_type_desc(positionName);
        UserInfoModel.getInstance().setJob_type(Integer.parseInt(result));
        ACache.get(this).put("userInfoCacheKey",UserInfoModel.getInstance()); //保存用户个人信息
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess(UserInfoModel.getInstance().getToken()));
    }

    @Override
    public void updatePositionIdErr(String result) {
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This activity is passed to CropHelper as the CropHandler, together with the request code
        // used in onUserIcon.
        CropHelper.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        Bitmap localBitmap = BitmapFactory.decodeFile(FileUtils.getRealFilePath(this,uri));
        imgUserIcon.setImageBitmap(localBitmap);
        String base64String = ImageUtil.bitmapToBase64String(localBitmap);

        showDialog();
        mPresenter.updateUserAvatar(UserInfoModel.getInstance().getToken(),base64String);
    }

    @Override
    public void onCropCancel() {

    }

    @Override
    public void onCropFailed(String message) {

    }

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Deletes the crop file when the screen goes away. The unregister call pairs with the
        // register in initView.
        if (getCropParams() != null){
            CropHelper.clearCachedCropFile(getCropParams().uri);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_LoginSuccess event) {
        initData();
    }
}
