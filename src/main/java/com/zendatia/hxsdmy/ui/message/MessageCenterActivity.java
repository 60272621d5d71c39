/*
 * Hosts two MessageListFragment pages in a pager, notices ("inform", type "10001") and reminders
 * ("remind", type "10002"), and switches between them with a radio group. Choosing a tab moves the
 * pager and marks every message of that type read through SQLiteData. Notices are also marked read
 * when the screen opens. refushRead shows the txtMessageRead badge while unread reminders remain.
 * It runs at startup, on every resume and after the reminder tab marks its messages read. initView
 * uses the bound view fields, so they must already be filled by MessageCenterActivity_ViewBinding.
 */
package com.zendatia.hxsdmy.ui.message;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.SQLiteData;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdlibrary.Widget.ViewPagerScroller;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * description：消息界面
 */
public class MessageCenterActivity extends MY_BaseActivity {
    @BindView(R.id.rb_inform)
    RadioButton rbInform;
    @BindView(R.id.rb_remind)
    RadioButton rbRemind;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.vp_message_list)
    CustomViewPager vpMessageList;
    @BindView(R.id.txt_message_read)
    TextView txtMessageRead;

    private MessageListFragment informMessageList, remindMessageList;
    private MessageListFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The first tab is checked before the change listener is attached, so this does not fire
        // it; notices are therefore marked read at the end of initView.
        rgTab.check(rbInform.getId());

        //inform:通知
        informMessageList = MessageListFragment.newInstance("inform");
        remindMessageList = MessageListFragment.newInstance("remind");
        pagerAdapter = new MessageListFragmentPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the page index: notices are page 0 and reminders page 1, matching
        // the setCurrentItem calls below.
        pagerAdapter.addFragment(informMessageList);
        pagerAdapter.addFragment(remindMessageList);

        //viewpager初始化
        ViewPagerScroller scroller = new ViewPagerScroller(MessageCenterActivity.this);
        // Installs ViewPagerScroller with a duration of 1500 before the adapter is set, so
        // tab-driven page changes use it.
        scroller.setScrollDuration(1500);
        scroller.initViewPagerScroll(vpMessageList);
        vpMessageList.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so neither list reloads
        // when the user switches tabs.
        vpMessageList.setOffscreenPageLimit(2);
        vpMessageList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any id other than rb_inform is treated as the reminder tab.
                if (checkedId == R.id.rb_inform) {
                    vpMessageList.setCurrentItem(0);
                    //更新通知所有消息 已读
                    SQLiteData.getInstance().UpdateAllMesageRead("10001");
                } else {
                    vpMessageList.setCurrentItem(1);
                    //更新提醒所有消息 已读
                    SQLiteData.getInstance().UpdateAllMesageRead("10002");
                    // Refreshes the badge right after the update, so it hides once the reminders
                    // count as read.
                    refushRead();
                }
            }
        });
        refushRead();
        //更新通知所有消息 已读
        SQLiteData.getInstance().UpdateAllMesageRead("10001");
    }

    @Override
    protected void onResume() {
        super.onResume();
        refushRead();
    }

    /**
     * 刷新提醒未读数量
     */
    public void refushRead() {
        //提醒消息数量
        int remindCount = SQLiteData.getInstance().getMessageCountNoRead("10002");

        // Any count above zero shows the badge; zero or a negative value hides it.
        if (remindCount > 0) {
            txtMessageRead.setVisibility(View.VISIBLE);
        } else {
            txtMessageRead.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        finish();
    }


    /**
     * Holds fragments made by the activity in a list, so page n is the n-th fragment added.
     */
    private class MessageListFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public MessageListFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragments = new LinkedList<>();
        }

        public void addFragment(Fragment fragment) {
            mFragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles stay empty because the radio group, not the pager, labels the tabs.
            return "";
        }
    }

}
