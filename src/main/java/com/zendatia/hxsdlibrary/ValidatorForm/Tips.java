/*
 * Strategy through which Validator shows a validation failure message to the user.
 */
package com.zendatia.hxsdlibrary.ValidatorForm;

public interface Tips {
    void showTip(String errorMessage);
}
