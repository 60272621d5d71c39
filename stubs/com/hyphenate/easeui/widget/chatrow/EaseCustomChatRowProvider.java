/*
 * Stand-in for easeui's provider of custom chat rows. The screens provide none, and the stand-in
 * EaseChatFragment draws plain rows.
 */
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
