/*
 * Stand-in for the Polyv SDK's log switch. The stand-ins write no log.
 */
package com.easefun.polyv.foundationsdk.log;

public class PolyvCommonLog {

    public static void setDebug(boolean debug) {
    }
}
