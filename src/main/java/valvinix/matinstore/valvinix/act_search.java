/*
 * Runs a product search screen with a delayed-search text box, filter switches and a paged,
 * recycled list filled from a store search web API. The lifecycle overrides pass Android callbacks
 * to the BA runtime, which raises activity_create, activity_resume and the other events handled by
 * the static underscore methods below. _search_sw posts the text and switch states as a multipart
 * form. On success, _loadgetkala turns the JSON array into mcode._adapterlistkala records and
 * appends them to _listkala, which _hlv_getitemcount and _hlv_onbindviewholder serve to the list.
 * Binding the last row asks for the next page, so _pageid and _endoflist are state shared by
 * binding and searching, and every page-1 search resets both. The barcode button and the quantity
 * dialog run as resumable subs that wait on the permission-result and dialog-complete events.
 */
package valvinix.matinstore.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import ice.zxing.b4aZXingLib;

import ir.aghajari.radius.Radius;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Implements B4AActivity so the runtime can add menu items to it; Android creates the instances,
 * while the static fields track the one instance that the static event handlers act on.
 */
public class act_search extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set, so a handler
	 * that runs while the screen is paused sees null.
	 */
	public static act_search mostCurrent;
	/**
	 * Reset by each onCreate so that every new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised, and is passed to
	 * that event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances, so process-level
	 * events and waits outlive activity recreation.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached on the first key event so subExists is looked up only once per instance; null means
     * it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
public static RuntimePermissions _rp = null;
/**
 * Reset to empty by _process_globals; it is sent as SubGroupId only when it is not empty.
 */
public static String _grooh = "";
/**
 * A one-second timer that delays the search until typing pauses; _txtsearch_textchanged restarts
 * it and _tmr_tick stops it.
 */
public static Timer _tmr = null;
public static List _lstgoroohkala = null;
/**
 * Number of the page last requested: reset to 1 by _globals and by any page-1 search, advanced by
 * _hlv_onbindviewholder, and stepped back after a failed next-page request.
 */
public static int _pageid = 0;
/**
 * Set when the server returns a near-empty body; while it is true, every search for a page above 1
 * returns before sending anything.
 */
public static boolean _endoflist = false;
public Common __c = null;
public IME _ime = null;
public b4aZXingLib _zx = null;
public cls_top_panel _top = null;
public Hitex_LayoutView _hlv = null;
public PanelWrapper _pnl_hlv = null;
public PanelWrapper _pnlsearch = null;
public PanelWrapper _pnltop = null;
public httpjob _jobinternet = null;
public List _listgoroohkala = null;
public EditTextWrapper _txtsearch = null;
public LabelWrapper _txtgift1 = null;
public LabelWrapper _txttakhfif = null;
public LabelWrapper _txtmojod = null;
public SwitchWrapper _swmojod = null;
public SwitchWrapper _swtakhfif = null;
public SwitchWrapper _swgift = null;
public SwitchWrapper _swpic = null;
public LabelWrapper _txtpic = null;
public b4xdialog _dialog = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _base = null;
/**
 * Holds whichever row helper was created or bound last, because each create and bind call
 * overwrites it.
 */
public cls_recsearchitem _rec = null;
/**
 * Rows shown by the list: page-1 searches clear it, each successful page appends to it, and the
 * count and bind handlers read it by index.
 */
public List _listkala = null;
public dateutils _dateutils = null;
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
 * Finds the main module's class from the package name at run time and invokes its
 * initializeProcessGlobals by reflection; any failure is rethrown unchecked, which stops the
 * activity from starting.
 */
public static void initializeProcessGlobals() {
		try {
            // process globals are initialized by the main module
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
@Override
	public void onCreate(Bundle savedInstanceState) {
		// Everything that needs view sizes is put off until afterFirstLayout, which WaitForLayout
		// runs once the root layout has been measured.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process creates processBA and loads this class's event
        // subs; the device density set here scales later layout values.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_search");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// An earlier instance that paused without finishing is finished here, so it no longer
			// shares the static state with this one.
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_search).");
				p.finish();
            }
        }
        // Kept marked as paused until afterFirstLayout raises the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The no-title feature has to be requested before setContentView, which comes after it.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Clearing the shared activityBA means no code reaches the previous instance's context
		// until afterFirstLayout sets a new one.
		processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is posted here after 5 ms;
        // otherwise the poll is left to the helper, which was given wl.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its layout params to the
	 * measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means the layout has not been measured yet, so the runnable reposts
			// itself and tries again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root keeps that
			// size as explicit values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA, creates the globals and raises activity_create and then
	 * activity_resume; it returns early if another instance became current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_search");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so the view ids handed out for this activity start from zero
        // again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives the BA objects through the SHELL and CREATE events,
        // and the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.act_search", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: process globals first, then _globals, which creates the view
        // wrappers, then activity_create, which uses those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_search) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create was running, this instance does
		// not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_search) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so that onCreateOptionsMenu runs
        // again and picks up menu items added during create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
             try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception ex) {
                 ex.printStackTrace();
             }
        }
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
	 }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; both calls go through reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false when there are no items means no options menu is shown.
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Each item raises <eventname>_click with its title as the sender, and the name is
            // lower-cased like every other event name raised in this file.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true;
	 }   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home button is handled here; the other items use the click listeners set in
    // onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * This class is passed as the target module to httpjob, the top panel and the row helpers.
     */
    public static Class<?> getObject() {
		return act_search.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On Android 4.3 and later, the back key is reported as consumed at once, and the
            // keypress event runs on a later handler message, where runDirectly may finish the
            // activity.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys run the event synchronously, so its result decides whether Android
				// still sees the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A true or null result from activity_keypress consumes the key; a false result for the
		 * back key finishes the activity, and for any other key it hands the key back to Android
		 * as unhandled.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has no activity wrapper yet, so no event is
        // raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_search) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_search) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is still raised, but processBA stays active and this
        // instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // The instance is remembered only when it is not finishing, so a recreated instance can
        // finish it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised directly, so it runs after onResume returns and
        	// only if this instance is still current at that point.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			act_search current = mostCurrent;
			// The resume is dropped if another instance became current, or this one paused, before
			// the message ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_search) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to processBA first; the hook afterwards receives only the request and
		// result codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals to create this instance's fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, carrying its name and whether it
        // was granted; a sub waiting on that event, such as ResumableSub_lblBarcode_Click,
        // receives them as result[0] and result[1].
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Sets up the screen in this order: timer, lists, HTTP job, top panel and its body layout,
 * recycled list view, rounded search widgets, dialog, and finally a first page-1 search.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
Radius _rds = null;
Radius _rdstxt = null;
// Once enabled, the timer raises tmr_tick after 1000 ms; enabling it is left to the text-change
// handler.
_tmr.Initialize(processBA,"tmr",(long) (1000));
mostCurrent._ime.Initialize("");
mostCurrent._listkala.Initialize();
_lstgoroohkala.Initialize();
// Replaces the list that was just initialized with the stored list that mycode reads under the key
// GrooKala.
_lstgoroohkala = mostCurrent._mycode._readobject(mostCurrent.activityBA,"GrooKala");
mostCurrent._mcode._listkala.Initialize();
mostCurrent._mcode._listkala.Clear();
mostCurrent._jobinternet._initialize(processBA,"jobInternet",act_search.getObject());
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,act_search.getObject(),Common.False,Common.True,Common.False,"");
// Builds the list view with HLV as its event prefix, which ties it to the _hlv_ handlers below;
// the next line hides the fast-scroll bar after 60000 ms.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().FastScrollType((int) (3)).Build();
mostCurrent._hlv.FastScroller().AutoHideDelay((int) (60000));
// The list view is added to _pnl_hlv at that panel's current width and height, so this layout load
// comes before that step.
mostCurrent._top._getbody().LoadLayout("L_Search",mostCurrent.activityBA);
mostCurrent._listgoroohkala.Initialize();
mostCurrent._listgoroohkala.Clear();
mostCurrent._pnl_hlv.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
mostCurrent._pnltop.setColor(mostCurrent._mcode._s.TopPanelBackColor);
// rounded search panel
_rds = new Radius();
_rds.Initialize(mostCurrent._pnlsearch.getObject(),processBA);
// A radius of half the panel height gives round ends; for example, a 48-pixel panel gets a radius
// of 24.
_rds.setRadius((int) ((mostCurrent._pnlsearch.getHeight()/(double)2)));
_rds.setStrokeColor(mostCurrent._mcode._s.TopPanelBackColor);
_rds.setStrokeEnabledColor(mostCurrent._mcode._s.TopPanelBackColor);
_rds.setStrokeWidth((int) (3));
_rds.setBackgroundColor(Colors.White);
_rds.setBackgroundPressedColor(Colors.White);
_rds.setTextColor(Colors.Black);
_rds.Start();
// rounded search text box
_rdstxt = new Radius();
_rdstxt.Initialize(mostCurrent._txtsearch.getObject(),processBA);
_rdstxt.setRadius((int) ((mostCurrent._pnlsearch.getHeight()/(double)2)));
_rdstxt.setBackgroundColor(Colors.White);
_rdstxt.setBackgroundPressedColor(Colors.White);
_rdstxt.setTextEnabledColor(Colors.Black);
_rdstxt.setTextPressedColor(Colors.Black);
_rdstxt.Start();
// The activity view, wrapped as a B4X view, becomes the parent that the dialog is shown in.
mostCurrent._base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject());
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
mostCurrent._mcode._page = "Search";
// The in-stock switch starts from the saved hide-out-of-stock setting, so the inStock flag of the
// first request matches that setting.
mostCurrent._swmojod.setChecked(mostCurrent._mcode._whidebmande);
// The first page is requested right away, and the list is refreshed again when the response
// arrives.
_search_sw(Common.True,(int) (1));
_createlistview();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
// The top panel is refreshed each time the screen comes back to the foreground.
mostCurrent._top._refresh();
return "";
}
public static void  _complete(int _result) throws Exception{
}
/**
 * Runs after each loaded page and at the end of the list; only page 1 scrolls back to the top, so
 * appended pages keep the scroll position. It also hides the progress dialog that the search
 * showed.
 */
public static String  _createlistview() throws Exception{
if (_pageid==1) {
mostCurrent._hlv.ScrollToPosition((int) (0));};
mostCurrent._hlv.notifyDataSetChanged();
Common.ProgressDialogHide();
return "";
}
/**
 * Creates fresh wrappers for this instance and resets paging to page 1; it runs before
 * activity_create, through initializeGlobals.
 */
public static String  _globals() throws Exception{
mostCurrent._ime = new IME();
mostCurrent._zx = new b4aZXingLib();
mostCurrent._top = new cls_top_panel();
mostCurrent._hlv = new Hitex_LayoutView();
mostCurrent._pnl_hlv = new PanelWrapper();
mostCurrent._pnlsearch = new PanelWrapper();
mostCurrent._pnltop = new PanelWrapper();
mostCurrent._jobinternet = new httpjob();
mostCurrent._listgoroohkala = new List();
mostCurrent._txtsearch = new EditTextWrapper();
mostCurrent._txtgift1 = new LabelWrapper();
mostCurrent._txttakhfif = new LabelWrapper();
mostCurrent._txtmojod = new LabelWrapper();
mostCurrent._swmojod = new SwitchWrapper();
mostCurrent._swtakhfif = new SwitchWrapper();
mostCurrent._swgift = new SwitchWrapper();
mostCurrent._swpic = new SwitchWrapper();
mostCurrent._txtpic = new LabelWrapper();
mostCurrent._dialog = new b4xdialog();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._base = new B4XViewWrapper();
mostCurrent._rec = new cls_recsearchitem();
mostCurrent._listkala = new List();
_pageid = 1;
_endoflist = false;
return "";
}
/**
 * The row count the list view asks for is the current size of _listkala.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._listkala.getSize();
}
/**
 * Reuses the row helper that _hlv_oncreateviewholder stored in the tag, fills it with the item at
 * _index, and sets the row height from the helper.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _parent,int _index) throws Exception{
mostCurrent._rec = (cls_recsearchitem)(_parent.getTag());
mostCurrent._rec._show_data((mcode._adapterlistkala)(mostCurrent._listkala.Get(_index)),mostCurrent._swpic.getChecked());
_parent.setHeight(mostCurrent._rec._getheight());
// binding the last row loads the next page
if (_index==mostCurrent._listkala.getSize()-1) {
// _pageid is advanced before the request; a failed request steps it back, so the page is asked
// for again.
_pageid = (int) (_pageid+1);
// For example, with 25 items loaded, binding index 24 sets _pageid to 2 and asks for page 2, whose
// items are appended to the list.
_search_sw(Common.True,_pageid);
 }else {
// Every other row only logs the list size and the bound index.
Common.LogImpl("119333130",BA.NumberToString(mostCurrent._listkala.getSize())+"-------->>>"+BA.NumberToString(_index),0);
 };
return "";
}
public static String  _hlv_onscrolllistener(int _firstvisibleitem,int _visibleitemcount) throws Exception{
return "";
}
/**
 * Each new row gets its own cls_recsearchitem, built with the current state of the picture switch,
 * and keeps it in the row's tag for later binds.
 */
public static String  _hlv_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
mostCurrent._rec = new cls_recsearchitem();
mostCurrent._rec._initialize(mostCurrent.activityBA,act_search.getObject(),mostCurrent._swpic.getChecked());
_itemview.AddView(mostCurrent._rec._getpanel().getObject(),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_itemview.setTag((Object)(mostCurrent._rec));
return "";
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _lblbarcode_click() throws Exception{
// No parent is passed because the sub reaches everything through static fields.
new ResumableSub_lblBarcode_Click(null).resume(processBA, null);
}
/**
 * Each resume call continues from the state field: 0 checks the camera permission, 1 reads the
 * permission result, 2 configures and starts the scanner, and -1 ends the sub.
 */
public static class ResumableSub_lblBarcode_Click extends BA.ResumableSub {
boolean _result = false;
String _permission = "";
act_search parent;
public ResumableSub_lblBarcode_Click(act_search parent) {
this.parent = parent;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (this.state) {
case -1:
return;
case 0:
_result = true;
// ask for the camera permission before scanning
if (Common.Not(_rp.Check("android.permission.CAMERA"))) { 
_rp.CheckAndRequest(processBA, "android.permission.CAMERA");
// Execution stops here; once activity_permissionresult is raised, resume is called again with the
// permission name and its granted flag.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 1;
return;
}
this.state = 2;
continue;
case 1:
_permission = (String) result[0];
_result = (Boolean) result[1];
// A refused permission ends the sub without scanning.
if (!_result) { 
this.state = -1;
return;
}
this.state = 2;
continue;
case 2:
this.state = -1;
// The scanner is set to portrait at 90 degrees with the back camera, a timeoutDuration of 3000, a
// viewfinder of 90% by 60%, and empty prompts sized from the screen height.
mostCurrent._zx.isportrait = Common.True;
mostCurrent._zx.displayOrientation = (int) (90);
mostCurrent._zx.useFrontCam = Common.False;
mostCurrent._zx.timeoutDuration = (int) (3000);
mostCurrent._zx.islasteruptodown = Common.True;
mostCurrent._zx.theViewFinderXfactor = 0.90;
mostCurrent._zx.theViewFinderYfactor = 0.60;
mostCurrent._zx.theFrameColor = Colors.Blue;
mostCurrent._zx.theLaserColor = Colors.Yellow;
mostCurrent._zx.theMaskColor = Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255));
mostCurrent._zx.theResultColor = Colors.Green;
mostCurrent._zx.theResultPointColor = Colors.Red;
mostCurrent._zx.theTopPromptMessage = "";
mostCurrent._zx.theTopPromptTextSize = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._zx.topPromptColor = Colors.Green;
mostCurrent._zx.topPromptDistanceFromTop = Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._zx.textSkewnessTop = (float) (0.000);
mostCurrent._zx.theBottomPromptMessage = "";
mostCurrent._zx.theBottomPromptTextSize = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._zx.bottomPromptColor = Colors.Green;
mostCurrent._zx.bottomPromptDistanceFromBottom = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._zx.textSkewnessBottom = (float) (0.000);
mostCurrent._zx.mustBeep = Common.True;
mostCurrent._zx.mustVibrate = Common.True;
// Scan results come back as events that use the myzx prefix.
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
return;
default:
return;
}
}
}
}
/**
 * Expects a JSON array of objects; each object becomes one mcode._adapterlistkala, is filtered by
 * the stock rules and appended to _listkala, and then the list is refreshed.
 */
public static String  _loadgetkala(String _st) throws Exception{
JSONParser _json = null;
List _arr = null;
int _i = 0;
Map _mp = null;
mcode._adapterlistkala _a = null;
_json = new JSONParser();
_json.Initialize(_st.trim());
_arr = new List();
_arr = _json.NextArray();
{
final int step3 = 1;
// An empty array gives a limit of -1, so no rows are added and only _createlistview runs.
final int limit3 = (int) (_arr.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_a = new mcode._adapterlistkala();
_mp = new Map();
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _arr.Get(_i));
_a.FldC_Kala = BA.ObjectToString(_mp.Get((Object)("fldC_Kala")));
_a.FldN_Kala = BA.ObjectToString(_mp.Get((Object)("fldN_Kala")));
_a.FldACode_C = BA.ObjectToString(_mp.Get((Object)("fldACode_C")));
_a.FldN_Vahed_Kol = BA.ObjectToString(_mp.Get((Object)("fldN_Vahed_Kol")));
_a.FldN_Vahed = BA.ObjectToString(_mp.Get((Object)("fldN_Vahed")));
_a.FldMande = mostCurrent._mycode._is_int(mostCurrent.activityBA,BA.ObjectToString(_mp.Get((Object)("fldMande"))));
_a.FldTedadKarton = mostCurrent._mycode._is_int(mostCurrent.activityBA,BA.ObjectToString(_mp.Get((Object)("fldTedadKarton"))));
// price column depends on the customer's price type
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0:
// Type 0 is the only type that keeps both the fee and the fee after discount.
_a.FldFee = BA.ObjectToString(_mp.Get((Object)("fldFee")));
_a.FldFeeBadAzTakhfif = BA.ObjectToString(_mp.Get((Object)("fldFeeBadAzTakhfif")));
 break;
case 1:
_a.FldFee = BA.ObjectToString(_mp.Get((Object)("fldFee")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 2:
// Type 2 uses the fee after discount as the fee itself.
_a.FldFee = BA.ObjectToString(_mp.Get((Object)("fldFeeBadAzTakhfif")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 3:
_a.FldFee = BA.ObjectToString(_mp.Get((Object)("fldTipFee3")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 4:
_a.FldFee = BA.ObjectToString(_mp.Get((Object)("fldTipFee4")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 5:
_a.FldFee = BA.ObjectToString(_mp.Get((Object)("fldTipFee5")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 6:
_a.FldFee = BA.ObjectToString(_mp.Get((Object)("fldTipFee6")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 7:
_a.FldFee = BA.ObjectToString(_mp.Get((Object)("fldTipFee7")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 8:
_a.FldFee = BA.ObjectToString(_mp.Get((Object)("fldTipFee8")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 9:
_a.FldFee = BA.ObjectToString(_mp.Get((Object)("fldTipFee9")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 10:
_a.FldFee = BA.ObjectToString(_mp.Get((Object)("fldTipFee10")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
}
;
_a.FldTozihat = mostCurrent._mycode._is_null(mostCurrent.activityBA,BA.ObjectToString(_mp.Get((Object)("fldTozihat"))));
_a.FldLink = mostCurrent._mycode._is_null(mostCurrent.activityBA,BA.ObjectToString(_mp.Get((Object)("fldLink"))));
// FldLink1 is the part of the raw fldLink before the first comma, taken from the raw value and not
// from the _is_null result above.
_a.FldLink1 = Regex.Split(",",BA.ObjectToString(_mp.Get((Object)("fldLink"))))[(int) (0)];
_a.FldMin = BA.ObjectToString(_mp.Get((Object)("fldMin")));
_a.FldMax = BA.ObjectToString(_mp.Get((Object)("fldMax")));
_a.Esh_C_Kala = BA.ObjectToString(_mp.Get((Object)("fldEsh_C_Kala")));
_a.Esh_N_Kala = BA.ObjectToString(_mp.Get((Object)("fldEsh_N_Kala")));
_a.FldFeeCall = BA.ObjectToString(_mp.Get((Object)("fldFeeCall")));
_a.FldPorForoosh = (int) (BA.ObjectToNumber(_mp.Get((Object)("fldPorForoosh"))));
_a.FldC_M_GroohKala = BA.ObjectToString(_mp.Get((Object)("fldC_M_GroohKala")));
_a.FldC_S_GroohKala = BA.ObjectToString(_mp.Get((Object)("fldC_S_GroohKala")));
_a.FldDate = BA.ObjectToString(_mp.Get((Object)("fldDate")));
_a.Eshan = BA.ObjectToString(_mp.Get((Object)("eshan")));
_a.Takhfif1 = BA.ObjectToString(_mp.Get((Object)("takhfif1")));
_a.Takhfif2 = BA.ObjectToString(_mp.Get((Object)("takhfif2")));
_a.Takhfif3 = BA.ObjectToString(_mp.Get((Object)("takhfif3")));
_a.Takhfif4 = BA.ObjectToString(_mp.Get((Object)("takhfif4")));
_a.Takhfif5 = BA.ObjectToString(_mp.Get((Object)("takhfif5")));
// out-of-stock items are hidden only when selling beyond stock is off and hiding is on
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0)) && mostCurrent._mcode._whidebmande==Common.True) { 
if (_a.FldMande>0) { 
mostCurrent._listkala.Add((Object)(_a));};
 }else {
mostCurrent._listkala.Add((Object)(_a));
 };
 }
};
_createlistview();
return "";
}
/**
 * Process-wide values are created once per process; _grooh starts empty, so no subgroup filter is
 * sent.
 */
public static String  _process_globals() throws Exception{
_rp = new RuntimePermissions();
_grooh = "";
_tmr = new Timer();
_lstgoroohkala = new List();
return "";
}
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
/**
 * Starts one search for _page; a call with page 1 starts a fresh list.
 */
public static void  _search_sw(boolean _checked,int _page) throws Exception{
new ResumableSub_Search_SW(null, _checked, _page).resume(processBA, null);
}
/**
 * State 0 builds and sends the request, and state 1 handles jobdone; because the job is passed to
 * WaitFor, only this job's completion resumes this instance.
 */
public static class ResumableSub_Search_SW extends BA.ResumableSub {
Map _filter = null;
String _new = "";
httpjob _j = null;
String _str = "";
act_search parent;
boolean _checked;
int _page;
public ResumableSub_Search_SW(act_search parent, boolean _checked, int _page) {
this.parent = parent;
this._checked = _checked;
this._page = _page;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
switch (this.state) {
case 0:
this.state = -1;
Common.LogImpl("119726337",BA.NumberToString(DateTime.getNow()),0);
// A page-1 search clears the rows and the paging flags first, so a new query never mixes with old
// pages and is not blocked by _endoflist.
if (_page==1) { 
mostCurrent._listkala.Clear();
_pageid = (int) (1);
_endoflist = Common.False;
 };
if (_endoflist==Common.True) { 
return;};
// The progress dialog cannot be cancelled by the user; it is hidden in state 1 and again in
// _createlistview.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),Common.False);
_filter = new Map();
_filter.Initialize();
// pageId and sizeOfPage ask for 25 items per page; the haveDiscount value set here is replaced by
// the switch value below.
_filter.Put((Object)("haveDiscount"),(Object)(Common.True));
_filter.Put((Object)("pageId"),(Object)(_page));
_filter.Put((Object)("sizeOfPage"),(Object)(25));
if (mostCurrent._swtakhfif.getChecked()) { 
_filter.Put((Object)("haveDiscount"),(Object)(Common.True));
 }else {
_filter.Put((Object)("haveDiscount"),(Object)(Common.False));
 };
if (mostCurrent._swmojod.getChecked()==Common.True) { 
_filter.Put((Object)("inStock"),(Object)(Common.True));
 }else {
_filter.Put((Object)("inStock"),(Object)(Common.False));
 };
_new = mostCurrent._txtsearch.getText();
// Text of one character or less is not sent, so the request then has no value filter.
if (_new.length()>1) { 
// Arabic yeh to Persian yeh
_new = _new.replace("\u064a","\u06cc");
// A purely numeric query gets a leading space, so 123 is sent as " 123" after it passes through
// mcode's number conversion.
if (Common.IsNumber(_new)) { 
_new = " "+_new;
 };
_new = mostCurrent._mcode._convertnumberspersian2english(mostCurrent.activityBA,_new);
_filter.Put((Object)("value"),(Object)(_new));
 };
if (_grooh.length()>0) { 
_filter.Put((Object)("SubGroupId"),(Object)(_grooh));
 };
Common.LogImpl("119726381",BA.ObjectToString(_filter),0);
_j = new httpjob();
_j._initialize(processBA,"",act_search.getObject());
// Posts the filter fields as a multipart form, with no files, to /api/Store/search on the
// configured host; the apiKey header is set right after the post call and before the sub waits.
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/search",_filter,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
_j._getrequest().SetHeader("apiKey", mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 1;
return;
case 1:
this.state = -1;
// result[0] is the finished httpjob.
_j = (httpjob) result[0];
Common.ProgressDialogHide();
// A failed job hides the progress dialog and steps a next page's counter back; the list and
// _endoflist keep their previous state.
if (_j._success) { 
_str = _j._getstring();
Common.LogImpl("119726391",_str,0);
// a very short response means there are no more items
if (_str.length()<5) { 
_endoflist = Common.True;
Common.ProgressDialogHide();
_createlistview();
 }else {
_loadgetkala(_str);
 };
 }else if (_page>1) { 
_pageid = (int) (_page-1);
 };
// The job is released whether the request succeeded or failed.
_j._release();
return;
default:
return;
}
}
}
/**
 * Each filter switch colours its label with the accent colour when on and gray 148,148,148 when
 * off, then restarts the search at page 1.
 */
public static String  _swgift_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
mostCurrent._txtgift1.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);}
else {
mostCurrent._txtgift1.setTextColor(Colors.RGB((int) (148),(int) (148),(int) (148)));};
_search_sw(Common.True,(int) (1));
return "";
}
/**
 * The inStock field of the next request reads this switch.
 */
public static String  _swmojod_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
mostCurrent._txtmojod.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);}
else {
mostCurrent._txtmojod.setTextColor(Colors.RGB((int) (148),(int) (148),(int) (148)));};
_search_sw(Common.True,(int) (1));
return "";
}
/**
 * Unlike the other switches, this one does not search again: the rows keep the loaded data and are
 * only rebuilt.
 */
public static String  _swpic_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
mostCurrent._txtpic.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);}
else {
mostCurrent._txtpic.setTextColor(Colors.RGB((int) (148),(int) (148),(int) (148)));};
// rebuild the list so rows are recreated with or without pictures
mostCurrent._hlv.RemoveView();
// The rebuilt view keeps the HLV prefix, so it still calls the handlers above, and it is placed at
// the full panel size as in _activity_create.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().FastScrollType((int) (3)).Build();
mostCurrent._pnl_hlv.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
return "";
}
/**
 * The haveDiscount field of the next request reads this switch.
 */
public static String  _swtakhfif_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
mostCurrent._txttakhfif.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txttakhfif.setTextColor(Colors.RGB((int) (148),(int) (148),(int) (148)));
 };
_search_sw(Common.True,(int) (1));
return "";
}
/**
 * Opens a number input dialog for the piece quantity of _item, and updates its stock and the cart
 * when the dialog is confirmed.
 */
public static void  _tedadjoz(mcode._adapterlistkala _item) throws Exception{
new ResumableSub_TedadJoz(null, _item).resume(processBA, null);
}
/**
 * State 0 shows the dialog and waits for complete; state 1 applies the answer.
 */
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0.0F;
int _a = 0;
int _b = 0;
act_search parent;
mcode._adapterlistkala _item;
public ResumableSub_TedadJoz(act_search parent, mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
switch (this.state) {
case 0:
mostCurrent._dialog._title = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_item.FldN_Vahed));
_input._configurefornumbers(Common.True,Common.True);
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// center the dialog vertically
mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._dialog._base.getHeight()/(double)2));
Common.WaitFor("complete", processBA, this, _rs);
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
// Only the positive button applies anything; cancelling leaves the item unchanged.
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
_res = (float) (Double.parseDouble(_input._text));
// A zero or negative amount changes nothing.
if (_res>0) { 
_a = 0;
_b = 0;
// When selling beyond stock is allowed (setting 1), any amount is accepted.
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
_a = (int) (_res);
// The carton terms cancel out, so this is FldMande plus the old FldTedadJoz minus the new amount;
// for example, stock 10 with 2 pieces already chosen, and entering 5, gives 10 + 2 - 5 = 7.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_a);
 }else if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
// _b is the stock left after the cartons already chosen; for example, FldMande 20 and 2 cartons of
// 6 give 20 - 12 = 8, so up to 8 pieces pass this check.
_b = (int) (_item.FldMande-_item.FldTedadkol*_item.FldTedadKarton);
if (_b>=_res) { 
// A positive FldMax caps the carton pieces plus the loose pieces; for example, with FldMax 15 and
// 12 pieces in cartons, 3 pieces pass and 4 are refused.
if (Double.parseDouble(_item.FldMax)>0) { 
if (_item.FldTedadkol*_item.FldTedadKarton+_res<=Double.parseDouble(_item.FldMax)) { 
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_a);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),Common.True);
// a refused amount keeps the pieces already chosen
_a = (int) (_item.FldTedadJoz);
 };
 }else {
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_a);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),Common.True);
_a = (int) (_item.FldTedadJoz);
 };
 };
// A refused amount left _a at the previous piece quantity, which is written back unchanged.
_item.FldTedadJoz = _a;
// Hands the item to _rec to update the cart, then redraws the list so it shows the new quantity.
mostCurrent._rec._addtosabadbylbltedad(_item);
mostCurrent._hlv.notifyDataSetChanged();
 };
 };
return;
default:
return;
}
}
}
/**
 * Runs once per burst of typing: it disables itself and starts a page-1 search with the current
 * text.
 */
public static String  _tmr_tick() throws Exception{
_tmr.setEnabled(Common.False);
_search_sw(Common.True,(int) (1));
return "";
}

public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
// restart the timer so the search runs after typing pauses
_tmr.setEnabled(Common.False);
// For example, typing three letters 300 ms apart restarts the timer each time, so a single search
// runs 1000 ms after the last letter.
_tmr.setEnabled(Common.True);
return "";
}
}
