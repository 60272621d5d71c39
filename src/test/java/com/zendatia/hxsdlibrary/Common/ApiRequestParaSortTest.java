/*
 * Tests the helpers that join an ApiRequest's queries or form fields into one key=value string
 * sorted by key, and that copy an object's fields into a request by reflection.
 */
package com.zendatia.hxsdlibrary.Common;

import static org.junit.Assert.assertEquals;

import com.alibaba.apigateway.ApiRequest;

import org.junit.Test;

public class ApiRequestParaSortTest {

    /**
     * Its fields are private, so filling a request from it needs reflective access to non-public
     * fields.
     */
    static class Query {
        private String token = "t1";
        private int page = 2;
    }

    @Test
    public void sortsAndSignsQueryParameters() throws Exception {
        ApiRequest request = new ApiRequest();
        request.addQuery("secret_key", "s");
        request.addQuery("course_id", "12");
        request.addQuery("token", "abc");
        // Pairs are joined with no separator: course_id sorts before secret_key before token, and
        // the descending form is the exact reverse.
        assertEquals("course_id=12secret_key=stoken=abc", ApiRequestParaSort.getSortAscQuery(request));
        assertEquals("token=abcsecret_key=scourse_id=12", ApiRequestParaSort.getSortDescQuery(request));
        // the signature the online-school and camp parts add: md5 of the ascending text
        assertEquals("1138ab87fe2138b5a7c31a3aaac5a469", MD5Self.md5(ApiRequestParaSort.getSortAscQuery(request)));
    }

    @Test
    public void fillsQueryAndBodyFromFields() throws Exception {
        ApiRequest request = new ApiRequest();
        ApiRequestParaSort.buildApiRequestQuery(request, new Query(), Query.class);
        ApiRequestParaSort.buildApiRequestBody(request, new Query(), Query.class);
        // The int field arrives as the string 2, and token lands in the form body, sorted
        // descending as token before page.
        assertEquals("2", request.getQueries().get("page"));
        assertEquals("t1", request.getFormBody().get("token"));
        assertEquals("token=t1page=2", ApiRequestParaSort.getSortDescForm(request));
    }
}
