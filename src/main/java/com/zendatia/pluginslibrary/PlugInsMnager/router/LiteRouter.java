/*
 * Makes a dynamic proxy for a routing interface, so each call on it is handled by
 * IntentServiceProxy with the given Context and flag. The two-argument create passes -1, meaning
 * no flag, and instances come only from the nested Builder.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.router;

import android.content.Context;

import java.lang.reflect.Proxy;

/**
 * 路由：为跳转接口创建动态代理，接口方法的调用由 IntentServiceProxy 变成 Intent 跳转
 */
public class LiteRouter {
    private LiteRouter() {
    }

    public <T> T create(Class<T> service, Context context) {
        return create(service, context, -1);
    }

    /**
     * @param flag Intent flag，-1 表示不加
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service, Context context, int flag) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new IntentServiceProxy(context, null, flag));
    }

    public static final class Builder {
        public LiteRouter build() {
            return new LiteRouter();
        }
    }
}
