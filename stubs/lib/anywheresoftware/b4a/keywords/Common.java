// Stand-in for the B4A runtime's keywords (Common): starting activities and services, CallSub and
// CallSubDelayed, Wait For and Sleep, dialogs, toasts, logs, bitmaps and number formats.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Keeps state that all callers share: the single progress dialog, the screen density, and a list
 * per module class of delayed calls that wait until runPendingCalls is called for that class.
 * Modules are found by reading their static processBA and mostCurrent fields through reflection,
 * so a module counts as active only when both are set and it is not paused. Dialogs, toasts and
 * delayed calls run on the main thread's handler and looper.
 */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = 1f;

    public static final File File = null;
    public static final Regex Regex = null;
    public static final DateTime DateTime = null;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final ApplicationWrapper Application = new ApplicationWrapper();

    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;

    public static class ApplicationWrapper {
        public String getLabelName() {
            Context c = BA.applicationContext;
            return String.valueOf(c.getPackageManager().getApplicationLabel(c.getApplicationInfo()));
        }

        public int getVersionCode() {
            try {
                Context c = BA.applicationContext;
                return (int) c.getPackageManager().getPackageInfo(c.getPackageName(), 0).getLongVersionCode();
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /** What a resumable sub returns to its caller; its sender is the sub itself. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- logs and messages ----

    public static void LogImpl(String id, String message, int color) {
        // The id and color arguments are ignored and the message goes to Android's log under the
        // tag B4A, while B4A's LogColor colours the line in the IDE's logs.
        Log.i("B4A", message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private static ProgressDialog progress;

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = activityOf(ba);
        if (a == null || a.isFinishing())
            return;
        progress = new ProgressDialog(a);
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null) {
            try {
                progress.dismiss();
            } catch (RuntimeException e) {
                Log.w("B4A", e);
            }
            progress = null;
        }
    }

    /**
     * Modal, as B4A's: shows the dialog and runs the main thread's messages in a nested loop until
     * a button is tapped (or the dialog goes), then returns that button's DialogResponse (CANCEL
     * when it went without one).
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
                              String negative, Bitmap icon, BA ba) {
        Activity a = activityOf(ba);
        final int[] answer = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        final boolean[] done = {false};
        if (a == null)
            return answer[0];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                answer[0] = which;
                done[0] = true;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title);
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        if (icon != null) b.setIcon(new BitmapDrawable(a.getResources(), icon));
        b.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                done[0] = true;
            }
        });
        Msgbox.register(b.show());
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!done[0]) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    break; // the looper quits
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return answer[0];
    }

    public static Activity activityOf(BA ba) {
        if (ba == null)
            return null;
        if (ba.activity != null)
            return ba.activity;
        BA a = ba.getActivityBA();
        if (a.activity != null)
            return a.activity;
        if (ba.processBA != null)
            return ba.processBA.getActivityBA().activity;
        return null;
    }

    // ---- activities, services and subs ----

    public static void StartActivity(BA ba, Object target) {
        Context c = ba.context != null ? ba.context : BA.applicationContext;
        Intent i = intentFor(c, target);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    private static Intent intentFor(Context c, Object target) {
        if (target instanceof IntentWrapper)
            return ((IntentWrapper) target).getObject();
        if (target instanceof Intent)
            return (Intent) target;
        if (target instanceof Class)
            return new Intent(c, (Class<?>) target);
        try {
            return new Intent(c, Class.forName(c.getPackageName() + "." + String.valueOf(target).toLowerCase(BA.cul)));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The process BA of an activity or service module, null before it was first created. */
    public static BA processBAOf(Class<?> cls) {
        try {
            Field f = cls.getDeclaredField("processBA");
            f.setAccessible(true);
            return (BA) f.get(null);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean running(Class<?> cls) {
        try {
            Field f = cls.getDeclaredField("mostCurrent");
            f.setAccessible(true);
            return f.get(null) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean IsPaused(BA ba, Object component) {
        Class<?> cls = (Class<?>) component;
        BA pba = processBAOf(cls);
        return pba == null || !running(cls) || pba.isActivityPaused();
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub, new Object[0]);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg1) {
        return callSub(component, sub, new Object[]{arg1});
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return callSub(component, sub, new Object[]{arg1, arg2});
    }

    private static Object callSub(Object component, String sub, Object[] args) {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA().raiseEvent2(null, true, sub, false, args);
        BA pba = processBAOf((Class<?>) component);
        if (pba == null)
            return null;
        return pba.raiseEvent2(null, true, sub, false, args);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg1) {
        callSubDelayed(ba, component, sub, new Object[]{arg1});
    }

    /**
     * Posts the call. A class instance gets it on the next message; an activity that is not in
     * front is brought up and a service that is not running is started, and the call runs once it
     * was created.
     */
    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args) {
        final Object sender = args.length > 0 ? args[0] : null;
        if (component instanceof B4AClass) {
            BA.handler.post(new Runnable() {
                public void run() {
                    ((B4AClass) component).getBA().raiseEvent2(sender, true, sub, false, args);
                }
            });
            return;
        }
        final Class<?> cls = (Class<?>) component;
        BA.handler.post(new Runnable() {
            public void run() {
                Runnable call = new Runnable() {
                    public void run() {
                        processBAOf(cls).raiseEvent2(sender, true, sub, false, args);
                    }
                };
                BA pba = processBAOf(cls);
                if (pba != null && running(cls) && !pba.isActivityPaused()) {
                    call.run();
                    return;
                }
                Context c = BA.applicationContext;
                Intent i = new Intent(c, cls);
                if (Service.class.isAssignableFrom(cls)) {
                    c.startService(i);
                } else {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    c.startActivity(i);
                }
                pending(cls).add(call);
            }
        });
    }

    private static final java.util.HashMap<Class<?>, java.util.ArrayList<Runnable>> pendingCalls =
            new java.util.HashMap<Class<?>, java.util.ArrayList<Runnable>>();

    private static java.util.ArrayList<Runnable> pending(Class<?> cls) {
        java.util.ArrayList<Runnable> l = pendingCalls.get(cls);
        if (l == null) {
            l = new java.util.ArrayList<Runnable>();
            pendingCalls.put(cls, l);
        }
        return l;
    }

    /** Called by the runtime when a module comes to front or was created: runs its waiting calls. */
    public static void runPendingCalls(Class<?> cls) {
        java.util.ArrayList<Runnable> l = pendingCalls.remove(cls);
        if (l != null)
            for (Runnable r : l)
                BA.handler.post(r);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.registerWaitFor(event, ba, rs, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resumeSub(ba, rs, new Object[0]);
            }
        }, Math.max(0, ms));
    }

    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA.raiseCompleteEvent(rs, value);
            }
        });
    }

    public static void ExitApplication() {
        BA.exitApplication();
    }

    public static anywheresoftware.b4a.objects.B4AException LastException(BA ba) {
        anywheresoftware.b4a.objects.B4AException e = new anywheresoftware.b4a.objects.B4AException();
        BA b = ba.processBA != null ? ba.processBA : ba;
        e.setObject(b.getLastException() != null ? b.getLastException() : ba.getLastException());
        return e;
    }

    // ---- numbers, text and sizes ----

    public static boolean Not(boolean b) {
        return !b;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s.trim());
            return s.trim().length() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static int DipToCurrent(int dip) {
        return (int) (Density * dip);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (screenSize(ba, true) * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (screenSize(ba, false) * percent / 100);
    }

    private static int screenSize(BA ba, boolean width) {
        BA a = ba.getActivityBA();
        android.view.View v = a.vg != null ? a.vg : ba.vg;
        if (v != null && (width ? v.getWidth() : v.getHeight()) > 0)
            return width ? v.getWidth() : v.getHeight();
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static String NumberFormat(double number, int minInt, int maxFrac) {
        return NumberFormat2(number, minInt, maxFrac, 0, true);
    }

    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        return f.format(number);
    }

    /** $"${x}"$ with no format: the value as B4A prints it. */
    public static String SmartStringFormatter(String format, Object value) {
        // Only an empty format and n are handled; any other format, such as Date or Time, gives
        // the plain value here, while B4A formats it.
        if (format.length() == 0)
            return BA.ObjectToString(value);
        if (format.equalsIgnoreCase("n"))
            return NumberFormat(BA.ObjectToNumber(value), 0, 2);
        return BA.ObjectToString(value);
    }

    // ---- bitmaps ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        InputStream in = File.OpenInput(dir, fileName).getObject();
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            Bitmap bmp = BitmapFactory.decodeStream(in, null, o);
            if (bmp == null)
                throw new java.io.IOException("Error loading bitmap: " + fileName);
            float scale = Math.min(1f, Math.min((float) maxWidth / bmp.getWidth(), (float) maxHeight / bmp.getHeight()));
            if (scale < 1f)
                bmp = Bitmap.createScaledBitmap(bmp, Math.max(1, (int) (bmp.getWidth() * scale)),
                        Math.max(1, (int) (bmp.getHeight() * scale)), true);
            b.setObject(bmp);
        } finally {
            in.close();
        }
        return b;
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, new Object[]{arg1, arg2});
    }

    /** The object that raised the event being handled (for a view event, the view). */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }
}
