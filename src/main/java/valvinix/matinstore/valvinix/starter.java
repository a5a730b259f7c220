/*
 * Boots the shared B4A runtime for the process and relays Android service lifecycle calls to this
 * module's event subs. A receiver restarts the service with the received intent wrapped inside.
 * onCreate builds the static processBA only once per process: it runs main's process globals and
 * loads the subs. It then raises service_create, either right away or, when StarterHelper defers
 * it, from a runnable queued by onStartCommand together with the first start. handleStart picks
 * how to call service_start from that sub's parameters. The module's own service_create sets the
 * cache folder and initializes mcode.
 */
package valvinix.matinstore.valvinix;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;


import java.lang.reflect.Method;

public class starter extends Service {
    /**
     * Passes the original intent under the extra "b4a_internal_intent", so the started service can
     * still reach what the receiver got.
     */
    public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }

    }

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
     */
    static starter mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mostCurrent = this;
        // The static processBA outlives a destroyed service, so a recreated service reuses it and
        // does not rerun process globals or reload the subs.
        if (processBA == null) {
            processBA = new BA(this, null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls main.initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked and aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main")
                        .getMethod("initializeProcessGlobals").invoke(null, new Object[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart reads to find service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.starter", processBA, _service, Common.Density);
        }
        // Only a true result raises service_create here; otherwise it is raised by the deferred
        // runnable in onStartCommand, just before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The older start callback reuses onStartCommand with zero flags and id.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A false result means the start was not run now and has to wait, so both create and start
        // go into one queued runnable.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) {
            // the starter service is not created yet: run this once it is
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    // Clears the wait only after create and start have run.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky, so Android does not restart the service by itself after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        // No such sub means the start does nothing.
        Method m = processBA.htSubs.get("service_start");
        if (m != null) {
            // A sub that takes a parameter gets the starting intent wrapped; _service_start below
            // takes one, so this branch runs.
            if (m.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
        // The destroy sub runs before service and mostCurrent are cleared, so it still sees them
        // set.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered.
        return null;
    }


    public Common __c = null;
    /** The folder of the image cache, read by mycode and imagedownloader. */
    public static String _sharedfolder = "";

    public static String _process_globals() throws Exception {
        _sharedfolder = "";
        return "";
    }

    /** Runs before any other module: sets the cache folder and opens the database and settings. */
    public static String _service_create() throws Exception {
        // The app's internal files folder.
        _sharedfolder = Common.File.getDirInternal();
        mcode._initialize(processBA);
        return "";
    }

    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }
}
