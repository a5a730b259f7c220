package valvinix.matinstore.valvinix;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the system's part for the tests and the start: launches main, runs the main looper (its
 * clock too, for Sleep and the layout wait), creates the activities and services the app asks
 * for (pausing the activity below, resuming it when the top one finishes, finishing them all for a
 * start that clears the task), and can draw the top window to a PNG and list the texts on it.
 */
public class AppHost {
    /**
     * The last entry is the top activity; only it is resumed.
     */
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Every class started, in order and with repeats. Its size also serves as the next startId.
     */
    private final ArrayList<Class<?>> started = new ArrayList<>();

    public static AppHost launch() {
        AppHost host = new AppHost();
        // One step creates main and runs its first due messages.
        host.startActivity(new Intent(RuntimeEnvironment.getApplication(), main.class));
        host.step();
        return host;
    }

    /** One round: due messages, 20 ms of clock, then the activities and services asked for. */
    public void step() {
        // Runs the due messages and moves the looper clock on by 20 ms. Services are started
        // before activities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent i; (i = app.getNextStartedService()) != null; )
            startService(i);
        for (Intent i; (i = app.getNextStartedActivity()) != null; )
            startActivity(i);
        // Walks from the top down, so removing an entry never shifts one not yet visited.
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = stack.get(k);
            if (c.get().isFinishing()) {
                boolean top = k == stack.size() - 1;
                if (top)
                    c.pause();
                c.stop().destroy();
                stack.remove(k);
                // The one below becomes the top again only when the top itself is the one removed.
                if (top && !stack.isEmpty())
                    stack.get(stack.size() - 1).resume();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        Class<? extends Activity> cls = (Class<? extends Activity>) classOf(intent);
        if (cls == null)
            return;
        // A top that is already finishing is not paused here.
        if (!stack.isEmpty() && !top().isFinishing())
            stack.get(stack.size() - 1).pause();
        // Clearing the task marks every earlier activity finishing; the next step destroys them.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            for (ActivityController<? extends Activity> c : stack)
                c.get().finish();
        started.add(cls);
        // setup takes the new activity through create, start and resume.
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        Class<? extends Service> cls = (Class<? extends Service>) classOf(intent);
        if (cls == null)
            return;
        started.add(cls);
        ServiceController<? extends Service> c = services.get(cls);
        // One instance per service class: later starts only deliver another start command to it.
        if (c == null) {
            c = Robolectric.buildService(cls, intent).create();
            services.put(cls, c);
        }
        c.withIntent(intent).startCommand(0, started.size());
    }

    /**
     * Implicit intents, or ones naming a class that cannot be loaded, are skipped.
     */
    private static Class<?> classOf(Intent intent) {
        if (intent.getComponent() == null)
            return null;
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Steps until the condition holds; false when it did not within the time limit. */
    public boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        // The limit is wall-clock time; each round also moves the looper clock on by 20 ms.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean())
                return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last check after the time has run out.
        return condition.getAsBoolean();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public boolean wasStarted(Class<?> cls) {
        return started.contains(cls);
    }

    /** The texts of the visible text views of the top window, in view order. */
    public List<String> texts() {
        ArrayList<String> out = new ArrayList<>();
        collect(top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not visible hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Draws the top window into target/name.png (needs the native graphics mode). */
    public File screenshot(String name) throws Exception {
        View root = top().getWindow().getDecorView();
        // createBitmap rejects a zero width or height, for example for a window not yet laid out.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // Relative to the working directory; the target folder must already exist.
        File f = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Answers the next dialog by tapping its button (DialogInterface.BUTTON_POSITIVE ...), from
     * another thread that posts the tap to the main looper until a dialog shows: call it before
     * the tap that opens a modal Msgbox2, which waits in its own message loop.
     */
    public void answerDialog(int which) {
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        Thread t = new Thread(() -> {
            long end = System.currentTimeMillis() + 20000;
            // Stops posting after 20 s, or once a dialog has been answered.
            while (!done.get() && System.currentTimeMillis() < end) {
                main.post(() -> {
                    android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
                    // done is checked again on the main thread, because taps already posted can
                    // run after the first one. The dialog gets exactly one tap.
                    if (!done.get() && d != null && d.isShowing()) {
                        done.set(true);
                        d.getButton(which).performClick();
                    }
                });
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread, so a dialog that never shows does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /** Runs SQL on the store's server stand-in through its legacy call: rows as JSON, or "No Result". */
    public static String serverSql(String sql) throws Exception {
        javax.net.ssl.HttpsURLConnection c = (javax.net.ssl.HttpsURLConnection)
                new java.net.URL("https://api.store-host.example/storeservice.asmx/GetAndroid").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("Query=" + sql + "&apikey1=YOUR_API_KEY").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String reply = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        if (reply.startsWith("marker1396"))
            throw new IllegalStateException(reply);
        return reply;
    }

    /** Takes the next activity the app asked for, without starting it: its class, or null. */
    public Class<?> takeStarted() {
        // The intent is consumed, so a later step will not start that activity.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : classOf(i);
    }

    /** Taps the first shown view on the top window with this text (see below). */
    public void tapText(String text) {
        tapText(top().getWindow().getDecorView(), text);
    }

    /** Taps the first shown view under root with this text, or its nearest parent that takes taps. */
    public void tapText(View root, String text) {
        View v = withText(root, text);
        if (v == null)
            throw new AssertionError("nothing shows " + text);
        // Climbs to the nearest ancestor with a click listener. If none has one, it taps the
        // outermost view reached.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the visible view of the top window that shows this text. */
    public void tap(String text) {
        view(text).performClick();
    }

    /** The visible view of the top window that shows this text. */
    public View view(String text) {
        View v = withText(top().getWindow().getDecorView(), text);
        if (v == null)
            throw new AssertionError("no view shows " + text);
        return v;
    }

    /**
     * Depth-first in child order; matches only the exact, whole text.
     */
    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    return f;
            }
        return null;
    }
}
