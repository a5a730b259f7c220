// Stand-in for the JavaObject library: wraps any object and runs its methods by name, choosing the
// public method with that name whose parameters take the given arguments (boxed values fit their
// primitive types).
package anywheresoftware.b4j.object;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The current activity, or the application context when no activity is in front. */
    public JavaObject InitializeContext(BA ba) {
        Activity a = Common.activityOf(ba);
        setObject(a != null ? a : BA.applicationContext);
        return this;
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Object target = getObject();
        Method m = find(target.getClass(), method, args);
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof Exception ? (Exception) c : e;
        }
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    private static Method find(Class<?> cls, String name, Object[] args) throws NoSuchMethodException {
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != args.length)
                continue;
            Class<?>[] types = m.getParameterTypes();
            boolean ok = true;
            for (int i = 0; i < types.length && ok; i++)
                ok = fits(types[i], args[i]);
            if (ok) {
                m.setAccessible(true);
                return m;
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name + " with " + args.length + " arguments");
    }

    private static boolean fits(Class<?> type, Object arg) {
        if (!type.isPrimitive())
            return arg == null || type.isInstance(arg);
        if (arg == null)
            return false;
        if (type == int.class) return arg instanceof Integer;
        if (type == long.class) return arg instanceof Long;
        if (type == float.class) return arg instanceof Float;
        if (type == double.class) return arg instanceof Double;
        if (type == boolean.class) return arg instanceof Boolean;
        if (type == byte.class) return arg instanceof Byte;
        if (type == short.class) return arg instanceof Short;
        return type == char.class && arg instanceof Character;
    }
}
