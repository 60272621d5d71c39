/*
 * Extends ListView with a tappable text header and an inflated footer that report refresh and
 * load-more to one listener. Touch handling measures the drag from ACTION_DOWN and updates the
 * header text. A release past the header's height with row 0 visible, a tap on the header, or
 * reaching the last row starts the work. Busy flags block repeats until the owner calls
 * stopRefresh or stopLoadMore.
 */
package com.solbedex.example.mars_era_networkers.me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbedex.example.mars_era_networkers.R;

/**
 * A ListView with pull to refresh and load more. Its header row (list position 0) shows the refresh
 * state: pulling down at the top of the list and letting go refreshes, and so does a tap on it. Its
 * footer (xlistview_footer) loads more when tapped or when the last row scrolls into view.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private final TextView header;
	private final View footer;
	private final TextView footerHint;
	/**
	 * pullRefresh starts on and pullLoad off; refresh and loadMore set refreshing and loading, and
	 * only the stop methods clear them.
	 */
	private boolean pullRefresh = true, pullLoad, refreshing, loading;
	private String refreshTime = "";
	/**
	 * Raw screen Y of the last ACTION_DOWN; -1 means no drag is being tracked.
	 */
	private float downY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		header.setPadding(pad, pad, pad, pad);
		header.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				refresh();
			}
		});
		// Non-selectable header at list position 0, so adapter rows start at position 1.
		addHeaderView(header, null, false);
		footer = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		setOnScrollListener(this);
		showHeader("下拉刷新");
		setPullLoadEnable(false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
		showHeader("下拉刷新");
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		// The count checks add the footer at most once and remove it only when it is present.
		if (enable && getFooterViewsCount() == 0) addFooterView(footer, null, false);
		if (!enable && getFooterViewsCount() > 0) removeFooterView(footer);
		footerHint.setText("加载更多");
	}

	public void stopRefresh() {
		refreshing = false;
		showHeader("下拉刷新");
	}

	public void stopLoadMore() {
		loading = false;
		footerHint.setText("加载更多");
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		showHeader("下拉刷新");
	}

	private void showHeader(String state) {
		header.setVisibility(pullRefresh ? VISIBLE : GONE);
		header.setText(refreshTime == null || refreshTime.length() == 0 ? state : state + "  " + refreshTime);
	}

	private void refresh() {
		if (!pullRefresh || refreshing || listener == null) return;
		refreshing = true;
		showHeader("正在刷新...");
		listener.onRefresh();
	}

	private void loadMore() {
		if (!pullLoad || loading || listener == null) return;
		loading = true;
		footerHint.setText("正在加载...");
		listener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY >= 0 && !refreshing) {
				// Example: with a 60 px header, dragging 80 px down while row 0 is visible shows
				// the release hint; a 40 px drag keeps the pull hint.
				showHeader(getFirstVisiblePosition() == 0 && ev.getRawY() - downY > header.getHeight() ? "松开刷新数据" : "下拉刷新");
			}
			break;
		default:
			// Any other action ends the gesture: a release past the header height with row 0
			// visible refreshes, then downY goes back to -1.
			if (downY >= 0 && getFirstVisiblePosition() == 0 && ev.getRawY() - downY > header.getHeight()) refresh();
			downY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Counts adapter rows only. Example: 10 rows plus header and footer give totalItemCount
		// 12; with 5 visible from index 7, 7 + 5 >= 12 loads more, but a list that fits on screen
		// does not.
		int items = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
		if (items > 0 && visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount >= totalItemCount) loadMore();
	}
}
