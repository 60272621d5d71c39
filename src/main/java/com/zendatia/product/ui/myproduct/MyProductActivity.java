/*
 * Shows the current user's own works. The activity sets its title and, on first creation only,
 * puts a PersonProFragment built from the user's SSO id into the rl_frame container. The back
 * button closes the screen.
 */
package com.zendatia.product.ui.myproduct;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.product.R;
import com.zendatia.product.R2;
import com.zendatia.product.base.PRO_BaseActivity;
import com.zendatia.product.ui.mainframe.PersonProFragment;

public class MyProductActivity extends PRO_BaseActivity {


    @BindView(R2.id.rl_frame)
    RelativeLayout rlFrame;
    @BindView(R2.id.txt_title)
    TextView txtTitle;


    @Override
    public int getLayoutId() {
        return R.layout.activity_myproduct;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("我的作品");
        // This is skipped on restore, because the fragment manager re-creates the fragment already
        // added under its class-name tag, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            PersonProFragment fragment = PersonProFragment.newInstance(String.valueOf(UserInfoModel.getInstance().getSso_user_id()));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.rl_frame, fragment, PersonProFragment.class.getName());
            transaction.commit();
        }
    }

    @OnClick(R2.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
