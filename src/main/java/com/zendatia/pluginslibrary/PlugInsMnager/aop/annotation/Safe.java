package com.zendatia.pluginslibrary.PlugInsMnager.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于异常捕获,被此注解修饰的方法出现异常,将被捕获,并且不会中断程序运行
 */

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Safe {

}
