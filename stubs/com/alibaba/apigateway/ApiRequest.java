/*
 * Stand-in for the Alibaba Cloud API gateway SDK's request (no registry serves that SDK).
 * It holds what the app sets on a request; service.HttpRpcService sends it.
 */
package com.alibaba.apigateway;

import com.alibaba.apigateway.enums.HttpMethod;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds a request's address, path, method (GET unless set), query, form and header maps and byte
 * body; the getters hand back the maps themselves, not copies.
 */
public class ApiRequest {
    private String address;
    private String path;
    private HttpMethod method = HttpMethod.GET;
    private final Map<String, String> queries = new LinkedHashMap<>();
    private final Map<String, String> formBody = new LinkedHashMap<>();
    private final Map<String, String> headers = new HashMap<>();
    private byte[] byteBody;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void addQuery(String key, String value) {
        queries.put(key, value);
    }

    public Map<String, String> getQueries() {
        return queries;
    }

    public void addBody(String key, String value) {
        formBody.put(key, value);
    }

    public Map<String, String> getFormBody() {
        return formBody;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getByteBody() {
        return byteBody;
    }

    public void setByteBody(byte[] byteBody) {
        this.byteBody = byteBody;
    }
}
