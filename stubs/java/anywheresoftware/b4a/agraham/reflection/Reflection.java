/*
 * Stand-in for agraham's Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection):
 * calls methods by name on the object in Target, or static methods of a named class.
 */
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    /** The current activity of the module that the BA belongs to. */
    public Object GetActivity(BA ba) {
        return ba.activityInFront();
    }

    /** Calls the method without arguments on Target and returns its result. */
    public Object RunMethod(String method) throws Exception {
        return invoke(Target.getClass(), Target, method, new Object[0], new Class<?>[0]);
    }

    /** Calls the method with one argument, given as text and converted to the named type. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> cls = typeOf(type);
        return invoke(Target.getClass(), Target, method, new Object[]{fromString(arg, cls)}, new Class<?>[]{cls});
    }

    /** Calls a static method; types are class names, "java.lang.int" and the like naming primitives. */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < classes.length; i++) classes[i] = typeOf(types[i]);
        return invoke(Class.forName(className), null, method, args == null ? new Object[0] : args, classes);
    }

    private static Object invoke(Class<?> cls, Object target, String name, Object[] args, Class<?>[] types)
            throws Exception {
        Method m = findMethod(cls, name, types);
        m.setAccessible(true);
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) throw (Exception) cause;
            throw e;
        }
    }

    private static Method findMethod(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
        try {
            return cls.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    return c.getDeclaredMethod(name, types);
                } catch (NoSuchMethodException ignored) {
                    // look in the superclass
                }
            }
            throw e;
        }
    }

    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.boolean": return boolean.class;
            case "java.lang.byte": return byte.class;
            case "java.lang.char": return char.class;
            case "java.lang.short": return short.class;
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            default: return Class.forName(name);
        }
    }

    private static Object fromString(String s, Class<?> cls) {
        if (cls == boolean.class) return BA.parseBoolean(s);
        if (cls == byte.class) return (byte) Double.parseDouble(s);
        if (cls == char.class) return s.charAt(0);
        if (cls == short.class) return (short) Double.parseDouble(s);
        if (cls == int.class) return (int) Double.parseDouble(s);
        if (cls == long.class) return (long) Double.parseDouble(s);
        if (cls == float.class) return (float) Double.parseDouble(s);
        if (cls == double.class) return Double.parseDouble(s);
        return s;
    }
}
