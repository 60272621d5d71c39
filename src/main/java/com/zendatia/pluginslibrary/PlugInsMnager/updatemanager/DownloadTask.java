/*
 * Downloads one file over HTTP GET into newVersion.apk inside an apk subfolder of the given
 * directory, reporting to an optional UpdateListener. start runs the whole transfer on the calling
 * thread. It calls onStart, copies the body in 1 KB chunks, and reports progress through
 * caculateProgress at whole percentages that are multiples of ten. It then calls
 * onCompleteDownload with the file, or onFailDownload if any exception occurs. With a null
 * listener the download runs without callbacks.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.updatemanager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务
 */
public class DownloadTask {
    //下载路径
    private String downloadUrl;

    //存储路径
    private String downloadPath;

    //设置监听器
    private UpdateListener listener;

    public DownloadTask(String downloadUrl, String downloadPath, UpdateListener listener) {
        this.downloadUrl = downloadUrl;
        this.downloadPath = downloadPath;
        this.listener = listener;
    }

    /**
     * Blocks until the body is read or an exception occurs; UpdateService calls it from its worker
     * thread.
     */
    public void start() {
        if (listener != null) {
            listener.onStart();
        }
        HttpURLConnection conn = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            conn = (HttpURLConnection) (new URL(this.downloadUrl).openConnection());
            conn.setRequestMethod("GET");
            //设置连接超时时间为60秒
            conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            conn.connect();
            // This is -1 when the server sends no length; caculateProgress then returns 0 for
            // every chunk.
            int length = conn.getContentLength();
            InputStream is = conn.getInputStream();
            bis = new BufferedInputStream(is);
            // If the folder cannot be created, opening the output stream below throws and the
            // catch reports failure.
            File d = new File(this.downloadPath, "apk");
            if (!d.exists()) {
                d.mkdirs();
            }
            File file = new File(d, "newVersion.apk");
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates an existing file, so an earlier newVersion.apk is
            // overwritten, not appended to.
            bos = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buf = new byte[1024];
            int len = -1;
            int total = 0;
            // Starting at -1 makes a first value of 0 count as a change, so it is reported.
            int progress = -1;
            int cProgress;
            while ((len = bis.read(buf)) != -1) {
                total += len;
                bos.write(buf, 0, len);
                cProgress = caculateProgress(length, total);
                // Only multiples of ten that differ from the last chunk's value are sent. For a
                // 10,000-byte body, 1,024 bytes gives 10 and 2,048 gives 20, and a value held
                // across several chunks is sent once.
                if (listener != null && cProgress % 10 == 0) {
                    if (progress != cProgress) {
                        listener.onDownloading(cProgress);
                    }
                }
                progress = cProgress;
            }
            // An unknown length left progress at 0, so 100 is sent here; a known length reaches
            // 100 in the loop once total equals length.
            if (listener != null && length <= 0) {
                listener.onDownloading(100);
            }
            if (listener != null) {
                listener.onCompleteDownload(file);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailDownload();
            }
            e.printStackTrace();
        } finally {
            // Streams are closed on both success and failure paths; an error while closing is only
            // printed.
            try {
                if (bis != null)
                    bis.close();
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the share of length covered by total as a truncated int, or 0 when length is zero or
     * unknown. For example, 1,000 of 3,000 gives 33.333..., setScale makes it 33.33, and the cast
     * gives 33. Likewise 99.996 rounds to 100.00 and becomes 100.
     */
    private int caculateProgress(int length, int total) {
        if (length <= 0) {
            return 0;
        }
        float percent = total * 100.0F / length;
        return (int) BigDecimal.valueOf(percent).setScale(2, BigDecimal.ROUND_HALF_UP)
                .floatValue();
    }
}
