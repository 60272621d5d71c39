/*
 * Holds custom permission name strings as constants under the nested permission class, so code can
 * refer to them by field name.
 */
package com.zendatia.hxsdonline;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE_MSG = "com.solbedex.example.mars_era_networkers.permission.RECEIVE_MSG";
    public static final String hxsdlibrary = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.hxsd.hxsdlibrary";
    public static final String hxsdonline = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.hxsd.hxsdonline";
  }
}
