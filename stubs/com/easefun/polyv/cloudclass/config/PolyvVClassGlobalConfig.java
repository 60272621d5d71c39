/*
 * Stand-in for the Polyv live SDK's global settings of the viewer, set before a live room opens.
 */
package com.easefun.polyv.cloudclass.config;

public class PolyvVClassGlobalConfig {
    public static String username;
    public static String viewerId;
}
