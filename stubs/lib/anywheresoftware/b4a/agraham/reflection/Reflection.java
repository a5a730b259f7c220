// Stand-in for the Reflection library: reads static fields by class and field name, gives the
// current activity, and runs a method on Target with parameter types given by name
// ("java.lang.int" or "int" for a primitive, else a class name).
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * RunMethod4 looks for a public method first, then for a declared method of any access up the
 * superclass chain, and rethrows the exception the called method threw rather than the reflection
 * wrapper.
 */
public class Reflection {
    public Object Target;

    public Object GetStaticField(String className, String fieldName) throws Exception {
        Class<?> cls = Class.forName(className);
        Field f;
        try {
            f = cls.getField(fieldName);
        } catch (NoSuchFieldException e) {
            f = cls.getDeclaredField(fieldName);
        }
        f.setAccessible(true);
        return f.get(null);
    }

    public Object GetActivity(BA ba) {
        return Common.activityOf(ba);
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = classOf(types[i]);
        Method m = find(Target.getClass(), method, classes);
        try {
            return m.invoke(Target, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof Exception ? (Exception) c : e;
        }
    }

    private static Method find(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
        try {
            return cls.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name, types);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException ignored) {
                    // look in the superclass
                }
            }
            throw e;
        }
    }

    private static Class<?> classOf(String type) throws ClassNotFoundException {
        String t = type.startsWith("java.lang.") && type.length() > 10 && Character.isLowerCase(type.charAt(10)) ? type.substring(10) : type;
        switch (t) {
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "short": return short.class;
            case "char": return char.class;
            default: return Class.forName(type);
        }
    }
}
