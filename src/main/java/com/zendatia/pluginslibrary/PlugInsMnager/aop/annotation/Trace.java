/*
 * Runtime-retained marker for methods and constructors, so reflection can read it at run time.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法跟踪注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Trace {
    // When omitted, tracing defaults to enabled.
    boolean enable() default true;

}
