/*
 * Lets the user pick one course from a two-column grid and submit that choice. onCreate binds the
 * views, installs GiftPackageCourseAdapter, shows the loading state and calls
 * getTrainingCourseList, whose subscriber switches emptyLayout between loading, error, empty and
 * hidden. The continue button runs onGoOn, which reads the choice from the adapter's results and
 * passes it to getSaveCourse. A successful save opens TrainingHallActivity.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.entity.TrainingCourseModel;
import com.zendatia.hxsdhx.ui.TrainingTattalion.TrainingHallActivity;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.WrapRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;

import java.util.List;

import rx.Subscriber;

public class GiftPackageCourseActivity extends AppCompatActivity
{
    @BindView(R.id.recycle_course_list)
    WrapRecyclerView rvCourseList;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    private ProgressDialog mProgressDialog;
    /**
     * Stays at 1 in this class, so each successful load clears the adapter before adding items
     * instead of appending.
     */
    private int CurrentPageNumber = 1;
    private GiftPackageCourseAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_package_course);
        // Must run before the adapter setup below, because rvCourseList and emptyLayout are null
        // until bound.
        ButterKnife.bind(this);

        mAdapter = new GiftPackageCourseAdapter(this);
        rvCourseList.setLayoutManager(new FullyGridLayoutManager(this, 2));
        rvCourseList.setAdapter(mAdapter);


        // The loading state covers the grid until onNext or onError replaces it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        getTrainingCourseList();

    }

    /**
     * Also serves as the retry action, so it can run again after an error.
     */
    public void getTrainingCourseList()
    {
        ApiRequest request = new ApiRequest();
        HXNetworkData.getTrainingCourseList(request, new Subscriber<List<TrainingCourseModel>>()
        {
            // A retry listener is built only when the adapter holds no items; if earlier results
            // are still shown, the error view gets null instead.
            @Override
            public void onError(Throwable e)
            {
                //设置重试监听
                View.OnClickListener retryListener = mAdapter.getItemCount() == 0 ? new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        getTrainingCourseList();
                    }
                } : null;
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", retryListener);

            }

            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onNext(List<TrainingCourseModel> trainingCourseModel)
            {
                // Hidden first; the empty branch below may show it again.
                emptyLayout.setGone();
                if (CurrentPageNumber == 1)
                {
                    mAdapter.Clear();
                }
                // A null list and an empty list are handled the same way: the already cleared
                // adapter is refreshed and the Empty state is shown.
                if (trainingCourseModel != null && !trainingCourseModel.isEmpty())
                {
                    mAdapter.addItems(trainingCourseModel);

                    mAdapter.notifyDataSetChanged();
                } else
                {
                    mAdapter.notifyDataSetChanged();
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "暂无课程");
                }
            }
        });
    }

    /**
     * Keeps the course_id of the last result marked chosen; for example, chosen ids 3 and 7 submit
     * 7. If nothing is chosen, or the id is 0 or negative, course_id stays 0 and only a toast is
     * shown.
     */
    @OnClick(R.id.btn_go_on)
    public void onGoOn(View view)
    {
        int course_id = 0;
        for (int i = 0; i < mAdapter.getResults().size(); i++)
        {
            TrainingCourseModel model = mAdapter.getResults().get(i);
            if (model.isChoosed())
            {
                course_id = mAdapter.getResults().get(i).getCourse_id();
            }
        }
        if (course_id > 0)
        {
            getSaveCourse(course_id);
        } else
        {
            ToastUtil.show(this, "请先选择课程");
        }

    }

    public void getSaveCourse(int course_id)
    {

        mProgressDialog = new ProgressDialog(GiftPackageCourseActivity.this).createDialog(GiftPackageCourseActivity.this);
        mProgressDialog.setMessage("请稍后");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        request.addQuery("user_id", UserInfoModel.getInstance().getSso_user_id() + "");
        request.addQuery("step", "saveCourse");
        request.addQuery("course_id", String.valueOf(course_id));
        HXNetworkData.TrainingGiveGift(request, new Subscriber<Integer>()
        {
            @Override
            public void onCompleted()
            {

            }

            // The grid selection is kept, so the user can press continue again after this toast.
            @Override
            public void onError(Throwable e)
            {
                if (mProgressDialog != null)
                {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(GiftPackageCourseActivity.this, "保存失败，请重试");
            }

            // The returned code is not inspected; any value dismisses the dialog and opens
            // TrainingHallActivity.
            @Override
            public void onNext(Integer code)
            {
                if (mProgressDialog != null)
                {
                    mProgressDialog.dismiss();
                }
                Intent intent = new Intent(getApplicationContext(), TrainingHallActivity.class);
                startActivity(intent);
            }
        });
    }


}
