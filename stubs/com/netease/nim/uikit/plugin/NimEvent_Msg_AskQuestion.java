/*
 * Stand-in for the customised NIM UI kit's ask-question event (no registry serves that kit):
 * posted on EventBus when the chat fragment's ask-question box is ticked or cleared.
 */
package com.netease.nim.uikit.plugin;

public class NimEvent_Msg_AskQuestion {
    private final boolean checked;

    public NimEvent_Msg_AskQuestion(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
