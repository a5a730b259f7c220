/*
 * Runs one screen that searches a remote store API for items with a discount flag and shows the
 * results in a recycler list, where the user can set a piece count per row or start a barcode
 * scan. Android lifecycle callbacks go through the shared processBA, which raises the named
 * activity_* events that the static underscore methods handle. mostCurrent points at the live
 * instance, and those handlers read their views and lists through it. _txtsearch_textchanged
 * starts _search_sw, _loadgetkala parses its HTTP reply into _listkala, and the recycler callbacks
 * read that list by index. On resume, counts from the local TblSabad table are copied onto the
 * rows before the list is redrawn.
 */
package valvinix.matinstore.valvinix;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;

import ice.zxing.b4aZXingLib;

import ir.aghajari.radius.Radius;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_Utils;

/**
 * Each Android callback does its own bookkeeping and then forwards to processBA as a hook or an
 * event. The fields below the callbacks hold this screen's views and state; they are reached
 * through mostCurrent.
 */
public class act_listkalastakhfifdar extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Posted
	 * runnables compare against it to skip work for an instance that has been replaced.
	 */
	public static act_listkalastakhfifdar mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a
	 * width, which stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, then false, so later
	 * instances get firsttime false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance, so it
	 * outlives single activities.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing. A later onCreate finishes that old
     * instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation builds the process-wide BA and loads the handlers from this class.
        // Later creations reuse it and instead finish any earlier instance still held in
        // previousOne.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_listkalastakhfifdar");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_listkalastakhfifdar).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the old activity BA reference; afterFirstLayout sets a new one after layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The first poll is posted only when startFromActivity returns true; wl is also handed to
		// that call.
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then copies the measured size
	 * into the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so views sized from the layout
			// would come out empty.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters: the activity BA and wrapper are built first, then process globals and
	 * _globals create the view wrappers, and only then is activity_create raised, because
	 * _activity_create uses those fields. Resume follows.
	 */
	private void afterFirstLayout() {
        // An instance replaced while it waited for layout does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_listkalastakhfifdar");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.act_listkalastakhfifdar", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_listkalastakhfifdar) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Catches a replacement that happened during activity_create, before resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_listkalastakhfifdar) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during activity_create appear. Reflection
        // keeps the call off older API levels.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collects items before the menu exists; onCreateOptionsMenu turns them into real menu
	 * entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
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
		// With no collected items it returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Clicks raise the lowercased event name plus "_click", with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home item is routed to activity_actionbarhomeclick and counts as handled.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true whatever the hook does, so the menu is shown every time.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return act_listkalastakhfifdar.class;
	}
    /**
     * Cached results of the handler lookups. Null means not checked yet, so each subExists runs
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, back is consumed at once and activity_keypress runs later from the
			// handler queue, so the handler runs outside the key dispatch.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler synchronously; a true or missing result consumes the
				// key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result counts as handled, just like true.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has finished does nothing beyond super.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses open message boxes before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_listkalastakhfifdar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_listkalastakhfifdar) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a non-finishing instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first creation activityBA is still null, and the resume event comes from
        // afterFirstLayout instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only when that same instance is still
     * current as the posted message runs. It checks again after logging.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_listkalastakhfifdar) Resume **");
		    if (mostCurrent != activity.get())
		    	return;
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The framework BA gets the full result, including data; the hook only gets the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Example: a CAMERA request that was granted raises activity_permissionresult with
		// "android.permission.CAMERA" and true, which the waiting barcode routine receives in its
		// state 8.
		for (int i = 0; i < permissions.length; i++) {
			// Each permission is raised as its own event. The code assumes both arrays have the same
			// length.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

public static RuntimePermissions _rp = null;
public static Timer _tmr = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.matinstore.valvinix.starter _starter = null;
public valvinix.matinstore.valvinix.main _main = null;
public valvinix.matinstore.valvinix.mycode _mycode = null;
public valvinix.matinstore.valvinix.newinst2 _newinst2 = null;
public valvinix.matinstore.valvinix.imagedownloader _imagedownloader = null;
public valvinix.matinstore.valvinix.dbutils _dbutils = null;
public valvinix.matinstore.valvinix.act_home _act_home = null;
public valvinix.matinstore.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.matinstore.valvinix.httputils2service _httputils2service = null;
public valvinix.matinstore.valvinix.xuiviewsutils _xuiviewsutils = null;
public Hitex_Utils _utils = null;
public b4aZXingLib _zx = null;
public valvinix.matinstore.valvinix.cls_top_panel _top = null;
public Hitex_LayoutView _hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
/**
 * The rows the recycler shows. Item count and binding read it by index, and a successful search
 * clears and refills it.
 */
public anywheresoftware.b4a.objects.collections.List _listkala = null;
public anywheresoftware.b4a.objects.collections.List _orginlistgoroohkala = null;
public valvinix.matinstore.valvinix.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
public valvinix.matinstore.valvinix.cls_reclistkaladefault _rec = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.matinstore.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.matinstore.valvinix.mcode _mcode = null;
public valvinix.matinstore.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.matinstore.valvinix.service_conection _service_conection = null;
public valvinix.matinstore.valvinix.act_camera _act_camera = null;
public valvinix.matinstore.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.matinstore.valvinix.act_listkalamahboob _act_listkalamahboob = null;
public valvinix.matinstore.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.matinstore.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.matinstore.valvinix.act_newaddress _act_newaddress = null;
public valvinix.matinstore.valvinix.act_notif _act_notif = null;
public valvinix.matinstore.valvinix.act_qavanin _act_qavanin = null;
public valvinix.matinstore.valvinix.act_regcode _act_regcode = null;
public valvinix.matinstore.valvinix.act_regmobile _act_regmobile = null;
public valvinix.matinstore.valvinix.act_regusername _act_regusername = null;
public valvinix.matinstore.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.matinstore.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.matinstore.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.matinstore.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.matinstore.valvinix.act_search _act_search = null;
public valvinix.matinstore.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.matinstore.valvinix.act_selpayment _act_selpayment = null;
public valvinix.matinstore.valvinix.act_showkala _act_showkala = null;
public valvinix.matinstore.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.matinstore.valvinix.act_tamas _act_tamas = null;
public valvinix.matinstore.valvinix.act_ticket_image _act_ticket_image = null;
public valvinix.matinstore.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.matinstore.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.matinstore.valvinix.act_update _act_update = null;

/**
 * Delegates to the main module's initializeProcessGlobals through reflection. Any failure is
 * rethrown unchecked and aborts the activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Sets up the timer, the top panel, the recycler, the search box style and the dialog. It reads
 * views filled by LoadLayout, so the layout must load before _pnl_hlv is sized.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._listkala.Initialize();
mostCurrent._listkala.Clear();
// Fires tmr_ events every 1500 ms once the timer is enabled.
_tmr.Initialize(processBA,"tmr",(long) (1500));
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,act_listkalastakhfifdar.getObject(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,BA.ObjectToString("\u06a9\u0627\u0644\u0627\u0647\u0627\u06cc \u062a\u062e\u0641\u06cc\u0641 \u062f\u0627\u0631"));
// Builds the recycler as a plain list with fast scroll type 3; the scroller hides after 60000 ms
// without use.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().FastScrollType(3).Build();
mostCurrent._hlv.FastScroller().AutoHideDelay((int) (60000));
// The layout is loaded into the top panel's body, which binds the named panels and text box that
// the next lines use.
mostCurrent._top._getbody().LoadLayout("L_showKakasTkhfifdar",mostCurrent.activityBA);
// The recycler fills _pnl_hlv at the size that panel has after loading.
mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
mostCurrent._pnltop.setColor(mostCurrent._mcode._s.TopPanelBackColor);
// rounded, outlined search box
Radius _r = new Radius();
// A radius of half the height gives round ends: a 100 px high panel gets radius 50.
_r.Initialize(mostCurrent._pnlsearch.getObject(),processBA);
_r.setRadius((int) ((mostCurrent._pnlsearch.getHeight()/(double)2)));
_r.setStrokeColor(mostCurrent._mcode._s.TopPanelBackColor);
_r.setStrokeEnabledColor(mostCurrent._mcode._s.TopPanelBackColor);
_r.setStrokeWidth((int) (3));
_r.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_r.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_r.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_r.Start();
// Wraps the activity root view as the base on which _dialog draws.
mostCurrent._base = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._activity.getObject()));
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
mostCurrent._mcode._page = "KalaTakhfifdar";
mostCurrent._mycode._textboxbackcolorwhite(mostCurrent.activityBA,mostCurrent._txtsearch);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Cart counts are copied onto the rows before the redraw, so changes made on other screens show up
 * after returning.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
_refreshtedadkalaonlistkala();
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static void  _complete(int _result) throws Exception{
}
public static String  _globals() throws Exception{
mostCurrent._utils = new Hitex_Utils();
mostCurrent._zx = new b4aZXingLib();
mostCurrent._top = new cls_top_panel();
mostCurrent._hlv = new Hitex_LayoutView();
mostCurrent._pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._listkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._orginlistgoroohkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._dialog = new b4xdialog();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._base = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rec = new cls_reclistkaladefault();
return "";
}
/**
 * The recycler asks for this count, so rows beyond _listkala's size are never bound.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._listkala.getSize();
}
/**
 * Reuses the row object stored in the tag by _hlv_oncreateviewholder, fills it from the item at
 * this index and sets the view height from it. It also leaves that row object in _rec.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
mostCurrent._rec = (cls_reclistkaladefault)(_view.getTag());
mostCurrent._rec._show_data((mcode._adapterlistkala)(mostCurrent._listkala.Get(_index)));
_view.setHeight(mostCurrent._rec._getheight());
return "";
}
/**
 * Each recycled view gets its own cls_reclistkaladefault, which sets the view's content and size
 * and is kept in the tag for binding.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _viewtype) throws Exception{
mostCurrent._rec = new cls_reclistkaladefault();
mostCurrent._rec._initialize(mostCurrent.activityBA,act_listkalastakhfifdar.getObject());
_view.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_view.setTag((Object)(mostCurrent._rec));
return "";
}
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Starts a resumable routine that checks the camera permission before scanning.
 */
public static void  _lblbarcode_click() throws Exception{
ResumableSub_lblBarcode_Click rsub = new ResumableSub_lblBarcode_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_lblBarcode_Click extends BA.ResumableSub {
public ResumableSub_lblBarcode_Click(valvinix.matinstore.valvinix.act_listkalastakhfifdar parent) {
this.parent = parent;
}
valvinix.matinstore.valvinix.act_listkalastakhfifdar parent;
boolean _result = false;
String _permission = "";

/**
 * state selects the next step. Returning after WaitFor suspends the routine, and the framework
 * calls resume again with the event arguments in result.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Starts as granted, so when the permission is already held the routine goes straight through case
// 4 to the scan.
_result = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(_rp.Check("android.permission.CAMERA"))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_rp.CheckAndRequest(processBA,"android.permission.CAMERA");
// Resumes in state 8 with result holding the permission name and whether it was granted.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 8;
return;
case 8:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 4:
this.state = 7;
if (!_result) { 
this.state = 6;
}if (true) break;

case 6:
// camera permission denied
this.state = 7;
// Ends the routine without scanning, leaving the state at 7.
return;

case 7:
this.state = -1;
mostCurrent._zx.isportrait = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._zx.displayOrientation = (int) (90);
mostCurrent._zx.useFrontCam = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._zx.timeoutDuration = (int) (3000);
mostCurrent._zx.islasteruptodown = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._zx.theViewFinderXfactor = 0.90;
mostCurrent._zx.theViewFinderYfactor = 0.60;
mostCurrent._zx.theFrameColor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
mostCurrent._zx.theLaserColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
mostCurrent._zx.theMaskColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255));
mostCurrent._zx.theResultColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
mostCurrent._zx.theResultPointColor = anywheresoftware.b4a.keywords.Common.Colors.Red;
mostCurrent._zx.theTopPromptMessage = "";
// Sizes in percent of activity height: on a 1000 px tall screen, 5 gives 50 px.
mostCurrent._zx.theTopPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._zx.topPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
mostCurrent._zx.topPromptDistanceFromTop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._zx.textSkewnessTop = (float) (0.0);
mostCurrent._zx.theBottomPromptMessage = "";
mostCurrent._zx.theBottomPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._zx.bottomPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
mostCurrent._zx.bottomPromptDistanceFromBottom = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._zx.textSkewnessBottom = (float) (0.0);
mostCurrent._zx.mustBeep = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._zx.mustVibrate = anywheresoftware.b4a.keywords.Common.True;
// Scan results are raised as events with the prefix myzx.
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
if (true) break;

            }
        }
    }
}
/**
 * Turns a JSON array of objects into item records and appends them to _listkala; it does not clear
 * the list itself. It then scrolls to the top and redraws.
 */
public static String  _loadgetkala(String _data) throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
mcode._adapterlistkala _item = null;
JSONParser _p = null;
int _i = 0;

_res = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_p = new JSONParser();
// The trimmed text must hold a JSON array at the top level, or NextArray fails.
_p.Initialize(_data.trim());
_res = _p.NextArray();
{
final int step6 = 1;
// An empty array gives a limit of -1, so no rows are added, but the scroll and redraw still run.
final int limit6 = (int) (_res.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_item = new mcode._adapterlistkala();
// Each array element is read as a map of field names to values.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_res.Get(_i)));
_item.FldC_Kala = BA.ObjectToString(_m.Get((Object)("fldC_Kala")));
_item.FldN_Kala = BA.ObjectToString(_m.Get((Object)("fldN_Kala")));
_item.FldACode_C = BA.ObjectToString(_m.Get((Object)("fldACode_C")));
_item.FldN_Vahed_Kol = BA.ObjectToString(_m.Get((Object)("fldN_Vahed_Kol")));
_item.FldN_Vahed = BA.ObjectToString(_m.Get((Object)("fldN_Vahed")));
_item.FldMande = (int) (mostCurrent._mycode._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldMande")))));
_item.FldTedadKarton = (int) (mostCurrent._mycode._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldTedadKarton")))));
// the price fields used depend on the configured fee type
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
// switchObjectToInt gives the position of _feetip among "0" to "10". For example, "3" selects case
// 3, which reads fldTipFee3 and sets FldFeeBadAzTakhfif to "0". No match leaves both fields unset.
case 0: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldFee")));
_item.FldFeeBadAzTakhfif = BA.ObjectToString(_m.Get((Object)("fldFeeBadAzTakhfif")));
 break; }
case 1: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldFee")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 2: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldFeeBadAzTakhfif")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 3: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee3")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 4: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee4")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 5: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee5")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 6: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee6")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 7: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee7")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 8: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee8")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 9: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee9")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 10: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee10")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
}
;
_item.FldTozihat = mostCurrent._mycode._is_null(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldTozihat"))));
_item.FldLink = mostCurrent._mycode._is_null(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldLink"))));
// Takes the text before the first comma: "a.jpg,b.jpg" gives "a.jpg", and text without a comma is
// kept whole.
_item.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_m.Get((Object)("fldLink"))))[(int) (0)];
_item.FldMin = BA.ObjectToString(_m.Get((Object)("fldMin")));
_item.FldMax = BA.ObjectToString(_m.Get((Object)("fldMax")));
_item.Esh_C_Kala = BA.ObjectToString(_m.Get((Object)("fldEsh_C_Kala")));
_item.Esh_N_Kala = BA.ObjectToString(_m.Get((Object)("fldEsh_N_Kala")));
_item.FldFeeCall = BA.ObjectToString(_m.Get((Object)("fldFeeCall")));
_item.FldPorForoosh = (int) (BA.ObjectToNumber(_m.Get((Object)("fldPorForoosh"))));
_item.FldC_M_GroohKala = BA.ObjectToString(_m.Get((Object)("fldC_M_GroohKala")));
_item.FldC_S_GroohKala = BA.ObjectToString(_m.Get((Object)("fldC_S_GroohKala")));
_item.FldDate = BA.ObjectToString(_m.Get((Object)("fldDate")));
_item.Eshan = BA.ObjectToString(_m.Get((Object)("eshan")));
_item.Takhfif1 = BA.ObjectToString(_m.Get((Object)("takhfif1")));
_item.Takhfif2 = BA.ObjectToString(_m.Get((Object)("takhfif2")));
_item.Takhfif3 = BA.ObjectToString(_m.Get((Object)("takhfif3")));
_item.Takhfif4 = BA.ObjectToString(_m.Get((Object)("takhfif4")));
_item.Takhfif5 = BA.ObjectToString(_m.Get((Object)("takhfif5")));
// Items with FldMande 0 or below are dropped only when _forooshbishazmojoodi is "0" and
// _whidebmande is true; in every other case each item is added.
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
if (mostCurrent._mcode._whidebmande==anywheresoftware.b4a.keywords.Common.True) { 
if (_item.FldMande>0) { 
mostCurrent._listkala.Add((Object)(_item));
 };
}else {
mostCurrent._listkala.Add((Object)(_item));
 };
}else {
mostCurrent._listkala.Add((Object)(_item));
 };
 }
};
// Scrolls back to the first row so a new result list starts at the top.
mostCurrent._hlv.ScrollToPosition((int) (0));
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
/**
 * Copies FldTedadJoz and FldTedadKol from the TblSabad rows onto the items with the same
 * FldC_Kala. Items without a cart row keep their previous counts.
 */
public static String  _refreshtedadkalaonlistkala() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
mcode._adapterlistkala _item = null;
int _i = 0;
int _a = 0;

_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = mostCurrent._mcode._result(mostCurrent.activityBA,"Select * From TblSabad");
// An empty cart table ends the method right after closing the cursor, leaving all items unchanged.
if (_cu.getRowCount()==0) { 
_cu.Close();
if (true) return "";};
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._listkala.getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5)) ) {
_item = (mcode._adapterlistkala)(mostCurrent._listkala.Get(_i));
{
final int step7 = 1;
final int limit7 = (int) (_cu.getRowCount()-1);
_a = (int) (0) ;
// Every cart row is checked for every item, so the work grows with the list size times the row
// count.
for (;(step7 > 0 && _a <= limit7) || (step7 < 0 && _a >= limit7) ;_a = ((int)(0 + _a + step7)) ) {
_cu.setPosition(_a);
if ((_cu.GetString("FldC_Kala")).equals(_item.FldC_Kala)) {
// Values of 0 or below are stored as 0. FldTedadKol is truncated to an int, so "2.7" becomes 2.
if (Double.parseDouble(_cu.GetString("FldTedadJoz"))>0) {
_item.FldTedadJoz = (float) (Double.parseDouble(_cu.GetString("FldTedadJoz")));
 }else {
_item.FldTedadJoz = (float) (0);
 };
if (Double.parseDouble(_cu.GetString("FldTedadKol"))>0) {
_item.FldTedadkol = (int) (Double.parseDouble(_cu.GetString("FldTedadKol")));
 }else {
_item.FldTedadkol = (int) (0);
 };
 };
 }
};
 }
};
_cu.Close();
return "";
}
/**
 * Runs for each text change and starts a new request each time.
 */
public static void  _search_sw() throws Exception{
ResumableSub_Search_SW rsub = new ResumableSub_Search_SW(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Search_SW extends BA.ResumableSub {
public ResumableSub_Search_SW(valvinix.matinstore.valvinix.act_listkalastakhfifdar parent) {
this.parent = parent;
}
valvinix.matinstore.valvinix.act_listkalastakhfifdar parent;
anywheresoftware.b4a.objects.collections.Map _filter = null;
String _new = "";
httpjob _j = null;
String _str = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

            case 0:
state = 1;
_filter = new anywheresoftware.b4a.objects.collections.Map();
_filter.Initialize();
// haveDiscount is always sent as true, and inStock follows the _whidebmande setting.
_filter.Put((Object)("haveDiscount"),(Object)(anywheresoftware.b4a.keywords.Common.True));
_filter.Put((Object)("inStock"),(Object)(parent.mostCurrent._mcode._whidebmande));
_new = "";
_new = parent.mostCurrent._txtsearch.getText();
if (true) break;

case 1:
this.state = 8;
// Text of length 0 or 1 sends no value key, so the request has no text filter.
if (_new.length()>1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// normalize Arabic yeh to Persian yeh
_new = _new.replace("\u064a","\u06cc");
if (true) break;

case 4:
this.state = 7;
// Text that is a number gets a leading space: "123" is sent as " 123".
if (anywheresoftware.b4a.keywords.Common.IsNumber(_new)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_new = BA.ObjectToString(" ")+_new;
if (true) break;

case 7:
this.state = 8;
// Digit conversion runs after the checks above, on the text that will be sent.
_new = parent.mostCurrent._mcode._convertnumberspersian2english(parent.mostCurrent.activityBA,_new);
_filter.Put((Object)("value"),(Object)(_new));
 if (true) break;

case 8:
this.state = 9;
// Requests the first page with up to 150 items.
_filter.Put((Object)("sizeOfPage"),(Object)(150));
_filter.Put((Object)("pageId"),(Object)(1));
anywheresoftware.b4a.keywords.Common.LogImpl("111730962",BA.ObjectToString(_filter),0);
// The progress dialog cannot be cancelled by the user while the request runs.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
_j = new httpjob();
_j._initialize(parent.processBA,"",act_listkalastakhfifdar.getObject());
// Posts the filter as multipart form fields with no files, adding the apiKey header to the
// request.
_j._postmultipart(("https://"+parent.mostCurrent._mcode._s.UrlMain+"/api/Store/search"),_filter,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",parent.mostCurrent._mcode._s.ApiKey);
// Waits for jobdone sent by this job only and resumes in state 19 with the job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", parent.processBA, this, (Object)(_j));
this.state = 19;
return;
case 19:
this.state = 9;
_j = (httpjob) result[0];
// the job is done, so the progress dialog goes, also when it failed
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 9:
this.state = 18;
// On failure the routine skips to 18: the list stays as it was and only the job is released.
if (_j._success) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._listkala.Clear();
_str = "";
_str = _j._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("111730976",_str,0);
if (true) break;

case 12:
this.state = 17;
// A reply shorter than 5 characters is treated as no results; for example, "[]" has length 2. The
// list is then left empty.
if (_str.length()<5) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(("\u06a9\u0627\u0644\u0627\u06cc\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f")),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent.mostCurrent._listkala.Clear();
parent.mostCurrent._hlv.ScrollToPosition((int) (0));
parent.mostCurrent._hlv.notifyDataSetChanged();
 if (true) break;

case 16:
this.state = 17;
_loadgetkala(_str);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = -1;
// Frees the job's resources on both success and failure.
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * Asks for a piece count for one item, checks it against the stock and FldMax rules, then writes
 * it to the item and the cart.
 */
public static void  _tedadjoz(mcode._adapterlistkala _item) throws Exception{
ResumableSub_TedadJoz rsub = new ResumableSub_TedadJoz(null,_item);
rsub.resume(processBA, null);
}
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
public ResumableSub_TedadJoz(valvinix.matinstore.valvinix.act_listkalastakhfifdar parent,mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
valvinix.matinstore.valvinix.act_listkalastakhfifdar parent;
mcode._adapterlistkala _item;
b4xinputtemplate _input = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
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
state = 1;
parent.mostCurrent._dialog._title = "";
_input = new b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence((" \u062a\u0639\u062f\u0627\u062f "+_item.FldN_Vahed)));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// center the dialog vertically
parent.mostCurrent._dialog._base.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),parent.mostCurrent.activityBA)-(parent.mostCurrent._dialog._base.getHeight()/(double)2)));
// Resumes in state 33 with the dialog result code in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", parent.processBA, this, (Object)(_rs));
this.state = 33;
return;
case 33:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 32;
// Any response other than positive ends at state 32 with the item unchanged.
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_res = 0f;
// Parses the entered text; a value of 0 or below then ends the routine without changes.
_res = (float) (Double.parseDouble(_input._text));
if (true) break;

case 4:
this.state = 31;
if (_res>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_a = 0;
_b = 0;
if (true) break;

case 7:
this.state = 30;
// "1" skips every stock check, and "0" checks the available amount. Any other value goes straight
// to state 30 with _a still 0, which sets FldTedadJoz to 0.
if ((parent.mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
this.state = 9;
}else if((parent.mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
this.state = 11;
}if (true) break;

case 9:
this.state = 30;
_a = (int) (_res);
// The carton terms cancel, so this equals FldMande + FldTedadJoz - _a. With FldMande 10,
// FldTedadJoz 2 and _a 5, it gives 7.
_item.FldMande = (int) ((_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton)-_a);
 if (true) break;

case 11:
this.state = 12;
// Available pieces are FldMande minus the pieces in whole cartons. With FldMande 20, FldTedadkol 2
// and FldTedadKarton 6, _b is 8, so 8 is accepted and 9 is refused.
_b = (int) ((_item.FldMande-(_item.FldTedadkol*_item.FldTedadKarton))-0);
if (true) break;

case 12:
this.state = 29;
if (_b>=_res) { 
this.state = 14;
}else {
this.state = 28;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 26;
// FldMax above 0 turns on the cap; 0 or below means no limit.
if (Double.parseDouble(_item.FldMax)>0) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
// Carton pieces plus the new count must not exceed FldMax. With FldTedadkol 1, FldTedadKarton 12,
// an entry of 5 and FldMax 20, 17 is within the cap.
if ((_item.FldTedadkol*_item.FldTedadKarton)+_res<=(double)(Double.parseDouble(_item.FldMax))) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_a = (int) (_res);
_item.FldMande = (int) ((_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton)-_a);
 if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a")),anywheresoftware.b4a.keywords.Common.True);
// a refused amount keeps the pieces already chosen
_a = (int) (_item.FldTedadJoz);
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
_a = (int) (_res);
_item.FldMande = (int) ((_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton)-_a);
 if (true) break;

case 26:
this.state = 29;
 if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f")),anywheresoftware.b4a.keywords.Common.True);
// A refused entry keeps the piece count the item already had.
_a = (int) (_item.FldTedadJoz);
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 31;
// FldTedadJoz gets the accepted or kept count. The item is passed to the row object currently in
// _rec, and the list is redrawn.
_item.FldTedadJoz = (float) (_a);
parent.mostCurrent._rec._addtosabadbylbltedad(_item);
parent.mostCurrent._hlv.notifyDataSetChanged();
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Every change in the search box triggers a new search.
 */
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
_search_sw();
return "";
}
/**
 * Raises activity_keypress and finishes the activity on back when the handler does not return
 * true.
 */
private class HandleKeyDelayed implements Runnable {
   int kc;
public void run() {
  runDirectly(kc);
}
public boolean runDirectly(int keyCode) {
    Boolean res = (Boolean)processBA.raiseEvent2(act_listkalastakhfifdar.this._activity, false, "activity_keypress", false,keyCode);
    // A null or true result consumes the key; false lets back close the activity and leaves other
    // keys to the caller.
    if (res == null || res.booleanValue())
      return true;
    else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
        act_listkalastakhfifdar.this.finish();
        return true;
    }
    return false;
}
}
}
