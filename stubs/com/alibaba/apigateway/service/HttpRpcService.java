/*
 * Stand-in for the Alibaba Cloud API gateway SDK's HTTP service (no registry serves that SDK).
 * It sends the request over HTTP with okhttp. The system property "apigateway.server" (for example
 * http://127.0.0.1:8080) sends every request to that server instead of the request's address.
 */
package com.alibaba.apigateway.service;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRpcService implements RpcService {
    /** The client; the app may swap it by reflection (field name "a"). */
    private OkHttpClient a = new OkHttpClient();

    @Override
    public String sendSyncRequest(ApiRequest request) throws IOException {
        String server = System.getProperty("apigateway.server");
        String address = server != null && !server.isEmpty() ? server : request.getAddress();
        HttpUrl.Builder url = HttpUrl.get(address + request.getPath()).newBuilder();
        for (Map.Entry<String, String> query : request.getQueries().entrySet()) {
            url.addQueryParameter(query.getKey(), query.getValue());
        }
        Request.Builder builder = new Request.Builder().url(url.build());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (request.getMethod() == HttpMethod.POST) {
            RequestBody body;
            if (request.getByteBody() != null) {
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request.getByteBody());
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> field : request.getFormBody().entrySet()) {
                    form.add(field.getKey(), String.valueOf(field.getValue()));
                }
                body = form.build();
            }
            builder.post(body);
        }
        try (Response response = a.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            return response.body().string();
        }
    }
}
