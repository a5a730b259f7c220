/*
 * Shows a scrollable, searchable list built from mcode._listkalamahboob and resolves each row to
 * its full record in mcode._listkala, which is rebuilt from TblKala and merged with quantities
 * from TblSabad on every resume. The Android lifecycle methods keep one live instance in the
 * static mostCurrent, wait for the first layout pass, then raise the globals, activity_create and
 * activity_resume events through processBA, and the static handlers below all work through
 * mostCurrent. Create sets up the list view, top panel and rounded search box, then asks
 * service_conection to run GetKalaMahboob after the current code finishes. Typing in the search
 * box filters the list by fldN_Kala, and the TedadJoz routine asks for a piece count and checks it
 * against stock and FldMax before updating the item. The barcode label first gets camera
 * permission, waiting for activity_permissionresult when needed, and then starts a scan.
 */
package valvinix.matinstore.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import ice.zxing.b4aZXingLib;

import ir.aghajari.radius.Radius;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_Utils;

/**
 * Activity whose Android callbacks are forwarded to named events on processBA; a hook runs first
 * for most callbacks, and some callbacks only raise an event when the matching sub exists.
 */
public class act_listkalamahboob extends Activity implements B4AActivity{
	/**
	 * The instance that events act on. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set, so static handlers reach whichever instance is current.
	 */
	public static act_listkalamahboob mostCurrent;
	/**
	 * Reset to false in every onCreate and set once WaitForLayout sees a measured layout, so
	 * afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised, and passed to it as
	 * the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by every later instance.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA, loads its subs and sets the
        // device scale. Later creations instead finish the older instance held by previousOne,
        // unless that instance is this one.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_listkalamahboob");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_listkalamahboob).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout or a ResumeMessage clears the flag, so no events are
        // treated as running in an active activity before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android only accepts window features before content is set, so this must come before
		// setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // The shared activity BA is dropped here and replaced in afterFirstLayout once this
        // instance's BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
	 * to the measured size and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the root layout to its first measured size so later content changes do not
			// resize it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's BA and activity wrapper, runs the process and activity globals, then
	 * raises activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A poll that fires after a newer instance became current does nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_listkalamahboob");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter is reset before this activity's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first creation and CREATE hands over the
        // runtime objects, after which the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.act_listkalamahboob", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals because the activity_create handler uses
        // static and instance fields from both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_listkalamahboob) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change while activity_create runs, so resume is raised only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_listkalamahboob) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt, so items added during activity_create
        // are shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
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
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}  
	 @Override 
	 public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick; every other item goes to the default
        // handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender and always reports the click as
	 * consumed.
	 */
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
     * Returns this class, which the top panel and row objects receive as the owning component.
     */
    public static Class<?> getObject() {
		return act_listkalamahboob.class;
	}
    /**
     * Looked up on the first key event and cached; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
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
		 * A null or true result consumes the key. A false result for back finishes the activity,
		 * and a false result for any other key passes it on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// Stored so that getIntent returns the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_listkalamahboob) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_listkalamahboob) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whichever instance it pointed to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip the first onResume
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference and drops the resume if another instance became current before
     * the message ran; the check is repeated after the log.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_listkalamahboob) Resume **");
		    if (mostCurrent != activity.get())
		    	return;
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to processBA first; the hook receives only the request and result codes,
        // not the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,	String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked and stops the creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Static members are shared by all instances and created in _process_globals; instance members are
 * recreated in _globals on every creation.
 */
public static RuntimePermissions _rp = null;
/**
 * Initialized in activity_create with a 1500 ms interval and the event prefix "tmr".
 */
public static Timer _tmr = null;
public Common __c = null;
public Hitex_Utils _utils = null;
public b4aZXingLib _zx = null;
public cls_top_panel _top = null;
public Hitex_LayoutView _hlv = null;
public PanelWrapper _pnl_hlv = null;
public PanelWrapper _pnlsearch = null;
public PanelWrapper _pnltop = null;
public EditTextWrapper _txtsearch = null;
/**
 * The list the view shows. It is replaced by the shared mcode._listkalamahboob in _createlistview
 * and by a filtered list while searching.
 */
public List _listkala = null;
public List _orginlistgoroohkala = null;
/**
 * Scratch list holding the lookup result for the row being bound.
 */
public List _lst = null;
public b4xdialog _dialog = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _base = null;
/**
 * Holds whichever row object was created or bound last.
 */
public cls_reclistkaladefault _rec = null;
public dateutils _dateutils = null;
public main _main = null;
public act_dastebandi _act_dastebandi = null;
public act_home _act_home = null;
public mcode _mcode = null;
public act_listkaladefault _act_listkaladefault = null;
public service_conection _service_conection = null;
public act_camera _act_camera = null;
public act_imageslideshow _act_imageslideshow = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// The list is started empty; the displayed data arrives later through _createlistview or the
// search box.
mostCurrent._listkala.Initialize();
mostCurrent._listkala.Clear();
mostCurrent._lst.Initialize();
_tmr.Initialize(processBA,"tmr",(long) (1500));
// Builds the top panel with its title, and its body must exist before the layout below is loaded
// into it.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.True,Common.False,"کالاهای محبوب");
// The fast-scroll bar hides after 60000 ms, that is one minute without use.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().FastScrollType(3).Build();
mostCurrent._hlv.FastScroller().AutoHideDelay(60000);
// Loaded before pnl_hlv is measured and filled on the next line.
mostCurrent._top._getbody().LoadLayout("L_showKakasTkhfifdar",mostCurrent.activityBA);
// The list view fills pnl_hlv completely, from its top-left corner to its current width and
// height.
mostCurrent._pnl_hlv.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
mostCurrent._pnltop.setColor(mcode._s.TopPanelBackColor);
// rounded search box
Radius _cls = new Radius();
_cls.Initialize(mostCurrent._pnlsearch.getObject(),processBA);
// A radius of half the height gives fully rounded ends; a 100-pixel-high panel gets a radius of
// 50.
_cls.setRadius((int) (mostCurrent._pnlsearch.getHeight()/(double)2));
_cls.setStrokeColor(mcode._s.TopPanelBackColor);
_cls.setStrokeEnabledColor(mcode._s.TopPanelBackColor);
_cls.setStrokeWidth((int) (3));
_cls.setBackgroundColor(Colors.White);
_cls.setBackgroundPressedColor(Colors.White);
_cls.setTextColor(Colors.Black);
_cls.Start();
// The activity is wrapped as a B4XView and used as the dialog's base; the dialog must be
// initialized here before TedadJoz shows its template.
mostCurrent._base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject());
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
mycode._textboxbackcolorwhite(mostCurrent.activityBA,mostCurrent._txtsearch);
// GetKalaMahboob runs on service_conection only after this sub returns, so the list data is not
// ready during create.
Common.CallSubDelayed(processBA,service_conection.getObject(),"GetKalaMahboob");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Runs on every resume. It marks the current page, refreshes the top panel, rebuilds
 * mcode._listkala from TblKala, copies quantities from TblSabad, and then redraws the list.
 */
public static String  _activity_resume() throws Exception{
mcode._page = "KalaMahboob";
mostCurrent._top._refresh();
_loadlistkala();
_refreshtedadkalaonlistkala();
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static void  _complete(int _result) throws Exception{
}
/**
 * _listkala becomes the same object as mcode._listkalamahboob, so sorting by duplicatedCount with
 * ascending set to False reorders the shared list too.
 */
public static String  _createlistview() throws Exception{
mostCurrent._listkala = mcode._listkalamahboob;
mostCurrent._listkala.SortType("duplicatedCount",Common.False);
_refreshtedadkalaonlistkala();
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
/**
 * Fresh wrappers on each creation, so no view or list from an earlier instance is carried over.
 */
public static String  _globals() throws Exception{
mostCurrent._utils = new Hitex_Utils();
mostCurrent._zx = new b4aZXingLib();
mostCurrent._top = new cls_top_panel();
mostCurrent._hlv = new Hitex_LayoutView();
mostCurrent._pnl_hlv = new PanelWrapper();
mostCurrent._pnlsearch = new PanelWrapper();
mostCurrent._pnltop = new PanelWrapper();
mostCurrent._txtsearch = new EditTextWrapper();
mostCurrent._listkala = new List();
mostCurrent._orginlistgoroohkala = new List();
mostCurrent._lst = new List();
mostCurrent._dialog = new b4xdialog();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._base = new B4XViewWrapper();
mostCurrent._rec = new cls_reclistkaladefault();
return "";
}
/**
 * The item count is read from _listkala, so every change to that list must be followed by
 * notifyDataSetChanged.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._listkala.getSize();
}
/**
 * Reuses the row object stored in the holder's tag. It finds the full record whose FldC_Kala
 * matches the item's fldC_Kala in mcode._listkala and shows the first match, so at least one match
 * must exist. The holder then takes the row's height.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
mcode._adapterlistkalamahboob _mahboob = null;
mostCurrent._rec = (cls_reclistkaladefault)(_holder.getTag());
mostCurrent._lst.Clear();
_mahboob = (mcode._adapterlistkalamahboob)(mostCurrent._listkala.Get(_position));
// look up the full product record by its code
mostCurrent._lst = mostCurrent._utils.FilterSearchList("FldC_Kala",mcode._listkala).Matches(_mahboob.fldC_Kala);
mostCurrent._rec._show_data((mcode._adapterlistkala)(mostCurrent._lst.Get((int) (0))));
_holder.setHeight(mostCurrent._rec._getheight());
return "";
}
/**
 * Creates a row object, adds its panel at the origin with the row's own size, and stores it in the
 * tag for binding.
 */
public static String  _hlv_oncreateviewholder(PanelWrapper _holder,int _viewtype1) throws Exception{
mostCurrent._rec = new cls_reclistkaladefault();
mostCurrent._rec._initialize(mostCurrent.activityBA,getObject());
_holder.AddView(mostCurrent._rec._getpanel().getObject(),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_holder.setTag(mostCurrent._rec);
return "";
}
/**
 * Reads every TblKala row into a new record and replaces the contents of mcode._listkala. Numeric
 * columns are parsed as doubles and truncated, so "12.7" becomes 12.
 */
public static String  _loadlistkala() throws Exception{
SQL.CursorWrapper _c = mcode._result(mostCurrent.activityBA,"Select * From TblKala");
mcode._listkala.Initialize();
mcode._listkala.Clear();
// With no rows the limit is -1 and the loop does not run, leaving the list empty.
int limit = _c.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
mcode._adapterlistkala _item = new mcode._adapterlistkala();
_c.setPosition(_i);
_item.FldC_Kala = _c.GetString("fldC_Kala");
_item.FldN_Kala = _c.GetString("fldN_Kala");
_item.FldACode_C = _c.GetString("fldACode_C");
_item.FldN_Vahed_Kol = _c.GetString("fldN_Vahed_Kol");
_item.FldN_Vahed = _c.GetString("fldN_Vahed");
_item.FldMande = (int) (Double.parseDouble(_c.GetString("fldMande")));
_item.FldTedadKarton = (int) (Double.parseDouble(_c.GetString("fldTedadKarton")));
// the price column depends on the customer's price type
switch (BA.switchObjectToInt(mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0:
_item.FldFee = _c.GetString("fldFee");
_item.FldFeeBadAzTakhfif = _c.GetString("fldFeeBadAzTakhfif");
break;
case 1:
_item.FldFee = _c.GetString("fldFee");
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 2:
_item.FldFee = _c.GetString("fldFeeBadAzTakhfif");
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 3:
_item.FldFee = _c.GetString("fldTipFee3");
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 4:
_item.FldFee = _c.GetString("fldTipFee4");
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 5:
_item.FldFee = _c.GetString("fldTipFee5");
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 6:
_item.FldFee = _c.GetString("fldTipFee6");
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 7:
_item.FldFee = _c.GetString("fldTipFee7");
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 8:
_item.FldFee = _c.GetString("fldTipFee8");
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 9:
_item.FldFee = _c.GetString("fldTipFee9");
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
case 10:
_item.FldFee = _c.GetString("fldTipFee10");
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;
default:
break;
}
_item.FldTozihat = mycode._is_null(mostCurrent.activityBA,_c.GetString("fldTozihat"));
_item.FldShow = _c.GetString("fldShow");
_item.FldLink = _c.GetString("fldLink");
// Only the first comma-separated part is kept, so "a.jpg,b.jpg" gives "a.jpg", and a value without
// commas is kept whole.
_item.FldLink1 = Regex.Split(",",_c.GetString("fldLink"))[(int) (0)];
_item.FldMin = _c.GetString("fldMin");
_item.FldMax = _c.GetString("fldMax");
_item.FldDate = _c.GetString("fldDate");
_item.Eshan = _c.GetString("eshan");
_item.Takhfif1 = _c.GetString("takhfif1");
_item.Takhfif2 = _c.GetString("takhfif2");
_item.Takhfif3 = _c.GetString("takhfif3");
_item.Takhfif4 = _c.GetString("takhfif4");
_item.Takhfif5 = _c.GetString("takhfif5");
_item.Esh_C_Kala = _c.GetString("fldEsh_C_Kala");
_item.Esh_N_Kala = _c.GetString("fldEsh_N_Kala");
_item.FldFeeCall = _c.GetString("fldFeeCall");
_item.FldPorForoosh = (int) (Double.parseDouble(_c.GetString("fldPorForoosh")));
// group codes are parts of the product code
_item.FldC_M_GroohKala = mcode._sf._mid(_item.FldC_Kala,(int) (1),(int) (2));
_item.FldC_S_GroohKala = mcode._sf._mid(_item.FldC_Kala,(int) (3),(int) (2));
mcode._listkala.Add(_item);
}
_c.Close();
return "";
}
/**
 * The dialog steps run at once up to the first wait and then return to the caller; the rest
 * continues when the dialog completes.
 */
public static void  _tedadjoz(final mcode._adapterlistkala _item) throws Exception{
ResumableSub_TedadJoz rsub = new ResumableSub_TedadJoz(null,_item);
rsub.resume(processBA, null);
}
/**
 * Runs as a state machine. Each state number is a step, locals live in fields across the wait, and
 * state -1 ends the routine.
 */
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
public ResumableSub_TedadJoz(act_listkalamahboob parent,mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
act_listkalamahboob parent;
mcode._adapterlistkala _item;
b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
mostCurrent._dialog._title = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" تعداد "+_item.FldN_Vahed));
_input._configurefornumbers(Common.True,Common.True);
_rs = new Common.ResumableSubWrapper();
// The template is shown with OK and CANCEL buttons, and the returned wrapper completes when the
// user closes the dialog.
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// center the dialog vertically
mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._dialog._base.getHeight()/(double)2));
// The routine pauses here until "complete" fires. It resumes in state 33, where result[0] holds
// the dialog response.
Common.WaitFor("complete", processBA, this, _rs);
this.state = 33;
return;
case 33:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 32;
// Only a positive response goes on; anything else jumps to the final state.
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_res = (float) (Double.parseDouble(_input._text));
break;

case 4:
this.state = 31;
if (_res>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_a = (int) (0);
_b = (int) (0);
break;

case 7:
this.state = 30;
// With the flag "1" the amount is accepted without a stock check. With "0" it is checked against
// stock and FldMax first.
if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
this.state = 9;
}else if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
this.state = 11;
}
break;

case 9:
this.state = 30;
_a = (int) (_res);
// The two carton terms cancel, so this is FldMande + FldTedadJoz - _a: the old pieces return to
// stock and the new ones are taken. For example, stock 20, old pieces 3 and new amount 5 give 18.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a);
break;

case 11:
this.state = 12;
// Stock left after the cartons. For example, FldMande 50 with 2 cartons of 12 gives 26, so a
// request of 30 is refused in state 28.
_b = (int) (_item.FldMande-(_item.FldTedadkol*_item.FldTedadKarton));
break;

case 12:
this.state = 29;
if (_b>=_res) { 
this.state = 14;
}else {
this.state = 28;
}
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 26;
// A FldMax of zero or less means no cap and goes to state 25.
if (Double.parseDouble(_item.FldMax)>0) { 
this.state = 17;
}else {
this.state = 25;
}
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 23;
// The cartons' pieces plus the request must not exceed FldMax. With 1 carton of 12 and a cap of
// 20, an amount of 8 passes and 9 is refused.
if ((_item.FldTedadkol*_item.FldTedadKarton)+_res<=Double.parseDouble(_item.FldMax)) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a);
break;

case 22:
this.state = 23;
Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیش از حد مجاز است"),Common.True);
// a refused amount keeps the pieces already chosen
_a = (int) (_item.FldTedadJoz);
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a);
break;

case 26:
this.state = 29;
break;

case 28:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),Common.True);
_a = (int) (_item.FldTedadJoz);
break;

case 29:
this.state = 30;
break;

// All accepted and rejected paths meet here, so the basket and list are refreshed even when the
// amount was refused. A flag other than "0" or "1" also comes here with _a at 0, so the pieces are
// cleared. A cancelled dialog or an amount of zero or less skips this and leaves the item unchanged.
case 30:
this.state = 31;
_item.FldTedadJoz = (float) (_a);
mostCurrent._rec._addtosabadbylbltedad(_item);
mostCurrent._hlv.notifyDataSetChanged();
break;

case 31:
this.state = 32;
break;

case 32:
this.state = -1;
break;
}
}
}
}
/**
 * Filters the shared mcode._listkalamahboob by fldN_Kala containing the new text. The result
 * replaces the displayed list, and the view scrolls back to the top.
 */
public static String  _txtsearch_textchanged(String _old,String _new1) throws Exception{
mostCurrent._listkala = mostCurrent._utils.FilterSearchList("fldN_Kala",mcode._listkalamahboob).Contains(_new1);
mostCurrent._hlv.ScrollToPosition((int) (0));
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static void  _lblbarcode_click() throws Exception{
// Starts the scan routine; it returns to the caller at the first wait if the permission must be
// requested.
ResumableSub_lblBarcode_Click rsub = new ResumableSub_lblBarcode_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the barcode label. _result starts true, so when the camera permission is
 * already held the routine goes straight to the scanner setup.
 */
public static class ResumableSub_lblBarcode_Click extends BA.ResumableSub {
public ResumableSub_lblBarcode_Click(act_listkalamahboob parent) {
this.parent = parent;
}
act_listkalamahboob parent;
boolean _result = false;
String _permission = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
_result = Common.True;
break;

case 1:
this.state = 4;
if (Common.Not(_rp.Check("android.permission.CAMERA"))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_rp.CheckAndRequest(processBA,"android.permission.CAMERA");
// Waits for the activity_permissionresult that onRequestPermissionsResult raises; result[1] is the
// granted flag.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 8;
return;
case 8:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 4:
this.state = 7;
// A denied permission ends the routine without scanning.
if (_result==Common.False) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
return;

case 7:
this.state = -1;
b4aZXingLib.isportrait = Common.True;
b4aZXingLib.displayOrientation = (int) (90);
b4aZXingLib.useFrontCam = Common.False;
b4aZXingLib.timeoutDuration = (int) (3000);
b4aZXingLib.islasteruptodown = Common.True;
b4aZXingLib.theViewFinderXfactor = 0.9;
b4aZXingLib.theViewFinderYfactor = 0.6;
b4aZXingLib.theFrameColor = Colors.Blue;
b4aZXingLib.theLaserColor = Colors.Yellow;
// The mask is fully opaque blue, and the prompt sizes and distances below are percentages of the
// activity height.
b4aZXingLib.theMaskColor = Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255));
b4aZXingLib.theResultColor = Colors.Green;
b4aZXingLib.theResultPointColor = Colors.Red;
b4aZXingLib.theTopPromptMessage = "";
b4aZXingLib.theTopPromptTextSize = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.topPromptColor = Colors.Green;
b4aZXingLib.topPromptDistanceFromTop = Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
b4aZXingLib.textSkewnessTop = (float) (0);
b4aZXingLib.theBottomPromptMessage = "";
b4aZXingLib.theBottomPromptTextSize = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.bottomPromptColor = Colors.Green;
b4aZXingLib.bottomPromptDistanceFromBottom = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.textSkewnessBottom = (float) (0);
b4aZXingLib.mustBeep = Common.True;
b4aZXingLib.mustVibrate = Common.True;
// Scan results come back as events with the prefix "myzx".
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
break;
}
}
}
}
/**
 * Creates the permission helper and timer held in static fields and shared by all instances.
 */
public static String  _process_globals() throws Exception{
_rp = new RuntimePermissions();
_tmr = new Timer();
return "";
}
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
/**
 * Copies TblSabad quantities onto the records in mcode._listkala that have the same FldC_Kala. An
 * empty table returns at once and leaves every record unchanged. Each record scans every cart row,
 * so 500 records and 10 rows mean 5000 cursor moves.
 */
public static String  _refreshtedadkalaonlistkala() throws Exception{
SQL.CursorWrapper _c = mcode._result(mostCurrent.activityBA,"Select * From TblSabad");
if (_c.getRowCount()==0) {
_c.Close();
return "";
}
// copy the basket quantities onto the matching products
int limit4 = mcode._listkala.getSize()-1;
for (int _i = 0; _i <= limit4; _i++) {
mcode._adapterlistkala _item = (mcode._adapterlistkala)(mcode._listkala.Get(_i));
int limit9 = _c.getRowCount()-1;
for (int _j = 0; _j <= limit9; _j++) {
_c.setPosition(_j);
if ((_c.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
// Values of zero or less are stored as 0; the part count is truncated to an int, the piece count
// is kept as a float.
if (Double.parseDouble(_c.GetString("FldTedadJoz"))>0) {
_item.FldTedadJoz = (float) (Double.parseDouble(_c.GetString("FldTedadJoz")));
} else {
_item.FldTedadJoz = (float) (0);
}
if (Double.parseDouble(_c.GetString("FldTedadKol"))>0) {
_item.FldTedadkol = (int) (Double.parseDouble(_c.GetString("FldTedadKol")));
} else {
_item.FldTedadkol = (int) (0);
}
}
}
}
_c.Close();
return "";
}
}
