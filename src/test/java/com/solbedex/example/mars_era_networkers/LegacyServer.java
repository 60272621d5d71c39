package com.solbedex.example.mars_era_networkers;

import com.solbedex.example.mars_era_networkers.utils.Keystory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The older program's servers (the "legacy.server" setting) on a local server that answers each
 * path ("/ws/poster") with the body given for it, and keeps the requests; the CC video server
 * ("bokecc.server") is the same one.
 */
public class LegacyServer {
    public final MockWebServer server = new MockWebServer();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    public LegacyServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String body = answers.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        String url = server.url("/").toString();
        System.setProperty("legacy.server", url);
        System.setProperty("bokecc.server", url);
        // Keystory reads the setting once per process; later tests' servers get new ports.
        Keystory.servers = url;
        Keystory.urls = url;
    }

    public LegacyServer on(String path, String body) {
        answers.put(path, body);
        return this;
    }

    /** The requests made to a path, in order. */
    public List<RecordedRequest> to(String path) {
        List<RecordedRequest> list = new java.util.ArrayList<>();
        for (RecordedRequest r : requests) if (r.getRequestUrl().encodedPath().equals(path)) list.add(r);
        return list;
    }

    public void stop() throws Exception {
        System.clearProperty("legacy.server");
        System.clearProperty("bokecc.server");
        server.shutdown();
    }
}
