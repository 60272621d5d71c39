/*
 * Stand-in for the Polyv live SDK's live status of a channel: data is a comma-separated list
 * whose second field is "alone" for a channel without the extra screens.
 */
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {
    private final String data;

    public PolyvLiveStatusVO(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
