/*
 * Stand-in for the NIM SDK's login service (no registry serves that SDK): no NIM server checks the
 * credentials, so every login succeeds on the main thread's next turn; logout forgets them.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {
    private LoginInfo loggedIn;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        loggedIn = info;
        return new AbortableFuture<>(info);
    }

    public void logout() {
        loggedIn = null;
    }
}
