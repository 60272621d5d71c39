/*
 * Stand-in for the NIM SDK's login credentials (no registry serves that SDK): account and token.
 */
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }
}
