/*
 * Stand-in for the customised NIM UI kit's full-screen event (no registry serves that kit): posted
 * on EventBus when the chat fragment's full-screen button is tapped.
 */
package com.netease.nim.uikit.plugin;

public class NimEvent_Msg_QuanPing {
}
