/*
 * MYNetworkData.getCodeInfo fills this bean by parsing a response body with fastjson; both fields
 * are plain strings.
 */
package com.zendatia.hxsdlibrary.http;

/**
 * 二维码信息：类型和对应的数据（JSON 字符串）
 */
public class HttpReEntity {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
