/*
 * Drives the search screen and its results screen against a TestServer stubbing course search and
 * tips. Hot words are written to ACache in setUp, before any screen is built. The first test
 * follows each way into results: a hot word, a tip, and a submitted query. It then builds the
 * results screen from the hot-word intent and taps a row. The second test checks that tapping a
 * tip does not stop later typing from asking for tips.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdwx.UI.Search.SearchActivity;
import com.zendatia.hxsdwx.UI.Search.SearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search with hot words, recommendations and tips, its results opening a course. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static final String SEARCH = "/online/v4/search/course";
    static final String TIPS = "/online/v4/search/course/recommend";
    private TestServer server;
    private WX.Api api;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        api = new WX.Api(server)
                .on(SEARCH, "[{\"course_id\":12,\"course_name\":\"色彩基础\",\"course_price\":\"99\"}]")
                .on(TIPS, "[{\"course_name\":\"色彩基础\"},{\"course_name\":\"色彩进阶\"}]");
        WX.router();
        WX.login();
        // The screen reads hot words from this cache key, so they must be present before the
        // activity is built.
        ACache.get(RuntimeEnvironment.getApplication()).put("search_hot_tag_key", "[\"PS\",\"插画\"]");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void hotWordsRecommendationsAndTipsLeadToResults() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView recommended = search.findViewById(R.id.rcv_Search);
        // The recommended list comes from the search path with the word "U", and shows the single
        // stubbed course.
        TestServer.until(() -> WX.laidOut(recommended).getChildCount() == 1);
        assertEquals("U", api.last(SEARCH).getRequestUrl().queryParameter("word"));

        // a hot word opens its results
        View hot = WX.withText(search.findViewById(R.id.flowlayout), "插画");
        assertNotNull(hot);
        WX.click(hot);
        Intent result = WX.next();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("插画", result.getStringExtra("tag"));

        // typing asks for tips; a tip opens its results; clearing asks for nothing
        SearchView box = search.findViewById(R.id.edit_search);
        // Setting the query without submitting is expected to trigger a tips request with the text
        // as title.
        box.setQuery("色彩", false);
        RecyclerView tips = search.findViewById(R.id.rcv_tip);
        TestServer.until(() -> tips.getVisibility() == View.VISIBLE && WX.laidOut(tips).getChildCount() == 2);
        assertEquals("色彩", api.last(TIPS).getRequestUrl().queryParameter("title"));
        WX.click(tips.getChildAt(1));
        assertEquals("色彩进阶", WX.next().getStringExtra("tag"));
        // Clearing the box must send no new tips request and hide the tips list. The request count
        // is taken just before clearing so only requests caused by the clear would change it.
        box.setQuery("色彩进阶", false);
        int asked = api.count(TIPS);
        box.setQuery("", false);
        WX.settle();
        assertEquals(asked, api.count(TIPS));
        assertEquals(View.GONE, tips.getVisibility());
        // Submitting with true skips tips and opens results for the typed word.
        box.setQuery("素描", true);
        assertEquals("素描", WX.next().getStringExtra("tag"));

        // results for the word, a row to the route dispatcher with 30007
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        RecyclerView rows = (RecyclerView) ((PullToRefreshLayout) results.findViewById(R.id.refresh_view)).getPullableView();
        TestServer.until(() -> WX.laidOut(rows).getChildCount() == 1);
        assertEquals("插画", api.last(SEARCH).getRequestUrl().queryParameter("word"));
        WX.click(rows.getChildAt(0));
        Intent skip = WX.next();
        // The row opens the route dispatcher with type "30007" and course 12, taken from course_id
        // in the stub.
        assertEquals("30007", skip.getStringExtra("type"));
        assertEquals(12, skip.getIntExtra("courseId", 0));
    }

    @Test
    public void typingAfterATipTapAsksForTipsAgain() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchView box = search.findViewById(R.id.edit_search);
        box.setQuery("色彩", false);
        RecyclerView tips = search.findViewById(R.id.rcv_tip);
        TestServer.until(() -> tips.getVisibility() == View.VISIBLE && WX.laidOut(tips).getChildCount() == 2);
        WX.click(tips.getChildAt(0));
        assertEquals("色彩基础", WX.next().getStringExtra("tag"));
        box.setQuery("素描", false);
        // A second tips request must follow the first, this time with the new text.
        TestServer.until(() -> api.count(TIPS) == 2);
        assertEquals("素描", api.last(TIPS).getRequestUrl().queryParameter("title"));
    }
}
