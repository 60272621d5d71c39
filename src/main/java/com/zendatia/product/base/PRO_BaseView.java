/*
 * Marker interface; the base classes link presenter and model only for implementers.
 */
package com.zendatia.product.base;

public interface PRO_BaseView {
}
