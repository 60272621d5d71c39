package com.zendatia.hxsdzyb.data.entity;

/**
 * 是否已签到、签退
 */
public class zybSignFlagEntity {
    private boolean signIn;
    private boolean signOut;

    public boolean isSignIn() {
        return signIn;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    public boolean isSignOut() {
        return signOut;
    }

    public void setSignOut(boolean signOut) {
        this.signOut = signOut;
    }
}
