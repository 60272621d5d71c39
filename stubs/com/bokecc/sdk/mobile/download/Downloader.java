/*
 * Stand-in for the CC (bokecc) video SDK's Downloader. CC's video service can't be had: the system
 * property "bokecc.server" names the server that serves the videos (default below). A video is
 * GET <server>/video/<videoId>?definition=<d> (resumed with a Range header); its definitions are
 * GET <server>/video/<videoId>/definitions, a JSON object of definition number to name. The user id
 * and API key are sent as the query parameters userid and apikey. Listeners are called on the main
 * thread. Status: 100 wait, 200 downloading, 300 paused, 400 finished.
 */
package com.bokecc.sdk.mobile.download;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.ErrorCode;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one video on a worker thread into the given file, asking for bytes from the file's
 * current length with a Range header and appending only on a 206 answer. Status goes from WAIT to
 * DOWNLOAD on start, to PAUSE on pause or on a failed request, and to FINISH when the body ends;
 * cancel sets WAIT unless finished. Before writing each buffer the worker checks the cancelled
 * flag and the status, so pause and cancel stop it there without a failure report. Every listener
 * call is posted to the main looper; getDefinitionMap parses the definitions JSON on its own
 * thread and posts either the map or a DreamwinException.
 */
public class Downloader {
    private static final int WAIT = 100, DOWNLOAD = 200, PAUSE = 300, FINISH = 400;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String videoId, userId, apiKey;
    private File file;
    private int definition = -1;
    private volatile int status = WAIT;
    private volatile boolean cancelled;
    private Thread worker;
    private DownloadListener downloadListener;
    private OnProcessDefinitionListener definitionListener;

    public Downloader(String videoId, String userId, String apiKey) {
        this(null, videoId, userId, apiKey);
    }

    public Downloader(File file, String videoId, String userId, String apiKey) {
        this.file = file;
        this.videoId = videoId;
        this.userId = userId;
        this.apiKey = apiKey;
    }

    private String url(String path) {
        String server = System.getProperty("bokecc.server", "https://p.bokecc.example");
        return server.replaceAll("/$", "") + "/video/" + videoId + path
                + (path.contains("?") ? "&" : "?") + "userid=" + userId + "&apikey=" + apiKey;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setDownloadDefinition(int definition) {
        this.definition = definition;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setOnProcessDefinitionListener(OnProcessDefinitionListener listener) {
        this.definitionListener = listener;
    }

    public int getStatus() {
        return status;
    }

    /** Asks the server for the video's definitions; the answer goes to the definition listener. */
    public void getDefinitionMap() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<Integer, String> map = new HashMap<>();
                DreamwinException error = null;
                try (Response response = CLIENT.newCall(new Request.Builder().url(url("/definitions")).build()).execute()) {
                    if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code());
                    JSONObject json = new JSONObject(response.body().string());
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        map.put(Integer.valueOf(key), json.getString(key));
                    }
                } catch (Exception e) {
                    error = new DreamwinException(e instanceof java.io.IOException
                            ? ErrorCode.NETWORK_ERROR : ErrorCode.PROCESS_FAIL, String.valueOf(e.getMessage()));
                }
                final DreamwinException failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (definitionListener == null) return;
                        if (failure != null) definitionListener.onProcessException(failure);
                        else definitionListener.onProcessDefinition(map);
                    }
                });
            }
        }).start();
    }

    public synchronized void start() {
        if (status == DOWNLOAD || status == FINISH) return;
        cancelled = false;
        setStatus(DOWNLOAD);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
        worker.start();
    }

    public void resume() {
        if (status == PAUSE) start();
    }

    public void pause() {
        if (status == DOWNLOAD) setStatus(PAUSE);
    }

    public void cancel() {
        cancelled = true;
        if (status != FINISH) status = WAIT;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) downloadListener.handleCancel(videoId);
            }
        });
    }

    private void setStatus(final int newStatus) {
        status = newStatus;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) downloadListener.handleStatus(videoId, newStatus);
            }
        });
    }

    private void download() {
        long done = file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder()
                .url(url(definition < 0 ? "" : "?definition=" + definition));
        if (done > 0) request.header("Range", "bytes=" + done + "-");
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                fail(ErrorCode.INVALID_REQUEST, "HTTP " + response.code());
                return;
            }
            boolean append = response.code() == 206;
            if (!append) done = 0;
            final long length = done + response.body().contentLength();
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled || status != DOWNLOAD) return;
                    out.write(buffer, 0, n);
                    done += n;
                    final long finished = done;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (downloadListener != null) downloadListener.handleProcess(finished, length, videoId);
                        }
                    });
                }
            }
            if (!cancelled && status == DOWNLOAD) setStatus(FINISH);
        } catch (Exception e) {
            if (!cancelled && status == DOWNLOAD) fail(ErrorCode.NETWORK_ERROR, String.valueOf(e.getMessage()));
        }
    }

    private void fail(ErrorCode code, String message) {
        status = PAUSE;
        final DreamwinException exception = new DreamwinException(code, message);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) downloadListener.handleException(exception, PAUSE);
            }
        });
    }
}
