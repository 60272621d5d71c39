/*
 * Returning true stops IntentServiceProxy from starting a void method's intent.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.router;

public interface Interceptor {

    boolean intercept(IntentWrapper iw);

}
