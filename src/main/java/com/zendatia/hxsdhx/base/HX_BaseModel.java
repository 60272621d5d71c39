package com.zendatia.hxsdhx.base;

/**
 * Empty marker interface used as the bound for the model type E.
 */
public interface HX_BaseModel {
}
