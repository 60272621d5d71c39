/*
 * Shows the user's course list in a pull-to-refresh RecyclerView, with an overlay for the loading,
 * empty and error states, and a banner for resuming the last played item. onCreate binds the
 * views, shows the loading overlay and calls GetMyZYBCourseList. That method sends the user's
 * token and fills the adapter or switches overlays from the Subscriber callbacks. EventBus
 * delivers events only between onStart and onStop: a login event reloads the list, and a
 * play-refresh event redraws the banner. Tapping the banner opens the task detail with values read
 * from PlayCacheHelper.
 */
package com.zendatia.hxsdzyb.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.data.entity.zybMyCourse;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.PlayCacheHelper;
import com.zendatia.hxsdzyb.data.ZYBNetworkData;
import com.zendatia.hxsdzyb.data.entity.zybPlayCache;
import com.zendatia.hxsdzyb.ui.adapter.MyZYBRecycleAdapter;
import com.zendatia.hxsdzyb.ui.entity.EventBus_zybPlay_Refresh;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import rx.Subscriber;

/**
 * Implementing OnPullListener routes refreshView's pull-down and pull-up gestures to onRefresh and
 * onLoadMore below.
 */
public class ZYBActivity extends ZYBBaseActivity implements  PullToRefreshLayout.OnPullListener {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.rcv_mainZybView)
    RecyclerView rcvMainZyb;
    @BindView(R.id.txt_lastpaly)
    TextView txtLastpaly;
    @BindView(R.id.lin_lastplay)
    LinearLayout linLastplay;

    /**
     * Holds the list currently on screen; its item count decides whether a failed load replaces
     * the screen with the retry view.
     */
    private MyZYBRecycleAdapter myZYBRecycleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_zyb_fragment);
        ButterKnife.bind(this);
        // Both pulls start disabled while the loading overlay is up; GetMyZYBCourseList turns
        // pull-down back on.
        refreshView.setPullUpEnable(false);
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        txtTitle.setText("我的职业班");
        rcvMainZyb.setLayoutManager(new FullyLinearLayoutManager(this));
        myZYBRecycleAdapter = new MyZYBRecycleAdapter(this);
        rcvMainZyb.setAdapter(myZYBRecycleAdapter);
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetMyZYBCourseList();
    }

    @OnClick({R.id.img_back})
    public void onBack(View view) {
        finish();
    }



    /**
     * Builds a request carrying the current token and hands it to ZYBNetworkData; the results come
     * back through the Subscriber below, which updates the adapter, refreshView and emptyLayout.
     */
    private void GetMyZYBCourseList() {
        refreshView.setPullDownEnable(true);
        ApiRequest request = new ApiRequest();
        // The token is read on each call, so a reload after a login event sends the new one.
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        ZYBNetworkData.GetMyZYBCourseList(this, request,
                new Subscriber<List<zybMyCourse>>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls onCompleted only when no error ended the stream, so the
                        // banner slides in only after a successful load.
                        showLastPlay(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshView.refreshFinish(0);
                        // If an earlier load already filled the list, a failed refresh leaves
                        // those rows visible; only an empty list is swapped for the retry view,
                        // with both pulls disabled.
                        if (myZYBRecycleAdapter.getItemCount() == 0) {
                            refreshView.setPullDownEnable(false);
                            refreshView.setPullUpEnable(false);
                            refreshView.setVisibility(View.GONE);
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A retry shows the loading overlay again and repeats the
                                    // whole request.
                                    emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                                    GetMyZYBCourseList();
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(List<zybMyCourse> mydata) {
                        refreshView.refreshFinish(0);
                        // A null list and an empty list both fall through to the empty-state view.
                        if (mydata != null && mydata.size() != 0) {
                            refreshView.setPullUpEnable(true);
                            refreshView.setPullDownEnable(true);
                            refreshView.setVisibility(View.VISIBLE);
                            // Clearing before AddItems replaces the rows instead of appending, so
                            // a pull-down refresh does not duplicate courses.
                            myZYBRecycleAdapter.Clear();
                            emptyLayout.setGone();
                            myZYBRecycleAdapter.AddItems(mydata);
                            myZYBRecycleAdapter.notifyDataSetChanged();
                        } else {
                            refreshView.setVisibility(View.GONE);
                            emptyLayout.showDealView(DealViewFactory.DealViewType.NoZhiYeBan, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    }
                });

    }

    @Override
    public void onStart() {
        super.onStart();
        // A sticky subscriber receives the latest sticky event of its type when it registers, so
        // coming back to this screen can reload the list or redraw the banner at once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a login, the loading overlay is shown and the list is fetched again with the new
     * token.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_LoginSuccess event) {
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        GetMyZYBCourseList();
    }

    /**
     * Redraws the banner text from the play cache without the slide animation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_zybPlay_Refresh event) {
        LogUtils.i("---------------", "收到发过来的消息---");
        showLastPlay(false);
    }

    /**
     * The banner shows only when the cache holds an entry and that entry has a mission task;
     * otherwise it is hidden and its text cleared.
     */
    private void showLastPlay(boolean showAnima) {
        zybPlayCache zybPlayCache = PlayCacheHelper.getInstance().getZybPlayCache();
        if (zybPlayCache != null && zybPlayCache.getZybMissionTask() != null) {
            txtLastpaly.setText("您上次学习到 " + zybPlayCache.getShowName());
            if (showAnima) {
                // The Y offset runs from -1.0 to 0 relative to the view's own height, so a 40 px
                // tall text starts 40 px above its place and slides down over 1200 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                translateAnimation.setDuration(1200);
                txtLastpaly.startAnimation(translateAnimation);
            }
            linLastplay.setVisibility(View.VISIBLE);
        } else {
            linLastplay.setVisibility(View.GONE);
            txtLastpaly.setText("");
        }
    }

    //Long 毫秒
    private String getTime(long time) {
        int s = (int) ((time / 1000) % 60);
        int m = (int) (((time / 1000) / 60) % 60);
        int h = (int) (((time / 1000) / 60) / 60);
        String txt_timelong = "";
        if (h == 0) {
            txt_timelong = m + "''" + s + "'''";
        } else {
            txt_timelong = h + ":" + m + "''" + s + "'''";
        }
        return txt_timelong;
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        GetMyZYBCourseList();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        refreshView.refreshFinish(0);
    }


    //播放上次看到的
    @OnClick({R.id.lin_lastplay})
    public void onlastPlay() {
        Intent intent = new Intent(this, zybMyCourseTaskDetailActivity.class);
        final Bundle bundle = new Bundle();
        zybPlayCache zybPlayCache = PlayCacheHelper.getInstance().getZybPlayCache();
        bundle.putParcelable("zybMissionTask", zybPlayCache.getZybMissionTask());
        bundle.putLong("position", zybPlayCache.getPlayPosition());
        bundle.putInt("videoId", zybPlayCache.getVideo_id());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
