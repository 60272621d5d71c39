/*
 * Shows home page data in a RecyclerView and keeps it in an ACache. Creating the view loads index
 * data and hot tags. Index data comes from the cached JSON when present; otherwise a loading view
 * is shown, wxNetworkData fetches it, and on success it is bound and cached for 1800 seconds,
 * while an error or null result shows a tap-to-retry view. Hot tags are fetched only when they are
 * not cached and are stored for 86400 seconds. navitionLoginBack, invoked through the router calls
 * in WXBaseFragment, routes to the navigation item whose index the adapter recorded.
 */
package com.zendatia.hxsdwx.UI;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.HomePageModel;
import com.zendatia.hxsdwx.Data.Entity.HomePageModelWarpper;
import com.zendatia.hxsdwx.Data.Entity.NavigationModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.RecycleViewAdapter.MainAllFragmentRecycleAdapter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import rx.Subscriber;

public class wxMianAllFragment extends WXBaseFragment {
    @BindView(R.id.rcv_mainView)
    RecyclerView recyclerView;
    private MainAllFragmentRecycleAdapter hfrAdapter;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    private View rootView = null;
    private ACache mCache;
    /**
     * Changing this key makes existing cached entries unreachable, so the first load goes to the
     * network.
     */
    private final String HFCACHEKEY = "HomeFragmentDataV5";
    HomePageModelWarpper homePageModelWarpper;


    public static wxMianAllFragment newInstance() {
        wxMianAllFragment fragment = new wxMianAllFragment();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wx_mian_all, container, false);
        ButterKnife.bind(this, rootView);
        mCache = ACache.get(getActivity());
        GetIndexData();
        GetHotTagList();
        return rootView;
    }


    /**
     * 获取首页数据
     */
    private void GetIndexData() {
        //读取缓存
        String json = mCache.getAsString(HFCACHEKEY);
        // On a cache hit the method returns without a request, so the network is used again only
        // after the entry expires or is removed.
        if (json != null) {
            try {
                HomePageModel homePageModel = JSON.parseObject(json, HomePageModel.class);
                BindUIData(homePageModel);
            } catch (Exception e) {
                // The entry is removed before the retry, so the recursive call misses the cache
                // and goes to the network; recursion is one level deep.
                mCache.remove(HFCACHEKEY);
                GetIndexData();
            }
            return;
        }
        // The loading view appears only on the network path; the cached path binds at once.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);

        ApiRequest mApiRequest = new ApiRequest();
        Subscriber<HomePageModel> homePageSubscriber = new Subscriber<HomePageModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Retry calls GetIndexData again, which checks the cache first.
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", v -> GetIndexData());
            }

            @Override
            public void onNext(HomePageModel homePageModel) {
                // The empty layout is hidden before the null check; a null result shows the error
                // view again.
                emptyLayout.setGone();
                if (homePageModel != null) {
                    BindUIData(homePageModel);
                    //缓存数据
                    String jsStr = JSON.toJSONString(homePageModel);
                    // 1800 seconds is 30 minutes, after which the next load fetches fresh data.
                    mCache.put(HFCACHEKEY, jsStr, 1800);
                } else {
                    mCache.remove(HFCACHEKEY);
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", v -> GetIndexData());
                }
            }
        };
        wxNetworkData.GetHomeFragmentModel(mApiRequest, homePageSubscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 绑定数据
     */
    private void BindUIData(HomePageModel homePageModel) {
        // Each bind creates a new wrapper and adapter. navitionLoginBack reads the navigation list
        // from this wrapper, so it must match the adapter built from it.
        homePageModelWarpper = new HomePageModelWarpper(homePageModel);
        hfrAdapter = new MainAllFragmentRecycleAdapter(getActivity(), homePageModelWarpper);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(hfrAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void GetHotTagList() {
        String hotTagJson = mCache.getAsString("search_hot_tag_key");
        // Any cached value skips the request; 86400 seconds keeps tags for one day.
        if (hotTagJson != null) {
            return;
        }
        ApiRequest apiRequest = new ApiRequest();
        // Errors are ignored and nothing is cached, so the next view creation tries again.
        wxNetworkData.GetHotTagList(getActivity(), apiRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                mCache.put("search_hot_tag_key", s, 86400);
            }
        });

    }


    /**
     * 跳转回调
     */
    public void navitionLoginBack() {
        // The registration is removed first, so the callback does not fire again on later resumes.
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin()) {
            if (hfrAdapter != null) {
                int index = hfrAdapter.getNavigationClickIndex();
                // An index of -1 means no navigation click is waiting for login.
                if (index != -1) {
                    // The index is used against the current wrapper's navigation list, so it must
                    // be within that list's range.
                    NavigationModel model = homePageModelWarpper.getNavigation_list().get(index);
                    AppRouter.RouterGo(model.getTarget(), model.getParams());
                }
                // Once the user is logged in and an adapter exists, the stored click is cleared
                // whether or not routing happened.
                hfrAdapter.setNavigationClickIndex(-1);
            }
        }
    }


}
