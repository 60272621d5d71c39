/*
 * Stand-in for the Easemob IM SDK's page of results (of a chat room list).
 */
package com.hyphenate.chat;

import java.util.List;

public class EMPageResult<T> {
    private final List<T> data;

    public EMPageResult(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    /** The number of results on this page. */
    public int getPageCount() {
        return data.size();
    }
}
