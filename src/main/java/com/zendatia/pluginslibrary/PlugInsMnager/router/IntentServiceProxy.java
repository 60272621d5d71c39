/*
 * Turns each call on a routed interface into an IntentWrapper built from the called method and its
 * arguments. A void method starts the intent unless the interceptor returns true. A method
 * returning IntentWrapper gets it back unstarted. Any other return type throws.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.router;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Proxy of IntentService.
 */
public class IntentServiceProxy implements InvocationHandler {



    private Context context;

    /**
     * -1 means no flag; only values above zero are ever added to the intent.
     */
    private int intentFlag = -1;

    private Interceptor interceptor;



    public IntentServiceProxy(Context context, Interceptor interceptor) {
        this(context, interceptor, -1);
    }

    public IntentServiceProxy(Context context, Interceptor interceptor, int flag) {
        this.context = context;
        this.interceptor = interceptor;
        this.intentFlag = flag;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        IntentWrapper iw = loadIntentWrapper(context, method, args);
        Class<?> returnType = method.getReturnType();
        if (returnType == void.class) {
            // An interceptor returning true cancels the start, and the flag is then never applied.
            if (interceptor == null || !interceptor.intercept(iw)) {
                if (intentFlag > 0) {
                    iw.addFlags(intentFlag);
                }
                iw.start();
            }
            return null;
        } else if (returnType == IntentWrapper.class) {
            // The interceptor is not consulted here; the caller decides when to start the returned
            // wrapper.
            if (intentFlag > 0) {
                iw.addFlags(intentFlag);
            }
            return iw;
        }
        throw new RuntimeException("method return type only support 'void' or 'IntentWrapper'");
    }

    IntentWrapper loadIntentWrapper(Context context, Method method, Object... args) {
        return new IntentWrapper.Builder(context, method, args)
                .build();
    }

}
