/*
 * Stand-in for the customised NIM UI kit's chat-room attributes (no registry serves that kit):
 * the type that ComNetworkData.getNimInfo parses into.
 */
package com.netease.nim.uikit.business.chatroom.module;

public class NimArrtiEntity {
}
