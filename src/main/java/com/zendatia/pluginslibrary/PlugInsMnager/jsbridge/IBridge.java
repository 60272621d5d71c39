/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.jsbridge;

public interface IBridge {
}
