/*
 * Stand-in for the Baidu media player SDK's download manager (no registry serves that SDK). It
 * downloads each URL over HTTP with okhttp into the app's files folder, a few at a time, and tells
 * the item's observers of each status and progress change. A paused download resumes from where it
 * stopped.
 */
package com.baidu.cloud.media.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps one manager per user name, each saving videos under videodownload/<user> in the app's
 * files folder, named by the hex hash of the URL plus .mp4. startOrResumeDownloader queues a URL
 * unless it is completed, running or already queued; next starts one thread per queued URL while
 * fewer than maxDownloadingItems run (never fewer than 1). Each thread asks for bytes from the
 * file's current length, appends on a 206 answer or rewrites the file otherwise, and updates the
 * item's status and progress. pauseDownloader interrupts the thread, which stops after its next
 * read; a finished thread removes itself from running only if still registered, then starts the
 * next.
 */
public class VideoDownloadManager {
    private static final Map<String, VideoDownloadManager> managers = new HashMap<>();

    private final File folder;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, DownloadableVideoItem> items = new ConcurrentHashMap<>();
    private final Map<String, Thread> running = new ConcurrentHashMap<>();
    private final LinkedList<String> queue = new LinkedList<>();
    private int maxDownloadingItems = 1;

    private VideoDownloadManager(Context context, String userName) {
        folder = new File(context.getFilesDir(), "videodownload/" + userName);
        folder.mkdirs();
    }

    public static synchronized VideoDownloadManager getInstance(Context context, String userName) {
        VideoDownloadManager manager = managers.get(userName);
        if (manager == null) {
            manager = new VideoDownloadManager(context.getApplicationContext(), userName);
            managers.put(userName, manager);
        }
        return manager;
    }

    public DownloadableVideoItem getDownloadableVideoItemByUrl(String url) {
        return items.get(url);
    }

    public HashMap<String, DownloadableVideoItem> getAllDownloadableVideoItems() {
        return new HashMap<>(items);
    }

    public synchronized void changeMaxDownloadingItems(int max) {
        maxDownloadingItems = Math.max(1, max);
        next();
    }

    public synchronized void startOrResumeDownloader(String url, Observer observer) {
        DownloadableVideoItem item = items.get(url);
        if (item == null) {
            item = new DownloadableVideoItem(url, new File(folder, Integer.toHexString(url.hashCode()) + ".mp4").getAbsolutePath());
            items.put(url, item);
        }
        if (observer != null) {
            item.deleteObserver(observer);
            item.addObserver(observer);
        }
        if (item.getStatus() == DownloadableVideoItem.DownloadStatus.COMPLETED || running.containsKey(url) || queue.contains(url)) {
            return;
        }
        queue.add(url);
        item.update(DownloadableVideoItem.DownloadStatus.PENDING, item.getProgress());
        next();
    }

    public synchronized void pauseDownloader(String url) {
        DownloadableVideoItem item = items.get(url);
        if (item == null) {
            return;
        }
        queue.remove(url);
        Thread thread = running.remove(url);
        if (thread != null) {
            thread.interrupt();
        }
        if (item.getStatus() != DownloadableVideoItem.DownloadStatus.COMPLETED) {
            item.update(DownloadableVideoItem.DownloadStatus.PAUSED, item.getProgress());
        }
        next();
    }

    public synchronized void deleteDownloader(String url) {
        pauseDownloader(url);
        DownloadableVideoItem item = items.remove(url);
        if (item != null) {
            new File(item.getLocalAbsolutePath()).delete();
            item.deleteObservers();
        }
    }

    public synchronized void stopAll() {
        for (String url : new LinkedList<>(queue)) {
            pauseDownloader(url);
        }
        for (String url : running.keySet()) {
            pauseDownloader(url);
        }
    }

    private synchronized void next() {
        while (running.size() < maxDownloadingItems && !queue.isEmpty()) {
            final String url = queue.removeFirst();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    download(items.get(url));
                }
            }, "video-download");
            running.put(url, thread);
            thread.start();
        }
    }

    private void download(DownloadableVideoItem item) {
        File file = new File(item.getLocalAbsolutePath());
        long done = file.length();
        Request request = new Request.Builder().url(item.getUrl()).header("Range", "bytes=" + done + "-").build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            boolean append = response.code() == 206;
            if (!append) {
                done = 0;
            }
            long total = done + response.body().contentLength();
            item.update(DownloadableVideoItem.DownloadStatus.DOWNLOADING, total > 0 ? 100f * done / total : 0);
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        item.update(DownloadableVideoItem.DownloadStatus.DOWNLOADING, 100f * done / total);
                    }
                }
            }
            item.update(DownloadableVideoItem.DownloadStatus.COMPLETED, 100);
        } catch (Exception e) {
            if (!Thread.currentThread().isInterrupted()) {
                item.update(DownloadableVideoItem.DownloadStatus.ERROR, item.getProgress());
            }
        } finally {
            synchronized (this) {
                if (running.get(item.getUrl()) == Thread.currentThread()) {
                    running.remove(item.getUrl());
                }
                next();
            }
        }
    }
}
