/*
 * AppRouter.getParamObject reads this at runtime: value names the JSON key, defaultValue is the
 * fallback, and a nonempty ReceiveKey overrides both.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.router.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Key {

    /**  对应接受端的key值     **/
    String value();

    /**  对应数据 key的默认值     **/
    String defaultValue() default "";

    /**  对应发送端的key值     **/
    String ReceiveKey() default "";
}
