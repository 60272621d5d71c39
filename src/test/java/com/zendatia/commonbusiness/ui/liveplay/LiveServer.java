package com.zendatia.commonbusiness.ui.liveplay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zendatia.hxsdlibrary.http.RxHXSDHttpInterceptor;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The gateway pointed at a local server that answers each API path (its last segment) with the
 * {code, msg, data} envelope around the test's data; the live screens ask several paths at once.
 */
public class LiveServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public LiveServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String[] parts = request.getPath().split("\\?");
                String segment = parts[0].substring(parts[0].lastIndexOf('/') + 1);
                String data = answers.get(segment);
                for (Map.Entry<String, String> a : answers.entrySet()) {
                    // "ranklist?type=total": this answer for a query holding that pair
                    if (parts.length > 1 && a.getKey().startsWith(segment + "?") && parts[1].contains(a.getKey().substring(segment.length() + 1))) {
                        data = a.getValue();
                    }
                }
                if (data == null) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}");
            }
        });
        server.start();
        System.setProperty("apigateway.server", server.url("").toString().replaceAll("/$", ""));
        RxHXSDHttpUtil.get().setInterceptor(new RxHXSDHttpInterceptor(RuntimeEnvironment.getApplication()));
    }

    public LiveServer answer(String lastSegment, String data) {
        answers.put(lastSegment, data);
        return this;
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    /** The request to this path (last segment), with its query or body. */
    public RecordedRequest request(String lastSegment) {
        for (RecordedRequest r : requests) {
            if (r.getPath().split("\\?")[0].endsWith("/" + lastSegment)) return r;
        }
        return null;
    }

    /** Lets the screens' delayed steps (a chat fragment is set up 50 ms after it is added) run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public void stop() throws Exception {
        System.clearProperty("apigateway.server");
        server.shutdown();
    }

    /**
     * Runs the main looper, its clock 10 ms on each turn, until the condition holds (answers
     * arrive on the main thread; the screens post some steps with a delay), for at most 30 seconds.
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
