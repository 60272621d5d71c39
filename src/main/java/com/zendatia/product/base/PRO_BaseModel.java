/*
 * Marker interface that bounds the model type parameter E of the base classes.
 */
package com.zendatia.product.base;

public interface PRO_BaseModel {
}
