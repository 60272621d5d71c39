/*
 * Stand-in for the customised NIM UI kit's gift-box event (no registry serves that kit): posted on
 * EventBus when the chat fragment's gift button is tapped.
 */
package com.netease.nim.uikit.plugin;

public class NimEvent_Msg_GiftBox {
}
