/*
 * Declares an empty class with no fields or methods.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.wxpay;

public class PaySucceed {
}
