package com.zendatia.hxsdmy.base.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter or model named by a base screen's type arguments.
 */
public class TUtil {
    /**
     * The i-th type argument of o's superclass, made with its no-argument constructor; null for a
     * raw subclass or an argument that can't be made.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) return null;
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[i];
        if (!(argument instanceof Class)) return null;
        try {
            return ((Class<T>) argument).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}
