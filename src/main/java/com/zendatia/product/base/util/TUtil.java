package com.zendatia.product.base.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the presenter and model that a screen names as its superclass's type arguments.
 */
public class TUtil {
    /**
     * A new instance of the i-th type argument of o's generic superclass, or null when the
     * superclass is raw or the class can't be made.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) return null;
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        if (i >= args.length || !(args[i] instanceof Class)) return null;
        try {
            return ((Class<T>) args[i]).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}
