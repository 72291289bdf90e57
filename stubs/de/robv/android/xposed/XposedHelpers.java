// Stand-in for the hook framework: it records hooks, and callMethod does what a call of a hooked
// method does on a device: the before-callbacks, the method unless one of them set a result, the
// after-callbacks.
package de.robv.android.xposed;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class XposedHelpers {
    // public so that a test can begin afresh, as a new process would
    public static final HashMap<Method, List<XC_MethodHook>> hooks = new HashMap<>();

    /** The last argument is the callback; the ones before it are the parameter types. */
    public static void findAndHookMethod(String className, ClassLoader classLoader, String methodName,
            Object... parameterTypesAndCallback) {
        int count = parameterTypesAndCallback.length - 1;
        Class<?>[] types = Arrays.copyOf(parameterTypesAndCallback, count, Class[].class);
        try {
            Method method = Class.forName(className, false, classLoader).getDeclaredMethod(methodName, types);
            hooks.computeIfAbsent(method, m -> new ArrayList<>())
                    .add((XC_MethodHook) parameterTypesAndCallback[count]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Object callMethod(Object obj, String methodName, Object... args) throws Throwable {
        Method method = findMethod(obj.getClass(), methodName, args);
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = obj;
        param.args = args;
        List<XC_MethodHook> callbacks = hooks.getOrDefault(method, List.of());
        for (XC_MethodHook callback : callbacks) {
            callback.beforeHookedMethod(param);
            if (param.returnEarly) {
                return param.result;
            }
        }
        try {
            method.setAccessible(true);
            param.result = method.invoke(obj, param.args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        for (XC_MethodHook callback : callbacks) {
            callback.afterHookedMethod(param);
        }
        return param.result;
    }

    static Method findMethod(Class<?> cls, String name, Object[] args) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) {
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> boxed = MethodType.methodType(types[i]).wrap().returnType();
            if (args[i] == null ? types[i].isPrimitive() : !boxed.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
