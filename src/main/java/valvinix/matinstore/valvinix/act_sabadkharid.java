/*
 * Shows the rows of the local TblSabad table as a recycler list, refreshes their prices from a
 * server, shows the cart total after discount, and on a tap of the order panel sends the user on
 * to another activity. Android lifecycle calls come in through onCreate, onResume, onPause and the
 * key and menu handlers, which forward them as named events through the static processBA. Those
 * events reach the static underscore subs, which read views and data through the static
 * mostCurrent. Each resume runs _loadlistsabad, which fills _listsabad from the database and
 * starts ResumableSub_UpdateFee. That resumable sub posts the item codes, waits for the reply,
 * writes new prices to the list and the table, then redraws the list and the total. The two
 * resumable subs are state machines that return at each Sleep or WaitFor and continue from their
 * saved state when resumed.
 */
package valvinix.matinstore.valvinix;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the BA runtime can add menu items and raise events here; the static
 * fields keep state across instances, because a new instance can replace a paused one.
 */
public class act_sabadkharid extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true; the static
	 * subs reach the views only through it, so they act on the instance that is current at that
	 * moment.
	 */
	public static act_sabadkharid mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true once WaitForLayout sees a measured layout,
	 * so afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; it is true only until the first
	 * activity_create of the process has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process, by the first onCreate that finds it null, and reused by later
	 * instances; every named event in this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it, and onResume uses that null to tell the first
	 * resume of a new instance from a later one.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so the next onCreate can finish it if
     * that instance is not the one being created.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but does not mark processBA paused and does
     * not clear mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Null means activity_keypress has not been looked up yet; after the first key press it caches
     * the result of subExists so the lookup runs once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.matinstore.valvinix.cls_top_panel _top = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
/**
 * Holds one _adapterlistkala per cart item and backs the HLV list through _hlv_getitemcount and
 * _hlv_onbindviewholder; ResumableSub_UpdateFee swaps it for a new list that holds only the items
 * the server matched.
 */
public anywheresoftware.b4a.objects.collections.List _listsabad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_sefaresh = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsabtsefaresh = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.matinstore.valvinix.main _main = null;
public valvinix.matinstore.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.matinstore.valvinix.act_home _act_home = null;
public valvinix.matinstore.valvinix.mcode _mcode = null;
public valvinix.matinstore.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.matinstore.valvinix.service_conection _service_conection = null;
public valvinix.matinstore.valvinix.act_camera _act_camera = null;
public valvinix.matinstore.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.matinstore.valvinix.act_listkalamahboob _act_listkalamahboob = null;
public valvinix.matinstore.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.matinstore.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.matinstore.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.matinstore.valvinix.act_newaddress _act_newaddress = null;
public valvinix.matinstore.valvinix.act_notif _act_notif = null;
public valvinix.matinstore.valvinix.act_qavanin _act_qavanin = null;
public valvinix.matinstore.valvinix.act_regcode _act_regcode = null;
public valvinix.matinstore.valvinix.act_regmobile _act_regmobile = null;
public valvinix.matinstore.valvinix.act_regusername _act_regusername = null;
public valvinix.matinstore.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.matinstore.valvinix.act_rizfactorshow _act_rizfactorshow = null;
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
public valvinix.matinstore.valvinix.dbutils _dbutils = null;
public valvinix.matinstore.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.matinstore.valvinix.imagedownloader _imagedownloader = null;
public valvinix.matinstore.valvinix.mycode _mycode = null;
public valvinix.matinstore.valvinix.starter _starter = null;
public valvinix.matinstore.valvinix.newinst2 _newinst2 = null;
public valvinix.matinstore.valvinix.httputils2service _httputils2service = null;
public valvinix.matinstore.valvinix.xuiviewsutils _xuiviewsutils = null;

/**
 * Polls the layout every 5 ms until it has a width, then pins the layout params to the measured
 * size and hands over to afterFirstLayout.
 */
static class WaitForLayout implements Runnable {

	public void run() {
		// A second posted copy of this runnable finds the flag already set and does nothing, so
		// the create events are raised once.
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		// A width of zero means the layout has not been measured yet, so the runnable posts itself
		// again and checks 5 ms later.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixes the layout params to the measured pixel size so later layout passes keep the size
		// found here.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout
				.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout
				.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}

}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
mostCurrent = this;
		// Only the first instance in the process builds processBA, loads its subs through
		// reflection on this class and sets the device scale; a later instance finishes the
		// instance kept in previousOne when that one is not itself.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_sabadkharid");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_sabadkharid).");
				p.finish();
			}
		}
        // Keeps processBA marked paused until afterFirstLayout has raised activity_create and
        // clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView on the next lines, because Android
		// rejects it once content has been added.
		if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

		// Clears the shared reference to the old activity BA until afterFirstLayout stores the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset here so the WaitForLayout created below runs its full path for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter service decides whether the layout wait is scheduled from here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

	}
	
	/**
	 * Builds the per-instance BA and the activity wrapper, then raises globals, activity_create
	 * and activity_resume in that order; the globals event must come first because activity_create
	 * uses the wrappers that _globals creates.
	 */
	private void afterFirstLayout() {
        // If another instance became current while the layout was being measured, this one raises
        // no events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_sabadkharid");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: raises SHELL on the first creation and CREATE with the BA objects,
        // then reinitializes the wrapper for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.act_sabadkharid", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up by calling main through reflection, and then this activity's
        // globals event runs _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_sabadkharid) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances get false as their first-time flag.
		isFirst = false;
		// activity_create may start or finish activities; if this instance is no longer current,
		// resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_sabadkharid) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, invalidateOptionsMenu is called through reflection so that menu items
        // added during activity_create are shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Menu items are gathered here, in a list created on first use, before onCreateOptionsMenu
	 * turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when activity_actionbarhomeclick exists, lets a hook take
	 * over, and returns false when no items were added so that no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
		// Each item gets its title and optional icon, is placed on the action bar when addToBar is
		// set and room allows, and gets a listener for its event.
		for (B4AMenuItem bmi : menuItems) {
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
            // Lower-casing with BA.cul makes an event name of "Save" raise "save_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button has id android.R.id.home and raises activity_actionbarhomeclick;
    // any other item goes to the base class.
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
    /**
     * activity_windowfocuschanged is raised with the new focus state only when that sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus "_click" with the item title as the sender and reports the click as
	 * handled.
	 */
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
    /**
     * Returns the class itself; StartActivity calls and the HTTP job in ResumableSub_UpdateFee use
     * it as their target.
     */
    public static Class<?> getObject() {
		return act_sabadkharid.class;
	}
    /**
     * A hook can consume the key first; otherwise activity_keypress, when it exists, decides
     * whether the key is handled, and unhandled keys go to the base class.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On newer devices the back key is handled on the next message loop iteration.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// Returning true at once stops the system from handling back while the posted
				// runnable raises the event on the next loop.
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
    /**
     * runDirectly treats a null or true result as handled; a false result for the back key
     * finishes the activity, and a false result for any other key returns false.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    /**
     * A hook can consume the key first; if activity_keyup exists and returns null or true, the key
     * is handled, and otherwise the base class gets it.
     */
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it and not the intent that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Returns early before afterFirstLayout has built _activity, or when another instance is
     * current; otherwise it dismisses any open message box and raises activity_pause with
     * isFinishing as the user-closed flag.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (act_sabadkharid) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        }
        else {
            BA.LogInfo("** Activity (act_sabadkharid) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        }
        // A real pause marks processBA paused and clears mostCurrent, so a pending ResumeMessage
        // for this instance does nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so a new instance created later
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing, so the reference is dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises the resume
        // event; later resumes post a ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the next loop only if the instance it was built for is still
     * mostCurrent, so a pause that comes in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			act_sabadkharid mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_sabadkharid) Resume **");
		    // Checks again after logging, in case mostCurrent changed in the meantime.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first, which delivers it to whatever waits for it, and then
		// to the hook with the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and creates fresh view and list wrappers
		// for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode, 
    String[] permissions, int[] grantResults) {
    // The loop reads grantResults at the same index as permissions; with two permissions, one
    // granted and one refused, it raises two events, one with true and one with false.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // Each permission raises its own "activity_permissionresult" event with a true or false flag.
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * Finds the class named by the package name plus ".main" through reflection and calls its static
 * initializeProcessGlobals; any failure, such as a missing class or method, is rethrown as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * The list shows as many rows as _listsabad holds, so swapping that list changes the count once
 * notifyDataSetChanged runs.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._listsabad.getSize();
}
/**
 * Gets the cls_recsabadkhariditem that _hlv_oncreateviewholder stored in the panel tag, fills it
 * from the item at the index and sets the row height to the height the item reports.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _index) throws Exception{
valvinix.matinstore.valvinix.cls_recsabadkhariditem _prec = null;
valvinix.matinstore.valvinix.mcode._adapterlistkala _a = null;
_prec = (valvinix.matinstore.valvinix.cls_recsabadkhariditem)(_p.getTag());
_a = (valvinix.matinstore.valvinix.mcode._adapterlistkala)(mostCurrent._listsabad.Get(_index));
_prec._show_data(_a);
_p.setHeight(_prec._getheight());
return "";
}
/**
 * Builds one item view, adds its panel at 0,0 with the item's own size and stores the item in the
 * tag so binding can reuse it without creating views again.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _viewtype) throws Exception{
valvinix.matinstore.valvinix.cls_recsabadkhariditem _prec = null;
_prec = new valvinix.matinstore.valvinix.cls_recsabadkhariditem();
_prec._initialize(mostCurrent.activityBA);
_p.AddView((android.view.View)(_prec._getpanel().getObject()),(int) (0),(int) (0),_prec._getwidth(),_prec._getheight());
_p.setTag((Object)(_prec));
return "";
}
/**
 * Clears _listsabad, builds one _adapterlistkala per TblSabad row, collects each item code under
 * the key codes[i], and passes that map to _updatefee; with three rows the keys are codes[0],
 * codes[1] and codes[2].
 */
public static String  _loadlistsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
int _i = 0;
valvinix.matinstore.valvinix.mcode._adapterlistkala _a = null;
anywheresoftware.b4a.objects.collections.Map _codes = null;
_codes = new anywheresoftware.b4a.objects.collections.Map();
_codes.Initialize();
mostCurrent._listsabad.Clear();
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cr = valvinix.matinstore.valvinix.mcode._result(mostCurrent.activityBA,"Select * From TblSabad");
{
final int step6 = 1;
// The last index is rowCount minus 1; with an empty table it is -1, the body never runs, and
// _updatefee gets a map with no codes.
final int limit6 = (int) (_cr.getRowCount()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_cr.setPosition(_i);
_a = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
_a.FldC_Kala  = _cr.GetString("FldC_Kala");
// The item codes are sent to the server to refresh their prices.
_codes.Put((Object)("codes["+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+"]"),(Object)(_a.FldC_Kala));
_a.FldN_Kala  = _cr.GetString("FldN_Kala");
_a.FldFee  = _cr.GetString("FldFee");
_a.FldFeeBadAzTakhfif  = _cr.GetString("FldFeeBadAzTakhfif");
_a.FldN_Vahed  = _cr.GetString("FldN_Vahed");
_a.FldN_Vahed_Kol  = _cr.GetString("FldN_Vahed_Kol");
_a.FldLink  = _cr.GetString("FldLink");
// Numeric columns are read as strings, parsed as doubles and cast: "2.5" stays 2.5 for
// FldTedadJoz, while "3.7" becomes 3 in the int fields below; a value that is not a number throws
// and stops the load.
_a.FldTedadJoz  = (float) (Double.parseDouble(_cr.GetString("FldTedadJoz")));
_a.FldTedadkol  = (int) (Double.parseDouble(_cr.GetString("FldTedadKol")));
_a.FldTedadKarton  = (int) (Double.parseDouble(_cr.GetString("FldTedadKarton")));
_a.TozihatKala  = _cr.GetString("FldTozihat");
_a.FldMande  = (int) (Double.parseDouble(_cr.GetString("FldMande")));
_a.FldMin  = _cr.GetString("FldMin");
_a.FldMax  = _cr.GetString("FldMax");
_a.FldACode_C  = _cr.GetString("FldACode_C");
mostCurrent._listsabad.Add((Object)(_a));
 }
};
// The cursor is closed before the price request starts.
_cr.Close();
// _updatefee returns at its first WaitFor, so this method returns before the prices arrive.
_updatefee(_codes);
return "";
}
public static void  _pnl_sefaresh_click() throws Exception{
// Runs the resumable sub until its first Sleep, WaitFor or end; later steps run when the runtime
// resumes it.
ResumableSub_pnl_Sefaresh_Click rsub = new ResumableSub_pnl_Sefaresh_Click(null);
rsub.resume(processBA, null);
}
/**
 * Order flow as a state machine. If the total count passes its check, it fills empty defaults in
 * TblSabad and reads the saved address. A user whose mcode._register is "Register" and whose total
 * reaches _saghfforoosh is asked to confirm the address and goes on to act_sabtfaktor or
 * act_newaddress. Any other user is sent to act_regmobile if they accept. States 29 to 32 are the
 * resume points after each pause.
 */
public static class ResumableSub_pnl_Sefaresh_Click extends BA.ResumableSub {
public ResumableSub_pnl_Sefaresh_Click(valvinix.matinstore.valvinix.act_sabadkharid parent) {
this.parent = parent;
}
/**
 * _pnl_sefaresh_click passes null here; the members reached through parent in the shown code are
 * static, so those calls go to the class.
 */
valvinix.matinstore.valvinix.act_sabadkharid parent;
B4XViewWrapper.XUI _xui = null;
String _address = "";
Object _sf = null;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // "if (true) break" leaves only the switch, so the loop runs the case for the new state until
    // a case returns.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_xui = new B4XViewWrapper.XUI();
if (true) break;

case 1:
this.state = 28;
// A total count at or above zero goes to state 3; a negative total shows the minimum-count toast
// in state 27.
if (parent._sumtedadsabad()>=0) { 
this.state = 3;
}else {
this.state = 27;
}if (true) break;

case 3:
this.state = 4;
// Blank FldTozihat values are set to a fixed text literal; the 50 ms Sleep returns, and the sub
// continues at state 29.
valvinix.matinstore.valvinix.mcode._saveupdate(parent.mostCurrent.activityBA,"Update TblSabad Set FldTozihat = '\u062a\u0648\u0636\u06cc\u062d\u0627\u062a' Where FldTozihat is null Or FldTozihat = ''");
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,50);
this.state = 29;
return;
case 29:
this.state = 4;
// Blank discount prices become '0', so the Cast in _takhfifkala and the number parsing elsewhere
// see a number.
valvinix.matinstore.valvinix.mcode._saveupdate(parent.mostCurrent.activityBA,"Update TblSabad Set FldFeeBadAzTakhfif = '0' Where FldFeeBadAzTakhfif is null Or FldFeeBadAzTakhfif = ''");
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,50);
this.state = 30;
return;
case 30:
this.state = 4;
// Falls back to "None Address" when setting.dat has no Address value.
_address = valvinix.matinstore.valvinix.mycode._getsetting(parent.mostCurrent.activityBA,"setting.dat","Address","None Address");
if (true) break;

case 4:
this.state = 25;
if (valvinix.matinstore.valvinix.mcode._register.equals("Register")) { 
this.state = 6;
}else {
this.state = 20;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
// Both strings are parsed as doubles: a _sumfactor of "150000" against a _saghfforoosh of "100000"
// goes on to the confirmation dialog, while "50000" goes to the toast in state 17.
if (Double.parseDouble(parent._sumfactor())>=Double.parseDouble(valvinix.matinstore.valvinix.mcode._saghfforoosh)) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
// The async message box returns a sender object; WaitFor on msgbox_result resumes this sub at
// state 31 with the pressed button in result[0].
_sf = _xui.Msgbox2Async(processBA,BA.ObjectToCharSequence(_address+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0633\u0641\u0627\u0631\u0634 \u0628\u0647 \u0622\u062f\u0631\u0633 \u0641\u0639\u0644\u06cc \u0634\u0645\u0627 \u0627\u0631\u0633\u0627\u0644 \u06af\u0631\u062f\u062f\u061f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Logo.png"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 31;
return;
case 31:
this.state = 10;
_result = (Integer) result[0];
if (true) break;

case 10:
this.state = 15;
// Only the positive button keeps the current address; any other result goes to state 14 and opens
// act_newaddress.
if (_result==_xui.DialogResponse_Positive) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// Stores the address in every TblSabad row with FldLat and FldLon set to 'None'; single quotes are
// doubled for the SQL literal, so a'b is written as a''b.
valvinix.matinstore.valvinix.mcode._sabtgps = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("117629200",_address,0);
valvinix.matinstore.valvinix.mcode._saveupdate(parent.mostCurrent.activityBA,"Update TblSabad Set FldAddress = '"+_address.replace("'","''")+"' , FldLat = 'None' , FldLon = 'None'");
// The next activity is started before this one finishes, and the switch then runs on to state -1.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(valvinix.matinstore.valvinix.act_sabtfaktor.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(valvinix.matinstore.valvinix.act_newaddress.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
// Formats the threshold with no minimum integer digits and up to three fraction digits.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062d\u062f\u0627\u0642\u0644 \u0633\u0642\u0641 \u062e\u0631\u06cc\u062f "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(valvinix.matinstore.valvinix.mcode._saghfforoosh),(int) (0),(int) (3))+"\u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 18:
this.state = 25;
if (true) break;

case 20:
this.state = 21;
// Here the dialog has only a positive button text and no icon, because the bitmap wrapper is built
// from Null.
_sf = _xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("\u062c\u0647\u062a \u0646\u0647\u0627\u06cc\u06cc \u06a9\u0631\u062f\u0646 \u0633\u0641\u0627\u0631\u0634 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u06cc\u06a9 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"\u0646\u06af\u0631\u0627\u0646 \u0646\u0628\u0627\u0634\u06cc\u062f \u060c \u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u067e\u0633 \u0627\u0632 \u0648\u0631\u0648\u062f \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0634\u0645\u0627 \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0648\u0631\u0648\u062f","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 32;
return;
case 32:
this.state = 21;
_result = (Integer) result[0];
if (true) break;

case 21:
this.state = 24;
// Only the positive answer opens act_regmobile; any other result ends the sub with nothing
// changed.
if (_result==_xui.DialogResponse_Positive) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(valvinix.matinstore.valvinix.act_regmobile.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 28;
 if (true) break;

case 27:
this.state = 28;
// Adds _saghfforoosh to the message as it is stored, without formatting.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062d\u062f\u0627\u0642\u0644 \u062a\u0639\u062f\u0627\u062f \u0633\u0641\u0627\u0631\u0634 \u0628\u0627\u06cc\u062f "+valvinix.matinstore.valvinix.mcode._saghfforoosh+" \u0639\u062f\u062f \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 28:
this.state = -1;
if (true) break;

            }
        }
    }
}

/**
 * Sums FldTedadJoz over all rows and adds the sum of FldTedadKol times FldTedadKarton: rows (Joz
 * 2, Kol 1, Karton 12) and (Joz 0, Kol 2, Karton 6) give 2 plus 24, which is 26.
 */
public static long  _sumtedadsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
long _sumtedad = 0L;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cr = valvinix.matinstore.valvinix.mcode._result(mostCurrent.activityBA,"Select (Sum(FldTedadJoz) + Sum(FldTedadKol*FldTedadKarton)) as SumTedad From TblSabad");
_cr.setPosition((int) (0));
_sumtedad = _cr.GetLong("SumTedad");
_cr.Close();
return _sumtedad;
}
/**
 * Returns the sum, over all rows, of the row quantity (Kol times Karton plus Joz) times FldFee as
 * a string: Kol 1, Karton 12, Joz 2 and Fee 1000 give 14 times 1000, which is 14000.
 */
public static String  _sumfactor() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
String _sumfaktor = "";
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cr = valvinix.matinstore.valvinix.mcode._result(mostCurrent.activityBA,"SELECT Sum(((FldTedadKol*FldTedadKarton) + FldTedadJoz)*FldFee) as SumFaktor FROM TblSabad");
_cr.setPosition((int) (0));
// SQL Sum over no rows gives NULL, which is turned into "0" so callers can parse the result.
if (_cr.GetString("SumFaktor")!= null) {
_sumfaktor = _cr.GetString("SumFaktor");
} else {
_sumfaktor = BA.NumberToString(0);
}
_cr.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("117891338","\u0645\u0628\u0644\u063a \u062e\u0627\u0645 \u0641\u0627\u06a9\u062a\u0648\u0631 : "+_sumfaktor,0);
return _sumfaktor;
}
/**
 * Sums the per-unit saving (FldFee minus FldFeeBadAzTakhfif) times the quantity, counting only
 * rows whose discount price casts to a positive int: Fee 1000, discount price 800 and quantity 14
 * give 2800; rows with '0' are left out.
 */
public static long  _takhfifkala() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
String _takhfifkala = "";
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cr = valvinix.matinstore.valvinix.mcode._result(mostCurrent.activityBA,"SELECT Sum((FldFee - FldFeeBadAzTakhfif) * ((FldTedadKol*FldTedadKarton) + FldTedadJoz)) as SumTakhfif FROM TblSabad Where Cast(FldFeeBadAzTakhfif AS Int) > 0 ");
_cr.setPosition((int) (0));
if (_cr.GetString("SumTakhfif")!= null) {
_takhfifkala = _cr.GetString("SumTakhfif");
} else {
_takhfifkala = BA.NumberToString(0);
}
_cr.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("117760265","\u062a\u062e\u0641\u06cc\u0641 \u06a9\u0627\u0644\u0627 : "+_takhfifkala,0);
// The string is parsed and then cast to long, which drops any fraction: "2800.5" becomes 2800.
return (long) (Double.parseDouble(_takhfifkala));
}
public static void  _updatefee(anywheresoftware.b4a.objects.collections.Map _filter) throws Exception{
// The resumable sub runs until it waits for the HTTP reply, then this method returns.
ResumableSub_UpdateFee rsub = new ResumableSub_UpdateFee(null,_filter);
rsub.resume(processBA, null);
}
// Fetches the current prices of the cart items from the server and stores them in TblSabad.
public static class ResumableSub_UpdateFee extends BA.ResumableSub {
public ResumableSub_UpdateFee(valvinix.matinstore.valvinix.act_sabadkharid parent,anywheresoftware.b4a.objects.collections.Map _filter) {
this.parent = parent;
this._filter = _filter;
}
valvinix.matinstore.valvinix.act_sabadkharid parent;
anywheresoftware.b4a.objects.collections.Map _filter;
/**
 * Loop bounds and indexes are fields, not locals, so they keep their values across the Sleep
 * inside the inner loop.
 */
int limit18;
int limit23;
int step18;
int step23;
/**
 * Gathers only the cart items that matched a server row; it replaces _listsabad only when a JSON
 * array was parsed.
 */
anywheresoftware.b4a.objects.collections.List _newlst = null;
valvinix.matinstore.valvinix.httpjob _j = null;
String _str = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _row = null;
String _fldcode = "";
String _fldfee = "";
String _fldfeebadaztakhfif = "";
int _cnt = 0;
valvinix.matinstore.valvinix.mcode._adapterlistkala _item = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The "tip" key goes into the same map, so the posted form holds the codes[i] fields plus tip.
_filter.Put((Object)("tip"),(Object)(valvinix.matinstore.valvinix.mcode._feetip));
_newlst = new anywheresoftware.b4a.objects.collections.List();
_newlst.Initialize();
// The progress dialog shown here is hidden in state 22, which every path reaches.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0642\u06cc\u0645\u062a \u0647\u0627"));
_j = new valvinix.matinstore.valvinix.httpjob();
_j._initialize(processBA,"",parent.getObject());
// Posts the map as multipart form fields, with no files, over HTTPS to the GetBulkArticleByCode
// path on the host in mcode._s.UrlMain.
_j._postmultipart("https://"+valvinix.matinstore.valvinix.mcode._s.UrlMain+"/api/Store/GetBulkArticleByCode",_filter,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), anywheresoftware.b4a.keywords.Common.Null));
// The apiKey header from the settings is set on the request that _postmultipart built.
_j._getrequest().SetHeader("apiKey",valvinix.matinstore.valvinix.mcode._s.ApiKey);
// Waits for jobdone with this job as the sender, so only this job's completion resumes the sub, at
// state 23.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 23;
return;
case 23:
this.state = 1;
_j = (valvinix.matinstore.valvinix.httpjob) result[0];
if (true) break;

case 1:
this.state = 22;
// A failed job goes straight to state 22, which keeps the list loaded from the database.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_str = _j._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("117367052",_str,0);
if (true) break;

case 4:
this.state = 21;
// Responses shorter than 15 characters carry no item list.
if (_str.length()<15) { 
// A short response goes through states 6 and 21 to 22 and changes neither the list nor the table.
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 21;
 if (true) break;

case 8:
this.state = 9;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
// The trimmed body has to be a JSON array; each element is read below as a map.
_json.Initialize(_str.trim());
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _json.NextArray();
if (true) break;

case 9:
this.state = 20;
this.step18 = 1;
// An empty array gives a last index of -1, so no rows are matched and _listsabad becomes an empty
// list at state 20.
this.limit18 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
this.state = 24;
if (true) break;

case 24:
this.state = 20;
if ((step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18)) this.state = 11;
if (true) break;

case 25:
this.state = 24;
_i = ((int)(0 + _i + step18)) ;
if (true) break;

case 11:
this.state = 12;
_row = new anywheresoftware.b4a.objects.collections.Map();
// Server rows use the keys fldC_Kala, fldFee and fldFeeBadAzTakhfif; a missing key gives the
// string form of null.
_row = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _lst.Get(_i));
_fldcode = BA.ObjectToString(_row.Get((Object)("fldC_Kala")));
_fldfee = BA.ObjectToString(_row.Get((Object)("fldFee")));
_fldfeebadaztakhfif = BA.ObjectToString(_row.Get((Object)("fldFeeBadAzTakhfif")));
if (true) break;

case 12:
this.state = 19;
this.step23 = 1;
// Each server row is compared with every cart item, so 3 server rows and 4 items mean 12
// comparisons.
this.limit23 = (int) (parent.mostCurrent._listsabad.getSize()-1);
_cnt = (int) (0) ;
this.state = 26;
if (true) break;

case 26:
this.state = 19;
if ((step23 > 0 && _cnt <= limit23) || (step23 < 0 && _cnt >= limit23)) this.state = 14;
if (true) break;

case 27:
this.state = 26;
_cnt = ((int)(0 + _cnt + step23)) ;
if (true) break;

case 14:
this.state = 15;
_item = (valvinix.matinstore.valvinix.mcode._adapterlistkala)(parent.mostCurrent._listsabad.Get(_cnt));
if (true) break;

case 15:
this.state = 18;
// Matching is exact string equality of the item code; an item is added once for each server row
// that matches it, so a repeated server row adds it twice.
if (_item.FldC_Kala.equals(_fldcode)) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("117367067",_item.FldFee+"="+_fldfee,0);
// Updates the in-memory item, adds it to the new list and writes both prices to the TblSabad row
// for that code, with single quotes doubled in each literal.
_item.FldFee  = _fldfee;
_item.FldFeeBadAzTakhfif  = _fldfeebadaztakhfif;
_newlst.Add((Object)(_item));
valvinix.matinstore.valvinix.mcode._saveupdate(parent.mostCurrent.activityBA,"Update TblSabad Set FldFeeBadAzTakhfif = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.FldFeeBadAzTakhfif)).replace("'","''")+"',FldFee='"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.FldFee)).replace("'","''")+"' Where FldC_Kala like '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_item.FldC_Kala)).replace("'","''")+"'");
// Each write is followed by a 50 ms Sleep, after which the sub resumes at state 28 and moves to
// the next cart item.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,50);
this.state = 28;
return;
case 28:
this.state = 18;
 if (true) break;

case 18:
this.state = 27;
 if (true) break;

case 19:
this.state = 25;
 if (true) break;

case 20:
this.state = 21;
// Logs the new list size against the old one before the swap.
anywheresoftware.b4a.keywords.Common.LogImpl("117367077",BA.NumberToString(_newlst.getSize())+">"+BA.NumberToString(parent.mostCurrent._listsabad.getSize()),0);
// Items that no server row matched drop out of the shown list but keep their rows in TblSabad.
parent.mostCurrent._listsabad = _newlst;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = -1;
// Runs on every path: success, failure and short response. It releases the job, hides the dialog,
// redraws the list and recomputes the total.
_j._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent.mostCurrent._hlv.notifyDataSetChanged();
// If the total is not above zero, _updatesumsabad clears the table and finishes the activity.
_updatesumsabad();
parent.mostCurrent._top._refresh();
 if (true) break;

            }
        }
    }
}

/**
 * If the _sumfactor total is above zero, it shows the total minus _takhfifkala with the
 * mcode._vahedpool unit: 14000 minus 2800 shows 11200. Otherwise it deletes every TblSabad row and
 * finishes the activity.
 */
public static String  _updatesumsabad() throws Exception{
if (Double.parseDouble(_sumfactor())>0) { 
mostCurrent._lblsabtsefaresh.setText(BA.ObjectToCharSequence((anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_sumfactor())-_takhfifkala(),(int) (0),(int) (3)))+" "+valvinix.matinstore.valvinix.mcode._vahedpool+"    \u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634  "));
 }else {
valvinix.matinstore.valvinix.mcode._saveupdate(mostCurrent.activityBA,"Delete From TblSabad");
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Builds the top panel and the HLV list, loads L_SabadKharid into the panel body, fits the list
 * into _pnl_hlv at that panel's size, loads the settings, shows the list and colours the order
 * panel and labels from mcode._s.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._listsabad.Initialize();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,"");
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
mostCurrent._top._getbody().LoadLayout("L_SabadKharid",mostCurrent.activityBA);
// _pnl_hlv gets its size from the loaded layout, so this AddView has to come after LoadLayout.
mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
valvinix.matinstore.valvinix.mcode._load_setting(mostCurrent.activityBA);
mostCurrent._hlv.Show();
mostCurrent._pnl_sefaresh.setColor(valvinix.matinstore.valvinix.mcode._s.TopPanelBackColor);
// ButtonTextColor is stored as a string, so it is parsed as a double and cast to an int color
// value.
mostCurrent._lblsabtsefaresh.setTextColor((int)(Double.parseDouble(valvinix.matinstore.valvinix.mcode._s.ButtonTextColor)));
mostCurrent._label1.setTextColor((int)(Double.parseDouble(valvinix.matinstore.valvinix.mcode._s.ButtonTextColor)));
return "";
}
/**
 * Reloads the cart from the database on each resume, so changes made in other activities show up
 * here, then refreshes the top panel.
 */
public static String  _activity_resume() throws Exception{
_loadlistsabad();
mostCurrent._top._refresh();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Has no body; the job result is handled in ResumableSub_UpdateFee, which waits on the jobdone
 * event.
 */
public static void  _jobdone(valvinix.matinstore.valvinix.httpjob _job) throws Exception{
}
/**
 * Has no body; the dialog results are handled in ResumableSub_pnl_Sefaresh_Click, which waits on
 * msgbox_result.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Creates fresh wrappers for each new instance; it runs through initializeGlobals before
 * activity_create, which initializes these wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._top = new valvinix.matinstore.valvinix.cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._listsabad = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_sefaresh = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblsabtsefaresh = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
