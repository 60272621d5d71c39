package com.zendatia.product;

import static org.junit.Assert.assertNotNull;

import com.zendatia.commonbusiness.TestServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The test server answering by path (the works screens send several requests at once). */
public class Routes extends Dispatcher {
    public final TestServer test;
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    public final List<RecordedRequest> seen = new CopyOnWriteArrayList<>();

    public Routes() throws Exception {
        test = new TestServer();
        test.server.setDispatcher(this);
        System.setProperty("oss.endpoint", ossEndpoint());
    }

    /** This server as an OSS endpoint (an address: objects go to /key, no bucket in the path). */
    public String ossEndpoint() {
        return url();
    }

    public String url() {
        return test.server.url("").toString().replaceAll("/$", "");
    }

    /** Answers requests whose path starts with path with data in the {code, msg, data} envelope. */
    public Routes data(String path, String data) {
        return raw(path, new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}"));
    }

    public Routes fail(String path) {
        return raw(path, new MockResponse().setBody("{\"code\":500,\"msg\":\"server error\",\"data\":null}"));
    }

    public Routes raw(String path, MockResponse response) {
        answers.put(path, response);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        seen.add(request);
        String path = request.getPath().replaceFirst("^//", "/");
        String best = null;
        for (String key : answers.keySet())
            if (path.startsWith(key) && (best == null || key.length() > best.length())) best = key;
        return best == null ? new MockResponse().setResponseCode(404) : answers.get(best);
    }

    /** The last request whose path starts with path. */
    public RecordedRequest last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest r : seen) if (r.getPath().replaceFirst("^//", "/").startsWith(path)) found = r;
        assertNotNull("no request to " + path, found);
        return found;
    }

    public int count(String path) {
        int n = 0;
        for (RecordedRequest r : seen) if (r.getPath().replaceFirst("^//", "/").startsWith(path)) n++;
        return n;
    }

    public void stop() throws Exception {
        System.clearProperty("oss.endpoint");
        test.stop();
    }
}
