/*
 * Stand-in for the Polyv live UI's sign-out marker: posted on EventBus when the teacher opens the
 * sign-out of a live room.
 */
package com.easefun.polyv.commonui.modle;

public class EventBus_SignOut {
}
