/*
 * Stand-in for the Alibaba Cloud API gateway SDK's HTTP methods (no registry serves that SDK).
 */
package com.alibaba.apigateway.enums;

public enum HttpMethod {
    GET, POST
}
