/*
 * First screen of the gift-package flow. Its single continue button triggers getIntegral, which
 * sends step=integral for the current user to TrainingGiveGift while a progress dialog is shown.
 * When a result arrives it opens GiftPackageIntegralActivity. No view fields are bound, only the
 * click handler.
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

public class GiftPackageIndexActivity extends AppCompatActivity
{

    private ProgressDialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_package_index);
        // Binding here is what attaches onGoOn to the btn_go_on button.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.btn_go_on)
    public void onGoOn(View view)
    {
        getIntegral();
    }


    /**
     * Each call creates a new dialog and stores it in mProgressDialog, replacing any earlier
     * reference.
     */
    public void getIntegral()
    {

        mProgressDialog = new ProgressDialog(GiftPackageIndexActivity.this).createDialog(GiftPackageIndexActivity.this);
        mProgressDialog.setMessage("请稍后");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        request.addQuery("user_id", UserInfoModel.getInstance().getSso_user_id() + "");
        request.addQuery("step", "integral");
        HXNetworkData.TrainingGiveGift(request, new Subscriber<Integer>()
        {
            @Override
            public void onCompleted()
            {

            }

            // Failure only closes the dialog, so the user stays on this screen and can press the
            // button again.
            @Override
            public void onError(Throwable e)
            {
                if (mProgressDialog != null)
                {
                    mProgressDialog.dismiss();
                }
            }

            // The returned code is ignored; any value leads to the next screen.
            @Override
            public void onNext(Integer code)
            {
                if (mProgressDialog != null)
                {
                    mProgressDialog.dismiss();
                }
                Intent intent = new Intent(getApplicationContext(), GiftPackageIntegralActivity.class);
                startActivity(intent);
            }
        });
    }
}
