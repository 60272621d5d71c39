/*
 * Stand-in for the NIM SDK's sign-in service (no registry serves that SDK, and sign-in is the NIM
 * server's): every login succeeds with the account it was given.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return new AbortableFuture<>(info);
    }
}
