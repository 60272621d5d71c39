/*
 * Lets the user look up courses through a search box with live course-name suggestions, a row of
 * hot tags read from the cache, and a list of recommended courses loaded at start. There are three
 * ways to pick a term: submitting the box, tapping a suggestion or tapping a hot tag. Each one
 * posts an EventBus_SearchModel. onMessageEvent receives events only between onStart and onStop,
 * and turns each one into a launch of SearchResultActivity with the term as the "tag" extra.
 * Suggestion lookups keep at most one request in flight; isReqing and isNewEdit make a reply that
 * arrives after further typing trigger a request for the current text instead of being shown.
 */
package com.zendatia.hxsdwx.UI.Search;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Widget.FlowLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.CourseSearchEntity;
import com.zendatia.hxsdwx.Data.Entity.CourseSearchItemModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_SearchModel;
import com.zendatia.hxsdwx.UI.Search.RecycleViewAdapter.SearchAdapter;
import com.zendatia.hxsdwx.UI.Search.RecycleViewAdapter.SearchKeyWordsAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

// 搜索课程
public class SearchActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these bound fields, so none of them may be used before
     * that call.
     */
    @BindView(R.id.rcv_Search)
    RecyclerView rcvSearch;
    @BindView(R.id.rcv_tip)
    RecyclerView rcvTip;
    @BindView(R.id.edit_search)
    SearchView mSearchView;
    @BindView(R.id.flowlayout)
    FlowLayout flhotWord;

    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    /**
     * Backing list handed to msearchAdapter; it holds the recommended courses loaded by
     * GetSearchSuggestionList.
     */
    private List<CourseSearchItemModel> wxCourseList;
    private SearchAdapter msearchAdapter;

    /**
     * Suggestion list given to keyWordsAdapter; refushSearchList changes this instance in place
     * instead of replacing it, and the tap handler reads names from it by position.
     */
    private List<CourseSearchEntity> courseSearchEntities;
    private SearchKeyWordsAdapter keyWordsAdapter;
    ACache mCache;
    /**
     * Set on every text change; if it is still set when a suggestion reply arrives, the reply is
     * dropped and the current query text is requested instead.
     */
    private boolean isNewEdit = false;
    /**
     * True while a suggestion request is pending; text changes during that time only set isNewEdit
     * and start no second request.
     */
    private boolean isReqing = false;
    /**
     * Marks the text change that setQuery fires when a suggestion is tapped, so filling the box
     * from a suggestion starts no new lookup.
     */
    private boolean isClickUpdate = false;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run right after setContentView and before any bound view is touched below.
        ButterKnife.bind(this);
        StatusBarFontHelper.setStatusBarMode(this,true);
        mCache = ACache.get(this);
        // Needs mCache set on the line above, because the hot tags come from the cache.
        BindHotWord();
        wxCourseList = new ArrayList<CourseSearchItemModel>();
        msearchAdapter = new SearchAdapter(this, wxCourseList);
        rcvSearch.setLayoutManager(new LinearLayoutManager(this));
        rcvSearch.setAdapter(msearchAdapter);

        courseSearchEntities = new ArrayList<>();
        keyWordsAdapter = new SearchKeyWordsAdapter(this, courseSearchEntities);
        rcvTip.setLayoutManager(new LinearLayoutManager(this));
        rcvTip.setAdapter(keyWordsAdapter);
        //搜索框模样修改
        mSearchView.setIconifiedByDefault(true);
        mSearchView.onActionViewExpanded();//直接显示搜索框，而不是在搜索按钮后
        mSearchView.setIconifiedByDefault(true);
        // Relies on the support library's own id for the inner text field; if that lookup returns
        // null, the styling calls below throw.
        SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);//取得mSearchView中希望修改的控件
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);//设置mSearchView的内容文字大小
        searchText.setTextColor(Color.parseColor("#000000"));//设置mSearchView的内容文字颜色
        searchText.setHintTextColor(Color.parseColor("#999999"));//设置mSearchView提示文字颜色
        searchText.setHint("搜索课程");//默认提示修改为“搜索课程”
        Drawable searchDrawable = ContextCompat.getDrawable(this, R.mipmap.img_search);//添加搜索图标
        searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());//调整图标大小
        searchText.setCompoundDrawables(searchDrawable, null, null, null);//设置图标
        searchText.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5));//设置图标横向边距
        // Reads the private mSearchPlate field by reflection to clear the plate background; if the
        // field cannot be found or read, the exception is only printed and the default background
        // stays.
        try {
            Class<?> mClazz = mSearchView.getClass();
            Field mField = mClazz.getDeclaredField("mSearchPlate");
            mField.setAccessible(true);
            View mView = (View) mField.get(mSearchView);
            mView.setBackgroundColor(Color.TRANSPARENT);//设置搜索框背景为透明
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // A blank submit does nothing, but the method still returns true so the SearchView
                // treats the submit as handled.
                if (!TextUtils.isEmpty(query)) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                    }
                    mSearchView.clearFocus();
                    EventBus.getDefault().post(new EventBus_SearchModel(query));
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Consumes the flag on the first change after it was set, then lets later edits
                // through.
                if (isClickUpdate){
                    isClickUpdate = false;
                    return true;
                }

                // Example: typing "a" requests "a" and sets isReqing; typing "ab" before the reply
                // only sets isNewEdit; the reply for "a" is then discarded and "ab" is requested.
                isNewEdit = true;
                if (!isReqing)
                    getSearchCourse(newText);
                return true;
            }
        });

        keyWordsAdapter.setItemClickLister(new SearchKeyWordsAdapter.OnItemClickLister() {
            @Override
            public void onClick(int posi) {
                isClickUpdate = true;
                // Submit is false, so the box only shows the name, and the event posted below
                // starts the search.
                mSearchView.setQuery(courseSearchEntities.get(posi).getCourse_name(), false);
                isClickUpdate = false;
                EventBus.getDefault().post(new EventBus_SearchModel(courseSearchEntities.get(posi).getCourse_name()));
            }
        });

        // Hides the keyboard when the suggestion list is touched; returning false lets the
        // RecyclerView still scroll and receive item taps.
        rcvTip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                }
                return false;
            }
        });

        // Starts loading the recommended courses into rcvSearch, with the loading view shown until
        // a reply arrives.
        GetSearchSuggestionList();  //获取推荐列表
    }

    //绑定热搜词
    private void BindHotWord(){
        // Hot tags are stored as a JSON string array under this key; if the entry is missing, the
        // null check below turns it into an empty list and no tags are added.
        String cache_hot_tag = mCache.getAsString("search_hot_tag_key");
        List<String> hotTags = JSON.parseArray(cache_hot_tag, String.class);
        hotTags = (hotTags == null) ? new ArrayList<String>() : hotTags;//最热标签
        for (final String tag : hotTags) {
            final View rowItem = LayoutInflater.from(this).inflate(R.layout.flow_layout_txt_bg, null);
            TextView tvTag = (TextView) rowItem.findViewById(R.id.txt_tag);
            // Each tag is 30dp high with 6dp margins on the left, top and right and none at the
            // bottom.
            int h = DensityUtil.dp2px(this, 30);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h);
            layoutParams.setMargins(DensityUtil.dp2px(this, 6), DensityUtil.dp2px(this, 6), DensityUtil.dp2px(this, 6), 0);
            tvTag.setText(tag);
            tvTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the tapped view's trimmed text, not the loop variable, as the search
                    // term.
                    EventBus.getDefault().post(new EventBus_SearchModel(((TextView) view).getText().toString().trim()));
                }
            });
            flhotWord.addView(tvTag, layoutParams);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the screen is
        // stopped do not reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. An empty term shows a toast; otherwise the keyboard is hidden and
     * the term is passed to SearchResultActivity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_SearchModel MessageEvent) {
        //得到消息，显示
        String modelInfo = MessageEvent.getDataInfo();
        if (TextUtils.isEmpty(modelInfo)){
            ToastUtil.show(this, "输入框为空，请输入");
        }else {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
            }
            Intent intent = new Intent();
            intent.putExtra("tag", modelInfo);
            intent.setClass(this, SearchResultActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancel(View view){
        finish();
    }

    /**
     * 获取推荐列表
     */
    public void GetSearchSuggestionList(){
        // Shows the loading view until the first reply; onNext or onError hides it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("word","U");
        apiRequest.addQuery("page", "1");
        // Results go to msearchAdapter. An empty or failed reply shows the empty view only when
        // the adapter holds nothing yet.
        wxNetworkData.GetHotSearchCourse(this, apiRequest, new Subscriber<List<CourseSearchItemModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Hides the loading view first so the empty view can replace it.
                emptyLayout.setGone();
                if (msearchAdapter.getItemCount() == 0)
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "没有此项课程");
            }

            @Override
            public void onNext(List<CourseSearchItemModel> courseSearchItemModels) {
                emptyLayout.setGone();
                if (courseSearchItemModels != null && courseSearchItemModels.size() > 0) {
                    msearchAdapter.AddItems(courseSearchItemModels);
                    msearchAdapter.notifyDataSetChanged();
                } else {
                    if (msearchAdapter.getItemCount() == 0)
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "没有此项课程");
                }
            }
        });
    }

    /**
     * Fetches course-name suggestions for the given text. Callers skip it while isReqing is set,
     * and the reply handlers call it again if typing happened meanwhile.
     */
    private void getSearchCourse(String tag){
        isReqing = true;
        isNewEdit = false;
        // Empty text clears the suggestions at once, with no network call, and releases isReqing
        // so the next edit can request.
        if (TextUtils.isEmpty(tag)){
            isReqing = false;
            refushSearchList(new ArrayList<CourseSearchEntity>());
            return;
        }
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("title", tag);
        wxNetworkData.getSearchCourse(apiRequest, new Subscriber<List<CourseSearchEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Cleared before the possible re-request, which sets it again.
                isReqing = false;
                // On failure after more typing, the current text is retried; with no further
                // typing, the suggestion list is emptied.
                if (isNewEdit){
                    getSearchCourse(mSearchView.getQuery().toString());
                }else {
                    refushSearchList(new ArrayList<CourseSearchEntity>());
                }
            }

            @Override
            public void onNext(List<CourseSearchEntity> courseSearchEntities) {
                isReqing = false;
                // A reply for outdated text is never shown; the current query text is requested
                // instead.
                if (isNewEdit){
                    getSearchCourse(mSearchView.getQuery().toString());
                }else {
                    refushSearchList(courseSearchEntities);
                }
            }
        });
    }

    /**
     * Replaces the contents of the shared suggestion list. Null or empty input empties it and
     * hides rcvTip.
     */
    private void refushSearchList(List<CourseSearchEntity> courseSearchEntities){
        this.courseSearchEntities.clear();
        if (courseSearchEntities!=null && !courseSearchEntities.isEmpty()){
            this.courseSearchEntities.addAll(courseSearchEntities);
        }
        // The adapter is notified only when the list is shown; while empty the view is just
        // hidden, and it is refreshed on the next non-empty result.
        if (this.courseSearchEntities.isEmpty())
            rcvTip.setVisibility(View.GONE);
        else {
            rcvTip.setVisibility(View.VISIBLE);
            keyWordsAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking, paired with the onPause call below.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
