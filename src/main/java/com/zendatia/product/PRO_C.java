/*
 * Empty class with no members or behaviour.
 */
package com.zendatia.product;

public class PRO_C {
}
