/* Stand-in for lidroid xUtils 2's RequestParams: headers and body parameters (files go as multipart). */
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestParams {
    private final List<String[]> headers = new ArrayList<>();
    private final List<Object[]> bodyParams = new ArrayList<>();

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    /**
     * Only files can be body parameters here, while xUtils's RequestParams also takes plain string
     * values.
     */
    public void addBodyParameter(String key, File file) {
        bodyParams.add(new Object[]{key, file});
    }

    public void apply(Request.Builder builder) {
        for (String[] h : headers) builder.addHeader(h[0], h[1] == null ? "" : h[1]);
    }

    public RequestBody body() {
        if (bodyParams.isEmpty()) return RequestBody.create(null, new byte[0]);
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object[] p : bodyParams) {
            File file = (File) p[1];
            multipart.addFormDataPart((String) p[0], file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return multipart.build();
    }
}
