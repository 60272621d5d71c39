/*
 * Tests how HXSDApplication starts and how it handles IM broadcasts, under Robolectric. The first
 * two tests put a user into ACache under "userInfoCacheKey" and call onCreate again, as if a new
 * process had started. They then check what the UserInfoModel singleton, the IM account, the
 * router and the gateway's request header hold afterwards. The third test reaches the broadcast
 * observers through MsgServiceObserve's static list and feeds them messages directly. It then
 * reads the local one-to-one history of the sender. The cache, the singleton and that static list
 * outlive each test, so every test sets up the state it reads.
 */
package com.zendatia.hxsdonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.plugin.CourseAttachment;
import com.netease.nim.uikit.plugin.ImageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdmy.ui.login.LoginActivity;
import com.zendatia.hxsdonline.Application.HXSDApplication;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import rx.Subscriber;

/** The process start and the IM broadcast, through HXSDApplication (the manifest's application). */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void startRestoresTheSavedUserAndSetsUpGatewayRouterAndIm() throws Exception {
        // Robolectric builds the application named in the manifest, and the cast makes the test
        // fail at once if that is not HXSDApplication.
        HXSDApplication app = (HXSDApplication) RuntimeEnvironment.getApplication();
        // The netease_user_info object carries the IM account and token; the second test leaves it
        // out to take the other branch of the restore.
        UserInfoModel saved = JSON.parseObject("{\"nickname\":\"小红\",\"netease_user_info\":{\"account\":\"yx1\",\"token\":\"yxt\"}}", UserInfoModel.class);
        saved.setToken("tok-123456");
        saved.setTokenExpTime("2099-01-01 00:00");
        ACache.get(app).put("userInfoCacheKey", saved);
        // The application's first onCreate ran before the cache held this user, so calling it
        // again is what makes the start read the saved entry.
        app.onCreate(); // the next process

        assertEquals("tok-123456", UserInfoModel.getInstance().getToken());
        assertEquals("yx1", NimUIKit.getAccount());
        // The route "Login" only works if the start registered the router; its result shows up as
        // the next activity recorded by the application's shadow.
        AppRouter.RouterGo("Login", "");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        TestServer server = new TestServer();
        // One queued answer for the count call; the subscriber ignores the result because only the
        // outgoing request's header is checked.
        server.answer("{\"num\":2}");
        ComNetworkData.getConversationMsgCount(app, new ApiRequest(), new Subscriber<Integer>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
            }

            public void onNext(Integer integer) {
            }
        });
        // The call runs off the test thread, so takeRequest waits up to five seconds for it to
        // reach the mock server.
        RecordedRequest request = server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        // The header is a list of key:value pairs joined by "|"; the version and udid values vary
        // by build and device, so only fixed pieces are matched.
        assertTrue(request.getHeader("V-App-Client-Information").startsWith("plat:android|ver:"));
        assertTrue(request.getHeader("V-App-Client-Information").contains("|app_name:hxwx|udid:"));
        server.stop();
    }

    @Test
    public void startWithoutAnImAccountForgetsTheCachedUser() {
        HXSDApplication app = (HXSDApplication) RuntimeEnvironment.getApplication();
        UserInfoModel saved = new UserInfoModel();
        saved.setToken("tok-123456");
        saved.setTokenExpTime("2099-01-01 00:00");
        ACache.get(app).put("userInfoCacheKey", saved);
        app.onCreate();
        // A saved user without an IM account is dropped at start: the singleton's token comes back
        // empty and the cache entry is removed.
        assertEquals("", UserInfoModel.getInstance().getToken());
        assertEquals(null, ACache.get(app).getAsObject("userInfoCacheKey"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBroadcastBecomesLocalOneToOneMessages() throws Exception {
        // The observer list is a private static field, and reflection is the only way here to call
        // the observer the application registered.
        Field field = MsgServiceObserve.class.getDeclaredField("broadcastObservers");
        field.setAccessible(true);
        List<Observer<BroadcastMessage>> observers = (List<Observer<BroadcastMessage>>) field.get(null);
        // the observer that this test's application registered (earlier tests' stay in the list)
        observers.subList(0, observers.size() - 1).clear();
        String sender = "\"accidInfo\":{\"account\":\"teacher1\",\"icon\":\"http://img/t.png\"}";
        // textMsg type 1 becomes a plain incoming text message whose remote extension carries the
        // sender's icon.
        observers.get(0).onEvent(new BroadcastMessage("{" + sender + ",\"textMsg\":{\"type\":1,\"data\":{\"text\":\"开课了\"}}}"));
        // One broadcast holding both imageMsg and a type 9 textMsg yields two messages: an image
        // attachment first, then a course attachment whose insertInfo keeps course_id.
        observers.get(0).onEvent(new BroadcastMessage("{" + sender + ",\"imageMsg\":{\"data\":{\"image\":\"http://img/a.png\"}},"
                + "\"textMsg\":{\"type\":9,\"data\":{\"text\":\"新课\",\"insertInfo\":{\"course_id\":5}}}}"));
        // A body that is not JSON must add nothing, which is why the history below still holds
        // exactly three messages.
        observers.get(0).onEvent(new BroadcastMessage("not json"));

        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListBlock("teacher1");
        assertEquals(3, messages.size());
        assertEquals("开课了", messages.get(0).getContent());
        assertEquals(MsgDirectionEnum.In, messages.get(0).getDirect());
        assertEquals("http://img/t.png", messages.get(0).getRemoteExtension().get("icon"));
        assertEquals("http://img/a.png", ((ImageAttachment) messages.get(1).getAttachment()).getImage());
        CourseAttachment course = (CourseAttachment) messages.get(2).getAttachment();
        assertEquals("新课", course.getText());
        assertEquals(5, JSON.parseObject(course.getInsertInfo()).getIntValue("course_id"));
        // Each stored broadcast message counts as unread in the sender's recent contact, so its
        // count matches the three messages.
        assertEquals(3, NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0).getUnreadCount());
    }
}
