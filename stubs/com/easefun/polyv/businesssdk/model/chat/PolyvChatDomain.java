/*
 * Stand-in for the Polyv live SDK's chat server address, as the login check answers it. There is
 * no Polyv chat server here, so it holds nothing.
 */
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {
}
