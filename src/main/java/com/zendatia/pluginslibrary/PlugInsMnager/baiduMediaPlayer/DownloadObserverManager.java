/*
 * Keeps one static, thread-safe map from a port string to its SampleObserver.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadObserverManager {
    private static ConcurrentHashMap<String, SampleObserver> observers = new ConcurrentHashMap<>();

    public static void addNewObserver(String port, SampleObserver observer) {
        // A later observer for the same port replaces the earlier one.
        observers.put(port, observer);
    }

    public static SampleObserver getExistObserver(String port) {
        // Returns null when no observer was added for the port.
        return observers.get(port);
    }
}
