package com.zendatia.hxsdhx.base;

/**
 * Empty marker interface; base screens that implement it get their presenter wired to them.
 */
public interface HX_BaseView {
}
