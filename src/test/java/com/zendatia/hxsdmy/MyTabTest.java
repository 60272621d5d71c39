/*
 * Drives the "my" tab's main fragment inside a bare FragmentActivity against the test server,
 * checking what it shows, where each row leads and how the message badge follows posted counts.
 * setUp builds a fresh server through MyFixture.start, which also clears sticky events and turns
 * ButterKnife taps back on, and tearDown stops it. The test logs a user in before adding the
 * fragment, because the vip request it expects carries that user's token.
 */
package com.zendatia.hxsdmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.entity.EventBus_ConversationMessageCount;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeTextView;
import com.zendatia.hxsdmy.ui.CourseActivation.CourseActivationActivity;
import com.zendatia.hxsdmy.ui.integral.IntegralActivity;
import com.zendatia.hxsdmy.ui.mainframe.MYMainFragment;
import com.zendatia.hxsdmy.ui.other.QRcodeActivity;
import com.zendatia.hxsdmy.ui.other.SettingActivity;
import com.zendatia.hxsdmy.ui.other.SuggestionActivity;
import com.zendatia.hxsdmy.ui.personinfo.PersonInfoActivity;
import com.zendatia.hxsdmy.ui.signature.SignatureActivity;
import com.zendatia.hxsdmy.ui.signin.SignInActivity;
import com.zendatia.hxsdmy.ui.vip.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

/** The "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Created anew for each test; its server field is the mock web server whose recorded requests
     * the test reads back.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = MyFixture.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void headerMenuRowsAndBadge() throws Exception {
        MyFixture.login();
        // Given before the fragment is added, so the vip lookup the fragment sends has a reply;
        // the first request the server records is expected to be that lookup.
        server.answer("{\"isVip\":1,\"vipDays\":30}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MYMainFragment fragment = MYMainFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The user model changes only once the reply is handled, so the test waits for is_vip to
        // become 1 instead of reading it straight after the commit.
        TestServer.until(() -> UserInfoModel.getInstance().getIs_vip() == 1);

        RecordedRequest vip = server.server.takeRequest();
        assertTrue(vip.getPath(), vip.getPath().startsWith("/online/v4/user/getvipinfo") && vip.getPath().contains("token=" + MyFixture.TOKEN));
        // The updated model is also written to the cache under userInfoCacheKey, not only kept in
        // memory.
        assertEquals(1, ((UserInfoModel) ACache.get(host).getAsObject("userInfoCacheKey")).getIs_vip());
        assertEquals("小明", ((TextView) host.findViewById(R.id.txt_name)).getText().toString());

        // rows and screens are parallel arrays: the row at index i must open the activity at index
        // i, nine pairs in all.
        int[] rows = {R.id.img_user_icon, R.id.img_setting, R.id.img_vip, R.id.txt_signature, R.id.img_integral,
                R.id.txt_checkin, R.id.txt_scanf, R.id.txt_feedback, R.id.txt_sign_contract};
        Class<?>[] screens = {PersonInfoActivity.class, SettingActivity.class, VipActivity.class, SignatureActivity.class,
                IntegralActivity.class, SignInActivity.class, QRcodeActivity.class, SuggestionActivity.class, CourseActivationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            host.findViewById(rows[i]).performClick();
            // Idling the main looper runs the posted work ButterKnife needs before it accepts
            // another tap; without it the second row's click would be ignored and
            // getNextStartedActivity would return null.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own tap started.
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        // These twelve rows open screens of other modules; only the first two, orders and cart,
        // are checked against targets, and the other ten only need to start some component.
        int[] routed = {R.id.txt_order, R.id.txt_cart, R.id.txt_coupon, R.id.txt_collection, R.id.txt_buycourse, R.id.txt_activities,
                R.id.txt_download, R.id.txt_product, R.id.txt_collect, R.id.txt_history, R.id.txt_zhiyeban, R.id.txt_msg};
        String[] targets = {"hxsdwx.UI.ShoppingCart.UCOrderListActivity", "hxsdwx.UI.ShoppingCart.ShoppingCartActivity"};
        for (int i = 0; i < routed.length; i++) {
            host.findViewById(routed[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(host).getNextStartedActivity();
            assertTrue("row " + i, next != null && next.getComponent() != null);
            if (i < targets.length) assertEquals("com.zendatia." + targets[i], next.getComponent().getClassName());
        }

        BadgeTextView badge = host.findViewById(R.id.txt_msg);
        // A posted count of 3 shows the badge and a count of 0 hides it again, both delivered to
        // the fragment through the default EventBus.
        EventBus.getDefault().post(new EventBus_ConversationMessageCount(3));
        assertTrue(badge.isBadgeShown());
        EventBus.getDefault().post(new EventBus_ConversationMessageCount(0));
        assertFalse(badge.isBadgeShown());
        // Removed with commitNow so the fragment is taken down before the test returns.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }
}
