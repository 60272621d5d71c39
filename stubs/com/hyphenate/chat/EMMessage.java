/*
 * Stand-in for the Easemob IM SDK's message: a text or a command (an action name), from a user to
 * a chat room, with string attributes.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Type {
        TXT, CMD
    }

    private final Type type;
    private final String body;
    private final String to;
    private String from;
    private final Map<String, String> attributes = new HashMap<>();

    private EMMessage(Type type, String body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
        this.from = EMClient.getInstance().getCurrentUser();
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, content, to);
    }

    public static EMMessage createCmdSendMessage(String action, String to) {
        return new EMMessage(Type.CMD, action, to);
    }

    public Type getType() {
        return type;
    }

    /** The text of a text message, the action of a command. */
    public String getBody() {
        return body;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    /** The sender is the user logged in; a test sets another to play someone else in the room. */
    public void setFrom(String from) {
        this.from = from;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }
}
