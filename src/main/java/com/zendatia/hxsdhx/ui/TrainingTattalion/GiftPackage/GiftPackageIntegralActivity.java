/*
 * Second step of the gift-package flow, reached from GiftPackageIndexActivity. The continue button
 * calls getVip, which sends step=vip for the current user to TrainingGiveGift while a progress
 * dialog is shown, then opens GiftPackageVipActivity when a result arrives.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;

import rx.Subscriber;

/**
 * 第二步获得积分
 */
public class GiftPackageIntegralActivity extends AppCompatActivity
{

    private ProgressDialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_package_integral);
        // Binding attaches onGoOn to btn_go_on; without it the button does nothing.
        ButterKnife.bind(this);

    }


    @OnClick(R.id.btn_go_on)
    public void onGoOn(View view)
    {
        getVip();
    }


    /**
     * Same request shape as the previous step with only the step query changed; user_id comes from
     * the shared UserInfoModel singleton.
     */
    public void getVip()
    {

        mProgressDialog = new ProgressDialog(GiftPackageIntegralActivity.this).createDialog(GiftPackageIntegralActivity.this);
        mProgressDialog.setMessage("请稍后");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        request.addQuery("user_id", UserInfoModel.getInstance().getSso_user_id() + "");
        request.addQuery("step", "vip");
        HXNetworkData.TrainingGiveGift(request, new Subscriber<Integer>()
        {
            @Override
            public void onCompleted()
            {

            }

            // On failure the dialog closes and nothing else happens, leaving the user here to
            // press continue again.
            @Override
            public void onError(Throwable e)
            {
                if (mProgressDialog != null)
                {
                    mProgressDialog.dismiss();
                }
            }

            // The returned code is not checked before moving on.
            @Override
            public void onNext(Integer code)
            {
                if (mProgressDialog != null)
                {
                    mProgressDialog.dismiss();
                }
                Intent intent = new Intent(getApplicationContext(), GiftPackageVipActivity.class);
                startActivity(intent);
            }
        });

    }
}
