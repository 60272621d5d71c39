/*
 * AppRouter.RouterGo invokes every service-interface method whose value equals the requested name,
 * reading it at runtime.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.router.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface msgAction {
    /** 启动的Activity Fragment等**/
    String value();
}
