package com.zalvonix.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ReflectUtil {
    private ReflectUtil(){}

    /**
     * The class given as type argument number index to the generic superclass of clazz, e.g.
     * for {@code class A extends B<X, Y>} index 1 gives Y. Object.class when the superclass is not
     * parameterized, the index is out of range or the argument is not a plain class.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getClassGenricType(Class<?> clazz, int index) {
        Type genType = clazz.getGenericSuperclass();
        if (genType instanceof ParameterizedType) {
            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
            if (index >= 0 && index < params.length && params[index] instanceof Class) {
                return (Class<T>) params[index];
            }
        }
        return (Class<T>) Object.class;
    }
}
