// Stand-in for the B4A runtime's ServiceHelper: the starter service is created before any other
// module runs; activities and services that start earlier wait for it.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    /**
     * This stub has an empty body, so a service that is in foreground mode stays there, unlike
     * B4A, where this call takes the service out of automatic foreground mode.
     */
    public void StopAutomaticForeground() {
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static boolean starterRequested;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        private static boolean ready(Context c) {
            if (starterCreated)
                return true;
            try {
                Class<?> starter = Class.forName(c.getPackageName() + ".starter");
                if (!starterRequested) {
                    starterRequested = true;
                    c.startService(new Intent(c, starter));
                }
                return false;
            } catch (ClassNotFoundException e) {
                return true;
            }
        }

        /** True when the activity can go on now; else its layout wait runs once starter was created. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isTaskRoot) {
            if (ready(activity.getApplicationContext()))
                return true;
            waiting.add(waitForLayout);
            return false;
        }

        /** True when the service's create event can be raised now. */
        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            if (isStarter) {
                starterCreated = true;
                BA.handler.post(new Runnable() {
                    public void run() {
                        ArrayList<Runnable> l = new ArrayList<Runnable>(waiting);
                        waiting.clear();
                        for (Runnable r : l)
                            r.run();
                    }
                });
                return true;
            }
            return ready(processBA.context);
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (starterCreated) {
                handleStart.run();
                return true;
            }
            return false;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
            // This stub ignores the foreground flag and the class and always calls startService,
            // unlike B4A, which starts the service in foreground mode when the flag asks for it on
            // newer Android versions.
            context.startService(intent);
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }
    }
}
