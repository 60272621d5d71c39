/*
 * Stand-in for the NIM UI kit's registration of the project's custom attachments (no registry
 * serves that kit): the stand-in's messages carry their attachment objects, so nothing needs
 * registering.
 */
package com.netease.nim.uikit.plugin;

public class PluginHelper {
    private PluginHelper() {
    }

    public static void init() {
    }
}
