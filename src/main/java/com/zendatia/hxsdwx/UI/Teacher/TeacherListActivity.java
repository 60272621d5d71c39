/*
 * Sets up the teacher list screen: it sets the title on the inherited title view, asks the list
 * fragment from the layout to load its first page, and closes on back.
 */
package com.zendatia.hxsdwx.UI.Teacher;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

public class TeacherListActivity extends WXBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list);
        ButterKnife.bind(this);
        txtPageTitle.setText("师资力量");

        // The fragment comes from the layout just set; if none has id list, this is null and the
        // next call throws.
        TeacherListFragment listFragment = (TeacherListFragment) getSupportFragmentManager().findFragmentById(R.id.list);
        listFragment.fetchData();
    }

    @OnClick(R2.id.btn_back)
    public void onBack(View view)
    {
        finish();
    }
}
