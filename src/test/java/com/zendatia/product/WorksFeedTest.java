/*
 * Drives the works feed fragment, the "my works" screen and the user works fragment against a
 * Routes server. setUp logs out and sets a two-work list, the board list and the like path; feed
 * hosts the feed in a bare activity, waits for both first requests, and lays the screen out so
 * rows get view holders. The tests cover paging and its failures, the reload after a publish
 * event, the board filter, likes before and after login, the publish menu, search and messages
 * with the badge, and one user's works. Screens go through Works so tearDown can destroy them
 * before stopping the server.
 */
package com.zendatia.product;

import static com.zendatia.commonbusiness.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendatia.commonbusiness.data.entity.EventBus_ConversationMessageCount;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.product.data.entity.EventBus_IssuseSuccess;
import com.zendatia.product.ui.issue.IssueActivity;
import com.zendatia.product.ui.issue.IssueVideoActivity;
import com.zendatia.product.ui.mainframe.PROMainFragment;
import com.zendatia.product.ui.mainframe.PersonProFragment;
import com.zendatia.product.ui.myproduct.MyProductActivity;
import com.zendatia.product.ui.productdetail.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** Feed, filter, likes from the feed and a user's works, publish menu, search and messages, one user's works. */
@RunWith(RobolectricTestRunner.class)
public class WorksFeedTest {
    private static final String LIST = "/shequ/zone/article/list";
    /**
     * Work 11 has a video, 7 likes and is not liked; work 12 is liked with 3 and no video. The
     * tests rely on these: 7 becomes 8 after a like, only row 0 shows the play icon, and a tap on
     * row 1's like sends cancel.
     */
    private static final String WORKS = "[{\"id\":11,\"title\":\"海报\",\"head_img_small\":\"\",\"user_nickname\":\"小王\","
            + "\"profession_title\":\"平面\",\"is_support\":0,\"support_num\":7,\"has_video\":1},"
            + "{\"id\":12,\"title\":\"插画\",\"user_nickname\":\"小张\",\"is_support\":1,\"support_num\":3,\"has_video\":0}]";
    private Routes routes;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Logged out, so taps that need a user open the login screen first.
        Works.logout();
        routes = new Routes().data(LIST, WORKS).data("/shequ/zone/category/list",
                "[{\"id\":3,\"name\":\"设计学院\",\"child\":[{\"id\":31,\"name\":\"平面\"},{\"id\":32,\"name\":\"UI\"}]}]")
                .data("/shequ/zone/article/support", "\"\"");
    }

    @After
    public void tearDown() throws Exception {
        Works.closeAll();
        routes.stop();
    }

    /**
     * commitNow attaches the fragment at once; the wait needs two rows and one board request, then
     * layout at 1080x1920 binds the rows that row reads.
     */
    private PROMainFragment feed(ActivityController<AppCompatActivity> host) throws Exception {
        PROMainFragment feed = PROMainFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        until(() -> list(feed).getAdapter().getItemCount() == 2 && routes.count("/shequ/zone/category/list") == 1);
        Works.layout(host.get());
        return feed;
    }

    private static RecyclerView list(android.support.v4.app.Fragment f) {
        return f.getView().findViewById(R.id.prv_list);
    }

    /**
     * findViewHolderForAdapterPosition has no holder for a row that is not laid out, so callers
     * lay the screen out before reading rows.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedPagesFailsRetriesAndReloadsAfterAPublish() throws Exception {
        PROMainFragment feed = feed(Works.start(AppCompatActivity.class, null));
        // Pulls "page=1" out of the query; for "page=1&per_page=20" the result is "page=1", while
        // a query without it stays whole and fails the check.
        assertEquals("page=1", routes.last(LIST).getRequestUrl().query().replaceAll(".*(page=1).*", "$1"));
        assertEquals("20", routes.last(LIST).getRequestUrl().queryParameter("per_page"));
        View first = row(list(feed), 0);
        assertEquals("海报", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("7", ((TextView) first.findViewById(R.id.txt_like)).getText().toString());
        // has_video 1 shows the play icon on the first row; the second work's 0 hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_play).getVisibility());
        assertEquals(View.GONE, row(list(feed), 1).findViewById(R.id.img_play).getVisibility());

        // next page appends
        Works.pullUp(feed.getView().findViewById(R.id.refresh_view));
        // The pull-up asks for page 2 and appends it: 2 + 2 = 4 rows.
        until(() -> list(feed).getAdapter().getItemCount() == 4);
        assertEquals("2", routes.last(LIST).getRequestUrl().queryParameter("page"));

        // a publish elsewhere reloads page 1, which fails: the shown works stay
        routes.fail(LIST);
        // The publish event makes the feed ask for page 1 again; that is the third list request,
        // and its failure leaves the 4 rows shown.
        EventBus.getDefault().post(new EventBus_IssuseSuccess("99"));
        until(() -> routes.count(LIST) == 3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1", routes.last(LIST).getRequestUrl().queryParameter("page"));
        assertEquals(4, list(feed).getAdapter().getItemCount());

        // on an empty feed the failure shows retry, which loads again
        PROMainFragment empty = PROMainFragment.newInstance();
        // A second feed starts empty; its first load is the fourth list request and fails, which
        // hides the list and leaves the empty layout with its retry view.
        ActivityController<AppCompatActivity> other = Works.start(AppCompatActivity.class, null);
        other.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).commitNow();
        until(() -> routes.count(LIST) == 4 && empty.getView().findViewById(R.id.refresh_view).getVisibility() == View.GONE);
        routes.data(LIST, WORKS);
        EmptyLayoutFrame error = empty.getView().findViewById(R.id.emptyLayout);
        // With the list answering again, tapping the first clickable view of the empty layout
        // loads the two works.
        clickFirstClickable(error);
        until(() -> list(empty).getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        PROMainFragment feed = feed(Works.start(AppCompatActivity.class, null));
        PullToRefreshLayout refresh = feed.getView().findViewById(R.id.refresh_view);
        Works.pullUp(refresh);
        until(() -> list(feed).getAdapter().getItemCount() == 4);
        routes.fail(LIST);
        // Lays out and scrolls far past the end so the list sits at its last row before the
        // pull-up; page 3 then fails as the third request.
        Works.layout(feed.getActivity());
        list(feed).scrollBy(0, 100000);
        Works.pullUp(refresh);
        until(() -> routes.count(LIST) == 3);
        assertEquals("3", routes.last(LIST).getRequestUrl().queryParameter("page"));
        routes.data(LIST, WORKS);
        Works.layout(feed.getActivity());
        list(feed).scrollBy(0, 100000);
        // pulled again until the failure has come back and the next page loads
        until(() -> {
            if (list(feed).getAdapter().getItemCount() == 6) return true;
            Works.pullUp(refresh);
            return false;
        });
        assertEquals("3", routes.last(LIST).getRequestUrl().queryParameter("page"));
    }

    @Test
    public void boardsThatFailedToLoadAreAskedForAgainFromTheFilter() throws Exception {
        // The first board request fails; tapping the filter sends a second one, and after the list
        // is set to succeed, taps repeat until the drop-down holds its one panel.
        routes.fail("/shequ/zone/category/list");
        PROMainFragment feed = feed(Works.start(AppCompatActivity.class, null));
        View pull = feed.getView().findViewById(R.id.ll_pull);
        until(() -> {
            pull.performClick();
            return routes.count("/shequ/zone/category/list") == 2;
        });
        routes.data("/shequ/zone/category/list", "[{\"id\":3,\"name\":\"设计学院\",\"child\":[{\"id\":31,\"name\":\"平面\"}]}]");
        FrameLayout container = feed.getView().findViewById(R.id.main_dropdown_content);
        until(() -> {
            if (container.getChildCount() == 0) pull.performClick();
            return container.getChildCount() == 1;
        });
    }

    @Test
    public void myWorksShowOneListAfterTheScreenIsRecreated() throws Exception {
        Works.login();
        ActivityController<MyProductActivity> mine = Works.start(MyProductActivity.class, null);
        until(() -> routes.count(LIST) == 1);
        mine.recreate();
        until(() -> routes.count(LIST) >= 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int lists = 0;
        for (android.support.v4.app.Fragment f : mine.get().getSupportFragmentManager().getFragments())
            if (f instanceof PersonProFragment) lists++;
        assertEquals(1, lists);
        assertEquals(2, routes.count(LIST));
    }

    /**
     * Depth-first, parent before children; clicks the first visible view with a click listener and
     * reports whether a click happened.
     */
    private static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) return view.performClick();
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (clickFirstClickable(((android.view.ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    @Test
    public void filterByBoardAndProfessionThenAll() throws Exception {
        ActivityController<AppCompatActivity> host = Works.start(AppCompatActivity.class, null);
        PROMainFragment feed = feed(host);
        FrameLayout container = feed.getView().findViewById(R.id.main_dropdown_content);
        // until the boards have come, a tap only says that they are loading
        until(() -> {
            if (container.getChildCount() == 0) feed.getView().findViewById(R.id.ll_pull).performClick();
            return container.getChildCount() == 1;
        });
        Works.layout(host.get());
        RecyclerView boards = container.getChildAt(0).findViewById(R.id.rcv_board);
        assertEquals(2, boards.getAdapter().getItemCount());
        RecyclerView design = row(boards, 1).findViewById(R.id.rcv_board);
        assertEquals("设计学院", ((TextView) row(boards, 1).findViewById(R.id.txt_boardname)).getText().toString());
        assertEquals("全部", ((TextView) row(design, 0).findViewById(R.id.txt_boardname)).getText().toString());
        // the filtered works replace the feed; a filter chosen while they load would be dropped
        routes.data(LIST, WORKS.replaceFirst(",\\{.*\\}]$", "]"));
        // The regex drops everything from the second work on, so the reply keeps work 11 only;
        // picking profession 31 under academy 3 sends both ids and shows one row.
        row(design, 1).performClick();
        until(() -> list(feed).getAdapter().getItemCount() == 1);
        assertEquals("31", routes.last(LIST).getRequestUrl().queryParameter("profession_id"));
        assertEquals("3", routes.last(LIST).getRequestUrl().queryParameter("academy_id"));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        feed.getView().findViewById(R.id.ll_pull).performClick();
        Works.layout(host.get());
        RecyclerView again = container.getChildAt(0).findViewById(R.id.rcv_board);
        // Row 0's nested "全部" entry clears the filter: the next request carries neither
        // profession_id nor academy_id.
        row((RecyclerView) row(again, 0).findViewById(R.id.rcv_board), 0).performClick();
        until(() -> routes.last(LIST).getRequestUrl().queryParameter("profession_id") == null);
        assertNull(routes.last(LIST).getRequestUrl().queryParameter("academy_id"));
    }

    @Test
    public void likeAndUnlikeFromTheFeedAndAfterLogin() throws Exception {
        PROMainFragment feed = feed(Works.start(AppCompatActivity.class, null));
        // logged out: the login screen, then the like once back
        row(list(feed), 0).findViewById(R.id.txt_like).performClick();
        assertEquals("com.zendatia.hxsdmy.ui.login.LoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, routes.count("/shequ/zone/article/support"));
        Works.login();
        feed.onResume();
        until(() -> routes.count("/shequ/zone/article/support") == 1);
        assertEquals("add", Works.form(routes.last("/shequ/zone/article/support")).get("tag"));
        assertEquals("11", Works.form(routes.last("/shequ/zone/article/support")).get("article_id"));
        Works.layout(feed.getActivity());
        assertEquals("8", ((TextView) row(list(feed), 0).findViewById(R.id.txt_like)).getText().toString());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A second tap on the now-liked work sends cancel, carrying the token set by Works.login.
        row(list(feed), 0).findViewById(R.id.txt_like).performClick();
        until(() -> routes.count("/shequ/zone/article/support") == 2);
        assertEquals("cancel", Works.form(routes.last("/shequ/zone/article/support")).get("tag"));
        assertEquals("token-123456", Works.form(routes.last("/shequ/zone/article/support")).get("token"));
    }

    @Test
    public void publishMenuOpensPictureAndVideoPublishing() throws Exception {
        PROMainFragment feed = feed(Works.start(AppCompatActivity.class, null));
        feed.getView().findViewById(R.id.fbtn_menu).performClick();
        assertEquals("com.zendatia.hxsdmy.ui.login.LoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Works.login();
        feed.onResume();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.arcmenu_add_article).measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        View arc = menu.getContentView().findViewById(R.id.arcmenu_add_article);
        arc.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        menu.getContentView().findViewById(R.id.btn_picture).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(IssueActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        feed.getView().findViewById(R.id.fbtn_menu).performClick();
        PopupWindow second = shadowOf(app).getLatestPopupWindow();
        View arc2 = second.getContentView().findViewById(R.id.arcmenu_add_article);
        arc2.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        arc2.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        second.getContentView().findViewById(R.id.btn_video).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(IssueVideoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchAndMessagesLeaveThePartAndTheBadgeFollowsTheCount() throws Exception {
        // the search screen is the online school's, outside this part
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new android.content.ComponentName(app, "com.zendatia.hxsdwx.UI.Search.SearchActivity"));
        PROMainFragment feed = feed(Works.start(AppCompatActivity.class, null));
        // Search opens the registered search screen directly, with no login check.
        feed.getView().findViewById(R.id.img_search).performClick();
        assertEquals("com.zendatia.hxsdwx.UI.Search.SearchActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Messages need a user: logged out they open login, and after login onResume opens the
        // conversation screen.
        feed.getView().findViewById(R.id.img_msg).performClick();
        assertEquals("com.zendatia.hxsdmy.ui.login.LoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Works.login();
        feed.onResume();
        assertEquals("com.zendatia.commonbusiness.ui.SiteMessage.conversationActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        BadgeImageView badge = feed.getView().findViewById(R.id.img_msg);
        // A count of 3 shows the badge on the message icon and 0 hides it.
        EventBus.getDefault().post(new EventBus_ConversationMessageCount(3));
        assertTrue(badge.isBadgeShown());
        EventBus.getDefault().post(new EventBus_ConversationMessageCount(0));
        assertFalse(badge.isBadgeShown());
    }

    @Test
    public void myWorksListsTheUsersWorksAndOpensAWork() throws Exception {
        Works.login();
        routes.data(LIST, "[]");
        MyProductActivity mine = Works.start(MyProductActivity.class, null).get();
        assertEquals("我的作品", ((TextView) mine.findViewById(R.id.txt_title)).getText().toString());
        until(() -> routes.count(LIST) == 1);
        assertEquals("77", routes.last(LIST).getRequestUrl().queryParameter("create_uid"));
        // The fragment is found by a tag equal to its class name.
        PersonProFragment works = (PersonProFragment) mine.getSupportFragmentManager().findFragmentByTag(PersonProFragment.class.getName());
        EmptyLayoutFrame empty = works.getView().findViewById(R.id.emptyLayout);
        until(() -> empty.getVisibility() == View.VISIBLE && hasText(empty, "暂无作品"));

        // the person page's tab: another user's works, liked and opened
        routes.data(LIST, WORKS);
        AppCompatActivity host = Works.start(AppCompatActivity.class, null).get();
        // A fragment made for user 501 asks with create_uid 501; row 1 is work 12, already liked,
        // so its like tap sends cancel, and a tap on row 0 opens the detail screen with postid 11.
        PersonProFragment tab = PersonProFragment.newInstance("501");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        until(() -> list(tab).getAdapter().getItemCount() == 2);
        assertEquals("501", routes.last(LIST).getRequestUrl().queryParameter("create_uid"));
        Works.layout(host);
        row(list(tab), 1).findViewById(R.id.txt_like).performClick();
        until(() -> routes.count("/shequ/zone/article/support") == 1);
        assertEquals("cancel", Works.form(routes.last("/shequ/zone/article/support")).get("tag"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(list(tab), 0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("11", open.getStringExtra("postid"));
        // The back button finishes the "my works" screen.
        mine.findViewById(R.id.img_back).performClick();
        assertTrue(mine.isFinishing());
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
