/*
 * Callback that Validator.Valid invokes once its field loop finishes without a failed check.
 */
package com.zendatia.hxsdlibrary.ValidatorForm;

public interface ValidatePass {
    void call();
}
