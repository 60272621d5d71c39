/*
 * Caches strings and Serializable objects on disk, one file per key, in an ACache folder inside
 * the app cache directory. get returns one shared instance per folder path. Each entry is written
 * as a two-element array holding an expiry time in milliseconds (-1 for none) and the value. read
 * checks that deadline, and once it has passed it deletes the file and returns null. I/O or
 * deserialization errors are logged, so a failed write does nothing and a failed read returns
 * null.
 */
package com.zendatia.hxsdlibrary.Common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地缓存：每个 key 一个文件，放在应用缓存目录的 ACache 文件夹下；字符串可带保存时间（秒）
 */
public class ACache {
    private static final Map<String, ACache> instances = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        put(key, value, -1);
    }

    /**
     * @param saveTime 保存时间，单位秒；小于 0 为不过期
     */
    public void put(String key, String value, int saveTime) {
        // For example, saveTime 60 sets the deadline 60 000 ms after now, while saveTime 0 expires
        // as soon as the clock moves past the write time.
        long deadline = saveTime < 0 ? -1 : System.currentTimeMillis() + saveTime * 1000L;
        write(key, new Object[]{deadline, value});
    }

    public void put(String key, Serializable value) {
        // Object entries always get -1, so they never expire.
        write(key, new Object[]{-1L, value});
    }

    /** 没有或已过期时返回 null */
    public String getAsString(String key) {
        Object value = read(key);
        // A key that holds a non-String object reads as null here.
        return value instanceof String ? (String) value : null;
    }

    public Object getAsObject(String key) {
        return read(key);
    }

    public boolean remove(String key) {
        // Returns false when the file didn't exist or couldn't be deleted.
        return file(key).delete();
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal, so keys need no escaping for the file
        // system.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /**
     * write and read both lock this instance, and get shares one instance per folder, so they
     * never interleave on the same cache.
     */
    private synchronized void write(String key, Object[] entry) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(entry);
        } catch (Exception e) {
            LogUtils.e("ACache", "put " + key + ": " + e);
        }
    }

    private synchronized Object read(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            Object[] entry = (Object[]) in.readObject();
            long deadline = (Long) entry[0];
            if (deadline >= 0 && System.currentTimeMillis() > deadline) {
                f.delete();
                return null;
            }
            return entry[1];
        } catch (Exception e) {
            LogUtils.e("ACache", "get " + key + ": " + e);
            return null;
        }
    }
}
