/*
 * Stand-in for the Alibaba Cloud API gateway SDK's service (no registry serves that SDK).
 */
package com.alibaba.apigateway.service;

import com.alibaba.apigateway.ApiRequest;

import java.io.IOException;

public interface RpcService {
    /** Sends the request and returns the body of the answer. */
    String sendSyncRequest(ApiRequest request) throws IOException;
}
