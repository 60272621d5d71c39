/*
 * Stand-in for the Alibaba Cloud API gateway SDK's client (no registry serves that SDK): it hands
 * out the one service that sends the requests.
 */
package com.alibaba.apigateway.client;

import com.alibaba.apigateway.service.HttpRpcService;
import com.alibaba.apigateway.service.RpcService;

public class ApiGatewayClient {
    private static final RpcService rpcService = new HttpRpcService();

    public static RpcService getRpcService() {
        return rpcService;
    }
}
