/*
 * Stand-in for the Polyv live UI's sign-in marker: posted on EventBus when the teacher opens the
 * sign-in of a live room.
 */
package com.easefun.polyv.commonui.modle;

public class EventBus_SignIn {
}
