// Stand-in for the B4A runtime's BA class: the sub table of a module, event raising, resumable
// subs (Wait For / Sleep) and the value conversions the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    /** Set by ExitApplication: the process has ended, so the app's handler takes no more calls. */
    private static volatile boolean exited;
    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            return !exited && super.sendMessageAtTime(msg, uptimeMillis);
        }
    };
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final String className;
    public Activity activity;
    public BALayout vg;
    public Service service;
    private Exception lastException;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean isActivityPaused = true;
    }

    /** A sub that can stop at Wait For or Sleep and go on later. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** A class module that answers some subs itself. */
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    private static final class Waiter {
        final String event;
        final Object sender;
        final BA ba;
        final ResumableSub rs;
        Waiter(String event, Object sender, BA ba, ResumableSub rs) {
            this.event = event; this.sender = sender; this.ba = ba; this.rs = rs;
        }
    }
    private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    /** The BA of an activity or service (processBA null) or of an activity's views. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        if (applicationContext == null && context != null) {
            applicationContext = context.getApplicationContext();
            packageName = context.getPackageName();
        }
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.eventsTarget = null;
        this.className = className;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null)
            this.htSubs = processBA.htSubs;
        if (context instanceof Activity)
            activity = (Activity) context;
        if (context instanceof Service)
            service = (Service) context;
        if (processBA == null)
            modules.add(new WeakReference<BA>(this));
    }
    private static final ArrayList<WeakReference<BA>> modules = new ArrayList<WeakReference<BA>>();

    /** The BA of a class instance, made from the BA of the module that created it. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.vg = parent.vg;
        this.activity = parent.activity;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.eventsTarget = target;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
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

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
        if (!paused) {
            try {
                anywheresoftware.b4a.keywords.Common.runPendingCalls(Class.forName(className));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    /** The activity's BA when this is a process BA whose activity is in front. */
    public BA getActivityBA() {
        if (sharedProcessBA.activityBA != null && sharedProcessBA.activityBA.get() != null)
            return sharedProcessBA.activityBA.get();
        return this;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        Waiter w = takeWaiter(event, sender, this);
        if (w != null) {
            resumeSub(w.ba, w.rs, params);
            return null;
        }
        if (sharedProcessBA.isActivityPaused && !allowDuringPause && eventsTarget == null && !isService()) {
            Log.i("B4A", "ignoring event (activity paused): " + event);
            return null;
        }
        Method m = htSubs == null ? null : htSubs.get(event);
        if (m == null) {
            if (eventsTarget instanceof SubDelegator) {
                try {
                    Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                    if (r != SubDelegator.SubNotFound)
                        return r;
                } catch (Exception e) {
                    throw toRuntime(e);
                }
            }
            if (throwErrorIfMissing)
                throw new RuntimeException("Sub " + event + " was not found in " + className);
            return null;
        }
        Object outerSender = senderHolder.get();
        senderHolder.set(sender);
        try {
            Object[] args = params;
            if (m.getParameterTypes().length != params.length) {
                args = new Object[m.getParameterTypes().length];
                System.arraycopy(params, 0, args, 0, Math.min(params.length, args.length));
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, args);
        } catch (Exception e) {
            throw toRuntime(e);
        } finally {
            senderHolder.set(outerSender);
        }
    }

    private boolean isService() {
        return context instanceof Service;
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int delay, final String event,
                                              final boolean throwErrorIfMissing, final Object[] params) {
        handler.postDelayed(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissing, params);
            }
        }, delay);
    }

    /**
     * In this stub the method does nothing, so an activity result never reaches the app. In B4A,
     * the BA passes the result to the callback registered when the activity was started for a
     * result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * ExitApplication: the process ends, so every activity and service of the app closes and no
     * queued or later call (Sleep, CallSubDelayed) of the app runs any more.
     */
    public static void exitApplication() {
        exited = true;
        handler.removeCallbacksAndMessages(null);
        for (WeakReference<BA> r : new ArrayList<WeakReference<BA>>(modules)) {
            BA b = r.get();
            if (b == null)
                continue;
            BA a = b.getActivityBA();
            if (a.activity != null)
                a.activity.finish();
            if (b.service != null)
                b.service.stopSelf();
        }
    }

    /** ReturnFromResumableSub: resumes whoever waits for this sub's Complete event. */
    public static void raiseCompleteEvent(ResumableSub rs, Object value) {
        Waiter w = takeWaiter("complete", rs, null);
        if (w != null)
            resumeSub(w.ba, w.rs, new Object[]{value});
    }

    // ---- resumable subs ----

    public static void registerWaitFor(String event, BA ba, ResumableSub rs, Object sender) {
        synchronized (waiters) {
            waiters.add(new Waiter(event.toLowerCase(cul), unwrap(sender), ba, rs));
        }
    }

    /** The first waiter for the event from this sender (with no sender: waiting in the raising module). */
    private static Waiter takeWaiter(String event, Object sender, BA raising) {
        Object s = unwrap(sender);
        synchronized (waiters) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
                Waiter w = it.next();
                if (!w.event.equals(event))
                    continue;
                boolean match = w.sender != null ? w.sender == s : raising != null && owner(w.ba) == owner(raising);
                if (match) {
                    it.remove();
                    return w;
                }
            }
        }
        return null;
    }

    private static Object owner(BA ba) {
        if (ba.eventsTarget != null)
            return ba.eventsTarget;
        return ba.processBA != null ? ba.processBA : ba;
    }

    private static Object unwrap(Object o) {
        while (o instanceof ObjectWrapper)
            o = ((ObjectWrapper<?>) o).getObjectOrNull();
        return o;
    }

    public static void resumeSub(BA ba, ResumableSub rs, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            throw toRuntime(e);
        }
    }

    static RuntimeException toRuntime(Throwable e) {
        while (e instanceof InvocationTargetException && e.getCause() != null)
            e = e.getCause();
        if (e instanceof RuntimeException)
            return (RuntimeException) e;
        if (e instanceof Error)
            throw (Error) e;
        return new RuntimeException(e);
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (processBA != null)
            processBA.lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    // ---- static helpers ----

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            return ((Boolean) o) ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        return (long) Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    private static final ThreadLocal<DecimalFormat> numberFormat = new ThreadLocal<DecimalFormat>() {
        protected DecimalFormat initialValue() {
            DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
            f.setMaximumFractionDigits(15);
            return f;
        }
    };

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return numberFormat.get().format(d);
    }

    public static String NumberToString(float f) {
        return NumberToString(Double.parseDouble(Float.toString(f)));
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** The text of a custom type: its public fields as [name=value, ...]. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                if (sb.length() > 1)
                    sb.append(", ");
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
