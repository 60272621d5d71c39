/*
 * Wraps a single URL string in a Serializable object. The no-argument constructor leaves url null
 * until setUrl is called.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;

public class MessageUrl implements Serializable {

    private String url;

    public MessageUrl(String url) {
        this.url = url;
    }

    public MessageUrl() {

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
