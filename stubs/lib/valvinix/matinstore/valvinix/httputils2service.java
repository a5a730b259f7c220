// Stands in for the B4X library OkHttpUtils2: its HttpUtils2Service service module, as B4A compiles it into the app.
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

/**
 * Runs the jobs: SubmitJob(job) sends the job's request through the OkHttp client (on OkHttp's
 * threads); the reply comes back on the main thread as hc_ResponseSuccess / hc_ResponseError, which
 * fill the job and raise JobDone(job) on the job's target with CallSubDelayed2.
 */
public class httputils2service extends Service {
    public static class httputils2service_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (httputils2service) OnReceive **");
            Intent in = new Intent(context, httputils2service.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }

    }

    static httputils2service mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return httputils2service.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.httputils2service");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main")
                        .getMethod("initializeProcessGlobals").invoke(null, new Object[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.httputils2service", processBA, _service, Common.Density);
        }
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (httputils2service) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) {
            // the starter service is not created yet: run this once it is
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (httputils2service) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        return Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (httputils2service) Start **");
        Method m = processBA.htSubs.get("service_start");
        if (m != null) {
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
        BA.LogInfo("** Service (httputils2service) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public Common __c = null;
    public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
    public static anywheresoftware.b4a.objects.collections.Map _taskidtojob = null;
    public static int _taskcounter = 0;

    public static String _process_globals() throws Exception {
        _hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
        _taskidtojob = new anywheresoftware.b4a.objects.collections.Map();
        _taskcounter = 0;
        return "";
    }

    public static String _service_create() throws Exception {
        // jobs still running keep their entries when the service is created again
        if (_hc.IsInitialized() == false) {
            _hc.Initialize("hc");
        }
        if (_taskidtojob.IsInitialized() == false) {
            _taskidtojob.Initialize();
        }
        return "";
    }

    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    public static String _submitjob(httpjob _job) throws Exception {
        if (_hc.IsInitialized() == false || _taskidtojob.IsInitialized() == false) {
            _service_create();
        }
        _taskcounter = (int) (_taskcounter + 1);
        _taskidtojob.Put((Object) (_taskcounter), (Object) (_job));
        _job._response = null;
        try {
            _hc.Execute(processBA, _job._getrequest(), _taskcounter);
        } catch (Exception e10) {
            // a request that cannot be sent (a bad address) fails the job instead of the caller
            processBA.setLastException(e10);
            _taskidtojob.Remove((Object) (_taskcounter));
            _completejob(_job, Common.False, String.valueOf(e10));
        }
        return "";
    }

    public static String _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response, int _taskid) throws Exception {
        httpjob _job = null;
        _job = (httpjob) (_taskidtojob.Remove((Object) (_taskid)));
        if (_job == null) {
            return "";
        }
        // The reply body is not written to a file: the job completes at once with the body held in
        // the response, while OkHttpUtils2 first streams the body into a file in its temp folder
        // and raises JobDone only when that stream ends.
        _job._response = _response;
        _completejob(_job, Common.True, "");
        return "";
    }

    public static String _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response, String _reason, int _statuscode, int _taskid) throws Exception {
        httpjob _job = null;
        _job = (httpjob) (_taskidtojob.Remove((Object) (_taskid)));
        if (_job == null) {
            return "";
        }
        // the reply of a failed status is kept, and its body (or the reason) is the error message
        _job._response = _response;
        if (_response != null && _response.getBody().length > 0) {
            _reason = _response.GetString();
        }
        _completejob(_job, Common.False, _reason);
        return "";
    }

    public static String _completejob(httpjob _job, boolean _success, String _errormessage) throws Exception {
        _job._success = _success;
        _job._errormessage = _errormessage;
        Common.CallSubDelayed2(processBA, _job._target, "JobDone", _job);
        return "";
    }
}
