/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.zendatia.hxsdmy.ui.Entity;

public class EventBus_UpdatePassword
{
}
