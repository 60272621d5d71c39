/*
 * Stand-in for the NIM SDK's per-message settings (no registry serves that SDK).
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    /** Whether the message counts towards its session's unread count. */
    public boolean enableUnreadCount = true;
}
