/*
 * Holds a private int flag that no accessor exposes outside the class.
 */
package com.zendatia.hxsdzyb.ui.entity;

public class EventBus_zybPlay_Refresh {
    private int flag;
}
