/*
 * Runs the Rx HTTP helper against a MockWebServer that answers with a code, msg and data envelope,
 * with the gateway address redirected through a system property. Each parse call is handed a
 * Result subscriber, which is polled while the main looper is idled until a terminal callback
 * arrives. The tests then check the parsed value, the sent path and header, the error path with
 * its toast and the sticky event for code 107.
 */
package com.zendatia.hxsdlibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class RxHXSDHttpUtilTest {
    private MockWebServer server;

    /**
     * Public fields only; the extra key in one reply has no field here and parsing still succeeds.
     */
    public static class Course {
        public int id;
        public String name;
    }

    /** Collects what the subscriber receives, on the main thread. */
    static class Result<T> extends Subscriber<T> {
        T value;
        Throwable error;
        boolean done;

        @Override
        public void onCompleted() {
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        @Override
        public void onNext(T t) {
            value = t;
        }

        /**
         * Polls up to 500 times, 10 ms apart, about five seconds, idling the main looper each time
         * so callbacks posted there run; fails with no answer if neither onCompleted nor onError
         * came.
         */
        Result<T> await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Points the gateway at the mock server with the trailing slash removed; the recorded
        // paths show requests arrive there rather than at the request's own address.
        System.setProperty("apigateway.server", server.url("").toString().replaceAll("/$", ""));
        // The singleton is reconfigured for each test, and the client information set here reaches
        // the server as the V-App-Client-Information header.
        RxHXSDHttpUtil.get().setInterceptor(new RxHXSDHttpInterceptor(RuntimeEnvironment.getApplication()));
        RxHXSDHttpUtil.get().setHeaderClientInformation("plat:android");
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so later tests do not aim at a server that has shut down.
        System.clearProperty("apigateway.server");
        server.shutdown();
    }

    private ApiRequest request(String path) {
        ApiRequest request = new ApiRequest();
        // Every request is a GET whose only query is page=1.
        request.setAddress("https://api.public.example");
        request.setPath(path);
        request.setMethod(HttpMethod.GET);
        request.addQuery("page", "1");
        return request;
    }

    private void answer(int code, String msg, String data) {
        // msg is inserted without escaping, so it must not contain quotes.
        server.enqueue(new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}"));
    }

    @Test
    public void parsesListModelKeyAndString() throws Exception {
        answer(200, "ok", "[{\"id\":1,\"name\":\"Sketch\"},{\"id\":2,\"name\":\"Color\"}]");
        Result<List<Course>> list = new Result<>();
        // data holds an array of two courses, and the list keeps their order.
        RxHXSDHttpUtil.get().parseModelListSubscriber(request("/online/v4/course/list"), list, Course.class);
        list.await();
        assertEquals(2, list.value.size());
        assertEquals("Color", list.value.get(1).name);
        RecordedRequest sent = server.takeRequest();
        assertEquals("/online/v4/course/list?page=1", sent.getPath());
        assertEquals("plat:android", sent.getHeader("V-App-Client-Information"));

        answer(200, "ok", "{\"id\":7,\"name\":\"Light\",\"extra\":{}}");
        Result<Course> single = new Result<>();
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request("/online/v4/course/info"), single, Course.class);
        assertEquals(7, single.await().value.id);

        answer(200, "ok", "{\"info\":{\"id\":9,\"name\":\"Form\"}}");
        Result<Course> keyed = new Result<>();
        // This variant parses the object under the info key inside data.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request("/online/v4/course/info"), "info", keyed, Course.class);
        assertEquals("Form", keyed.await().value.name);

        answer(200, "ok", "{\"num\":3}");
        Result<String> text = new Result<>();
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request("/msg/v1/app/usermsg/getunreadusermsgnum"), text);
        // The string variant returns data as raw JSON text.
        assertEquals("{\"num\":3}", text.await().value);
    }

    @Test
    public void errorCodeReachesOnErrorWithToast() throws Exception {
        // A code other than 200 fails the subscriber with a RuntimeException and shows msg as a
        // toast.
        answer(500, "server down", "null");
        Result<String> text = new Result<>();
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request("/x"), text);
        assertTrue(text.await().error instanceof RuntimeException);
        assertEquals("server down", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredLoginPostsStickyEvent() throws Exception {
        // Clearing sticky events first keeps an event left by an earlier test from passing this
        // check.
        EventBus.getDefault().removeAllStickyEvents();
        answer(107, "expired", "null");
        Result<List<Course>> list = new Result<>();
        RxHXSDHttpUtil.get().parseModelListSubscriber(request("/x"), list, Course.class);
        // Code 107 delivers no value and leaves login_expire as the sticky String event.
        assertNull(list.await().value);
        assertEquals("login_expire", EventBus.getDefault().getStickyEvent(String.class));
    }
}
