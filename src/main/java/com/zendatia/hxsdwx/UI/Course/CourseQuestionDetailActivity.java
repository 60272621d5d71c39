/*
 * Shows one course question with its paged answers, and lets a logged-in user thank an answer,
 * open an answerer's profile or write a new answer. onCreate reads question_id and isAddDisscuss,
 * registers with EventBus and calls initUI. initUI sends two independent requests:
 * getQuestionDetial builds the adapter once the question arrives, and getAnswerList fills the
 * shared questionAnswerEntities list that the adapter is given. An action that needs a login while
 * the user is logged out registers a callback method name with AppRouter and opens the login
 * route. Work resumes in the matching LoginBack method, and clickIndex carries the tapped answer
 * across that round trip.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.imgwatcher.ImageWatcher;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionAnswerEntity;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionEntity;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter.CourseQuestionDetailRecycleAdapter;
import com.zendatia.hxsdwx.UI.WXBaseActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.luck.picture.lib.tools.PictureFileUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CourseQuestionDetailActivity extends WXBaseActivity implements PullToRefreshLayout.OnPullListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.prv_list)
    PullableRecyclerView prvList;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.txt_answer)
    TextView txtAnswer;

    /**
     * The id of the question to show. It is sent as id to fetch the question and as comment_id to
     * fetch its answers.
     */
    private String questionId;
    private int currentPageNumber = 1;
    private int pageSize = 10;
    private CourseQuestionDetailRecycleAdapter questionDetailRecycleAdapter;
    /**
     * Filled by getAnswerList and onMessageEvent and passed to the adapter in initAdapter. Each
     * change is followed by a notify call on the adapter when one exists.
     */
    private List<CourseQuestionAnswerEntity> questionAnswerEntities = new ArrayList<>();
    private CourseQuestionEntity courseQuestionEntity;
    @BindView(R.id.img_watcher)
    ImageWatcher imgWatcher;
    private boolean isAddDisscuss = true;
    /**
     * Index of the answer tapped for thanks while logged out; -1 means no thanks is pending.
     */
    private int clickIndex=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questiondetail);
        ButterKnife.bind(this);
        questionId = getIntent().getStringExtra("question_id");
        // Only buyers may answer: the question list passes it; the route courseQADetail does not.
        isAddDisscuss = getIntent().getBooleanExtra("isAddDisscuss", true);
        // Paired with the unregister call in onDestroy, so onMessageEvent receives answers only
        // while the activity exists.
        EventBus.getDefault().register(this);
        initUI();
    }

    private void initUI() {
        txtTitle.setText("问答");
        refreshView.setPullUpEnable(true);
        // Pull-down is off because onRefresh does nothing; only pull-up paging is used.
        refreshView.setPullDownEnable(false);
        refreshView.setOnPullListener(this);
        prvList.setLayoutManager(new FullyLinearLayoutManager(this));
        // Clears the picture library's cache directory each time the screen opens.
        PictureFileUtils.deleteCacheDirFile(this);
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        if (!isAddDisscuss) {
            txtAnswer.setVisibility(View.GONE);
        }
        // The two requests complete in either order. If answers arrive first, they wait in
        // questionAnswerEntities until initAdapter builds the adapter around that list.
        getQuestionDetial();
        getAnswerList();
    }

    @OnClick(R.id.img_back)
    public void onBack(View v) {
        finish();
    }

    @OnClick(R.id.txt_answer)
    public void onAnswer(View v) {
        // When logged out, the method name is stored so onAnswerLoginBack runs after login. When
        // logged in, nothing happens until the question has loaded.
        if (!UserInfoModel.getInstance().isLogin()) {
            AppRouter.addRouterCallMethod(getClass().getName(), "onAnswerLoginBack");
            AppRouter.RouterGo("Login", "");
        } else if (courseQuestionEntity != null) {
            Intent intent = new Intent(this, IssueAnswerActivity.class);
            intent.putExtra("id", String.valueOf(courseQuestionEntity.getId()));
            startActivity(intent);
        }

    }

    /**
     * Opens the answer screen only if the login succeeded, then removes the registered callback so
     * it does not fire again.
     */
    public void onAnswerLoginBack() {
        if (UserInfoModel.getInstance().isLogin()) {
            Intent intent1 = new Intent(this, IssueAnswerActivity.class);
            intent1.putExtra("id", String.valueOf(courseQuestionEntity.getId()));
            startActivity(intent1);
            AppRouter.removeRouterClassMethod(getClass().getName());
        }
    }
    public void onCommentThinksClickLoginBack() {
        if (UserInfoModel.getInstance().isLogin()) {
            // Skips the call when no tap is pending. Otherwise it marks the thanks, redraws the
            // row, posts the thanks and resets clickIndex to -1.
            if (clickIndex!=-1){
                questionAnswerEntities.get(clickIndex).setIs_thanks(true);
                // Answer i is redrawn at adapter position i+3; for example, index 0 is redrawn at
                // position 3.
                questionDetailRecycleAdapter.notifyItemChanged(clickIndex+3);
                answerLike(String.valueOf(questionAnswerEntities.get(clickIndex).getId()));
                clickIndex=-1;
                AppRouter.removeRouterClassMethod(getClass().getName());
            }
        }
    }
    public void onReplayClickClickLoginBack() {
        if (UserInfoModel.getInstance().isLogin()) {
            Intent intent = new Intent(CourseQuestionDetailActivity.this, IssueAnswerActivity.class);
            intent.putExtra("id", String.valueOf(courseQuestionEntity.getId()));
            startActivity(intent);
            AppRouter.removeRouterClassMethod(getClass().getName());
        }
    }

    /**
     * Runs from getQuestionDetial's onNext whenever a question arrives, creating a new adapter
     * over the shared answer list and attaching the click callbacks.
     */
    void initAdapter() {
        questionDetailRecycleAdapter = new CourseQuestionDetailRecycleAdapter(this, courseQuestionEntity, questionAnswerEntities, isAddDisscuss);
        prvList.setAdapter(questionDetailRecycleAdapter);
        questionDetailRecycleAdapter.setOnItemClickListener(new CourseQuestionDetailRecycleAdapter.OnRecyclerViewClickListener() {
            @Override
            public void commentIconClick(int index) {
                // Opens the answerer's profile through the router, using the nickname and user id
                // of the tapped answer.
                IntentServiceWX intentServiceWX = new LiteRouter.Builder().build().create(IntentServiceWX.class, CourseQuestionDetailActivity.this);

                intentServiceWX.Intent2PersonShowActivity(questionAnswerEntities.get(index).getUser_info().getNickname(), String.valueOf(questionAnswerEntities.get(index).getUser_info().getId()), "0");
            }

            @Override
            public void commentThinksClick(int index) {
                if (!UserInfoModel.getInstance().isLogin()) {
                    // Remembers which answer was tapped so onCommentThinksClickLoginBack can
                    // finish the thanks after login.
                    clickIndex=index;
                    AppRouter.addRouterCallMethod(CourseQuestionDetailActivity.this.getClass().getName(), "onCommentThinksClickLoginBack");
                    AppRouter.RouterGo("Login", "");
                } else {
                    // The flag is set and the row redrawn before answerLike posts the thanks.
                    questionAnswerEntities.get(index).setIs_thanks(true);
                    questionDetailRecycleAdapter.notifyItemChanged(index + 3);
                    answerLike(String.valueOf(questionAnswerEntities.get(index).getId()));
                }
            }

            @Override
            public void replayClick(int index) {
                if (!UserInfoModel.getInstance().isLogin()) {
                    AppRouter.addRouterCallMethod(CourseQuestionDetailActivity.this.getClass().getName(), "onReplayClickClickLoginBack");
                    AppRouter.RouterGo("Login", "");
                } else {
                    Intent intent = new Intent(CourseQuestionDetailActivity.this, IssueAnswerActivity.class);
                    intent.putExtra("id", String.valueOf(courseQuestionEntity.getId()));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts the question id and the token in the request body. On success it stores the question
     * and builds the adapter; on failure it shows a retry view that calls this method again.
     */
    private void getQuestionDetial() {
        ApiRequest request = new ApiRequest();
        request.addBody("id", questionId);
        request.addBody("token", UserInfoModel.getInstance().getToken());
        Subscriber subscriber = new Subscriber<CourseQuestionEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                emptyLayout.setGone();
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emptyLayout.setGone();
                        getQuestionDetial();
                    }
                });
            }

            @Override
            public void onNext(CourseQuestionEntity entity) {
                emptyLayout.setGone();
                refreshView.refreshFinish(0);
                // A null entity leaves the adapter unbuilt, so the answer list has nothing to draw
                // into.
                if (entity != null) {
                    courseQuestionEntity = entity;
                    initAdapter();
                }
            }
        };
        wxNetworkData.courseQuestionrDetail(request, subscriber);
    }

    /**
     * Requests one page of answers, sending questionId as comment_id along with page and per_page
     * (10).
     */
    private void getAnswerList() {
        ApiRequest request = new ApiRequest();
        request.addBody("token", UserInfoModel.getInstance().getToken());
        request.addBody("comment_id", questionId);
        request.addBody("page", String.valueOf(currentPageNumber));
        request.addBody("per_page", String.valueOf(pageSize));
        Subscriber subscriber = new Subscriber<List<CourseQuestionAnswerEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                refreshView.refreshFinish(0);
                // Undoes onLoadMore's increment so the same page is asked for again.
                if (currentPageNumber > 1) currentPageNumber--;
                // The full error view appears only when nothing is shown. A null adapter means the
                // question has not loaded either. With answers already showing, the failure only
                // ends the pull animation.
                if (questionDetailRecycleAdapter == null || questionDetailRecycleAdapter.getItemCount() == 0) {
                    refreshView.setVisibility(View.GONE);
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                            getAnswerList();
                        }
                    };
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
                }
            }

            @Override
            public void onNext(List<CourseQuestionAnswerEntity> entities) {
                refreshView.setVisibility(View.VISIBLE);
                refreshView.refreshFinish(0);
                // The loading view is dismissed only once the adapter exists, so it stays up if
                // the answers arrive before the question.
                if (questionDetailRecycleAdapter != null) emptyLayout.setGone();
                // Page 1 replaces the list, and later pages append to it.
                if (currentPageNumber == 1) {
                    questionAnswerEntities.clear();
                }
                if (entities != null && !entities.isEmpty()) {
                    questionAnswerEntities.addAll(entities);
                } else if (currentPageNumber > 1) {
                    currentPageNumber--;
                }
                // Without an adapter the list is still filled, and initAdapter picks it up later.
                if (questionDetailRecycleAdapter != null)
                    questionDetailRecycleAdapter.notifyDataSetChanged();
            }
        };
        wxNetworkData.courseQuestionrAnswerList(request, subscriber);
    }

    /**
     * Sends the answer id as comment_id together with the user's token; the subscriber does
     * nothing with the result or an error.
     */
    public void answerLike(String id) {
        ApiRequest request = new ApiRequest();
        request.addQuery("comment_id", id);
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        Subscriber<Integer> subscriber = new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {

            }
        };
        wxNetworkData.postCourseQuestionrAnswer(request, subscriber);

    }


    /**
     * Empty because initUI disables pull-down.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Advanced before the request is sent; onError and an empty page step it back.
        currentPageNumber++;
        getAnswerList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the list and adapter change on the UI thread. A new answer goes
     * to index 0 and appears at once, or waits in the list for initAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(CourseQuestionAnswerEntity entity) {
        questionAnswerEntities.add(0, entity);
        if (questionDetailRecycleAdapter != null) questionDetailRecycleAdapter.notifyDataSetChanged();
    }
}
