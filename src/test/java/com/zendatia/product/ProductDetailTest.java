/*
 * Tests ProductDetailActivity, a work's page built as one RecyclerView whose rows, by adapter
 * position, are the header, video, HTML body, likes and, at position 4, a nested comment list. The
 * page runs against Routes' canned answers. The static DETAIL, comments, open, list and row
 * helpers are also used by CommentsTest: open starts the page and waits until ten comments are
 * bound, and comments(page) finds the nested list, laying the page out when row 4 is not bound
 * yet. Tests also cover a failed load and retry, sharing through the share menu, and a like made
 * while logged out that is sent after login.
 */
package com.zendatia.product;

import static com.zendatia.commonbusiness.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dou361.ijkplayer.widget.PlayerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zendatia.product.ui.productdetail.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/** A work's page (header, video, body, likes, comments with more pages), share, like on the page. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    /**
     * Work 11 with one video source and a share link; is_support 0 with support_num 2 means a like
     * should show 3.
     */
    static final String DETAIL = "{\"id\":11,\"title\":\"海报\",\"user_avatar\":\"\",\"user_nickname\":\"小王\",\"user_id\":501,"
            + "\"created_at\":\"2026-12-01 10:20:30\",\"content_html\":\"<p>正文</p><img src='https://img.example/a.png'>\","
            + "\"is_support\":0,\"support_num\":2,\"share_url\":\"https://h5.example/w/11\",\"video_info\":{\"type\":1,\"status\":1,"
            + "\"cover_url\":{\"1\":\"https://img.example/c.png\"},\"m3u8_url\":[{\"title\":\"高清\",\"url\":\"https://v.example/11.m3u8\"}]}}";
    private Routes routes;

    /** n comments from id first on; the first has three replies. */
    static String comments(int first, int n) {
        // Comment i gets id first+i, user_id 600+i, nickname 评i and content 好看i, so comments(21,
        // 1) is a single comment with id 21.
        StringBuilder sb = new StringBuilder("{\"comment_list\":[");
        for (int i = 0; i < n; i++) {
            if (i > 0) sb.append(',');
            sb.append("{\"id\":").append(first + i).append(",\"user_id\":").append(600 + i).append(",\"user_nickname\":\"评").append(i)
                    .append("\",\"content\":\"好看").append(i).append("\",\"created_at\":\"2026-12-02 09:00:00\"");
            // Only the first comment gets a child array, three replies with ids 901 to 903, the
            // middle one naming the user it answers.
            if (i == 0) sb.append(",\"child\":[{\"id\":901,\"user_id\":700,\"user_nickname\":\"甲\",\"content\":\"一\"},"
                    + "{\"id\":902,\"user_id\":701,\"user_nickname\":\"乙\",\"reply_user_nickname\":\"甲\",\"content\":\"二\"},"
                    + "{\"id\":903,\"user_id\":702,\"user_nickname\":\"丙\",\"content\":\"三\"}]");
            sb.append('}');
        }
        return sb.append("]}").toString();
    }

    static ProductDetailActivity open(Routes routes) throws Exception {
        return open(routes, null);
    }

    /**
     * When controller is given, its first slot receives the page's controller so callers can pause
     * and resume the page.
     */
    static ProductDetailActivity open(Routes routes, ActivityController<ProductDetailActivity>[] controller) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("postid", "11");
        ActivityController<ProductDetailActivity> c = Works.start(ProductDetailActivity.class, intent);
        if (controller != null) controller[0] = c;
        ProductDetailActivity page = c.get();
        // The page counts as open once the nested list holds at least the ten comments of the
        // first answer; a last layout then gives the rows view holders.
        until(() -> comments(page) != null && comments(page).getAdapter().getItemCount() >= 10);
        Works.layout(page);
        return page;
    }

    static RecyclerView list(ProductDetailActivity page) {
        return page.findViewById(R.id.prv_list);
    }

    static View row(ProductDetailActivity page, int position) {
        RecyclerView.ViewHolder holder = list(page).findViewHolderForAdapterPosition(position);
        // Null when the row is not bound, for example before the first layout.
        return holder == null ? null : holder.itemView;
    }

    /**
     * Lays the page out at most once when row 4 is missing, and returns null if it is still
     * unbound, so callers such as open keep polling.
     */
    static RecyclerView comments(ProductDetailActivity page) {
        View row = row(page, 4);
        if (row == null && list(page).getAdapter() != null) Works.layout(page);
        row = row(page, 4);
        return row == null ? null : row.findViewById(R.id.rv_commentlist);
    }

    @Before
    public void setUp() throws Exception {
        Works.login();
        routes = new Routes().data("/shequ/zone/article/detail", DETAIL)
                .data("/shequ/zone/app/comment/list", comments(1, 10)).data("/shequ/zone/article/support", "\"\"");
    }

    @After
    public void tearDown() throws Exception {
        Works.closeAll();
        routes.stop();
    }

    @Test
    public void pageShowsHeaderVideoBodyLikesAndMoreComments() throws Exception {
        ProductDetailActivity page = open(routes);
        // The page asks for the work by id 11 and for its comments as type article, ten per page.
        assertEquals("11", routes.last("/shequ/zone/article/detail").getRequestUrl().queryParameter("id"));
        assertEquals("article", routes.last("/shequ/zone/app/comment/list").getRequestUrl().queryParameter("type"));
        assertEquals("10", routes.last("/shequ/zone/app/comment/list").getRequestUrl().queryParameter("per_page"));
        assertEquals("海报", ((TextView) row(page, 0).findViewById(R.id.txt_tip)).getText().toString());
        assertEquals("小王", ((TextView) row(page, 0).findViewById(R.id.txt_author)).getText().toString());
        // The time is shown to the minute, dropping the seconds of created_at.
        assertEquals("2026-12-01 10:20", ((TextView) row(page, 0).findViewById(R.id.txt_time)).getText().toString());

        ViewGroup playRoot = row(page, 1).findViewById(R.id.rl_play);
        // The video's PlayerView is held as the tag of the last child of rl_play.
        PlayerView player = (PlayerView) playRoot.getChildAt(playRoot.getChildCount() - 1).getTag();
        assertEquals("https://v.example/11.m3u8", player.getPlaySources().get(0).getUrl());
        assertEquals(View.GONE, row(page, 1).findViewById(R.id.txt_tip).getVisibility());

        WebView body = row(page, 2).findViewById(R.id.wv_detail);
        String html = shadowOf(body).getLastLoadDataWithBaseURL().data;
        // The body template's @{body} slot is filled with content_html, and the script that
        // reports image taps to imagelistener is added.
        assertTrue(html.contains("<p>正文</p>") && !html.contains("@{body}") && html.contains("imagelistener.openImage"));
        Object js = shadowOf(body).getJavascriptInterface("imagelistener");
        // Reflection reaches the page's JavaScript bridge. openImage takes the image URLs joined
        // by "##,##" and an index, and index 1 opens the second URL with ACTION_VIEW.
        Method openImage = js.getClass().getMethod("openImage", String.class, int.class);
        openImage.invoke(js, "https://img.example/a.png##,##https://img.example/b.png", 1);
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals("https://img.example/b.png", preview.getData().toString());

        TextView praise = row(page, 3).findViewById(R.id.txt_praise);
        assertEquals("2", praise.getText().toString());
        praise.performClick();
        until(() -> routes.count("/shequ/zone/article/support") == 1);
        // A like on an unliked work is sent with tag add; after a relayout the count reads 2 plus
        // 1.
        assertEquals("add", Works.form(routes.last("/shequ/zone/article/support")).get("tag"));
        Works.layout(page);
        assertEquals("3", ((TextView) row(page, 3).findViewById(R.id.txt_praise)).getText().toString());

        View first = comments(page).findViewHolderForAdapterPosition(0).itemView;
        // The first comment's three replies are listed, and "show more" is visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.txt_showmore).getVisibility());
        assertEquals(3, ((RecyclerView) first.findViewById(R.id.rv_replylist)).getAdapter().getItemCount());

        // The next page is answered with a single comment with id 21.
        routes.data("/shequ/zone/app/comment/list", comments(21, 1));
        list(page).scrollBy(0, 100000); // to the end of the page
        // Pulling up at the end of the list loads page 2, bringing the comments to 11, while the
        // list keeps a single item decoration.
        Works.pullUp(page.findViewById(R.id.refresh_view));
        until(() -> comments(page).getAdapter().getItemCount() == 11);
        assertEquals("2", routes.last("/shequ/zone/app/comment/list").getRequestUrl().queryParameter("page"));
        assertEquals(1, comments(page).getItemDecorationCount());
    }

    @Test
    public void retryAfterAFailedLoadShowsTheWork() throws Exception {
        // With the detail failing, the empty layout's reset button appears; once the detail is
        // answered again, pressing it shows the page with its header.
        routes.fail("/shequ/zone/article/detail");
        ProductDetailActivity page = Works.start(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("postid", "11")).get();
        View retry = page.findViewById(R.id.emptyLayout);
        until(() -> retry.findViewById(R.id.btnReset) != null && retry.findViewById(R.id.btnReset).isShown());
        routes.data("/shequ/zone/article/detail", DETAIL);
        retry.findViewById(R.id.btnReset).performClick();
        until(() -> page.findViewById(R.id.refresh_view).isShown());
        Works.layout(page);
        assertEquals("海报", ((TextView) row(page, 0).findViewById(R.id.txt_tip)).getText().toString());
    }

    @Test
    public void shareSendsTheWorksLinkToWeChat() throws Exception {
        ProductDetailActivity page = open(routes);
        page.findViewById(R.id.btn_share).performClick();
        // The share button opens a popup menu, and choosing the friend-circle entry closes it and
        // shares the work's share_url to WEIXIN_CIRCLE.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(com.zendatia.commonbusiness.R.id.btn_friendcirle).performClick();
        assertFalse(menu.isShowing());
        // The last entry of getShared is the share just made.
        ShareAction shared = UMShareAPI.get(page).getShared().get(UMShareAPI.get(page).getShared().size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        assertEquals("https://h5.example/w/11", shared.getWeb().getUrl());
    }

    @Test
    public void shareFromTheFrontPageSharesOnceWithAnotherPageBelow() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<ProductDetailActivity>[] below = new ActivityController[1];
        // A first page of the same work stays paused below while a second is opened on top.
        open(routes, below);
        below[0].pause();
        ProductDetailActivity page = open(routes);
        int shares = UMShareAPI.get(page).getShared().size();
        page.findViewById(R.id.btn_share).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(com.zendatia.commonbusiness.R.id.btn_friendcirle).performClick();
        // Sharing from the front page adds exactly one share, even with another page of the same
        // work below.
        assertEquals(shares + 1, UMShareAPI.get(page).getShared().size());
        below[0].resume();
    }

    @Test
    public void commentInputOnAWorkThatFailedToLoadOpensNothing() throws Exception {
        routes.fail("/shequ/zone/article/detail");
        ProductDetailActivity page = Works.start(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("postid", "11")).get();
        View retry = page.findViewById(R.id.emptyLayout);
        until(() -> retry.findViewById(R.id.btnReset) != null && retry.findViewById(R.id.btnReset).isShown());
        // Without a loaded work, the input bar starts no screen.
        page.findViewById(R.id.ipv_input).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void likeWhileLoggedOutLikesOnceBackFromLogin() throws Exception {
        Works.logout();
        @SuppressWarnings("unchecked")
        ActivityController<ProductDetailActivity>[] controller = new ActivityController[1];
        ProductDetailActivity page = open(routes, controller);
        // Logged out, the like opens the login screen instead of sending.
        row(page, 3).findViewById(R.id.txt_praise).performClick();
        assertEquals("com.zendatia.hxsdmy.ui.login.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Works.login();
        // After login, pausing and resuming the page sends the held like, exactly once and with
        // tag add.
        controller[0].pause().resume();
        until(() -> routes.count("/shequ/zone/article/support") == 1);
        assertEquals("add", Works.form(routes.last("/shequ/zone/article/support")).get("tag"));
    }
}
