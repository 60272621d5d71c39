package com.zendatia.commonbusiness;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zendatia.hxsdlibrary.http.RxHXSDHttpInterceptor;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The gateway pointed at a local server answering with the {code, msg, data} envelope. */
public class TestServer {
    public final MockWebServer server = new MockWebServer();

    public TestServer() throws Exception {
        server.start();
        System.setProperty("apigateway.server", server.url("").toString().replaceAll("/$", ""));
        RxHXSDHttpUtil.get().setInterceptor(new RxHXSDHttpInterceptor(RuntimeEnvironment.getApplication()));
    }

    public void answer(String data) {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}"));
    }

    public void stop() throws Exception {
        System.clearProperty("apigateway.server");
        server.shutdown();
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on the main thread), for at most
     * 30 seconds (a busy machine answers slowly).
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
