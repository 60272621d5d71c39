/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.zendatia.hxsdhx;

public class HX_C {
}
