/*
 * Holds the two RxWebSocket settings, logging and reconnect delay. A private constructor means
 * only Builder creates one, and the defaults are no logging and a 1 second retry.
 */
package com.zendatia.hxsdlibrary.websocket;

import java.util.concurrent.TimeUnit;

/**
 * RxWebSocket 的配置：是否打印日志，断线后重连的间隔
 */
public class Config {
    private boolean showLog;
    private long reconnectInterval = 1;
    private TimeUnit reconnectIntervalTimeUnit = TimeUnit.SECONDS;

    private Config() {
    }

    public boolean isShowLog() {
        return showLog;
    }

    public long getReconnectInterval() {
        return reconnectInterval;
    }

    public TimeUnit getReconnectIntervalTimeUnit() {
        return reconnectIntervalTimeUnit;
    }

    public static final class Builder {
        private final Config config = new Config();

        public Builder setShowLog(boolean showLog) {
            config.showLog = showLog;
            return this;
        }

        public Builder setReconnectInterval(long reconnectInterval, TimeUnit timeUnit) {
            config.reconnectInterval = reconnectInterval;
            config.reconnectIntervalTimeUnit = timeUnit;
            return this;
        }

        /**
         * Returns the builder's own instance, so setters called on the same builder after build
         * still change it.
         */
        public Config build() {
            return config;
        }
    }
}
