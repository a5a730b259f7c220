/*
 * Shows the product groups as a two-column grid in a recycler list view, filtered by the static
 * _c_grooh. The activity shell creates a process-wide BA on first start and waits until its layout
 * has a width. It then builds a per-activity BA and raises globals, activity_create and
 * activity_resume, which are dispatched by name to the static underscored subs below. Every resume
 * rebuilds _listgrooh from mcode._listsgoroohkala and makes the list rebind. The list calls back
 * into _hlv_getitemcount, _hlv_oncreateviewholder and _hlv_onbindviewholder, which map each list
 * row to two entries of _listgrooh. The static subs work only through mostCurrent.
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

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;


public class act_dastebandi extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set, so it is null while the screen is in the background.
	 */
	public static act_dastebandi mostCurrent;
	/**
	 * Static, so shared by every instance. It becomes true once WaitForLayout has run
	 * afterFirstLayout, and onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised, and it is passed
	 * to that event as its firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and reused by later instances. Every event
	 * and hook in this class goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Last instance paused without finishing. The next onCreate finishes it, so a single instance
     * of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * runtime paused.
     */
    public static boolean dontPause;
    /**
     * Looked up on the first key press only, then cached for the life of the instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
/**
 * Static, so it survives across instances: the main-group code the list is filtered by. An empty
 * value shows every group, as worked in _loadlistgrooh.
 */
public static String _c_grooh = "";
public Common __c = null;
public cls_top_panel _top = null;
public Hitex_LayoutView _hlv = null;
/**
 * Groups currently shown, rebuilt on each resume. List row r shows entries 2r and 2r+1.
 */
public List _listgrooh = null;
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
 * Finds the main module's initializeProcessGlobals by reflection on the package name. Any failure
 * is rethrown unchecked and aborts creation.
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
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and loads the subs. A later
        // instance instead finishes the previous one if it is still reachable.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_dastebandi");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_dastebandi).");
				p.finish();
            }
        }
        // Stays marked paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before setContentView and throws if it comes after.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so the WaitForLayout posted below runs the create path for this new instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout is polled here only when startFromActivity returns true; otherwise wl is
        // handed to the helper together with processBA.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a width, then copies the measured size into
	 * the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the view yet. Sizes read in
			// activity_create, such as the body width given to the list, would be 0.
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
	 * An instance replaced before its first layout finished does nothing, so events never reach a
	 * stale screen.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_dastebandi");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.act_dastebandi", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters. globals creates _top, _hlv and _listgrooh, and activity_create uses
        // them, so swapping the two steps would leave those fields null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_dastebandi) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// activity_create may open another screen that replaces mostCurrent. In that case the
		// resume below is skipped for this instance.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_dastebandi) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the class still loads on API levels that lack
        // invalidateOptionsMenu. On newer levels it rebuilds the menu with items added during
        // create.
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
        // The list is created lazily, so a screen that adds no items keeps it null and
        // onCreateOptionsMenu returns false.
        if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
	 }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only if an activity_actionbarhomeclick sub
            // exists. Reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true builds the menu itself, and the stored items are skipped.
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
            // Lower-cased with BA.cul to match the lower-case sub names used throughout, e.g.
            // eventName mnuSave raises mnusave_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true;
	 }   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action-bar home button. It is routed to activity_actionbarhomeclick
    // and consumed.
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
    public static Class<?> getObject() {
		return act_dastebandi.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the sub runs from a posted
            // runnable, after the key event returns. Other keys run the sub now and fall through
            // to Android when it does not consume them.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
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
		 * A null result (the sub returned nothing) or true consumes the key. False with Back
		 * finishes the activity here; false with any other key lets Android handle it.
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
		// Same rule as key-down: a null or true result consumes the key.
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
		// Stored so that later getIntent calls return the new intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout ran has no _activity and nothing to report.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_dastebandi) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_dastebandi) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a non-finishing instance is remembered, so a later onCreate can finish it.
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
        	// The resume event is posted rather than raised, so it runs after onResume returns.
        	// ResumeMessage drops it if another instance became current in the meantime.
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
			act_dastebandi current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_dastebandi) Resume **");
		    // Checked again because setActivityPaused can let queued work run and change
		    // mostCurrent.
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// BA handles the result first; the hook receives only the two codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult for each permission, with true only for
        // PERMISSION_GRANTED. Asking for two permissions gives two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * A grid of two tiles a row: each list row holds two cls_recdastebandi tiles, the first on the
 * right; the
 * second is hidden when the group count is odd.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Builds the top panel with the screen title. The list view is then placed over the whole body.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,act_dastebandi.getObject(),Common.True,Common.True,Common.False,"دسته بندی ها");
// The "HLV" event prefix routes the list's callbacks to the _hlv_ subs below.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
mostCurrent._top._getbody().AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._top._getbody().getWidth(),mostCurrent._top._getbody().getHeight());
mostCurrent._hlv.Show();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * afterFirstLayout raises this right after activity_create, so the first display is filled here
 * too.
 */
public static String  _activity_resume() throws Exception{
// _c_grooh may have changed while the screen was open behind another one
_loadlistgrooh();
mostCurrent._top._refresh();
// Makes the list recount through _hlv_getitemcount and rebind its rows, so the reloaded groups
// appear.
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static String  _globals() throws Exception{
// Raised before activity_create on every new instance, so each instance gets fresh objects.
mostCurrent._top = new cls_top_panel();
mostCurrent._hlv = new Hitex_LayoutView();
mostCurrent._listgrooh = new List();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// Half the group count, rounded up. For example, 5 groups give floor(6/2) = 3 rows, 4 give
// floor(5/2) = 2, and 0 give 0.
return (int) (Common.Floor((mostCurrent._listgrooh.getSize()+1)/(double)2));
}
public static String  _hlv_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
List _tiles = null;
cls_recdastebandi _rec = null;
// The tag holds the two tiles made in _hlv_oncreateviewholder, with index 0 on the right.
_tiles = (List) _holder.getTag();
for (int _i = 0; _i <= 1; _i++) {
_rec = (cls_recdastebandi)(_tiles.Get(_i));
// With 5 groups, row 2 gives tile 0 index 4, while tile 1's index 5 is out of range, so that tile
// is hidden.
if (_position*2+_i<mostCurrent._listgrooh.getSize()) {
_rec._show_data((mcode._adapterlistgroohkala)(mostCurrent._listgrooh.Get((int) (_position*2+_i))));
_rec._pnl_bk.setVisible(Common.True);
 }else {
_rec._pnl_bk.setVisible(Common.False);
 };
}
// The height comes from the last tile (index 1). Both tiles are built with the same width.
_holder.setHeight(_rec._getheight());
return "";
}
public static String  _hlv_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
List _tiles = null;
cls_recdastebandi _rec = null;
_tiles = new List();
_tiles.Initialize();
for (int _i = 0; _i <= 1; _i++) {
_rec = new cls_recdastebandi();
// Each tile is half the screen width.
_rec._initialize(mostCurrent.activityBA,Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
// The x position is 50%x minus i times 50%x: tile 0 sits on the right half and tile 1 on the left,
// a right-to-left order.
_holder.AddView(_rec._getpanel().getObject(),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_i*Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),(int) (0),_rec._getwidth(),_rec._getheight());
_tiles.Add(_rec);
}
// Kept in the tag so binding reuses these tiles instead of building new ones.
_holder.setTag(_tiles);
return "";
}
public static String  _process_globals() throws Exception{
// Resets the filter, so the screen shows every group.
_c_grooh = "";
return "";
}
/**
 * The sub-groups of the main group _c_grooh, or every sub-group when it is empty.
 */
public static String  _loadlistgrooh() throws Exception{
mcode._adapterlistgroohkala _g = null;
// Initialize gives an empty list on each reload, so repeated resumes do not append duplicates.
mostCurrent._listgrooh.Initialize();
// With an empty source list, limit is -1 and the loop does not run.
int limit = mcode._listsgoroohkala.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
_g = (mcode._adapterlistgroohkala)(mcode._listsgoroohkala.Get(_i));
// An empty _c_grooh keeps every group. Otherwise only groups whose FldC_M_GroohKala equals it are
// kept, e.g. with "12" only entries whose parent is "12" remain.
if ((_c_grooh).equals("") || (_g.FldC_M_GroohKala).equals(_c_grooh)) { 
mostCurrent._listgrooh.Add((Object)(_g));};
}
return "";
}
}
