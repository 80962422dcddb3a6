package app.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtils {
    /**
     * The first type argument of the object's generic superclass (a BaseActivity or BaseFragment
     * subclass's VM), or null when the superclass is not generic or that argument is not a class.
     */
    public static Class getViewModelClass(Object object) {
        Type superType = object.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type vmType = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (vmType instanceof Class) {
                return (Class) vmType;
            }
        }
        return null;
    }
}
