/*
 * Robolectric tests that drive the settings, play settings, download settings and about screens
 * through their views, then check what each action saves in ACache, sends to the stub server and
 * starts next. Every test gets a fresh server from MyFixture in setUp, and tearDown stops it. The
 * click helper idles the main looper so that handlers and dialogs posted by a click run before the
 * assertions. MyFixture sets the login state, and the tests check how SettingActivity reacts to it
 * both when the screen is created and while it is open.
 */
package com.zendatia.hxsdmy.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.entity.CommonSetttingModel;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdmy.MyFixture;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

/** Settings, play settings, download settings and about us. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Replaced in every setUp, so queued answers and recorded requests never carry over from one
     * test to the next.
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

    /**
     * performClick alone leaves posted work pending; idling the main looper lets dialogs, toasts
     * and started activities appear before the caller asserts on them.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as a button.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Runs in order: cache size and clearing, the toggles that save, the navigation rows, then
     * logout. Each step relies on the login from the first line.
     */
    @Test
    public void switchesCacheRowsAndLogout() throws Exception {
        MyFixture.login();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The 4096-byte file is written after a first activity has been built. The second build
        // below then measures the cache with the file in place, so the size label has something to
        // show.
        File cached = new File(activity.getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The lambdas need an effectively final variable, and activity is reassigned above.
        final SettingActivity setting = activity;
        // The size is computed asynchronously, so the test polls until the label ends in KB rather
        // than reading it once.
        TestServer.until(() -> text(setting, R.id.txt_cache_size).endsWith("KB"));

        ((ToggleButton) activity.findViewById(R.id.tb_message)).setChecked(false);
        ((ToggleButton) activity.findViewById(R.id.tb_remind)).setChecked(false);
        // Only the toggles were changed, with nothing clicked, so this read shows that the change
        // listeners themselves write the common settings to ACache.
        CommonSetttingModel saved = (CommonSetttingModel) ACache.get(activity).getAsObject("commonSettingCacheKey");
        assertFalse(saved.isAcceptInform());
        assertFalse(saved.isAcceptRemind());

        click(activity, R.id.txt_clear_cache);
        // Clearing asks for confirmation first: the test presses the button with that text in the
        // latest dialog's view tree.
        MyFixture.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        TestServer.until(() -> "操作完成".equals(ShadowToast.getTextOfLatestToast()));
        // After clearing, the label reads 0K and the written file is gone.
        assertEquals("0K", text(activity, R.id.txt_cache_size));
        assertFalse(cached.exists());

        // rows and screens are paired by index, so both arrays must keep the same length and
        // order. Each click must start exactly the screen at that position.
        int[] rows = {R.id.ll_personinfo, R.id.txt_play_setting, R.id.txt_download_setting, R.id.txt_about_us, R.id.txt_suggestion};
        Class<?>[] screens = {com.zendatia.hxsdmy.ui.personinfo.PersonInfoActivity.class, PlaySettingActivity.class,
                DownloadSettingActivity.class, AboutUsActivity.class, SuggestionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // The user is cached first so the test can prove that logout removes it.
        ACache.get(activity).put("userInfoCacheKey", UserInfoModel.getInstance());
        // The logout reply is prepared before the click that sends the request.
        server.answer("\"\"");
        click(activity, R.id.txt_logout);
        TestServer.until(setting::isFinishing);
        RecordedRequest logout = server.server.takeRequest();
        assertEquals("POST", logout.getMethod());
        // Logout is a POST with the token in its form body, not in the URL.
        assertTrue(logout.getBody().readUtf8().contains("token=" + MyFixture.TOKEN));
        assertFalse(UserInfoModel.getInstance().isLogin());
        assertNull(ACache.get(activity).getAsObject("userInfoCacheKey"));
        // Logout leaves a sticky login event whose data is empty, so screens that read the sticky
        // event see no token.
        assertEquals("", EventBus.getDefault().getStickyEvent(EventBus_LoginSuccess.class).getDataInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // logged out, the account rows are hidden
        SettingActivity out = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A screen created after logout hides the logout row.
        assertEquals(View.GONE, out.findViewById(R.id.txt_logout).getVisibility());
    }

    /**
     * Each screen saves on its own; the test reads every model back from ACache under its own key.
     */
    @Test
    public void playAndDownloadSettingsAreSavedAndAboutShowsTheVersion() {
        PlaySettingActivity play = Robolectric.buildActivity(PlaySettingActivity.class).setup().get();
        // The test flips whatever auto-play value is current, so it passes with either default.
        boolean autoPlay = PlaySetttingModel.getInstance().isAutoPlay();
        ((ToggleButton) play.findViewById(R.id.sw_autoplay)).setChecked(!autoPlay);
        ((ToggleButton) play.findViewById(R.id.sw_mobilenet_play)).setChecked(true);
        click(play, R.id.btn_definition);
        // Picks the popup entry with this text; the label and the saved definition must both
        // follow.
        MyFixture.tapPopup("清晰度优先");
        assertEquals("清晰度优先", text(play, R.id.txt_definition));
        PlaySetttingModel savedPlay = (PlaySetttingModel) ACache.get(play).getAsObject("playSettingCacheKey");
        assertEquals(!autoPlay, savedPlay.isAutoPlay());
        assertTrue(savedPlay.isMobileNetPlay());
        assertEquals(PlaySetttingModel.DEFINITION_FLAG, savedPlay.getDefinition());

        DownloadSettingActivity download = Robolectric.buildActivity(DownloadSettingActivity.class).setup().get();
        ((ToggleButton) download.findViewById(R.id.sw_mobilenet_download)).setChecked(true);
        click(download, R.id.btn_definition);
        MyFixture.tapPopup("智能匹配");
        assertEquals("智能匹配", text(download, R.id.txt_definition));
        DownloadSetttingModel savedDownload = (DownloadSetttingModel) ACache.get(download).getAsObject("downloadSettingCacheKey");
        assertTrue(savedDownload.isMobileNetDownload());
        assertEquals(DownloadSetttingModel.AUTO_FLAG, savedDownload.getDefinition());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // A missing version would show as the prefix followed by null; the test requires the
        // prefix with a real value.
        assertNotEquals("版本 null", text(about, R.id.txt_version));
        assertTrue(text(about, R.id.txt_version).startsWith("版本 "));
    }

    /**
     * The screen is built while logged out. Posting the sticky login event and idling the looper
     * must then reveal the account rows without recreating the activity.
     */
    @Test
    public void aLoginWhileOpenShowsTheAccountRows() {
        MyFixture.logout();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_personinfo).getVisibility());
        MyFixture.login();
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess(MyFixture.TOKEN));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_personinfo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_logout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_update_password).getVisibility());
    }
}
