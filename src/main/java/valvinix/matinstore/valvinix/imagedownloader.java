/*
 * Runs an Android background service that puts pictures into ImageViews, either from the shared
 * folder on disk or by downloading them. _download records each view against its link in the
 * static _tasks map and starts an httpjob for any picture not yet on disk. _jobdone receives a
 * finished httpjob, sets the bitmap on every view registered for that job name and saves it as
 * JPEG through _writebitmap2file. The lifecycle methods build one process-wide BA, initialize the
 * maps in _service_create and raise the service_create, service_start and service_destroy events.
 * The maps are static, so they outlive any one service instance.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class imagedownloader extends  android.app.Service{
	/**
	 * Receiver that forwards any broadcast to this service; the received intent rides along as the
	 * "b4a_internal_intent" extra, and a null intent starts the service without it.
	 */
	public static class imagedownloader_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (imagedownloader) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, imagedownloader.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static helpers reach the shared folder through
     * it, so they need a live service.
     */
    static imagedownloader mostCurrent;
	/**
	 * Created once per process by the first onCreate and kept after destroy, so a later onCreate
	 * reuses it and skips the global setup.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return imagedownloader.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.imagedownloader");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // Runs the main module's initializeProcessGlobals by reflection before any event
                // is raised; any failure aborts creation as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
            // Indexes this class's event subs by name; handleStart later looks up "service_start"
            // in that index.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.imagedownloader", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper allows it, service_create is raised here; otherwise
        // onStartCommand queues it to run just before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (imagedownloader) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old start callback forwards to onStartCommand with zero flags and id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper does not run handleStart itself, the queued runnable raises
    	// service_create, then the start event, and removes the wait afterwards.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (imagedownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky: after the system kills the process, the service is not recreated just to
        // rerun the last start.
        return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent intent) {
        super.onTaskRemoved(intent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (imagedownloader) Start **");
    	// The intent is wrapped only when the sub declares a parameter, and with no such sub
    	// nothing is raised; _service_start takes one, so it gets an IntentWrapper.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
	    if (startEvent != null) {
	    	if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (imagedownloader) Destroy **");
    	// Raised while mostCurrent still points at this instance; processBA and the static maps
    	// survive the destroy.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.collections.Map _cache = null;
/**
 * Maps each waiting ImageView (key) to the link string it wants (value). A view registered twice
 * keeps only its latest link, and entries stay after the picture arrives, so a later job under the
 * same name updates the view again.
 */
public static anywheresoftware.b4a.objects.collections.Map _tasks = null;
/**
 * Entries are removed by job name in _jobdone.
 */
public static anywheresoftware.b4a.objects.collections.Map _ongoingtasks = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public act_dastebandi _act_dastebandi = null;
public act_home _act_home = null;
public mcode _mcode = null;
public act_listkaladefault _act_listkaladefault = null;
public service_conection _service_conection = null;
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
public mycode _mycode = null;
public starter _starter = null;
public newinst2 _newinst2 = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Bitmap of the job being handled in _jobdone, shared across calls; it is reset to an
 * uninitialized wrapper when decoding fails.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
/**
 * Precondition: keys of _images must be ImageViews and values link strings, and _service_create
 * must have initialized _tasks. An empty map gives a limit of -1, so the loop does not run. The
 * whole loop sits in one try, so an error on one entry skips every entry after it; the method
 * always returns "".
 */
public static String  _download(anywheresoftware.b4a.objects.collections.Map _images) throws Exception{
String _s = "";
String _filename = "";
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
httpjob _job = null;
try {
{
final int step2 = 1;
final int limit2 = (int) (_images.getSize()-1);
int i = (int) (0) ;
for (;i <= limit2 ;i = i + step2 ) {
_tasks.Put(_images.GetKeyAt(i),_images.GetValueAt(i));
_s = BA.ObjectToString(_images.GetValueAt(i));
// The file name is the part after the last slash, so two links ending in the same name share one
// file on disk.
_filename = _getfilename(_s);
 // an image already saved in the shared folder is shown from disk, otherwise it is downloaded
if (Common.File.Exists(mostCurrent._starter._sharedfolder,_filename)) { 
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_images.GetKeyAt(i))));
// LoadBitmapSample decodes at reduced size for a 300 by 300 dip target instead of full resolution.
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._starter._sharedfolder,_filename,Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (300))).getObject()));
 }else {
_job = new httpjob();
// This class object is passed as the job's target; _jobdone matches job names against the link
// strings stored in _tasks.
_job._initialize(processBA,_s,imagedownloader.getObject());
_job._download(_s);
 };
 }
};
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("148562197",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"="+"\u062e\u0637\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u062f\u0648 2",0);
 };
return "";
}
/**
 * Compresses the bitmap as JPEG at the given quality (0 to 100) into an in-memory buffer that
 * starts at one byte and grows, and returns its bytes; _writebitmap2file passes on the quality it
 * gets, 90 from _jobdone.
 */
public static byte[] _getbytefrombitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw,int _quality) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _b = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (1));
_bw.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (_quality),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_b = _out.ToBytesArray();
_out.Close();
return _b;
}
public static String  _getfilename(String _s) throws Exception{
// Example: "img/p/12.jpg" has its last slash at index 5, so substring(6) gives "12.jpg"; with no
// slash lastIndexOf is -1 and the whole string comes back; an empty string gives "".
return _s.substring((int) (_s.lastIndexOf("/")+1));
}
/**
 * On success the bitmap goes to every registered view whose link equals the job name and is saved
 * under that name; a failed job makes those views show Logo.png from assets. The job is released
 * at the end in every case.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _filename = "";
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
_ongoingtasks.Remove(_job._jobname);
if (_job._success) { 
try {
_bmp = _job._getbitmap();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("148627718",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"="+"\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0633\u0647",0);
// A body that is no image leaves no bitmap, so the previous job's one is neither shown nor saved
// under this link's name.
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 };
// A successful job whose getbitmap throws fails this check, and the logo branch below does not run
// either because it belongs to the failed-job case, so those views keep what they showed.
if (_tasks.IsInitialized() && _bmp.IsInitialized()) { 
{
final int step17 = 1;
final int limit17 = (int) (_tasks.getSize()-1);
int _k = (int) (0) ;
for (;_k <= limit17 ;_k = _k + step17 ) {
 // every task waiting for this URL gets the bitmap, which is also saved to the shared folder
if ((BA.ObjectToString(_tasks.GetValueAt(_k))).equals(_job._jobname)) { 
try {
// Keys that are not ImageViews get no bitmap but still cause the file to be saved.
if (_tasks.GetKeyAt(_k) instanceof android.widget.ImageView) { 
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_tasks.GetKeyAt(_k))));
_img.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
 };
try {
_filename = _getfilename(_job._jobname);
// The file is rewritten once for each matching entry, so two views waiting for the same link write
// it twice.
_writebitmap2file(_bmp,(int) (90),_filename);
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("148627736",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"="+"error \u06af\u0631\u0641\u062a\u0646 \u0646\u0627\u0645 \u0641\u0627\u06cc\u0644 \u062a\u0635\u0648\u06cc\u0631\u06cc",0);
 };
 } 
       catch (Exception e33) {
			processBA.setLastException(e33);
anywheresoftware.b4a.keywords.Common.LogImpl("148627739",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"="+"error\u062f\u0627\u0646\u0644\u0648\u062f \u0639\u06a9\u0633",0);
 };
 };
}
};
 };
 }else if (_tasks.IsInitialized()) { 
{
final int step38 = 1;
final int limit38 = (int) (_tasks.getSize()-1);
int _k = (int) (0) ;
for (;_k <= limit38 ;_k = _k + step38 ) {
 // every view waiting for the failed URL shows the logo instead
if ((BA.ObjectToString(_tasks.GetValueAt(_k))).equals(_job._jobname) && _tasks.GetKeyAt(_k) instanceof android.widget.ImageView) { 
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_tasks.GetKeyAt(_k))));
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Logo.png").getObject()));
 };
 }
};
 };
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
// Creates the map wrappers; they become usable only through Initialize in _service_create.
_cache = new anywheresoftware.b4a.objects.collections.Map();
_tasks = new anywheresoftware.b4a.objects.collections.Map();
_ongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _service_create() throws Exception{
// Initializing on each service creation starts every map empty.
_tasks.Initialize();
_cache.Initialize();
_ongoingtasks.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Leaves the helper's automatic foreground mode as soon as the service starts.
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Writes the bitmap as JPEG to the shared folder under the given name, replacing any existing file
 * since append is False; errors are logged, not thrown.
 */
public static String  _writebitmap2file(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _quality,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _b = null;
// Created before the try so the IsInitialized check below has an object even when OpenOutput
// throws.
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
try {
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._sharedfolder,_filename,anywheresoftware.b4a.keywords.Common.False);
_b = _getbytefrombitmap(_bmp,_quality);
_out.WriteBytes(_b,(int) (0),_b.length);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("148758790",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"="+"WriteBitmap2File",0);
 };
// Close runs even after a caught error, so an opened output is closed whether or not the write
// succeeded; one that failed to open has nothing to close.
if (_out.IsInitialized()) { 
_out.Close();};
return "";
}
}
