/*
 * Stand-in for the Polyv SDK's answer envelope, handed to a callback's onFailure. The stand-ins
 * never fail, so nothing reads it.
 */
package com.easefun.polyv.foundationsdk.net;

public class PolyvResponseBean<T> {
}
