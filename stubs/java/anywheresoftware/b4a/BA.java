/*
 * Stand-in for the B4A runtime's BA class (anywheresoftware.b4a.BA): the link between a module
 * (activity, service, code module or class) and Android. It maps a module's subs (methods named
 * _name) by their lower-case names, raises events on them, resumes Wait For subs, and holds the
 * conversions that the compiled B4A code calls.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Wait For subs waiting on an event; see Common.WaitFor. */
    public static final ArrayList<Object[]> waiting = new ArrayList<>();

    public final Context context;
    public Activity activity;
    public Service service;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public final Object eventsTarget;
    public final String className;
    public Exception lastException;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused = true;
        public Object sender;
    }

    /** BA of an activity, service or code module; processBA is null for the process BA itself. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        if (context != null) applicationContext = context.getApplicationContext();
        if (context instanceof Activity) activity = (Activity) context;
        if (context instanceof Service) service = (Service) context;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.htSubs = processBA == null ? null : processBA.htSubs;
        this.eventsTarget = null;
        this.className = className;
    }

    /** BA of a class instance, whose subs run on eventsTarget. */
    public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parentBA.context;
        this.activity = parentBA.activity;
        this.service = parentBA.service;
        this.vg = parentBA.vg;
        this.processBA = parentBA.processBA == null ? parentBA : parentBA.processBA;
        this.sharedProcessBA = parentBA.sharedProcessBA;
        this.htSubs = htSubs;
        this.eventsTarget = eventsTarget;
        this.className = className;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes the Wait For that waits on this event and sender, else calls the sub, if any. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        event = event.toLowerCase(cul);
        synchronized (waiting) {
            for (Iterator<Object[]> it = waiting.iterator(); it.hasNext(); ) {
                Object[] w = it.next();
                if (w[0].equals(event) && (w[3] == null || w[3] == sender)) {
                    it.remove();
                    senderHolder.set(sender);
                    try {
                        ((ResumableSub) w[2]).resume((BA) w[1], params);
                    } catch (Exception e) {
                        logError(event, e);
                    }
                    return null;
                }
            }
        }
        if (htSubs == null) return null;
        Method m = htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            return m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : eventsTarget,
                    params == null ? new Object[0] : params);
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            logError(event, cause);
            return null;
        } finally {
            senderHolder.set(previous);
        }
    }

    private void logError(String event, Throwable t) {
        lastException = t instanceof Exception ? (Exception) t : new RuntimeException(t);
        Log.e("B4A", "Error occurred on line: (" + className + "." + event + ")", t);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, params));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /** This BA's activity, or else the activity in front of its process, if any. */
    public Activity activityInFront() {
        if (activity != null) return activity;
        BA activityBA = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return activityBA == null ? null : activityBA.activity;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    /** The app's hidden strings: the given bytes as UTF-8 text; nothing is decoded. */
    public static String __b(byte[] bytes, int key) {
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static String NumberToString(double value) {
        if (value == (long) value) return String.valueOf((long) value);
        return String.valueOf(value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        if (o == null) return "null";
        if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        return String.valueOf(o).charAt(0);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean parseBoolean(String s) {
        if (s.equalsIgnoreCase("true")) return true;
        if (s.equalsIgnoreCase("false")) return false;
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }

    /** Text of a B4A Type: its public fields as [name=value, ...]. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            try {
                if (sb.length() > 1) sb.append(", ");
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    /** A sub that can wait (Wait For / Sleep): resume runs it on from its saved state. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Hide {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Pixel {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityObject {
    }
}
