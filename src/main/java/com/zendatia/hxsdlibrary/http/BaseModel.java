/*
 * Plain bean for the response envelope, with one getter and one setter per field; data is held as
 * a String rather than a typed object.
 */
package com.zendatia.hxsdlibrary.http;

/**
 * 接口返回的统一格式 {code, msg, data}
 */
public class BaseModel {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
