/*
 * Declares no members, so implementing it asks nothing of a model.
 */
package com.zendatia.hxsdmy.base;

public interface MY_BaseModel {
}
