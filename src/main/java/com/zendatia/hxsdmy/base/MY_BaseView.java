/*
 * Declares no members, so implementing it asks nothing of a view.
 */
package com.zendatia.hxsdmy.base;

public interface MY_BaseView {
}
