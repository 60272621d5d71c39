/*
 * Unchecked exception that UpdateManager.Builder.build throws without a download URL.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.updatemanager;

public class LackParamsException extends RuntimeException {

    public LackParamsException(String msg) {
        super(msg);
    }
}
