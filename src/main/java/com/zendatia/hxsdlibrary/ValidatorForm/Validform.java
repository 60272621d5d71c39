/*
 * Field annotation that Validator reads at runtime: nullmsg turns on the empty check, datatype
 * names a mapped or raw regex, and errormsg is shown when that regex fails; an empty value skips
 * its check.
 */
package com.zendatia.hxsdlibrary.ValidatorForm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)

public @interface Validform {
    //验证类型：必须输入，为空时的提示文本
    String nullmsg() default "";
    //验证规则
    String datatype() default "";
    //错误提示文本
    String errormsg() default "";
}
