/*
 * Opens the college course list, taking the college list from home page data. That data is read
 * from the ACache key HomeFragmentDataV4 or, when absent, fetched through wxNetworkData.
 * getStartActivity must store the optional course_type and difficulty extras before GetIndexData
 * runs, because shipToCourseCollageListActivity reads them to write a filter entry into the
 * TypeOrder cache before launching CourseCollageListActivity and finishing.
 */
package com.zendatia.hxsdonline.UI.other.skip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdonline.UI.other.SkipActivity;
import com.zendatia.hxsdwx.Data.Entity.HomePageModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.UI.Course.CourseCollageListActivity;
import com.zendatia.hxsdwx.UI.Entity.CourseListTypeOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 跳转学院课程列表页
 */

public class CourseCollageListSkip extends Skip {
    public CourseCollageListSkip(SkipActivity skipActivity) {
        super(skipActivity);
        hideHeadView(false);
        hideLaunchView(true);
    }

    /**
     * Filters from the launching intent; null when the extra is absent, and set to "0" by
     * shipToCourseCollageListActivity if empty while the other one is given.
     */
    String course_type;
    String difficulty;

    @Override
    public void getStartActivity(Intent intent) {
        if (intent.hasExtra("course_type")) {
            course_type = intent.getStringExtra("course_type");
        }
        if (intent.hasExtra("difficulty")) {
            difficulty = intent.getStringExtra("difficulty");
        }
        GetIndexData();
    }

    private void GetIndexData() {
        final ACache mCache = ACache.get(skipActivity);
        String HomeFragmentData = mCache.getAsString("HomeFragmentDataV4");
        if (HomeFragmentData != null) {
            try {
                HomePageModel model = JSON.parseObject(HomeFragmentData, HomePageModel.class);
                shipToCourseCollageListActivity(model);
            } catch (Exception e) {
                // A cached string that fails to parse is removed and the method calls itself
                // again, so the next attempt does not reuse the same bad entry.
                mCache.remove("HomeFragmentDataV4");
                GetIndexData();
            }

        } else {
            showLoading();
            ApiRequest request = new ApiRequest();
            wxNetworkData.GetHomeFragmentModel(request, new rx.Subscriber<HomePageModel>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Retrying reruns the whole lookup, including the cache check.
                    showError("点击重试", view -> GetIndexData());
                }

                @Override
                public void onNext(HomePageModel homeFragmentModel) {
                    dissLoading();
                    if (homeFragmentModel != null) {
                        shipToCourseCollageListActivity(homeFragmentModel);
                        // The fresh model is cached only after navigation has been started, with a
                        // lifetime value of 1800 passed to ACache.put.
                        String json = JSON.toJSONString(homeFragmentModel);
                        mCache.put("HomeFragmentDataV4", json, 1800);
                    } else {
                        // A null result clears any cached copy and offers a retry instead of
                        // navigating.
                        mCache.remove("HomeFragmentDataV4");
                        showError("点击重试", view -> GetIndexData());
                    }
                }

            });
        }
    }


    private void shipToCourseCollageListActivity(HomePageModel homeFragmentModel) {
        LogUtils.e("============", "===========");
        // The TypeOrder entry is only written when at least one filter came in; otherwise any
        // stored TypeOrder is left as is.
        if (!TextUtils.isEmpty(course_type) || !TextUtils.isEmpty(difficulty)) {
            ACache mACache = ACache.get(skipActivity);
            Map<String, CourseListTypeOrder> dataMap;
            String json = mACache.getAsString("TypeOrder");
            if (json != null) {
                dataMap = JSON.parseObject(json, new TypeReference<Map<String, CourseListTypeOrder>>() {
                });
            } else {
                dataMap = new HashMap<>();
            }
            if (TextUtils.isEmpty(course_type)) {
                course_type = "0";
            }
            if (TextUtils.isEmpty(difficulty)) {
                difficulty = "0";
            }
            LogUtils.e("============", course_type + "===========");
            // Entry "0" is overwritten with the filters, while other keys loaded from the cache
            // are kept; for course_type "3" and no difficulty it becomes CourseListTypeOrder("0",
            // "3", "new", "0").
            dataMap.put("0", new CourseListTypeOrder("0", course_type, "new", difficulty));
            mACache.put("TypeOrder", JSON.toJSONString(dataMap));
        }
        Intent intent = new Intent(skipActivity, CourseCollageListActivity.class);
        Bundle bundle = new Bundle();
        // The college list is cast to ArrayList so it can be passed as a parcelable list under
        // wxCollageList.
        bundle.putParcelableArrayList("wxCollageList", (ArrayList<? extends Parcelable>) homeFragmentModel.getCollege_list());
        intent.putExtras(bundle);
        skipActivity.startActivity(intent);
        skipActivity.finish();
    }
}
