/*
 * Android service that acts as the network layer of a store client. Its subs post requests to the
 * server set in mcode._s, wait for the reply and parse the JSON. They copy the data into lists
 * held by mcode and mycode and into local SQL tables, then ask the matching activity to redraw
 * through CallSubDelayed. Most requests create their own httpjob and run as resumable state
 * machines that return at WaitFor and continue when that job's jobdone event arrives; three subs
 * instead reuse the static _jobinternet and are answered in _jobdone, which branches on the job
 * name. The lifecycle methods create the shared processBA once per process and raise
 * service_create and service_start, deferring both until the starter service is ready. Some
 * loaders chain onward: start-up data flows from Getsetting_New through three loaders to main's
 * NextPage, and notifications lead to the account-state request for registered users.
 */
package valvinix.matinstore.valvinix;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;

/**
 * Service whose instance holds the ServiceHelper and the module reference fields, while the
 * request subs and their state classes are static and share processBA and _jobinternet.
 */
public class service_conection extends Service {
    /**
     * Receiver that forwards a broadcast to this service. A new intent aimed at service_conection
     * carries the received one under the extra b4a_internal_intent, and StarterHelper starts the
     * service from the receiver's context. When the broadcast intent is null, the service is
     * started with no extra.
     */
    public static class service_conection_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (service_conection) OnReceive **");
            Intent in = new Intent(context, service_conection.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }

    }

    /**
     * The running instance, set first in onCreate and set back to null in onDestroy. Static subs
     * read instance fields such as _service and _mcode through it, so a call made while no
     * instance exists fails with a null reference.
     */
    static service_conection mostCurrent;
    /**
     * Process-wide runtime object, created by the first onCreate and kept for later service
     * instances. Every event, WaitFor, Sleep and CallSubDelayed in this class goes through it.
     */
    public static BA processBA;
    /**
     * Helper bound to the current instance and rebuilt in each onCreate; _service_start uses it to
     * leave automatic foreground mode.
     */
    private ServiceHelper _service;

    /**
     * Returns the class object that stands for this module. Jobs created here pass it as their
     * target, and the chained call to GetVaziatHesab names this module through it.
     */
    public static Class<?> getObject() {
        return service_conection.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mostCurrent = this;
        // Runtime setup runs only while processBA is still null, so a service recreated in the
        // same process reuses the existing processBA, globals and sub table.
        if (processBA == null) {
            processBA = new BA(this, null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.service_conection");
            // In shell mode the runtime gets the SHELL event before the globals load; outside
            // shell mode this step is skipped.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            // Process globals are set up by calling main's static initializeProcessGlobals, found
            // by reflection from the package name. If the class or method cannot be found or the
            // call throws, the exception is rethrown unchecked and service creation fails.
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main")
                        .getMethod("initializeProcessGlobals").invoke(null, new Object[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Loads the sub table (htSubs) for this class, which handleStart later searches for
            // service_start.
            processBA.loadHtSubs(this.getClass());
            // ServiceHelper's static setup belongs to the same one-time per-process block.
            ServiceHelper.init();
        }
        // The helper and the processBA back-reference are refreshed on every onCreate, including
        // when processBA already existed.
        _service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
            // In shell mode the runtime receives the CREATE event with the module name, processBA,
            // the helper and the screen density.
            processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.service_conection", processBA, _service, Common.Density);
        }
        // When the starter service is already up, the paused flag is cleared and service_create is
        // raised here. Otherwise both steps are left to the deferred runnable that onStartCommand
        // queues.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (service_conection) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        // Hooks registered under oncreate run last, after service_create may have been raised.
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The older start callback forwards to onStartCommand with flags and startId set to 0, so
        // both entry points take the same path.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // When StarterHelper.onStartCommand returns true, the start is handled through the
        // runnable passed in, which calls handleStart. On false, the branch below queues a
        // runnable that performs create and start together.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) {
            // the starter service is not created yet: run this once it is
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    // The deferred path repeats what onCreate skipped: it clears the paused flag
                    // and raises service_create before handleStart, so on this path service_start
                    // never runs ahead of service_create.
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (service_conection) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    // The wait entry is removed once the deferred create and start have run.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        // onstartcommand hooks receive the intent, flags and startId after the start has been
        // handled or queued.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY tells Android not to recreate the service on its own after the process
        // is killed; it returns only on a new start request.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Raises service_start only when the sub table has an entry for it. The sub's parameter count
     * decides whether the start intent is wrapped and passed.
     */
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (service_conection) Start **");
        Method m = processBA.htSubs.get("service_start");
        if (m != null) {
            // _service_start below takes an IntentWrapper, so this branch runs. StarterHelper
            // turns the raw intent, which may carry the b4a_internal_intent extra set by the
            // receiver, into that wrapper.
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
        BA.LogInfo("** Service (service_conection) Destroy **");
        // service_destroy is raised before processBA.service and mostCurrent are cleared, so the
        // sub can still reach the instance. After that the module is marked paused and the
        // ondestroy hooks run.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is used only through start requests.
        return null;
    }

    /**
     * References to other modules are null in every new instance. The subs read them as
     * mostCurrent._mcode, mostCurrent._act_showkala and so on, so these fields must hold the
     * modules before a request or loader sub runs.
     */
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public act_dastebandi _act_dastebandi = null;
    public act_home _act_home = null;
    public mcode _mcode = null;
    public act_listkaladefault _act_listkaladefault = null;
    public act_camera _act_camera = null;
    public act_imageslideshow _act_imageslideshow = null;
    public act_listkalamahboob _act_listkalamahboob = null;
    public act_listkalamontakhab _act_listkalamontakhab = null;
    public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
    public act_mysefaresh _act_mysefaresh = null;
    public act_newaddress _act_newaddress = null;
    public act_notif _act_notif = null;
    public act_qavanin _act_qavanin = null;
    public act_regcode _act_regcode = null;
    public act_regmobile _act_regmobile = null;
    public act_regusername _act_regusername = null;
    public act_reptakhfifat _act_reptakhfifat = null;
    public act_rizfactorshow _act_rizfactorshow = null;
    public act_sabadkharid _act_sabadkharid = null;
    public act_sabtfaktor _act_sabtfaktor = null;
    public act_search _act_search = null;
    public act_selectshobe _act_selectshobe = null;
    public act_selpayment _act_selpayment = null;
    public act_showkala _act_showkala = null;
    public act_showmaindastebandi _act_showmaindastebandi = null;
    public act_tamas _act_tamas = null;
    public act_ticket_image _act_ticket_image = null;
    public act_ticketlist _act_ticketlist = null;
    public act_ticketsend _act_ticketsend = null;
    public act_update _act_update = null;
    public dbutils _dbutils = null;
    public firebasemessaging _firebasemessaging = null;
    public imagedownloader _imagedownloader = null;
    public mycode _mycode = null;
    public starter _starter = null;
    public newinst2 _newinst2 = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
    /**
     * The one long-lived job, shared by _getkalasearch, _getshobe and _sendquery. It carries one
     * _jobname at a time, and _jobdone dispatches on that name when the reply arrives.
     */
    public static httpjob _jobinternet = null;

    /**
     * Only creates the shared job; _service_create initializes it later, so _jobinternet should
     * not be posted on before the service has been created.
     */
    public static String _process_globals() throws Exception {
        _jobinternet = new httpjob();
        return "";
    }

    /**
     * Initializes the shared job with the name jobInternet and this module as target, so its
     * jobdone event is handled by _jobdone here. The three shared-job subs overwrite that name
     * before each post.
     */
    public static String _service_create() throws Exception {
        _jobinternet._initialize(processBA, "jobInternet", service_conection.getObject());
        return "";
    }

    /**
     * The start intent is not read; the sub only stops automatic foreground mode on the current
     * instance's helper, which needs mostCurrent to be set.
     */
    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        mostCurrent._service.StopAutomaticForeground();
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    /**
     * Starts the AddComments state machine. Calling resume with no result runs state 0 at once,
     * which posts the request and returns at WaitFor, so this call returns before the server
     * answers.
     */
    public static void _addcomments(Map _m) throws Exception {
        ResumableSub_AddComments rsub = new ResumableSub_AddComments(null, _m);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for posting a comment. state holds the next step; each case sets the following
     * state and breaks back into the loop, and the loop is left only at WaitFor or at state -1. On
     * success the path is 0 post, 11 take job, 1 success check, 3 parse, 4 status test, 6 or 8, 9
     * hide dialog, 10 release.
     */
    public static class ResumableSub_AddComments extends BA.ResumableSub {
        public ResumableSub_AddComments(service_conection parent, Map _m) {
            // Every caller in this class passes null for parent. The later parent.mostCurrent
            // reads are static field reads, which Java resolves from the declared type without
            // dereferencing parent, so the null does not throw.
            this.parent = parent;
            this._m = _m;
        }

        service_conection parent;
        Map _m;
        httpjob _j = null;
        Map _gdata = null;
        JSONParser _js = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        // A fresh job is made per call, with an empty name and this module as
                        // target; its empty name matches none of the names in _jobdone's switch.
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/AddComment", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        // The apiKey header is set through _getrequest after the post call; every
                        // request sub in this class sets the header in that order.
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        // WaitFor registers this object for the jobdone event of _j. The state is
                        // set to 11 before returning, so the next resume continues with the reply.
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 11;
                        return;
                    case 11:
                        this.state = 1;
                        // The event's first argument is the finished job, which replaces _j.
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 10;
                        // A failed job goes straight to state 10, where only the job is released
                        // and the body is never read.
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _gdata = new Map();
                        _js = new JSONParser();
                        // The body must be a JSON object; NextObject returns it as a Map keyed by
                        // the server's names.
                        _js.Initialize(_j._getstring());
                        _gdata = _js.NextObject();
                        break;
                    case 4:
                        this.state = 9;
                        // equals(200) boxes 200 to an Integer, so the test passes only when the
                        // parser produced an Integer 200. A status read as the text "200" or as a
                        // Long would take the error branch.
                        if (_gdata.Get("status").equals(200)) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        break;
                    case 6:
                        this.state = 9;
                        // On status 200 the product page refreshes by running act_showkala's
                        // Activity_Resume through the message queue.
                        Common.CallSubDelayed(processBA, parent.mostCurrent._act_showkala.getObject(), "Activity_Resume");
                        break;
                    case 8:
                        this.state = 9;
                        // Any status other than 200 shows the comment-failure toast.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نظر شما با اشکال مواجه شد"), true);
                        break;
                    case 9:
                        this.state = 10;
                        // Both status branches meet here to hide the progress dialog.
                        Common.ProgressDialogHide();
                        break;
                    case 10:
                        this.state = -1;
                        // The job is released on every path that reaches the end, success or
                        // failure.
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Starts CheckUser, which looks up what the server holds for mcode._mobile.
     */
    public static void _checkuser() throws Exception {
        ResumableSub_CheckUser rsub = new ResumableSub_CheckUser(null);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for the user lookup. An empty reply clears every karbar entry, and a non-empty
     * reply is parsed as a JSON object whose name and address fill the first two entries. Both
     * paths save the mobile number, reload settings and move act_regcode to NextPage; a failed job
     * only releases.
     */
    public static class ResumableSub_CheckUser extends BA.ResumableSub {
        public ResumableSub_CheckUser(service_conection parent) {
            this.parent = parent;
        }

        /**
         * loopLimit and loopStep hold the bounds of the clearing loop, which is spread over states
         * 16, 9 and 17.
         */
        int loopLimit;
        int loopStep;
        service_conection parent;
        httpjob _j = null;
        Map _m = null;
        int _i = 0;
        JSONParser _js = null;
        Map _mdata = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _m = new Map();
                        _m.Initialize();
                        // The phone number in mcode._mobile is the only field sent.
                        _m.Put("phoneNumber", parent.mostCurrent._mcode._mobile);
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/GetUser", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 15;
                        return;
                    case 15:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 14;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        // The raw body is logged before it is tested.
                        Common.LogImpl("17208973", "CheckUser= " + _j._getstring(), 0);
                        break;
                    case 4:
                        this.state = 13;
                        // Only exactly empty text takes the clearing path; any other text, even a
                        // single space, is parsed as JSON in state 12.
                        if (_j._getstring().equals("")) {
                            this.state = 6;
                        } else {
                            this.state = 12;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        // The mobile number is written to FldMob in TblSetting before
                        // _load_setting reloads the settings.
                        parent.mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldMob = '" + parent.mostCurrent._mcode._mobile + "'");
                        parent.mostCurrent._mcode._load_setting(processBA);
                        break;
                    case 7:
                        // loop over karbar, clearing every entry
                        this.state = 10;
                        this.loopStep = 1;
                        // loopLimit is the last index. With a karbar of length 3 it is 2, so _i
                        // takes 0, 1 and 2; with an empty array it is -1 and state 16 exits at
                        // once.
                        this.loopLimit = parent.mostCurrent._mcode._karbar.length - 1;
                        _i = 0;
                        this.state = 16;
                        break;
                    case 9:
                        this.state = 17;
                        parent.mostCurrent._mcode._karbar[_i] = "";
                        break;
                    case 10:
                        this.state = 13;
                        // After every entry is cleared, act_regcode is asked for NextPage through
                        // the message queue.
                        Common.CallSubDelayed(processBA, parent.mostCurrent._act_regcode.getObject(), "NextPage");
                        break;
                    case 12:
                        this.state = 13;
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        _mdata = new Map();
                        _mdata = _js.NextObject();
                        parent.mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldMob = '" + parent.mostCurrent._mcode._mobile + "'");
                        parent.mostCurrent._mcode._load_setting(processBA);
                        // Only the first two entries are filled, from fldName and fldAddress; any
                        // further entries keep what they held before.
                        parent.mostCurrent._mcode._karbar[0] = BA.ObjectToString(_mdata.Get("fldName"));
                        parent.mostCurrent._mcode._karbar[1] = BA.ObjectToString(_mdata.Get("fldAddress"));
                        Common.CallSubDelayed(processBA, parent.mostCurrent._act_regcode.getObject(), "NextPage");
                        break;
                    case 13:
                        this.state = 14;
                        break;
                    case 14:
                        this.state = -1;
                        _j._release();
                        break;
                    case 16:
                        this.state = 10;
                        // Loop test for both step directions. loopStep is 1 here, so only the
                        // first clause matters: the loop continues while _i <= loopLimit and
                        // otherwise leaves for state 10.
                        if ((loopStep > 0 && _i <= loopLimit) || (loopStep < 0 && _i >= loopLimit)) {
                            this.state = 9;
                        }
                        break;
                    case 17:
                        this.state = 16;
                        // Advances the index and returns to the test in state 16.
                        _i = _i + loopStep;
                        break;
                }
            }
        }
    }

    /**
     * Replaces the local TblKala table with the rows in _l. All rows are deleted first, and then
     * the maps are inserted through dbutils._insertmaps. When selling beyond stock is off and
     * whidebmande is set, rows with FldMande of 0 or less are removed afterwards, and the progress
     * dialog is hidden at the end.
     */
    public static String _loadgetarticle(List _l) throws Exception {
        List _ll = null;
        _ll = new List();
        mostCurrent._mcode._saveupdate(processBA, "Delete From TblKala");
        mostCurrent._dbutils._insertmaps(processBA, mostCurrent._mcode._sql1, "TblKala", _l);
        // forooshbishazmojoodi is compared with the text "0" that NumberToString(0) gives; any
        // other value, such as "1", skips the stock filter.
        if (mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) {
            if (mostCurrent._mcode._whidebmande) {
                mostCurrent._mcode._saveupdate(processBA, "Delete from TblKala Where FldMande <= 0");
            }
        }
        Common.ProgressDialogHide();
        return "";
    }

    /**
     * Starts GetArticle, which downloads the full article list into TblKala.
     */
    public static void _getarticle() throws Exception {
        ResumableSub_GetArticle rsub = new ResumableSub_GetArticle(null);
        rsub.resume(processBA, null);
    }

    /**
     * Posts imei as an empty field to Article/GetAllArticle. On success the body is parsed as a
     * JSON array and handed to _loadgetarticle; on failure only the job is released.
     */
    public static class ResumableSub_GetArticle extends BA.ResumableSub {
        public ResumableSub_GetArticle(service_conection parent) {
            this.parent = parent;
        }

        service_conection parent;
        httpjob _j = null;
        Map _m = null;
        List _gdata = null;
        JSONParser _js = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _m = new Map();
                        _m.Initialize();
                        _m.Put("imei", "");
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Article/GetAllArticle", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 4;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _gdata = new List();
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        // The assignment inside the call stores the parsed array in _gdata and
                        // passes that same list on, replacing the empty List made just before.
                        _loadgetarticle(_gdata = _js.NextArray());
                        break;
                    case 4:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Starts GetArticleSearch, which requests the same GetAllArticle endpoint as GetArticle but
     * finishes through _loadgetarticlesearch.
     */
    public static void _getarticlesearch() throws Exception {
        ResumableSub_GetArticleSearch rsub = new ResumableSub_GetArticleSearch(null);
        rsub.resume(processBA, null);
    }

    /**
     * Same request as GetArticle with one extra step: after the parser is set up, the machine
     * sleeps 100 ms (state 6) before reading the array.
     */
    public static class ResumableSub_GetArticleSearch extends BA.ResumableSub {
        public ResumableSub_GetArticleSearch(service_conection parent) {
            this.parent = parent;
        }

        service_conection parent;
        httpjob _j = null;
        Map _m = null;
        List _gdata = null;
        JSONParser _js = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _m = new Map();
                        _m.Initialize();
                        _m.Put("imei", "");
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Article/GetAllArticle", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 4;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _gdata = new List();
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        // Sleep returns control and resumes this object in state 6 after about 100
                        // ms; the parser keeps the body in the meantime.
                        Common.Sleep(processBA, this, 100);
                        this.state = 6;
                        return;
                    case 6:
                        this.state = 4;
                        _loadgetarticlesearch(_gdata = _js.NextArray());
                        break;
                    case 4:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Same table replacement and stock filter as _loadgetarticle, followed by a toast with the
     * item count and a call to act_search's Search_SW with true and 1. The count is the size of _l
     * before the filter, so with 40 rows received of which 5 are out of stock, the toast still
     * shows 40.
     */
    public static String _loadgetarticlesearch(List _l) throws Exception {
        List _ll = null;
        _ll = new List();
        mostCurrent._mcode._saveupdate(processBA, "Delete From TblKala");
        mostCurrent._dbutils._insertmaps(processBA, mostCurrent._mcode._sql1, "TblKala", _l);
        if (mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) {
            if (mostCurrent._mcode._whidebmande) {
                mostCurrent._mcode._saveupdate(processBA, "Delete from TblKala Where FldMande <= 0");
            }
        }
        Common.ProgressDialogHide();
        Common.ToastMessageShow(BA.ObjectToCharSequence("کالاها دریافت شد - " + BA.NumberToString(_l.getSize())), true);
        Common.CallSubDelayed3(processBA, mostCurrent._act_search.getObject(), "Search_SW", true, 1);
        return "";
    }

    /**
     * Starts GetComments for one article code.
     */
    public static void _getcomments(String _articlecode) throws Exception {
        ResumableSub_GetComments rsub = new ResumableSub_GetComments(null, _articlecode);
        rsub.resume(processBA, null);
    }

    /**
     * Posts articleCode to Store/GetComments. The reply is a JSON object whose comments entry is a
     * list of comment maps, which goes to _loadgetcomments.
     */
    public static class ResumableSub_GetComments extends BA.ResumableSub {
        public ResumableSub_GetComments(service_conection parent, String _articlecode) {
            this.parent = parent;
            this._articlecode = _articlecode;
        }

        service_conection parent;
        String _articlecode;
        Map _m = null;
        httpjob _j = null;
        Map _gdata = null;
        JSONParser _js = null;
        List _comments = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _m = new Map();
                        _m.Initialize();
                        _m.Put("articleCode", _articlecode);
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/GetComments", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 4;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _gdata = new Map();
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        _gdata = _js.NextObject();
                        _comments = new List();
                        // The comments entry is wrapped as a List so the loader can read it by
                        // index.
                        _comments = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _gdata.Get("comments"));
                        _loadgetcomments(_comments);
                        break;
                    case 4:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Rebuilds mcode._listcomments from the maps in _gdata, one adapter per comment with every
     * field stored as text, then asks act_showkala to run CreateListComments. The shared list is
     * cleared first, so an empty reply leaves it empty.
     */
    public static String _loadgetcomments(List _gdata) throws Exception {
        List _comments = null;
        Map _adapter = null;
        mcode._adapterlistcomments _cls = null;
        int _i = 0;
        _comments = new List();
        _adapter = new Map();
        mostCurrent._mcode._listcomments.Clear();
        // limit is size minus one, so for 3 comments _i runs from 0 to 2; for an empty list limit
        // is -1 and the loop body never runs.
        final int limit = _gdata.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cls = new mcode._adapterlistcomments();
            _adapter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _gdata.Get(_i));
            _cls.ID = BA.ObjectToString(_adapter.Get("ID"));
            _cls.CommenterName = BA.ObjectToString(_adapter.Get("commenterName"));
            _cls.CommentDate = BA.ObjectToString(_adapter.Get("commentDate"));
            _cls.ArticleCode = BA.ObjectToString(_adapter.Get("articleCode"));
            _cls.Show = BA.ObjectToString(_adapter.Get("show"));
            _cls.CommentText = BA.ObjectToString(_adapter.Get("commentText"));
            _cls.Rate = BA.ObjectToString(_adapter.Get("rate"));
            // Server keys are lower camel case (commenterName, parentId), while the adapter fields
            // start with a capital letter.
            _cls.ParentId = BA.ObjectToString(_adapter.Get("parentId"));
            mostCurrent._mcode._listcomments.Add(_cls);
        }
        Common.CallSubDelayed(processBA, mostCurrent._act_showkala.getObject(), "CreateListComments");
        return "";
    }

    /**
     * Starts GetKalaMahboob for the current phone number.
     */
    public static void _getkalamahboob() throws Exception {
        ResumableSub_GetKalaMahboob rsub = new ResumableSub_GetKalaMahboob(null);
        rsub.resume(processBA, null);
    }

    /**
     * Posts phoneNumber to Store/GetFavoriteArticles and hands the JSON array to
     * _loadgetkalamahboob; the List initialized before parsing is replaced by the parsed one.
     */
    public static class ResumableSub_GetKalaMahboob extends BA.ResumableSub {
        public ResumableSub_GetKalaMahboob(service_conection parent) {
            this.parent = parent;
        }

        service_conection parent;
        httpjob _j = null;
        Map _m = null;
        List _gdata = null;
        JSONParser _js = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _m = new Map();
                        _m.Initialize();
                        _m.Put("phoneNumber", parent.mostCurrent._mcode._mobile);
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/GetFavoriteArticles", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 4;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _gdata = new List();
                        _gdata.Initialize();
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        _loadgetkalamahboob(_gdata = _js.NextArray());
                        break;
                    case 4:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Search through the shared job: it renames the job GetKalaSearch and posts a form string to
     * GetAndroid on mcode._s.Url rather than UrlMain. The call returns at once, and the reply
     * reaches _jobdone's GetKalaSearch branch, which calls _loadgetkalasearch.
     */
    public static String _getkalasearch(String _q) throws Exception {
        _jobinternet._jobname = "GetKalaSearch";
        _jobinternet._poststring("https://" + mostCurrent._mcode._s.Url + "/storeservice.asmx/GetAndroid",
                "Query=" + _q + "&Code=" + mostCurrent._mcode._s.CodeShobe + "&apikey1=" + mostCurrent._mcode._s.ApiKey);
        return "";
    }

    /**
     * Starts GetNotif, which reads the server's notification list.
     */
    public static void _getnotif() throws Exception {
        ResumableSub_GetNotif rsub = new ResumableSub_GetNotif(null);
        rsub.resume(processBA, null);
    }

    /**
     * Sends the notification request and passes the JSON array to _loadgetnotif. That loader
     * stores new notifications and then queues the next start-up step.
     */
    public static class ResumableSub_GetNotif extends BA.ResumableSub {
        public ResumableSub_GetNotif(service_conection parent) {
            this.parent = parent;
        }

        service_conection parent;
        httpjob _j = null;
        List _gdata = null;
        JSONParser _js = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        // The body is an empty string rather than a multipart map.
                        _j._poststring("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/GetNotification", "");
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 4;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _gdata = new List();
                        _gdata.Initialize();
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        _loadgetnotif(_gdata = _js.NextArray());
                        break;
                    case 4:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Starts GetSefaresh for the current phone number.
     */
    public static void _getsefaresh() throws Exception {
        ResumableSub_GetSefaresh rsub = new ResumableSub_GetSefaresh(null);
        rsub.resume(processBA, null);
    }

    /**
     * Posts phoneNumber to Order/GetOrderByPhoneNumber; the JSON array of orders goes to
     * _loadgetsefaresh.
     */
    public static class ResumableSub_GetSefaresh extends BA.ResumableSub {
        public ResumableSub_GetSefaresh(service_conection parent) {
            this.parent = parent;
        }

        service_conection parent;
        httpjob _j = null;
        Map _m = null;
        List _gdata = null;
        JSONParser _js = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _m = new Map();
                        _m.Initialize();
                        _m.Put("phoneNumber", parent.mostCurrent._mcode._mobile);
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Order/GetOrderByPhoneNumber", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 4;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _gdata = new List();
                        _gdata.Initialize();
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        _loadgetsefaresh(_gdata = _js.NextArray());
                        break;
                    case 4:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Starts GetSefareshRiz for one order number.
     */
    public static void _getsefareshriz(String _shomarefaktor) throws Exception {
        ResumableSub_GetSefareshRiz rsub = new ResumableSub_GetSefareshRiz(null, _shomarefaktor);
        rsub.resume(processBA, null);
    }

    /**
     * Posts the order number as id to Visitor/GetOrderDetail; the array of order lines goes to
     * _loadgetsefareshriz.
     */
    public static class ResumableSub_GetSefareshRiz extends BA.ResumableSub {
        public ResumableSub_GetSefareshRiz(service_conection parent, String _shomarefaktor) {
            this.parent = parent;
            this._shomarefaktor = _shomarefaktor;
        }

        service_conection parent;
        String _shomarefaktor;
        httpjob _j = null;
        Map _m = null;
        List _gdata = null;
        JSONParser _js = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _m = new Map();
                        _m.Initialize();
                        _m.Put("id", _shomarefaktor);
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Visitor/GetOrderDetail", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 4;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _gdata = new List();
                        _gdata.Initialize();
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        _loadgetsefareshriz(_gdata = _js.NextArray());
                        break;
                    case 4:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Starts GetSelectedArticles.
     */
    public static void _getselectedarticles() throws Exception {
        ResumableSub_GetSelectedArticles rsub = new ResumableSub_GetSelectedArticles(null);
        rsub.resume(processBA, null);
    }

    /**
     * Posts an empty body to Store/GetSelectedArticles and loads the array through _loadgetkala
     * under the key montakhab. Parsing and loading run inside a protected block, where catchState
     * 8 sends any exception to a logging step instead of out of resume.
     */
    public static class ResumableSub_GetSelectedArticles extends BA.ResumableSub {
        public ResumableSub_GetSelectedArticles(service_conection parent) {
            this.parent = parent;
        }

        service_conection parent;
        httpjob _j = null;
        JSONParser _js = null;
        List _montakhab = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            _j = new httpjob();
                            _j._initialize(processBA, "", service_conection.getObject());
                            _j._poststring("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/GetSelectedArticles", "");
                            _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                            Common.WaitFor("jobdone", processBA, this, _j);
                            this.state = 11;
                            return;
                        case 11:
                            this.state = 1;
                            _j = (httpjob) result[0];
                            break;
                        case 1:
                            this.state = 10;
                            if (_j._success) {
                                this.state = 3;
                            }
                            break;
                        case 3:
                            this.state = 4;
                            break;
                        case 4:
                            // start of the protected block; failures continue at state 8
                            this.state = 9;
                            this.catchState = 8;
                            this.state = 6;
                            break;
                        case 6:
                            this.state = 9;
                            // While catchState is 8, an exception thrown by the parser or by
                            // _loadgetkala lands in the catch below, which records it and
                            // continues in state 8.
                            this.catchState = 8;
                            _js = new JSONParser();
                            _js.Initialize(_j._getstring());
                            _montakhab = new List();
                            // The parsed array is passed with the key montakhab, so _loadgetkala
                            // saves it under that key and stores it in mcode._listkalamontakhab.
                            _loadgetkala(_montakhab = _js.NextArray(), "montakhab");
                            break;
                        case 8:
                            this.state = 9;
                            // catchState returns to 0, so a later failure, such as one in the
                            // release, is rethrown instead of caught again.
                            this.catchState = 0;
                            Common.LogImpl("15767181", BA.ObjectToString(Common.LastException(processBA)), 0);
                            break;
                        case 9:
                            this.state = 10;
                            this.catchState = 0;
                            break;
                        case 10:
                            this.state = -1;
                            _j._release();
                            break;
                    }
                } catch (Exception e) {
                    // Outside the protected block catchState is 0 and the exception leaves resume.
                    // Inside it, the machine jumps to catchState and stores the exception where
                    // LastException can read it.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts Getsetting_New, which loads the start-up data.
     */
    public static void _getsetting_new() throws Exception {
        ResumableSub_Getsetting_New rsub = new ResumableSub_Getsetting_New(null);
        rsub.resume(processBA, null);
    }

    /**
     * Posts an empty body to Store/StartData2. The reply object holds sGroup, mGroup and setting,
     * loaded in that order by _loadgetgorookala, _loadgetmaingorookala and _loadgetsetting. The
     * last of these calls main's NextPage, so main moves on only after both group lists are
     * stored.
     */
    public static class ResumableSub_Getsetting_New extends BA.ResumableSub {
        public ResumableSub_Getsetting_New(service_conection parent) {
            this.parent = parent;
        }

        service_conection parent;
        httpjob _j = null;
        Map _gdata = null;
        JSONParser _js = null;
        List _sgroup = null;
        List _mgroup = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _j._poststring("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/StartData2", "");
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 4;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _gdata = new Map();
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        // The body must be a JSON object; its three entries are read from this
                        // map.
                        _gdata = _js.NextObject();
                        _sgroup = new List();
                        _sgroup = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _gdata.Get("sGroup"));
                        _loadgetgorookala(_sgroup);
                        _mgroup = new List();
                        _mgroup = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _gdata.Get("mGroup"));
                        _loadgetmaingorookala(_mgroup);
                        // The setting entry is wrapped as a Map for _loadgetsetting.
                        _loadgetsetting((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _gdata.Get("setting")));
                        break;
                    case 4:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Requests the branch list through the shared job named GetShobe. The form holds a SELECT on
     * TblMain for rows whose FldC_Shobe starts with mcode._s.CodeMain, since the LIKE pattern ends
     * in %. With CodeMain 12 the pattern is '12%', which matches 12, 120 and 1234. _jobdone's
     * GetShobe branch handles the reply.
     */
    public static String _getshobe() throws Exception {
        _jobinternet._jobname = "GetShobe";
        _jobinternet._poststring("https://" + mostCurrent._mcode._s.Url + "/storeservice.asmx/GetShobe",
                "Query=" + "SELECT * FROM TblMain Where FldC_Shobe Like '" + mostCurrent._mcode._s.CodeMain + "%'"
                        + "&apikey1=" + mostCurrent._mcode._s.ApiKey);
        return "";
    }

    /**
     * Starts GetTicket for the current phone number.
     */
    public static void _getticket() throws Exception {
        ResumableSub_GetTicket rsub = new ResumableSub_GetTicket(null);
        rsub.resume(processBA, null);
    }

    /**
     * Posts phoneNumber to Store/GetTickets and sends the array of tickets to _loadgetticket.
     */
    public static class ResumableSub_GetTicket extends BA.ResumableSub {
        public ResumableSub_GetTicket(service_conection parent) {
            this.parent = parent;
        }

        service_conection parent;
        httpjob _j = null;
        Map _m = null;
        List _gdata = null;
        JSONParser _js = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _m = new Map();
                        _m.Initialize();
                        _m.Put("phoneNumber", parent.mostCurrent._mcode._mobile);
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/GetTickets", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 4;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        _gdata = new List();
                        _gdata.Initialize();
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        _loadgetticket(_gdata = _js.NextArray());
                        break;
                    case 4:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Starts GetVaziatHesab; _loadgetnotif also queues it by name for registered users.
     */
    public static void _getvaziathesab() throws Exception {
        ResumableSub_GetVaziatHesab rsub = new ResumableSub_GetVaziatHesab(null);
        rsub.resume(processBA, null);
    }

    /**
     * Posts phoneNumber to the same Store/GetUser endpoint as CheckUser and passes the JSON object
     * to _loadgetvaziathesab. A body of 10 characters or fewer is not parsed, so then neither the
     * settings update nor act_home's NextProsess happens.
     */
    public static class ResumableSub_GetVaziatHesab extends BA.ResumableSub {
        public ResumableSub_GetVaziatHesab(service_conection parent) {
            this.parent = parent;
        }

        service_conection parent;
        httpjob _j = null;
        Map _m = null;
        Map _gdata = null;
        JSONParser _js = null;
        String _str = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _m = new Map();
                        _m.Initialize();
                        _m.Put("phoneNumber", parent.mostCurrent._mcode._mobile);
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/GetUser", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 9;
                        return;
                    case 9:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 8;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        // The raw body is logged and then kept in _str for the length test.
                        Common.LogImpl("16422540", "Vaziathesab= " + _j._getstring(), 0);
                        _gdata = new Map();
                        _js = new JSONParser();
                        _str = _j._getstring();
                        break;
                    case 4:
                        this.state = 7;
                        // Length guard on the raw body: "{}" (2 characters) or "null" (4) is
                        // skipped, and any text longer than 10 characters is parsed as a JSON
                        // object.
                        if (_str.length() > 10) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        _js.Initialize(_str);
                        _loadgetvaziathesab(_gdata = _js.NextObject());
                        break;
                    case 7:
                        this.state = 8;
                        break;
                    case 8:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Event sub for the shared job. On success the body is read once, and switchObjectToInt maps
     * _jobname to its position in the list of names, from 0 for GetShobe to 17 for GetComments, or
     * -1 for any other name. After the switch, the progress dialog is hidden and the shared job
     * released whether the job succeeded or not.
     */
    public static String _jobdone(httpjob _j) throws Exception {
        int _i = 0;
        if (_j._success) {
            String _str = _j._getstring();
            // For example, GetKalaSearch gives 2, SendFaktor gives 8 and GetComments gives 17; a
            // name such as jobInternet matches nothing and reaches the default case.
            switch (BA.switchObjectToInt(_j._jobname, "GetShobe", "GetKala", "GetKalaSearch", "GetSefaresh", "GetSefareshRiz",
                    "SendMobile", "SendCodeRegister", "SendNameRegister", "SendFaktor", "SendFaktorOnline", "GetSetting",
                    "GetVaziatHesab", "SendTicket", "GetTicket", "GetNotif", "SendQuery", "SendToken", "GetComments")) {
                case 0: {
                    // GetShobe: No Result shows a toast telling the user to contact support
                    // because the app is not registered, and then the app exits. Any other reply
                    // is the branch list for _loadgetshobe.
                    if (_str.equals("No Result")) {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("این نرم افزار رجیستر نشده است ، لطفا با پشتیبانی تماس بگیرید"), true);
                        Common.ExitApplication();
                    } else {
                        _loadgetshobe(_str);
                    }
                    break;
                }
                case 1: {
                    if (_str.equals("No Result")) {
                        // GetKala with No Result: on page Sabad only the dialog is hidden.
                        // Elsewhere the item list is emptied and originalitemlistkala is pointed
                        // at that same list object, so both names refer to one empty list. Only
                        // page Kala triggers a redraw, on act_listkaladefault.
                        if (mostCurrent._mcode._page.equals("Sabad")) {
                            Common.ProgressDialogHide();
                        } else {
                            Common.ToastMessageShow(BA.ObjectToCharSequence("لیست کالا موجود نمی باشد"), true);
                            Common.ProgressDialogHide();
                            mostCurrent._mcode._listkala.Clear();
                            mostCurrent._mcode._originalitemlistkala = mostCurrent._mcode._listkala;
                            if (mostCurrent._mcode._page.equals("Kala")) {
                                mostCurrent._mcode._originalitemlistkala = mostCurrent._mcode._listkala;
                                Common.CallSubDelayed(processBA, mostCurrent._act_listkaladefault.getObject(), "CreateListView");
                            } else if (mostCurrent._mcode._page.equals("Kala_listi")) {
                            } else if (mostCurrent._mcode._page.equals("Sabad")) {
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    // GetKalaSearch treats a reply as empty when it is exactly No Result or
                    // contains marker1396 anywhere; otherwise the text is parsed by
                    // _loadgetkalasearch.
                    if (_str.equals("No Result") || _str.contains("marker1396")) {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("لیست کالا موجود نمی باشد"), true);
                        Common.ProgressDialogHide();
                        mostCurrent._mcode._listkala.Clear();
                        mostCurrent._mcode._originalitemlistkala = mostCurrent._mcode._listkala;
                        if (mostCurrent._mcode._page.equals("Search")) {
                            Common.CallSubDelayed(processBA, mostCurrent._act_search.getObject(), "CreateListView");
                        }
                    } else {
                        _loadgetkalasearch(_str);
                    }
                    break;
                }
                case 3: {
                    // GetSefaresh and GetSefareshRiz act here only on No Result, with a toast and
                    // hiding the dialog.
                    if (_str.equals("No Result")) {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("سفارشی موجود نمی باشد"), true);
                        Common.ProgressDialogHide();
                    }
                    break;
                }
                case 4: {
                    if (_str.equals("No Result")) {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("فاکتور موجود نمی باشد"), true);
                        Common.ProgressDialogHide();
                    }
                    break;
                }
                case 5: {
                    // SendMobile: No Result gives a connection-error toast, and any other reply
                    // tells the user to wait for the activation SMS.
                    if (_str.equals("No Result")) {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در اتصال"), true);
                    } else {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("منتظر دریافت کد فعالسازی از طریق پیامک باشید"), true);
                    }
                    break;
                }
                case 6: {
                    // SendCodeRegister has three outcomes. No Result is a wrong code and sends
                    // act_regcode to ErrorPage. Ok saves the mobile number and clears every karbar
                    // entry. Any other text saves the number and replaces karbar with the reply's
                    // comma-separated parts, so "A,B,C" gives the three entries A, B and C. Both
                    // accepted cases continue to NextPage.
                    if (_str.equals("No Result")) {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("کد فعالسازی اشتباه است"), true);
                        Common.CallSubDelayed(processBA, mostCurrent._act_regcode.getObject(), "ErrorPage");
                    } else if (_str.equals("Ok")) {
                        mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldMob = '" + mostCurrent._mcode._mobile + "'");
                        mostCurrent._mcode._load_setting(processBA);
                        final int limit = mostCurrent._mcode._karbar.length - 1;
                        // _i was set to 0 where it was declared at the top of the sub, so the loop
                        // starts at index 0.
                        for (; _i <= limit; _i++) {
                            mostCurrent._mcode._karbar[_i] = "";
                        }
                        Common.CallSubDelayed(processBA, mostCurrent._act_regcode.getObject(), "NextPage");
                    } else {
                        mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldMob = '" + mostCurrent._mcode._mobile + "'");
                        mostCurrent._mcode._load_setting(processBA);
                        mostCurrent._mcode._karbar = Regex.Split(",", _str);
                        Common.CallSubDelayed(processBA, mostCurrent._act_regcode.getObject(), "NextPage");
                    }
                    break;
                }
                case 7: {
                    // SendNameRegister: No Result does nothing. Any other reply marks the user as
                    // registered in TblSetting and moves act_regusername on.
                    if (_str.equals("No Result")) {
                    } else {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نام شما با موفقیت انجام شد"), true);
                        mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldRegister = 'Register'");
                        mostCurrent._mcode._load_setting(processBA);
                        Common.CallSubDelayed(processBA, mostCurrent._act_regusername.getObject(), "NextPage");
                    }
                    break;
                }
                case 8: {
                    Common.LogImpl("15636189", _str, 0);
                    // SendFaktor accepts any reply that contains Ok anywhere. The first three
                    // characters are dropped to get the invoice number, so "Ok,2045" stores 2045
                    // in lastfaktor. The cart table is then emptied, the total reset to 0 and
                    // act_selpayment moved to NextPage.
                    if (_str.indexOf("Ok") > -1) {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست شما با موفقیت ارسال گردید"), true);
                        mostCurrent._mcode._saveupdate(processBA, "Delete From TblSabad");
                        mostCurrent._mcode._mablaghkolfaktor = 0L;
                        mostCurrent._mcode._lastfaktor = _str.substring(3);
                        Common.CallSubDelayed(processBA, mostCurrent._act_selpayment.getObject(), "NextPage");
                    } else {
                        // On rejection, the toast shows the reply text as the items that could not
                        // be ordered, and invoice rows with FldFee 0 are deleted.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("امکان ثبت سفارش این کالا ها : " + _str + " وجود ندارد\nبا پشتیبانی تماس بگیرید"), true);
                        mostCurrent._mcode._saveupdate(processBA, "Delete From TblFaktor Where FldFee = 0");
                        Common.ProgressDialogHide();
                    }
                    break;
                }
                case 9: {
                    Common.LogImpl("15636202", _str, 0);
                    // SendFaktorOnline handles the reply like SendFaktor but does not call
                    // NextPage on success.
                    if (_str.indexOf("Ok") > -1) {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست شما با موفقیت ارسال گردید"), true);
                        mostCurrent._mcode._saveupdate(processBA, "Delete From TblSabad");
                        mostCurrent._mcode._mablaghkolfaktor = 0L;
                        mostCurrent._mcode._lastfaktor = _str.substring(3);
                    } else {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("امکان ثبت سفارش این کالا ها : " + _str + " وجود ندارد\nبا پشتیبانی تماس بگیرید"), true);
                        mostCurrent._mcode._saveupdate(processBA, "Delete From TblFaktor Where FldFee = 0");
                        Common.ProgressDialogHide();
                    }
                    break;
                }
                case 10: {
                    // GetSetting and GetVaziatHesab only hide the dialog on No Result.
                    if (_str.equals("No Result")) {
                        Common.ProgressDialogHide();
                    }
                    break;
                }
                case 11: {
                    if (_str.equals("No Result")) {
                        Common.ProgressDialogHide();
                    }
                    break;
                }
                case 12: {
                    // SendTicket passes the whole reply to act_ticketsend's NextPage, whatever its
                    // text.
                    Common.CallSubDelayed2(processBA, mostCurrent._act_ticketsend.getObject(), "NextPage", _str);
                    break;
                }
                case 13: {
                    // GetTicket and GetNotif with No Result still call CreateListView, so those
                    // pages redraw with their current lists.
                    if (_str.equals("No Result")) {
                        Common.CallSubDelayed(processBA, mostCurrent._act_ticketlist.getObject(), "CreateListView");
                    }
                    break;
                }
                case 14: {
                    if (_str.equals("No Result")) {
                        Common.CallSubDelayed(processBA, mostCurrent._act_notif.getObject(), "CreateListView");
                    }
                    break;
                }
                case 15: {
                    // SendQuery moves act_selpayment to NextPage on any successful reply.
                    Common.CallSubDelayed(processBA, mostCurrent._act_selpayment.getObject(), "NextPage");
                    break;
                }
                case 16: {
                    // SendToken through the shared job only hides the dialog.
                    Common.ProgressDialogHide();
                    break;
                }
                case 17: {
                    // GetComments with No Result empties the shared comment list before
                    // act_showkala redraws it.
                    if (_str.equals("No Result")) {
                        Common.ProgressDialogHide();
                        mostCurrent._mcode._listcomments.Clear();
                        Common.CallSubDelayed(processBA, mostCurrent._act_showkala.getObject(), "CreateListComments");
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // This runs after the switch and also when the job failed, so a failed shared request
        // still hides the dialog.
        Common.ProgressDialogHide();
        // jobs reaching this sub are the shared job; release it for the next request
        _jobinternet._release();
        return "";
    }

    /**
     * Turns the sub-group maps into adapters, saves the list through mycode._saveobject under the
     * key GrooKala and makes it mcode._listsgoroohkala. The list is built locally, so the shared
     * field is replaced only after every entry has been read.
     */
    public static String _loadgetgorookala(List _gdata) throws Exception {
        List _list = null;
        Map _adapter = null;
        mcode._adapterlistgroohkala _cls = null;
        int _i = 0;
        _list = new List();
        _adapter = new Map();
        _list.Initialize();
        _list.Clear();
        final int limit = _gdata.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cls = new mcode._adapterlistgroohkala();
            // Each element must be a map; wrapping it lets Get read the camel-case keys such as
            // fldC_S_GroohKala.
            _adapter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _gdata.Get(_i));
            _cls.FldId = BA.ObjectToString(_adapter.Get("fldId"));
            _cls.FldC_M_GroohKala = BA.ObjectToString(_adapter.Get("fldC_M_GroohKala"));
            _cls.FldC_S_GroohKala = BA.ObjectToString(_adapter.Get("fldC_S_GroohKala"));
            _cls.FldN_S_GroohKala = BA.ObjectToString(_adapter.Get("fldN_S_GroohKala"));
            _cls.FldLink = BA.ObjectToString(_adapter.Get("fldLink"));
            _cls.FldShow = BA.ObjectToString(_adapter.Get("fldShow"));
            _cls.FldRate = BA.ObjectToString(_adapter.Get("fldRate"));
            _cls.FldOff = BA.ObjectToString(_adapter.Get("fldOff"));
            _list.Add(_cls);
        }
        mostCurrent._mycode._saveobject(processBA, _list, "GrooKala");
        mostCurrent._mcode._listsgoroohkala.Initialize();
        mostCurrent._mcode._listsgoroohkala = _list;
        Common.LogImpl("15963799", "sGroup: Done", 0);
        return "";
    }

    /**
     * Builds item adapters from the server maps and keeps only those the stock rules allow. The
     * result is saved with mycode._saveobject under _mont and then stored in the mcode list that
     * _mont selects. The price fields come from the columns chosen by mcode._feetip.
     */
    public static String _loadgetkala(List _gdata, String _mont) throws Exception {
        List _list = null;
        Map _adapter = null;
        mcode._adapterlistkala _cls = null;
        int _i = 0;
        // _fld: key of the price column; _fld1: key of the discounted price, "0" when not used
        String _fld = "fldFeeBadAzTakhfif";
        // _fld names the price column and _fld1 the discounted-price column; both are set by the
        // feetip switch below.
        String _fld1 = "";
        _list = new List();
        _adapter = new Map();
        _list.Initialize();
        _list.Clear();
        // feetip picks the price columns. "0" reads fldFee as the price and fldFeeBadAzTakhfif as
        // the discounted price; "1" reads fldFee with no discount; "2" reads fldFeeBadAzTakhfif as
        // the price; "3" to "10" read fldTipFee3 to fldTipFee10. Any other value leaves both keys
        // empty.
        switch (BA.switchObjectToInt(mostCurrent._mcode._feetip, BA.NumberToString(0), BA.NumberToString(1), BA.NumberToString(2),
                BA.NumberToString(3), BA.NumberToString(4), BA.NumberToString(5), BA.NumberToString(6), BA.NumberToString(7),
                BA.NumberToString(8), BA.NumberToString(9), BA.NumberToString(10))) {
            case 0: {
                _fld1 = "fldFeeBadAzTakhfif";
                _fld = "fldFee";
                break;
            }
            case 1: {
                _fld1 = BA.NumberToString(0);
                _fld = "fldFee";
                break;
            }
            case 2: {
                _fld1 = BA.NumberToString(0);
                _fld = "fldFeeBadAzTakhfif";
                break;
            }
            case 3: {
                _fld1 = BA.NumberToString(0);
                _fld = "fldTipFee3";
                break;
            }
            case 4: {
                _fld1 = BA.NumberToString(0);
                _fld = "fldTipFee4";
                break;
            }
            case 5: {
                _fld1 = BA.NumberToString(0);
                _fld = "fldTipFee5";
                break;
            }
            case 6: {
                _fld1 = BA.NumberToString(0);
                _fld = "fldTipFee6";
                break;
            }
            case 7: {
                _fld1 = BA.NumberToString(0);
                _fld = "fldTipFee7";
                break;
            }
            case 8: {
                _fld1 = BA.NumberToString(0);
                _fld = "fldTipFee8";
                break;
            }
            case 9: {
                _fld1 = BA.NumberToString(0);
                _fld = "fldTipFee9";
                break;
            }
            case 10: {
                _fld1 = BA.NumberToString(0);
                _fld = "fldTipFee10";
                break;
            }
            default: {
                _fld1 = "";
                _fld = "";
                break;
            }
        }
        final int limit = _gdata.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cls = new mcode._adapterlistkala();
            _adapter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _gdata.Get(_i));
            _cls.FldC_Kala = BA.ObjectToString(_adapter.Get("fldC_Kala"));
            _cls.FldN_Kala = BA.ObjectToString(_adapter.Get("fldN_Kala"));
            _cls.FldC_M_GroohKala = BA.ObjectToString(_adapter.Get("fldC_M_GroohKala"));
            _cls.FldC_S_GroohKala = BA.ObjectToString(_adapter.Get("fldC_S_GroohKala"));
            // fldACode_C goes through mcode._sf._convertcode before it is stored.
            _cls.FldACode_C = mostCurrent._mcode._sf._convertcode(BA.ObjectToString(_adapter.Get("fldACode_C")));
            _cls.FldN_Vahed_Kol = BA.ObjectToString(_adapter.Get("fldN_Vahed_Kol"));
            _cls.FldN_Vahed = BA.ObjectToString(_adapter.Get("fldN_Vahed"));
            // ObjectToNumber gives a double and the cast truncates toward zero, so a stock of 2.7
            // becomes 2 and -0.5 becomes 0.
            _cls.FldMande = (int) (BA.ObjectToNumber(_adapter.Get("fldMande")));
            _cls.FldTedadKarton = (int) (BA.ObjectToNumber(_adapter.Get("fldTedadKarton")));
            _cls.FldFee = BA.ObjectToString(_adapter.Get(_fld));
            _cls.FldFeeBadAzTakhfif = BA.NumberToString(0);
            // _fld1 is "0" for tips 1 to 10, which keeps the discounted price at "0"; only tip 0,
            // or an unmatched tip with its empty key, reads a second column.
            if (!_fld1.equals(BA.NumberToString(0))) {
                _cls.FldFeeBadAzTakhfif = BA.ObjectToString(_adapter.Get(_fld1));
            }
            _cls.FldTozihat = mostCurrent._mycode._is_null(processBA, BA.ObjectToString(_adapter.Get("fldTozihat")));
            _cls.FldShow = BA.ObjectToString(_adapter.Get("fldShow"));
            _cls.FldLink = BA.ObjectToString(_adapter.Get("fldLink"));
            // FldLink1 is the part of fldLink before the first comma: "a.jpg,b.jpg" gives "a.jpg",
            // and a link without a comma is kept whole.
            _cls.FldLink1 = Regex.Split(",", BA.ObjectToString(_adapter.Get("fldLink")))[0];
            _cls.FldMin = BA.ObjectToString(_adapter.Get("fldMin"));
            _cls.FldMax = BA.ObjectToString(_adapter.Get("fldMax"));
            _cls.FldDate = BA.ObjectToString(_adapter.Get("fldDate"));
            _cls.Eshan = BA.ObjectToString(_adapter.Get("eshan"));
            _cls.Takhfif1 = BA.ObjectToString(_adapter.Get("takhfif1"));
            _cls.Takhfif2 = BA.ObjectToString(_adapter.Get("takhfif2"));
            _cls.Takhfif3 = BA.ObjectToString(_adapter.Get("takhfif3"));
            _cls.Takhfif4 = BA.ObjectToString(_adapter.Get("takhfif4"));
            _cls.Takhfif5 = BA.ObjectToString(_adapter.Get("takhfif5"));
            _cls.Esh_C_Kala = BA.ObjectToString(_adapter.Get("fldEsh_C_Kala"));
            _cls.Esh_N_Kala = BA.ObjectToString(_adapter.Get("fldEsh_N_Kala"));
            _cls.FldFeeCall = BA.ObjectToString(_adapter.Get("fldFeeCall"));
            _cls.FldPorForoosh = (int) (BA.ObjectToNumber(_adapter.Get("fldPorForoosh")));
            // Stock rule: when selling beyond stock is "0" and whidebmande is true, an item with
            // FldMande of 0 or less is dropped, so stock 0 is skipped and stock 3 kept. In every
            // other combination the item is added.
            if (mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) {
                if (mostCurrent._mcode._whidebmande) {
                    if (_cls.FldMande > 0) {
                        _list.Add(_cls);
                    }
                } else {
                    _list.Add(_cls);
                }
            } else {
                _list.Add(_cls);
            }
        }
        // The whole filtered list is saved under _mont before it is assigned, so the saved copy
        // and the mcode list hold the same items.
        mostCurrent._mycode._saveobject(processBA, _list, _mont);
        // _mont chooses the target list: montakhab, article or ListKalaTakhfifi; any other key is
        // only saved by _saveobject. For article, the TblKala stock filter also runs and main is
        // sent to NextPage.
        switch (BA.switchObjectToInt(_mont, "montakhab", "article", "ListKalaTakhfifi")) {
            case 0: {
                mostCurrent._mcode._listkalamontakhab.Initialize();
                mostCurrent._mcode._listkalamontakhab = _list;
                break;
            }
            case 1: {
                mostCurrent._mcode._orginalartikle.Initialize();
                mostCurrent._mcode._orginalartikle = _list;
                if (mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) {
                    if (mostCurrent._mcode._whidebmande) {
                        mostCurrent._mcode._saveupdate(processBA, "Delete from TblKala Where FldMande <= 0");
                    }
                }
                Common.CallSubDelayed(processBA, mostCurrent._main.getObject(), "NextPage");
                break;
            }
            case 2: {
                mostCurrent._mcode._listkalatakhfifi.Initialize();
                mostCurrent._mcode._listkalatakhfifi = _list;
                break;
            }
        }
        Common.LogImpl("16094969", _mont + ": Done", 0);
        return "";
    }

    /**
     * Refills mcode._listkalamahboob in place with one adapter per favourite item, keeping code,
     * name, link and duplicatedCount as text, then asks act_listkalamahboob to redraw.
     */
    public static String _loadgetkalamahboob(List _gdata) throws Exception {
        List _list = null;
        Map _adapter = null;
        mcode._adapterlistkalamahboob _cls = null;
        int _i = 0;
        _list = new List();
        _adapter = new Map();
        mostCurrent._mcode._listkalamahboob.Initialize();
        mostCurrent._mcode._listkalamahboob.Clear();
        final int limit = _gdata.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cls = new mcode._adapterlistkalamahboob();
            _adapter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _gdata.Get(_i));
            _cls.fldC_Kala = BA.ObjectToString(_adapter.Get("fldC_Kala"));
            _cls.fldN_Kala = BA.ObjectToString(_adapter.Get("fldN_Kala"));
            _cls.fldLink = BA.ObjectToString(_adapter.Get("fldLink"));
            _cls.duplicatedCount = BA.ObjectToString(_adapter.Get("duplicatedCount"));
            mostCurrent._mcode._listkalamahboob.Add(_cls);
        }
        Common.CallSubDelayed(processBA, mostCurrent._act_listkalamahboob.getObject(), "CreateListView");
        return "";
    }

    /**
     * Parses the search reply with the shared parser mcode._json and refills mcode._listkala in
     * place. Price fields are chosen by feetip as in _loadgetkala, but written directly, and
     * act_search redraws at the end. Unlike _loadgetkala, fldACode_C is stored as received, and no
     * group, date, Takhfif1 to Takhfif5 or FldPorForoosh values are read.
     */
    public static String _loadgetkalasearch(String _gdata) throws Exception {
        List _list = null;
        Map _adapter = null;
        mcode._adapterlistkala _cls = null;
        int _i = 0;
        _list = new List();
        _adapter = new Map();
        // mcode._json is also used by _loadgetshobe, so each call initializes it with its own text
        // before reading.
        mostCurrent._mcode._json.Initialize(_gdata.trim());
        _list = mostCurrent._mcode._json.NextArray();
        mostCurrent._mcode._listkala.Clear();
        final int limit = _list.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cls = new mcode._adapterlistkala();
            _adapter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list.Get(_i));
            _cls.FldC_Kala = BA.ObjectToString(_adapter.Get("fldC_Kala"));
            _cls.FldN_Kala = BA.ObjectToString(_adapter.Get("fldN_Kala"));
            _cls.FldACode_C = BA.ObjectToString(_adapter.Get("fldACode_C"));
            _cls.FldN_Vahed_Kol = BA.ObjectToString(_adapter.Get("fldN_Vahed_Kol"));
            _cls.FldN_Vahed = BA.ObjectToString(_adapter.Get("fldN_Vahed"));
            _cls.FldMande = (int) (BA.ObjectToNumber(_adapter.Get("fldMande")));
            _cls.FldTedadKarton = (int) (BA.ObjectToNumber(_adapter.Get("fldTedadKarton")));
            // For a feetip outside "0" to "10" no case matches, and the two price fields keep the
            // adapter's initial values.
            switch (BA.switchObjectToInt(mostCurrent._mcode._feetip, BA.NumberToString(0), BA.NumberToString(1), BA.NumberToString(2),
                    BA.NumberToString(3), BA.NumberToString(4), BA.NumberToString(5), BA.NumberToString(6), BA.NumberToString(7),
                    BA.NumberToString(8), BA.NumberToString(9), BA.NumberToString(10))) {
                case 0: {
                    _cls.FldFee = BA.ObjectToString(_adapter.Get("fldFee"));
                    _cls.FldFeeBadAzTakhfif = BA.ObjectToString(_adapter.Get("fldFeeBadAzTakhfif"));
                    break;
                }
                case 1: {
                    _cls.FldFee = BA.ObjectToString(_adapter.Get("fldFee"));
                    _cls.FldFeeBadAzTakhfif = "0";
                    break;
                }
                case 2: {
                    _cls.FldFee = BA.ObjectToString(_adapter.Get("fldFeeBadAzTakhfif"));
                    _cls.FldFeeBadAzTakhfif = "0";
                    break;
                }
                case 3: {
                    _cls.FldFee = BA.ObjectToString(_adapter.Get("fldTipFee3"));
                    _cls.FldFeeBadAzTakhfif = "0";
                    break;
                }
                case 4: {
                    _cls.FldFee = BA.ObjectToString(_adapter.Get("fldTipFee4"));
                    _cls.FldFeeBadAzTakhfif = "0";
                    break;
                }
                case 5: {
                    _cls.FldFee = BA.ObjectToString(_adapter.Get("fldTipFee5"));
                    _cls.FldFeeBadAzTakhfif = "0";
                    break;
                }
                case 6: {
                    _cls.FldFee = BA.ObjectToString(_adapter.Get("fldTipFee6"));
                    _cls.FldFeeBadAzTakhfif = "0";
                    break;
                }
                case 7: {
                    _cls.FldFee = BA.ObjectToString(_adapter.Get("fldTipFee7"));
                    _cls.FldFeeBadAzTakhfif = "0";
                    break;
                }
                case 8: {
                    _cls.FldFee = BA.ObjectToString(_adapter.Get("fldTipFee8"));
                    _cls.FldFeeBadAzTakhfif = "0";
                    break;
                }
                case 9: {
                    _cls.FldFee = BA.ObjectToString(_adapter.Get("fldTipFee9"));
                    _cls.FldFeeBadAzTakhfif = "0";
                    break;
                }
                case 10: {
                    _cls.FldFee = BA.ObjectToString(_adapter.Get("fldTipFee10"));
                    _cls.FldFeeBadAzTakhfif = "0";
                    break;
                }
            }
            _cls.FldTozihat = mostCurrent._mycode._is_null(processBA, BA.ObjectToString(_adapter.Get("fldTozihat")));
            _cls.FldLink = BA.ObjectToString(_adapter.Get("fldLink"));
            _cls.FldLink1 = Regex.Split(",", BA.ObjectToString(_adapter.Get("fldLink")))[0];
            _cls.FldMin = BA.ObjectToString(_adapter.Get("fldMin"));
            _cls.FldMax = BA.ObjectToString(_adapter.Get("fldMax"));
            _cls.Esh_C_Kala = BA.ObjectToString(_adapter.Get("fldEsh_C_Kala"));
            _cls.Esh_N_Kala = BA.ObjectToString(_adapter.Get("fldEsh_N_Kala"));
            _cls.FldFeeCall = BA.ObjectToString(_adapter.Get("fldFeeCall"));
            // Same stock rule as in _loadgetkala, applied while adding to the shared list.
            if (mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) {
                if (mostCurrent._mcode._whidebmande) {
                    if (_cls.FldMande > 0) {
                        mostCurrent._mcode._listkala.Add(_cls);
                    }
                } else {
                    mostCurrent._mcode._listkala.Add(_cls);
                }
            } else {
                mostCurrent._mcode._listkala.Add(_cls);
            }
        }
        Common.CallSubDelayed(processBA, mostCurrent._act_search.getObject(), "CreateListView");
        return "";
    }

    /**
     * Main groups arrive with different keys (id, groupId, groupName, link, show) and are mapped
     * onto the adapter type used for sub groups. FldC_S_GroohKala is left empty and FldOff is not
     * set. The list is saved as MainGrooKala and becomes mcode._listmaingoroohkala.
     */
    public static String _loadgetmaingorookala(List _gdata) throws Exception {
        List _lll = null;
        Map _adapter = null;
        mcode._adapterlistgroohkala _cls = null;
        int _i = 0;
        List _list = null;
        _lll = new List();
        _adapter = new Map();
        _list = new List();
        _list.Initialize();
        _list.Clear();
        final int limit = _gdata.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cls = new mcode._adapterlistgroohkala();
            _adapter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _gdata.Get(_i));
            _cls.FldId = BA.ObjectToString(_adapter.Get("id"));
            _cls.FldC_M_GroohKala = BA.ObjectToString(_adapter.Get("groupId"));
            _cls.FldC_S_GroohKala = "";
            _cls.FldN_S_GroohKala = BA.ObjectToString(_adapter.Get("groupName"));
            _cls.FldLink = BA.ObjectToString(_adapter.Get("link"));
            _cls.FldShow = BA.ObjectToString(_adapter.Get("show"));
            _cls.FldRate = BA.ObjectToString(_adapter.Get("fldRate"));
            _list.Add(_cls);
        }
        mostCurrent._mycode._saveobject(processBA, _list, "MainGrooKala");
        mostCurrent._mcode._listmaingoroohkala.Initialize();
        mostCurrent._mcode._listmaingoroohkala = _list;
        Common.LogImpl("16029334", "MainGrooKala: Done", 0);
        return "";
    }

    /**
     * Refills mcode._listnotif and stores each notification in TblNotif unless a row with the same
     * fldId exists; new rows get fldStatus True. Afterwards a registered user goes on to
     * GetVaziatHesab in this service, and anyone else goes to act_home's NextProsess2.
     */
    public static String _loadgetnotif(List _gdata) throws Exception {
        List _list = null;
        Map _adapter = null;
        mcode._adapterlistnotif _cls = null;
        int _i = 0;
        SQL.CursorWrapper _c = null;
        _list = new List();
        _adapter = new Map();
        mostCurrent._mcode._listnotif.Initialize();
        mostCurrent._mcode._listnotif.Clear();
        final int limit = _gdata.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cls = new mcode._adapterlistnotif();
            _adapter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _gdata.Get(_i));
            _cls.FldId = BA.ObjectToString(_adapter.Get("fldId"));
            _cls.FldTitle = BA.ObjectToString(_adapter.Get("fldTitle"));
            _cls.FldBody = BA.ObjectToString(_adapter.Get("fldBody"));
            _cls.FldDate = BA.ObjectToString(_adapter.Get("fldDate"));
            _cls.FldTime = BA.ObjectToString(_adapter.Get("fldTime"));
            _c = new SQL.CursorWrapper();
            // server text is quoted before it goes into the SQL statements
            _c = mostCurrent._mcode._result(processBA, "Select * from TblNotif Where fldId = '" + _cls.FldId.replace("'", "''") + "'");
            // A row count of 0 means the id is not stored yet; an existing row, including its
            // fldStatus, is left as it is.
            if (_c.getRowCount() == 0) {
                mostCurrent._mcode._saveupdate(processBA, "Insert Into TblNotif (fldId,fldTitle,fldBody,fldDate,fldTime,fldStatus) Values ('"
                        + _cls.FldId.replace("'", "''") + "','" + _cls.FldTitle.replace("'", "''") + "','"
                        + _cls.FldBody.replace("'", "''") + "','" + _cls.FldDate.replace("'", "''") + "','"
                        + _cls.FldTime.replace("'", "''") + "','True')");
            }
            // The cursor is closed on each pass, whether or not a row was inserted.
            _c.Close();
            mostCurrent._mcode._listnotif.Add(_cls);
        }
        // Only the exact text Register in mcode._register takes the account-state path.
        if (mostCurrent._mcode._register.equals("Register")) {
            // The next step is queued by name on this service, so GetVaziatHesab starts after this
            // sub returns.
            Common.CallSubDelayed(processBA, service_conection.getObject(), "GetVaziatHesab");
        } else {
            Common.CallSubDelayed(processBA, mostCurrent._act_home.getObject(), "NextProsess2");
        }
        return "";
    }

    /**
     * Rebuilds mcode._listsefaresh from the orders, sorts it by invoice number and hands it to
     * whichever orders page is active. The item count of each order is always shown as "-".
     */
    public static String _loadgetsefaresh(List _gdata) throws Exception {
        List _list = null;
        Map _adapter = null;
        mcode._adapterlistsefaresh _cls = null;
        int _i = 0;
        _list = new List();
        _adapter = new Map();
        // Initialize gives mcode._listsefaresh a new empty list, so orders from an earlier call do
        // not remain.
        mostCurrent._mcode._listsefaresh.Initialize();
        final int limit = _gdata.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cls = new mcode._adapterlistsefaresh();
            _adapter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _gdata.Get(_i));
            _cls.FldShomareFaktor = BA.ObjectToString(_adapter.Get("id"));
            _cls.FldDate = BA.ObjectToString(_adapter.Get("fldDate"));
            _cls.FldTedadKalaDarFaktor = "-";
            _cls.FldFeeFaktor = BA.ObjectToString(_adapter.Get("fldTotalFaktor"));
            _cls.FldVaziat = BA.ObjectToString(_adapter.Get("fldVaziat"));
            _cls.WTozihatErsal = BA.ObjectToString(_adapter.Get("fldTozihFaktor"));
            // The discount shown is the sum of fldTakhfifKala, fldTakhfifRiali and
            // fldTakhfifVizhe, each passed through mycode._is_int; with results 1000, 0 and 500
            // the field holds "1500".
            _cls.takhfif = BA.NumberToString(
                    mostCurrent._mycode._is_int(processBA, BA.ObjectToString(_adapter.Get("fldTakhfifKala")))
                    + mostCurrent._mycode._is_int(processBA, BA.ObjectToString(_adapter.Get("fldTakhfifRiali")))
                    + mostCurrent._mycode._is_int(processBA, BA.ObjectToString(_adapter.Get("fldTakhfifVizhe"))));
            _cls.wIsBacked = BA.ObjectToString(_adapter.Get("wIsBacked"));
            mostCurrent._mcode._listsefaresh.Add(_cls);
        }
        // Descending sort on a text field compares character by character, so "9" comes before
        // "100", which comes before "10".
        mostCurrent._mcode._listsefaresh.SortType("FldShomareFaktor", false);
        // When the my-orders page is paused, the list goes to act_reptakhfifat instead, so the
        // same data serves both pages.
        if (Common.IsPaused(processBA, mostCurrent._act_mysefaresh.getObject())) {
            Common.CallSubDelayed(processBA, mostCurrent._act_reptakhfifat.getObject(), "CreateListView");
        } else {
            Common.CallSubDelayed(processBA, mostCurrent._act_mysefaresh.getObject(), "CreateListView");
        }
        return "";
    }

    /**
     * Rebuilds mcode._listsefareshriz from the order lines. fldTedad becomes FldTedadJoz,
     * fldTedadDarKarton becomes FldTedadKarton, and FldPayId is fixed at "0".
     */
    public static String _loadgetsefareshriz(List _gdata) throws Exception {
        List _list = null;
        Map _adapter = null;
        mcode._adapterlistsefareshriz _cls = null;
        int _i = 0;
        _list = new List();
        _adapter = new Map();
        mostCurrent._mcode._listsefareshriz.Initialize();
        final int limit = _gdata.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cls = new mcode._adapterlistsefareshriz();
            _adapter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _gdata.Get(_i));
            _cls.FldShomareFaktor = BA.ObjectToString(_adapter.Get("orderId"));
            _cls.FldC_Kala = BA.ObjectToString(_adapter.Get("fldC_Kala"));
            _cls.FldN_Kala = BA.ObjectToString(_adapter.Get("fldN_Kala"));
            _cls.FldFee = BA.ObjectToString(_adapter.Get("fldFee"));
            _cls.FldN_Vahed = BA.ObjectToString(_adapter.Get("fldN_Vahed"));
            _cls.FldN_Vahed_Kol = BA.ObjectToString(_adapter.Get("fldN_Vahed_Kol"));
            _cls.FldTedadJoz = BA.ObjectToString(_adapter.Get("fldTedad"));
            _cls.FldTedadKol = BA.ObjectToString(_adapter.Get("fldTedadKol"));
            _cls.FldTedadKarton = BA.ObjectToString(_adapter.Get("fldTedadDarKarton"));
            _cls.FldFeeBadAzTakhfif = BA.ObjectToString(_adapter.Get("fldFeeBadAzTakhfif"));
            _cls.FldLink = BA.ObjectToString(_adapter.Get("fldLink"));
            _cls.FldPayId = "0";
            mostCurrent._mcode._listsefareshriz.Add(_cls);
        }
        // the order id is taken from the last row read
        Common.CallSubDelayed2(processBA, mostCurrent._act_rizfactorshow.getObject(), "CreateListView", _adapter.Get("orderId"));
        return "";
    }

    /**
     * Writes the store settings into TblSetting with one UPDATE, with every value passed through
     * _sqltext so that quotes inside server text stay part of the literal. The app-level values
     * then go to data.dat and mcode fields inside a try, and main's NextPage is called after the
     * try whether or not it failed.
     */
    public static String _loadgetsetting(Map _gdata) throws Exception {
        mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set fldP_ForooshBishAzMojoodi = '" + _sqltext(_gdata.Get("fldP_ForooshBishAzMojoodi")) + "' , "
                + "fldS_Foroosh = '" + _sqltext(_gdata.Get("fldS_Foroosh")) + "' , "
                + "fldV_Pool = '" + _sqltext(_gdata.Get("fldV_Pool")) + "' , "
                + "fldLinkAmoozesh = '" + _sqltext(_gdata.Get("fldLinkAmoozesh")) + "' , "
                + "fldDoVahedi = '" + _sqltext(_gdata.Get("fldDoVahedi")) + "', "
                + "fldErsal_Tozih1 = '" + _sqltext(_gdata.Get("fldErsal_Tozih1")) + "', "
                + "fldErsal_Mablagh1 = '" + _sqltext(_gdata.Get("fldErsal_Mablagh1")) + "', "
                + "fldErsal_Tozih2 = '" + _sqltext(_gdata.Get("fldErsal_Tozih2")) + "', "
                + "fldErsal_Mablagh2 = '" + _sqltext(_gdata.Get("fldErsal_Mablagh2")) + "', "
                + "fldPay = '" + _sqltext(_gdata.Get("fldPay")) + "',"
                + "fldKharidBiashAz = '" + _sqltext(_gdata.Get("fldKharidBiashAz")) + "',"
                + "fldDarsadTakhfifRiali = '" + _sqltext(_gdata.Get("fldDarsadTakhfifRiali")) + "',"
                + "fldEtelaResani = '" + _sqltext(_gdata.Get("fldEtelaResani")) + "',"
                + "fldImageSliderLink = '" + _sqltext(_gdata.Get("fldImageSliderLink")) + "',"
                + "fldGridKala = '" + _sqltext(_gdata.Get("fldGridKala")) + "',"
                + "fldGridGroohKala = '" + _sqltext(_gdata.Get("fldGridGroohKala")) + "'");
        // An exception thrown in this block is recorded and logged, and the method still reaches
        // NextPage. The TblSetting update above lies outside the try.
        try {
            int _wtypeapk = mostCurrent._mycode._is_int(processBA, BA.ObjectToString(_gdata.Get("wtypeApk")));
            mostCurrent._mycode._setsetting(processBA, "data.dat", "WTypeApk", BA.NumberToString(_wtypeapk));
            String _link = BA.ObjectToString(_gdata.Get("fldLink"));
            String _version = BA.ObjectToString(_gdata.Get("fldVersion"));
            Common.LogImpl("16160402", _version, 0);
            mostCurrent._mycode._setsetting(processBA, "data.dat", "fldVersion", _version);
            mostCurrent._mycode._setsetting(processBA, "data.dat", "fldLink", _link);
            mostCurrent._mycode._setsetting(processBA, "data.dat", "KharidBishAzIn", BA.ObjectToString(_gdata.Get("kharidBishAzIn")));
            mostCurrent._mycode._setsetting(processBA, "data.dat", "KharidBishAzOut", BA.ObjectToString(_gdata.Get("kharidBishAzOut")));
            mostCurrent._mcode._wshowmaingroup = BA.ObjectToString(_gdata.Get("wshowMainGroup"));
            // whidebmande, set here, is read by the loaders' stock rules on their next run.
            mostCurrent._mcode._whidebmande = BA.ObjectToBoolean(_gdata.Get("whideBmande"));
            mostCurrent._mcode._aboutus = BA.ObjectToString(_gdata.Get("aboutUs"));
            mostCurrent._mcode._rules = BA.ObjectToString(_gdata.Get("rules"));
            Common.LogImpl("16160416", BA.ObjectToString(_gdata.Get("rules")), Colors.Green);
            Common.LogImpl("16160417", "Setting: Done", 0);
        } catch (Exception e29) {
            processBA.setLastException(e29);
            Common.LogImpl("16160420", BA.ObjectToString(Common.LastException(processBA)), 0);
        }
        Common.CallSubDelayed(processBA, mostCurrent._main.getObject(), "NextPage");
        return "";
    }

    /**
     * Parses the branch list with the shared mcode._json, refills mcode._listshobe and asks
     * act_selectshobe to run ShowShobe. Here the keys start with an upper-case Fld, unlike those
     * in the API replies.
     */
    public static String _loadgetshobe(String _gdata) throws Exception {
        List _list = null;
        Map _adapter = null;
        mcode._adapterlistshobe _cls = null;
        int _i = 0;
        _list = new List();
        _adapter = new Map();
        mostCurrent._mcode._listshobe.Initialize();
        // trim removes surrounding whitespace from the form reply before JSON parsing.
        mostCurrent._mcode._json.Initialize(_gdata.trim());
        _list = mostCurrent._mcode._json.NextArray();
        final int limit = _list.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cls = new mcode._adapterlistshobe();
            _adapter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list.Get(_i));
            _cls.FldC_Shobe = BA.ObjectToString(_adapter.Get("FldC_Shobe"));
            _cls.FldN_Shobe = BA.ObjectToString(_adapter.Get("FldN_Shobe"));
            _cls.FldN_Forooshgah = BA.ObjectToString(_adapter.Get("FldN_Forooshgah"));
            _cls.FldTell = BA.ObjectToString(_adapter.Get("FldTell"));
            _cls.FldAddress = BA.ObjectToString(_adapter.Get("FldAddress"));
            _cls.FldTozihat = mostCurrent._mycode._is_null(processBA, BA.ObjectToString(_adapter.Get("FldTozihat")));
            _cls.FldLink = BA.ObjectToString(_adapter.Get("FldLink"));
            mostCurrent._mcode._listshobe.Add(_cls);
        }
        Common.CallSubDelayed(processBA, mostCurrent._act_selectshobe.getObject(), "ShowShobe");
        return "";
    }

    /**
     * Refills mcode._listticket and counts tickets with a status below 2 and an answer longer than
     * two characters into mcode._ticket_count. act_ticketlist is redrawn only when it is not
     * paused.
     */
    public static String _loadgetticket(List _gdata) throws Exception {
        Map _adapter = null;
        mcode._adapterlistticket _cls = null;
        int _i = 0;
        int _w = 0;
        _adapter = new Map();
        // The ticket list is cleared rather than initialized, so it must already be initialized
        // when this runs.
        mostCurrent._mcode._listticket.Clear();
        final int limit = _gdata.getSize() - 1;
        for (_i = 0; _i <= limit; _i++) {
            _cls = new mcode._adapterlistticket();
            _adapter = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _gdata.Get(_i));
            _cls.FldCode = BA.ObjectToString(_adapter.Get("fldId"));
            _cls.FldOnvan = BA.ObjectToString(_adapter.Get("fldOnvan"));
            _cls.FldOlaviat = BA.ObjectToString(_adapter.Get("fldOlaviat"));
            _cls.FldTozihat = mostCurrent._mycode._is_null(processBA, BA.ObjectToString(_adapter.Get("fldTozihat")));
            _cls.FldDate = BA.ObjectToString(_adapter.Get("fldDate"));
            _cls.FldTime = BA.ObjectToString(_adapter.Get("fldTime"));
            _cls.FldVaziat = BA.ObjectToString(_adapter.Get("fldVaziat"));
            _cls.FldAnswer = mostCurrent._mycode._is_null(processBA, BA.ObjectToString(_adapter.Get("fldAnswer")));
            _cls.FldAtachImg = BA.ObjectToString(_adapter.Get("fldAtachImg"));
            mostCurrent._mcode._listticket.Add(_cls);
            Common.LogImpl("16750226", "Item.FldVaziat==" + _cls.FldVaziat, 0);
            // count answered tickets whose answer is not read yet (status below 2)
            if (Double.parseDouble(_cls.FldVaziat.trim()) < 2.0 && _cls.FldAnswer.length() > 2) {
                _w++;
            }
        }
        // With statuses 1, 1 and 2 and answers "done here", "" and "thanks ok", _w is 1: the
        // second has an empty answer and the third has status 2.
        mostCurrent._mcode._ticket_count = _w;
        if (!Common.IsPaused(processBA, mostCurrent._act_ticketlist.getObject())) {
            Common.CallSubDelayed(processBA, mostCurrent._act_ticketlist.getObject(), "CreateListView");
        }
        return "";
    }

    /**
     * Turns a value into text and doubles each single quote for use inside a quoted SQL literal,
     * so O'Hara becomes O''Hara.
     */
    private static String _sqltext(Object _value) {
        return BA.ObjectToString(_value).replace("'", "''");
    }

    /**
     * Saves the account values from GetUser into TblSetting, stores fldAddress in setting.dat
     * under Address and moves act_home to NextProsess.
     */
    public static String _loadgetvaziathesab(Map _gdata) throws Exception {
        mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldV_Hesab = '" + _sqltext(_gdata.Get("fldV_Hesab")) + "', "
                + "FldFeeTip = '" + _sqltext(_gdata.Get("fldFeeTip")) + "', "
                + "FldTakhfifVizhe = '" + _sqltext(_gdata.Get("fldTakhfifVizhe")) + "', "
                + "FldShowMande = '" + _sqltext(_gdata.Get("fldShowMande")) + "'");
        // Only the address goes to the settings file; the other four values live in TblSetting.
        mostCurrent._mycode._setsetting(processBA, "setting.dat", "Address", BA.ObjectToString(_gdata.Get("fldAddress")));
        Common.CallSubDelayed(processBA, mostCurrent._act_home.getObject(), "NextProsess");
        return "";
    }

    /**
     * Builds the order form from every row in TblSabad and hands it to _sendfaktor; with an empty
     * cart nothing is sent. The header takes its discounts, address and pay id from the first row
     * only, and each row becomes entries named orderVal.OrderDetails[i].Field, so row 0's item
     * code goes under orderVal.OrderDetails[0].FldC_Kala.
     */
    public static String _loadsendfaktor(boolean _online) throws Exception {
        SQL.CursorWrapper _c = null;
        Map _m = null;
        String _tozih = "";
        int _i = 0;
        _c = new SQL.CursorWrapper();
        _c = mostCurrent._mcode._result(processBA, "Select FldACode_C,FldC_Kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldTedadJoz,FldTedadKol,FldTedadKarton,FldTozihat,FldPayId,FldAddress,FldLat,FldLon,FldDate,FldTime,FldTakhfifKala,FldTakhfifRiali,FldTakhfifVizhe From TblSabad");
        if (_c.getRowCount() > 0) {
            // Position 0 is read for the header fields before the loop moves through every row.
            _c.setPosition(0);
            _m = new Map();
            _m.Initialize();
            // The invoice note joins the TozihFaktor value from data.dat and the post value from
            // post.dat with a comma, each defaulting to "-", so with neither saved it is "-,-".
            _tozih = mostCurrent._mycode._getsetting(processBA, "data.dat", "TozihFaktor", "-") + ","
                    + mostCurrent._mycode._getsetting(processBA, "post.dat", "post", "-");
            _m.Put("orderVal.OrderTitle.FldMobile", mostCurrent._mcode._mobile);
            // The total sent leaves out shipping: a stored total of 250000 with 20000 shipping is
            // sent as 230000.
            _m.Put("orderVal.OrderTitle.FldTotalFaktor", mostCurrent._mcode._mablaghkolfaktor - mostCurrent._mcode._hazineersal);
            _m.Put("orderVal.OrderTitle.FldTakhfifVizhe", _c.GetString("FldTakhfifVizhe"));
            _m.Put("orderVal.OrderTitle.FldTakhfifRiali", _c.GetString("FldTakhfifRiali"));
            _m.Put("orderVal.OrderTitle.FldTakhfifKala", _c.GetString("FldTakhfifKala"));
            _m.Put("orderVal.OrderTitle.FldTozihFaktor", _tozih);
            _m.Put("orderVal.OrderTitle.FldAddress", _c.GetString("FldAddress"));
            _m.Put("orderVal.OrderTitle.FldPayId", _c.GetString("FldPayId"));
            final int limit = _c.getRowCount() - 1;
            for (_i = 0; _i <= limit; _i++) {
                _c.setPosition(_i);
                _m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldC_Kala", _c.GetString("FldC_Kala"));
                _m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldN_Kala", _c.GetString("FldN_Kala"));
                _m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldFee", _c.GetString("FldFee"));
                _m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldFeeBadAzTakhfif", _c.GetString("FldFeeBadAzTakhfif"));
                _m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldN_Vahed", _c.GetString("FldN_Vahed"));
                _m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldN_Vahed_Kol", _c.GetString("FldN_Vahed_Kol"));
                // Local column names differ from the server's: FldTedadJoz is sent as FldTedad and
                // FldTedadKarton as FldTedadDarKarton.
                _m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldTedad", _c.GetString("FldTedadJoz"));
                _m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldTedadKol", _c.GetString("FldTedadKol"));
                _m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldTedadDarKarton", _c.GetString("FldTedadKarton"));
                _m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldTozihat", _c.GetString("FldTozihat"));
                _m.Put("orderVal.OrderDetails[" + BA.NumberToString(_i) + "].FldACode_C", _c.GetString("FldACode_C"));
            }
            // The map holds strings already read from the cursor, so closing the cursor below does
            // not affect the pending post.
            _sendfaktor(_m, _online);
        }
        // The cursor is closed on both paths, including an empty cart.
        _c.Close();
        return "";
    }

    /**
     * Starts SendFaktor; _online decides whether a successful order goes on to payment.
     */
    public static void _sendfaktor(Map _m, boolean _online) throws Exception {
        ResumableSub_SendFaktor rsub = new ResumableSub_SendFaktor(null, _m, _online);
        rsub.resume(processBA, null);
    }

    /**
     * Posts the order form to Order/Order. With a JSON status of 200, an online order stores the
     * returned orderId on act_selpayment and calls its Pay, and an offline order calls NextPage.
     * Any other status or a failed job ends with only the release.
     */
    public static class ResumableSub_SendFaktor extends BA.ResumableSub {
        public ResumableSub_SendFaktor(service_conection parent, Map _m, boolean _online) {
            this.parent = parent;
            this._m = _m;
            this._online = _online;
        }

        service_conection parent;
        Map _m;
        boolean _online;
        httpjob _j = null;
        JSONParser _js = null;
        Map _mdata = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Order/Order", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 15;
                        return;
                    case 15:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 14;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("17405579", "SendFaktor= " + _j._getstring(), 0);
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        _mdata = new Map();
                        // The reply is logged in full and then parsed as a JSON object.
                        _mdata = _js.NextObject();
                        break;
                    case 4:
                        this.state = 13;
                        // Same Integer comparison as in AddComments: only an Integer 200 counts as
                        // success.
                        if (_mdata.Get("status").equals(200)) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        break;
                    case 7:
                        this.state = 12;
                        if (_online) {
                            this.state = 9;
                        } else {
                            this.state = 11;
                        }
                        break;
                    case 9:
                        this.state = 12;
                        // orderId is converted to a long and stored before Pay runs later through
                        // the message queue.
                        parent.mostCurrent._act_selpayment._orderid = BA.ObjectToLongNumber(_mdata.Get("orderId"));
                        Common.CallSubDelayed(processBA, parent.mostCurrent._act_selpayment.getObject(), "Pay");
                        break;
                    case 11:
                        this.state = 12;
                        Common.CallSubDelayed(processBA, parent.mostCurrent._act_selpayment.getObject(), "NextPage");
                        break;
                    case 12:
                        this.state = 13;
                        break;
                    case 13:
                        this.state = 14;
                        break;
                    case 14:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Starts SendMobile for mcode._mobile.
     */
    public static void _sendmobile() throws Exception {
        ResumableSub_SendMobile rsub = new ResumableSub_SendMobile(null);
        rsub.resume(processBA, null);
    }

    /**
     * Posts phoneNumber to Store/SendSms and stores the reply body in mcode._codesms.
     */
    public static class ResumableSub_SendMobile extends BA.ResumableSub {
        public ResumableSub_SendMobile(service_conection parent) {
            this.parent = parent;
        }

        service_conection parent;
        httpjob _j = null;
        Map _m = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _m = new Map();
                        _m.Initialize();
                        _m.Put("phoneNumber", parent.mostCurrent._mcode._mobile);
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/SendSms", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 4;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        // the response is the verification code, so it is not written to the log
                        Common.LogImpl("17143437", "SendMobile= received", 0);
                        // The whole body is kept as text, without parsing.
                        parent.mostCurrent._mcode._codesms = _j._getstring();
                        break;
                    case 4:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Starts SendNameRegister with the registration fields in _m.
     */
    public static void _sendnameregister(Map _m) throws Exception {
        ResumableSub_SendNameRegister rsub = new ResumableSub_SendNameRegister(null, _m);
        rsub.resume(processBA, null);
    }

    /**
     * Posts _m to Store/RegisterUser and reads the JSON status: 200 shows the sign-up toast and
     * 400 the logged-in toast. State 9 is set before the status switch, so any other status skips
     * the toast but still marks the user registered and moves act_regusername on; only a failed
     * job skips that.
     */
    public static class ResumableSub_SendNameRegister extends BA.ResumableSub {
        public ResumableSub_SendNameRegister(service_conection parent, Map _m) {
            this.parent = parent;
            this._m = _m;
        }

        service_conection parent;
        Map _m;
        httpjob _j = null;
        JSONParser _js = null;
        Map _mdata = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/RegisterUser", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 11;
                        return;
                    case 11:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 10;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("17274506", "SendNameRegister= " + _j._getstring(), 0);
                        _js = new JSONParser();
                        _js.Initialize(_j._getstring());
                        _mdata = new Map();
                        _mdata = _js.NextObject();
                        break;
                    case 4:
                        this.state = 9;
                        // switchObjectToInt compares the status with 200 and 400 and gives 0, 1,
                        // or -1 when neither matches.
                        switch (BA.switchObjectToInt(_mdata.Get("status"), 200, 400)) {
                            case 0:
                                this.state = 6;
                                break;
                            case 1:
                                this.state = 8;
                                break;
                        }
                        break;
                    case 6:
                        this.state = 9;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نام شما با موفقیت انجام شد"), true);
                        break;
                    case 8:
                        this.state = 9;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("شما با موفقیت وارد شدید"), true);
                        break;
                    case 9:
                        this.state = 10;
                        parent.mostCurrent._mcode._saveupdate(processBA, "Update TblSetting Set FldRegister = 'Register'");
                        parent.mostCurrent._mcode._load_setting(processBA);
                        Common.CallSubDelayed(processBA, parent.mostCurrent._act_regusername.getObject(), "NextPage");
                        break;
                    case 10:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Sends raw query text with the branch code through the shared job named SendQuery to
     * GetAndroid; on success _jobdone moves act_selpayment to NextPage.
     */
    public static String _sendquery(String _q) throws Exception {
        _jobinternet._jobname = "SendQuery";
        _jobinternet._poststring("https://" + mostCurrent._mcode._s.Url + "/storeservice.asmx/GetAndroid",
                "Query=" + _q + "&Code=" + mostCurrent._mcode._s.CodeShobe + "&apikey1=" + mostCurrent._mcode._s.ApiKey);
        return "";
    }

    /**
     * Starts SendTicket with the ticket fields in _m.
     */
    public static void _sendticket(Map _m) throws Exception {
        ResumableSub_SendTicket rsub = new ResumableSub_SendTicket(null, _m);
        rsub.resume(processBA, null);
    }

    /**
     * Posts _m to Store/SendTicket; only a body of exactly true calls act_ticketsend's NextPage,
     * passing that text.
     */
    public static class ResumableSub_SendTicket extends BA.ResumableSub {
        public ResumableSub_SendTicket(service_conection parent, Map _m) {
            this.parent = parent;
            this._m = _m;
        }

        service_conection parent;
        Map _m;
        httpjob _j = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/SendTicket", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 9;
                        return;
                    case 9:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 8;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("16815754", "SendTicket= " + _j._getstring(), 0);
                        break;
                    case 4:
                        this.state = 7;
                        // equals compares exact text, so "True" or "true" followed by a newline
                        // does not match.
                        if (_j._getstring().equals("true")) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        Common.CallSubDelayed2(processBA, parent.mostCurrent._act_ticketsend.getObject(), "NextPage", _j._getstring());
                        break;
                    case 7:
                        this.state = 8;
                        break;
                    case 8:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }

    /**
     * Starts SendToken, which registers the device's messaging token together with the phone
     * number.
     */
    public static void _sendtoken() throws Exception {
        ResumableSub_SendToken rsub = new ResumableSub_SendToken(null);
        rsub.resume(processBA, null);
    }

    /**
     * Posts phoneNumber and the token from firebasemessaging._fm to Store/AddToken. A successful
     * job logs the reply, and a failed one shows a server-error toast.
     */
    public static class ResumableSub_SendToken extends BA.ResumableSub {
        public ResumableSub_SendToken(service_conection parent) {
            this.parent = parent;
        }

        service_conection parent;
        Map _pdata = null;
        httpjob _j1 = null;
        String _str1 = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _pdata = new Map();
                        _pdata.Initialize();
                        _pdata.Put("phoneNumber", parent.mostCurrent._mcode._mobile);
                        // The token is read when the request is built, and the log line after it
                        // masks the value.
                        _pdata.Put("token", firebasemessaging._fm.getToken());
                        Common.LogImpl("15898247", "token=***", 0);
                        _j1 = new httpjob();
                        _j1._initialize(processBA, "", service_conection.getObject());
                        // The 4000 ms timeout is set on the request before the post.
                        _j1._getrequest().setTimeout(4000);
                        _j1._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Store/AddToken", _pdata,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j1._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j1);
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        _j1 = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 6;
                        // Unlike most requests in this class, a failed job here shows a toast.
                        if (_j1._success) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        _str1 = _j1._getstring();
                        Common.LogImpl("15898256", _str1, 0);
                        break;
                    case 5:
                        this.state = 6;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارتباط با سرور8..."), true);
                        break;
                    case 6:
                        this.state = -1;
                        _j1._release();
                        break;
                }
            }
        }
    }

    /**
     * Starts UpdatePayId with the update fields in _m.
     */
    public static void _updatepayid(Map _m) throws Exception {
        ResumableSub_UpdatePayId rsub = new ResumableSub_UpdatePayId(null, _m);
        rsub.resume(processBA, null);
    }

    /**
     * Posts _m to Order/UpdateOrder; only a body of exactly true moves act_selpayment to NextPage.
     */
    public static class ResumableSub_UpdatePayId extends BA.ResumableSub {
        public ResumableSub_UpdatePayId(service_conection parent, Map _m) {
            this.parent = parent;
            this._m = _m;
        }

        service_conection parent;
        Map _m;
        httpjob _j = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _j = new httpjob();
                        _j._initialize(processBA, "", service_conection.getObject());
                        _j._postmultipart("https://" + parent.mostCurrent._mcode._s.UrlMain + "/api/Order/UpdateOrder", _m,
                                (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                        _j._getrequest().SetHeader("apiKey", parent.mostCurrent._mcode._s.ApiKey);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 9;
                        return;
                    case 9:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;
                    case 1:
                        this.state = 8;
                        if (_j._success) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        Common.LogImpl("17471115", "UpdatePayId= " + _j._getstring(), 0);
                        break;
                    case 4:
                        this.state = 7;
                        // Same exact-text test as in SendTicket, so any other reply leaves the
                        // page where it is.
                        if (_j._getstring().equals("true")) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        Common.CallSubDelayed(processBA, parent.mostCurrent._act_selpayment.getObject(), "NextPage");
                        break;
                    case 7:
                        this.state = 8;
                        break;
                    case 8:
                        this.state = -1;
                        _j._release();
                        break;
                }
            }
        }
    }
}
