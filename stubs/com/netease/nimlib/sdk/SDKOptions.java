/*
 * Stand-in for the NIM SDK's start options (no registry serves that SDK): the stand-in has nothing
 * to configure.
 */
package com.netease.nimlib.sdk;

public class SDKOptions {
}
