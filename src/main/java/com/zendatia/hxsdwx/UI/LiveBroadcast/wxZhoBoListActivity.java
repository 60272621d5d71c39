/*
 * Shows the live-broadcast list screen: it inflates a layout that holds the list fragment, binds
 * the back button so it closes the activity, sets the page title, and asks that fragment to load
 * its data once during creation.
 */
package com.zendatia.hxsdwx.UI.LiveBroadcast;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

public class wxZhoBoListActivity extends WXBaseActivity {

    @OnClick(R.id.btn_back)
    public void onBack(View view){
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_zho_bo_list);
        ButterKnife.bind(this);
        txtPageTitle.setText("直播");

        //获取fragment
        FragmentManager fragmentManager=getSupportFragmentManager();
        wxZhiBoListFragment fragment=(wxZhiBoListFragment) fragmentManager.findFragmentById(R.id.list);
        fragment.fetchData();

    }
}
