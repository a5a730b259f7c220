/*
 * An Android activity that shows a paged, filterable list of products and runs on the B4A runtime.
 * Its lifecycle callbacks pass hooks and events to processBA, and the static underscore subs
 * handle those events. Activity resume, each switch and the search timer start _search_sw, which
 * posts a filter map to the store API, waits for jobdone, parses the JSON rows into _listkala
 * through _loadgetkala and then refreshes the recycler through _createlistview. The recycler binds
 * rows from _listkala and asks for the next page when the last row is bound, with the static
 * _pageid and _endoflist tracking the paging. _tedadjoz edits a row's piece count through a
 * numeric dialog, and the barcode label gets camera permission before it starts a scan.
 */
package valvinix.matinstore.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class act_listkaladefault extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Every static sub below reaches its views through it, so those subs
	 * need a live instance.
	 */
	public static act_listkaladefault mostCurrent;
	/**
	 * Set once the layout has a measured width. It stops WaitForLayout from polling and is reset
	 * to false in each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has run once in this process. It is passed to activity_create as
	 * the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The process-wide BA. It is created by the first onCreate and reused when the activity is
	 * created again.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A weak reference to an instance that paused without finishing. A later onCreate finishes
     * that instance if it is still alive and is not the new one. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * marked as not paused.
     */
    public static boolean dontPause;
/**
 * The selected product group. Its names give the title, its codes go into the search filter, and
 * FldId "-1" or "-2" chooses which switch activity_resume turns on.
 */
public static mcode._adapterlistgroohkala _group = null;
public static String _oldgroh = "";
/**
 * A 1500 ms timer. Each text change restarts it, so it runs one search after typing stops.
 */
public static anywheresoftware.b4a.objects.Timer _tmr = null;
/**
 * The last page requested. Page-1 searches reset it to 1, binding the last row increments it, and
 * a failed later page steps it back.
 */
public static int _pageid = 0;
/**
 * Set when the server sends a near-empty response. Until a page-1 search resets it, every
 * _search_sw returns before it sends a request.
 */
public static boolean _endoflist = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// The result goes to the runtime first, so it can reach any callback that is waiting for
		// it. The hook runs after that.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Set before anything else, so WaitForLayout and the static subs see this instance.
		mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the sub table and sets
		// the device scale. A later creation instead finishes any stale instance that is still
		// alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_listkaladefault");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_listkaladefault).");
				p.finish();
			}
		}
        // The paused flag stays true until afterFirstLayout raises the resume, so nothing before
        // that point treats the activity as active.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to be called before setContentView below, or the window rejects it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
		// Cleared so that no code uses the activity BA of an earlier instance before
		// afterFirstLayout sets the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here, 5 ms later, only when startFromActivity returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then fixes the layout params to
	 * the measured size and calls afterFirstLayout, only once per creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null when the activity paused before its first layout, and the
			// polling then stops.
			if (mostCurrent == null)
				return;
            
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
	 * Builds the activity-level BA and its wrapper, then runs process globals, globals,
	 * activity_create and activity_resume in that order. activity_create uses the objects that
	 * _globals creates, so the order matters.
	 */
	private void afterFirstLayout() {
        // If another instance replaced this one during the layout wait, nothing is built.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_listkaladefault");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 each time an activity is built.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.act_listkaladefault", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals run through main first. The "globals" event then creates the wrapper
        // fields that _activity_create initializes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_listkaladefault) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so any later recreation passes false.
		isFirst = false;
		// activity_create can lead to this instance being replaced. The resume event is raised
		// only while this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_listkaladefault) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called through reflection so the code runs on API levels that lack the method.
				// It rebuilds the options menu from the items collected during activity_create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items, creating the list on first use. onCreateOptionsMenu reads them, and
	 * nothing removes them.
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
            // The home button is enabled only when a handler sub for the home click exists.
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
		// With no items collected, returning false means no menu is shown.
		if (menuItems == null)
			return false;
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
			// The event name is lowercased with BA.cul so it matches the sub names. A click raises
			// eventName_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action-bar home item raises its own event and consumes the selection.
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
            // It always returns true, so the menu stays shown whatever the hook does.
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
    public void onWindowFocusChanged(final boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item title as the sender, and always consumes the click.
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
     * The class is passed as the event target to the HTTP jobs, the top panel and the row objects.
     */
    public static Class<?> getObject() {
		return act_listkaladefault.class;
	}
    /**
     * Cached results of the sub lookups. null means the lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once, and the keypress event runs on
            // a later message. That event then decides whether to finish.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    // Other keys raise the keypress event inline. A false result falls through to the
			    // default handling.
			    boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			    if (res)
				    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    	@Override
         public boolean onKeyUp(int keyCode, KeyEvent event) {
          if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
              return true;
    		if (onKeyUpSubExist == null)
    			onKeyUpSubExist = processBA.subExists("activity_keyup");
    		if (onKeyUpSubExist) {
    			// A null or true result consumes the key. Only an explicit false passes it to
    			// super.
    			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    			if (res == null || res.booleanValue())
    				return true;
                    
    		}
    		return super.onKeyUp(keyCode, event);
    	}
	/**
	 * Raises activity_keypress. Only an explicit false lets the default behaviour run: back then
	 * finishes the activity and other keys return false. Any other result, including null,
	 * consumes the key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);

			if (res != null && res.booleanValue() == false) {
                if (keyCode== KeyEvent.KEYCODE_BACK) {
                    finish();
        			return true;
		        }
                else {
                    return false;
                }
			}
			else
			 return true;
            
		}
		
	}
    
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent, so getIntent returns the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before its first layout, so there is nothing
        // to report.
        if (_activity == null)
            return;
		// A pause from an instance that is no longer current is ignored.
		if (this != mostCurrent)
			return;
		// Any message box that is open is dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_listkaladefault) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_listkaladefault) Pause event (activity is not paused). **");
        // The activity_pause event is passed isFinishing as its UserClosed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the instance stays current and unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is recorded, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
	// Cleared whichever instance is destroyed.
	previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    @Override 
	public void onResume() {
		super.onResume();
        // Set again before the resume message is posted, because onPause may have cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted, so the resume event runs after this callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a pending message does not keep a destroyed activity alive. It
     * runs only if that activity is still the current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			act_listkaladefault current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_listkaladefault) Resume **");
		    // Checked again after the log line, since mostCurrent is static and can change.
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }

	/**
	 * The "globals" event runs the _globals sub, which creates the per-instance wrapper objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

@Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult per permission. A resumable sub waiting for that
		// event, such as the barcode flow, gets the permission and its granted flag.
		for (int i = 0;i < permissions.length;i++) {
			// The event gets true for each granted permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}

	// Process globals of all modules are set up through the main module.
	public static void initializeProcessGlobals() {
		try {
			// The class name is the package name plus ".main". Any failure in the reflective call
			// is rethrown as a RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * _globals creates the fields from _zx to _ime again for each instance, except the static _rp, so
 * their state does not outlive the activity.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public ice.zxing.b4aZXingLib _zx = null;
public anywheresoftware.b4a.objects.collections.List _listkala = null;
public valvinix.matinstore.valvinix.cls_top_panel _top = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public valvinix.matinstore.valvinix.httpjob _jobinternet = null;
/**
 * Static, created once in _process_globals, and used by the barcode flow to check and request the
 * camera permission.
 */
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.collections.List _listgoroohkala = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtgift1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _txttakhfif = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtmojod = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swmojod = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swtakhfif = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swgift = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtpic = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swpic = null;
public valvinix.matinstore.valvinix.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
/**
 * Replaced each time a row is created or bound, so it points to the row object touched last.
 * _tedadjoz uses it to add to the cart.
 */
public valvinix.matinstore.valvinix.cls_reclistkaladefault _rec = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.matinstore.valvinix.main _main = null;
public valvinix.matinstore.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.matinstore.valvinix.act_home _act_home = null;
public valvinix.matinstore.valvinix.mcode _mcode = null;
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
public valvinix.matinstore.valvinix.dbutils _dbutils = null;
public valvinix.matinstore.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.matinstore.valvinix.imagedownloader _imagedownloader = null;
public valvinix.matinstore.valvinix.mycode _mycode = null;
public valvinix.matinstore.valvinix.starter _starter = null;
public valvinix.matinstore.valvinix.newinst2 _newinst2 = null;
public valvinix.matinstore.valvinix.httputils2service _httputils2service = null;
public valvinix.matinstore.valvinix.xuiviewsutils _xuiviewsutils = null;

/**
 * Sets up the screen: the debounce timer, the HTTP job, the top panel titled with the group name,
 * the recycler, the rounded search panel and the dialog. The recycler is added after L_ListKala is
 * loaded into the top panel body, because _pnl_hlv's size is read from that layout.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ir.aghajari.radius.Radius _r = null;
mostCurrent._listkala.Initialize();
_tmr.Initialize(processBA,"tmr",(long) (1500));
mostCurrent._listkala.Initialize();
mostCurrent._listkala.Clear();
mostCurrent._jobinternet._initialize(processBA,"jobInternet",act_listkaladefault.getObject());
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,act_listkaladefault.getObject(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_group.FldN_S_GroohKala);
// The HLV event prefix sends the recycler's callbacks to _hlv_getitemcount,
// _hlv_oncreateviewholder and _hlv_onbindviewholder.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().FastScrollType(3).Build();
// The fast scroller stays visible for 60000 ms after use before it hides.
mostCurrent._hlv.FastScroller().AutoHideDelay(60000);
mostCurrent._top._getbody().LoadLayout("L_ListKala",mostCurrent.activityBA);
mostCurrent._listgoroohkala.Initialize();
mostCurrent._listgoroohkala.Clear();
// The recycler fills the whole panel at the panel's loaded size.
mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
mostCurrent._pnltop.setColor(mostCurrent._mcode._s.TopPanelBackColor);
_r = new ir.aghajari.radius.Radius();
_r.Initialize((android.view.ViewGroup)(mostCurrent._pnlsearch.getObject()),processBA);
// Round the search panel into a pill shape.
_r.setRadius((int) ((mostCurrent._pnlsearch.getHeight()/(double)2)));
_r.setStrokeColor(mostCurrent._mcode._s.TopPanelBackColor);
_r.setStrokeEnabledColor(mostCurrent._mcode._s.TopPanelBackColor);
_r.setStrokeWidth((int) (3));
_r.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_r.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_r.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_r.Start();
// The activity is wrapped as a B4XView so the dialog can use it as its parent.
mostCurrent._base = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._activity.getObject())));
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
mostCurrent._mycode._textboxbackcolorwhite(mostCurrent.activityBA,mostCurrent._txtsearch);
mostCurrent._mcode._page = "Kala";
// The stock switch starts in the state of the global hide-zero-stock setting.
mostCurrent._swmojod.setChecked(mostCurrent._mcode._whidebmande);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Always starts a page-1 search. A group FldId of "-1" turns the gift switch on and "-2" turns the
 * discount switch on, and any other value leaves the switches unchanged.
 */
public static String  _activity_resume() throws Exception{
_search_sw(anywheresoftware.b4a.keywords.Common.True,(int) (1));
// switchObjectToInt returns the index of the matching string. For example, FldId "-2" gives 1 and
// turns the discount switch on.
switch (BA.switchObjectToInt(_group.FldId,BA.NumberToString(-1),BA.NumberToString(-2))) {
case 0:
mostCurrent._swgift.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break;
case 1:
mostCurrent._swtakhfif.setChecked(anywheresoftware.b4a.keywords.Common.True);
}
;
// When the category reset flag is set, the title is refreshed from the group name and another
// page-1 search starts.
if (mostCurrent._mcode._dastebandireset==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._top._refreshtitle(_group.FldN_S_GroohKala);
_search_sw(anywheresoftware.b4a.keywords.Common.True,(int) (1));
 };
// Refreshes the recycler with the current list at once, before the search started above has
// returned.
_createlistview();
_oldgroh = _group.FldC_S_GroohKala;
mostCurrent._top._refresh();
return "";
}
public static void  _complete(int _result) throws Exception{
}
/**
 * Scrolls to the top only for page 1, so pages added later keep the scroll position. It then
 * redraws the list and hides the progress dialog.
 */
public static String  _createlistview() throws Exception{
if (_pageid==1) { 
mostCurrent._hlv.ScrollToPosition((int) (0));
 };
mostCurrent._hlv.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._zx = new ice.zxing.b4aZXingLib();
mostCurrent._listkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._top = new valvinix.matinstore.valvinix.cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._jobinternet = new valvinix.matinstore.valvinix.httpjob();
mostCurrent._listgoroohkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtgift1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtmojod = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._swmojod = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._swtakhfif = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._swgift = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._txtpic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._swpic = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._dialog = new valvinix.matinstore.valvinix.b4xdialog();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._base = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rec = new valvinix.matinstore.valvinix.cls_reclistkaladefault();
// Paging starts again at page 1, with the end of the list not reached, for each new instance.
_pageid = (int) (1);
_endoflist = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
return "";
}
/**
 * The row count is the size of _listkala, so an empty list shows no rows.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._listkala.getSize();
}
/**
 * The row object that the create callback stored in the tag shows the item at _pos, and the holder
 * takes that row's height.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,int _pos) throws Exception{
mostCurrent._rec = (valvinix.matinstore.valvinix.cls_reclistkaladefault) (_vh.getTag());
mostCurrent._rec._show_data((valvinix.matinstore.valvinix.mcode._adapterlistkala)(mostCurrent._listkala.Get(_pos)));
_vh.setHeight(mostCurrent._rec._getheight());
// Reaching the last row requests the next page.
if (_pos==mostCurrent._listkala.getSize()-1) { 
// The pre-increment asks for the following page. For example, with _pageid 1 and 25 rows, binding
// row 24 requests page 2. _search_sw returns early once _endoflist is set.
_search_sw(anywheresoftware.b4a.keywords.Common.True,(int) (++_pageid));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("13342345",BA.NumberToString(mostCurrent._listkala.getSize())+"-------->>>"+BA.NumberToString(_pos),0);
 };
return "";
}
/**
 * Each holder gets its own row object, kept in the holder's tag for the bind callback.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,int _viewtype) throws Exception{
mostCurrent._rec = new valvinix.matinstore.valvinix.cls_reclistkaladefault();
mostCurrent._rec._initialize(mostCurrent.activityBA,act_listkaladefault.getObject());
_vh.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_vh.setTag(mostCurrent._rec);
return "";
}
public static void  _jobdone(valvinix.matinstore.valvinix.httpjob _job) throws Exception{
}
/**
 * Starts the barcode flow. It returns at the first wait, and the runtime resumes the sub later.
 */
public static void  _lblbarcode_click() throws Exception{
ResumableSub_lblBarcode_Click rsub = new ResumableSub_lblBarcode_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine: state 0 assumes the permission is granted, 1 checks the camera permission, 3
 * requests it and waits, 8 reads the answer, 4 and 6 stop if it was denied, and 7 configures the
 * scanner and starts it.
 */
public static class ResumableSub_lblBarcode_Click extends BA.ResumableSub {
public ResumableSub_lblBarcode_Click(valvinix.matinstore.valvinix.act_listkaladefault parent) {
this.parent = parent;
}
valvinix.matinstore.valvinix.act_listkaladefault parent;
boolean _result = false;
String _permission = "";

/**
 * Each call continues from the stored state. A WaitFor returns from the method, and the runtime
 * calls resume again with the event arguments.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

 while (true) {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_result = anywheresoftware.b4a.keywords.Common.True;
break;

case 1:
this.state = 4;
// If the permission is already granted, states 3 and 8 are skipped and _result stays true.
if (anywheresoftware.b4a.keywords.Common.Not(parent._rp.Check("android.permission.CAMERA"))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._rp.CheckAndRequest(processBA,"android.permission.CAMERA");
// onRequestPermissionsResult raises this event. result[0] is the permission name and result[1] is
// the granted flag.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 8;
return;

case 8:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 4:
this.state = 7;
if (!_result) { 
this.state = 6;
}
break;

// A denied permission returns here without starting a scan.
case 6:
this.state = 7;
return;

case 7:
this.state = -1;
parent.mostCurrent._zx.isportrait = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._zx.displayOrientation = (int) (90);
parent.mostCurrent._zx.useFrontCam = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._zx.timeoutDuration = 3000;
parent.mostCurrent._zx.islasteruptodown = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._zx.theViewFinderXfactor = 0.9;
parent.mostCurrent._zx.theViewFinderYfactor = 0.6;
parent.mostCurrent._zx.theFrameColor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
parent.mostCurrent._zx.theLaserColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
parent.mostCurrent._zx.theMaskColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255));
parent.mostCurrent._zx.theResultColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
parent.mostCurrent._zx.theResultPointColor = anywheresoftware.b4a.keywords.Common.Colors.Red;
parent.mostCurrent._zx.theTopPromptMessage = "";
// PerYToCurrent gives a percentage of the activity height. For example, 5 on an 800 px tall
// activity gives 40 px.
parent.mostCurrent._zx.theTopPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
parent.mostCurrent._zx.topPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
parent.mostCurrent._zx.topPromptDistanceFromTop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
parent.mostCurrent._zx.textSkewnessTop = (float) (0);
parent.mostCurrent._zx.theBottomPromptMessage = "";
parent.mostCurrent._zx.theBottomPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
parent.mostCurrent._zx.bottomPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
parent.mostCurrent._zx.bottomPromptDistanceFromBottom = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
parent.mostCurrent._zx.textSkewnessBottom = (float) (0);
parent.mostCurrent._zx.mustBeep = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._zx.mustVibrate = anywheresoftware.b4a.keywords.Common.True;
// The scanner raises its events with the myzx prefix.
parent.mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
break;
}
 }
}
}
/**
 * Parses a JSON array into product items and appends them to _listkala, then refreshes the list.
 * It never clears the list itself, so for page 1 the caller clears it first. JSON that does not
 * parse makes NextArray throw.
 */
public static String  _loadgetkala(String _str) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
int _i = 0;
valvinix.matinstore.valvinix.mcode._adapterlistkala _a = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(_str.trim());
_lst = _p.NextArray();
{
final int step10 = 1;
// An empty array gives a limit of -1, so the loop does not run and only the refresh happens.
final int limit10 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_a = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_a.FldC_Kala = BA.ObjectToString(_m.Get((Object)("fldC_Kala")));
_a.FldN_Kala = BA.ObjectToString(_m.Get((Object)("fldN_Kala")));
_a.FldACode_C = BA.ObjectToString(_m.Get((Object)("fldACode_C")));
_a.FldN_Vahed_Kol = BA.ObjectToString(_m.Get((Object)("fldN_Vahed_Kol")));
_a.FldN_Vahed = BA.ObjectToString(_m.Get((Object)("fldN_Vahed")));
_a.FldMande = mostCurrent._mycode._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldMande"))));
_a.FldTedadKarton = mostCurrent._mycode._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldTedadKarton"))));
// The configured price type decides which fee field is shown.
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
// For example, a fee type of "3" reads fldTipFee3. Only case 0 keeps the discounted fee, and the
// other cases set it to "0". A value outside "0" to "10" sets neither field.
case 0:
_a.FldFee = BA.ObjectToString(_m.Get((Object)("fldFee")));
_a.FldFeeBadAzTakhfif = BA.ObjectToString(_m.Get((Object)("fldFeeBadAzTakhfif")));
 break;
case 1:
_a.FldFee = BA.ObjectToString(_m.Get((Object)("fldFee")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 2:
_a.FldFee = BA.ObjectToString(_m.Get((Object)("fldFeeBadAzTakhfif")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 3:
_a.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee3")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 4:
_a.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee4")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 5:
_a.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee5")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 6:
_a.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee6")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 7:
_a.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee7")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 8:
_a.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee8")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 9:
_a.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee9")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 10:
_a.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee10")));
_a.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
}
;
_a.FldTozihat = mostCurrent._mycode._is_null(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldTozihat"))));
_a.FldLink = mostCurrent._mycode._is_null(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldLink"))));
// Keeps the first comma-separated part of fldLink. For example, "a.jpg,b.jpg" gives "a.jpg".
_a.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_m.Get((Object)("fldLink"))))[(int) (0)];
_a.FldMin = BA.ObjectToString(_m.Get((Object)("fldMin")));
_a.FldMax = BA.ObjectToString(_m.Get((Object)("fldMax")));
_a.Esh_C_Kala = BA.ObjectToString(_m.Get((Object)("fldEsh_C_Kala")));
_a.Esh_N_Kala = BA.ObjectToString(_m.Get((Object)("fldEsh_N_Kala")));
_a.FldFeeCall = BA.ObjectToString(_m.Get((Object)("fldFeeCall")));
// The number is truncated to an int.
_a.FldPorForoosh = (int) (BA.ObjectToNumber(_m.Get((Object)("fldPorForoosh"))));
_a.FldC_M_GroohKala = BA.ObjectToString(_m.Get((Object)("fldC_M_GroohKala")));
_a.FldC_S_GroohKala = BA.ObjectToString(_m.Get((Object)("fldC_S_GroohKala")));
_a.FldDate = BA.ObjectToString(_m.Get((Object)("fldDate")));
_a.Eshan = BA.ObjectToString(_m.Get((Object)("eshan")));
_a.Takhfif1 = BA.ObjectToString(_m.Get((Object)("takhfif1")));
_a.Takhfif2 = BA.ObjectToString(_m.Get((Object)("takhfif2")));
_a.Takhfif3 = BA.ObjectToString(_m.Get((Object)("takhfif3")));
_a.Takhfif4 = BA.ObjectToString(_m.Get((Object)("takhfif4")));
_a.Takhfif5 = BA.ObjectToString(_m.Get((Object)("takhfif5")));
// Out-of-stock items are skipped only when selling beyond stock is off and they are to be hidden.
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
// For example, with the setting "0", hiding turned on and FldMande 0, the item is skipped. With
// the setting "1", every item is added.
if (mostCurrent._mcode._whidebmande) { 
if (_a.FldMande>0) { 
mostCurrent._listkala.Add((Object)(_a));
 };
 }else {
mostCurrent._listkala.Add((Object)(_a));
 };
 }else {
mostCurrent._listkala.Add((Object)(_a));
 };
 }
};
// The refresh also hides the progress dialog shown by _search_sw.
_createlistview();
return "";
}
/**
 * Runs once per process and creates the static objects shared by all instances.
 */
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_group = new valvinix.matinstore.valvinix.mcode._adapterlistgroohkala();
_oldgroh = "";
_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
/**
 * Starts a search for one page and returns at the first wait. The response arrives later through
 * the resumable sub.
 */
public static void  _search_sw(boolean _checked,int _page) throws Exception{
ResumableSub_Search_SW rsub = new ResumableSub_Search_SW(null,_checked,_page);
rsub.resume(processBA, null);
}
/**
 * State machine: hide the keyboard, reset everything for page 1, stop at the end of the list, show
 * progress and build the filter, set the discount and stock flags, add the search text, post the
 * request and wait, then handle the response and release the job.
 */
public static class ResumableSub_Search_SW extends BA.ResumableSub {
public ResumableSub_Search_SW(valvinix.matinstore.valvinix.act_listkaladefault parent,boolean _checked,int _page) {
this.parent = parent;
this._checked = _checked;
this._page = _page;
}
valvinix.matinstore.valvinix.act_listkaladefault parent;
boolean _checked;
int _page;
anywheresoftware.b4a.objects.collections.Map _filter = null;
String _new = "";
valvinix.matinstore.valvinix.httpjob _j = null;
String _str = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

 while (true) {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("13735553",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
parent.mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
break;

case 1:
this.state = 4;
// Page 1 clears the list and resets the paging state before the request, so a new filter starts
// from an empty list.
if (_page==1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent.mostCurrent._listkala.Clear();
parent._pageid = (int) (1);
parent._endoflist = anywheresoftware.b4a.keywords.Common.False;
break;

case 4:
this.state = 7;
// At the end of the list the sub returns before the progress dialog or any request.
if (parent._endoflist==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
return;

case 7:
this.state = 8;
// The False argument makes the progress dialog non-cancelable.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
_filter = new anywheresoftware.b4a.objects.collections.Map();
_filter.Initialize();
_filter.Put((Object)("inStock"),(Object)(parent.mostCurrent._mcode._whidebmande));
// pageId and sizeOfPage are put again below, so the values sent are _page and 25. The earlier 1 and
// 30 are overwritten, and inStock is overwritten by the stock switch's branch.
_filter.Put((Object)("pageId"),(Object)(1));
_filter.Put((Object)("sizeOfPage"),(Object)(30));
// The main and sub group codes of _group limit the search to the selected group.
_filter.Put((Object)("mainGroupId"),(Object)(_group.FldC_M_GroohKala));
_filter.Put((Object)("SubGroupId"),(Object)(_group.FldC_S_GroohKala));
_filter.Put((Object)("pageId"),(Object)(_page));
_filter.Put((Object)("sizeOfPage"),(Object)(25));
break;

case 8:
this.state = 13;
// The flag is always sent. For example, with the discount switch off, haveDiscount is false.
if (parent.mostCurrent._swtakhfif.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 10;
}else {
this.state = 12;
}
break;

case 10:
this.state = 13;
_filter.Put((Object)("haveDiscount"),(Object)(anywheresoftware.b4a.keywords.Common.True));
break;

case 12:
this.state = 13;
_filter.Put((Object)("haveDiscount"),(Object)(anywheresoftware.b4a.keywords.Common.False));
break;

case 13:
this.state = 18;
// inStock follows the stock switch, and this replaces the value from the global setting put
// earlier.
if (parent.mostCurrent._swmojod.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
_filter.Put((Object)("inStock"),(Object)(anywheresoftware.b4a.keywords.Common.True));
break;

case 17:
this.state = 18;
_filter.Put((Object)("inStock"),(Object)(anywheresoftware.b4a.keywords.Common.False));
break;

case 18:
this.state = 19;
_new = parent.mostCurrent._txtsearch.getText();
break;

case 19:
this.state = 26;
// Only text of two or more characters is sent. A single letter sends no "value" key.
if (_new.length()>1) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
// Arabic yeh is replaced with the Persian one.
_new = _new.replace("\u064a","\u06cc");
break;

case 22:
this.state = 25;
// Numeric text gets a leading space. For example, "12" becomes " 12" before its digits are
// converted.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_new)) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
_new = " "+_new;
break;

case 25:
this.state = 26;
// Persian digits are converted to English ones before the value goes into the filter.
_new = parent.mostCurrent._mcode._convertnumberspersian2english(mostCurrent.activityBA,_new);
_filter.Put((Object)("value"),(Object)(_new));
break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.LogImpl("13735598",BA.ObjectToString(_filter),0);
_j = new valvinix.matinstore.valvinix.httpjob();
// The empty event name is used because this sub waits for the job's jobdone directly, with the job
// as the sender.
_j._initialize(processBA,"",act_listkaladefault.getObject());
// A multipart post of the filter map to GetArticleByGroupPaging on the configured host, with no
// files attached.
_j._postmultipart("https://"+parent.mostCurrent._mcode._s.UrlMain+"/api/Store/GetArticleByGroupPaging",_filter,(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) Common.Null));
// The API key goes in as a header on the request the job built.
_j._getrequest().SetHeader("apiKey",parent.mostCurrent._mcode._s.ApiKey);
// Suspends here. The runtime resumes in state 37 with the finished job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 37;
return;

case 37:
this.state = 27;
_j = (valvinix.matinstore.valvinix.httpjob) result[0];
// the job is done, so the progress dialog shown in state 7 goes, also when it failed
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 27:
this.state = 36;
// On success the body is read. A failed first page changes nothing and goes straight to releasing
// the job.
if (_j._success) { 
this.state = 29;
}else if (_page>1) { 
// a failed next page steps the counter back, so the page is asked for again
parent._pageid = (int) (_page-1);
}
break;

case 29:
this.state = 30;
// The body is logged in full before it is parsed.
_str = _j._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("13735608",_str,0);
break;

case 30:
this.state = 35;
// A near-empty response means there are no more pages.
if (_str.length()<5) { 
this.state = 32;
}else {
this.state = 34;
}
break;

case 32:
this.state = 35;
// Stops further page requests until the next page-1 search, and refreshes the list with the rows
// already loaded.
parent._endoflist = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_createlistview();
break;

case 34:
this.state = 35;
// a first page replaces the list: another page-1 search still running (Resume starts two when
// _dastebandireset is set) would otherwise add its rows again
if (_page==1) { 
parent.mostCurrent._listkala.Clear();};
// Appends the parsed rows and refreshes the list.
_loadgetkala(_str);
break;

case 35:
this.state = 36;
break;

case 36:
this.state = -1;
// Every path after the request reaches this state, so the job is released whether it succeeded or
// failed.
_j._release();
break;

            }
    }
}
}
/**
 * Shows the label in the top panel colour when the switch is on and in gray (148,148,148) when it
 * is off, then restarts the search from page 1.
 */
public static String  _swgift_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtgift1.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtgift1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True,(int) (1));
return "";
}
/**
 * Same colouring as the gift switch. The stock switch also decides the inStock flag the new page-1
 * search sends.
 */
public static String  _swmojod_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtmojod.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtmojod.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True,(int) (1));
return "";
}
/**
 * Same colouring and restart as the other switches.
 */
public static String  _swpic_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtpic.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtpic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True,(int) (1));
return "";
}
/**
 * Same colouring. The discount switch also decides the haveDiscount flag the new page-1 search
 * sends.
 */
public static String  _swtakhfif_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txttakhfif.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txttakhfif.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True,(int) (1));
return "";
}
/**
 * Asks for a piece count for the item in a dialog and applies it. It returns at the first wait.
 */
public static void  _tedadjoz(valvinix.matinstore.valvinix.mcode._adapterlistkala _item) throws Exception{
ResumableSub_TedadJoz rsub = new ResumableSub_TedadJoz(null,_item);
rsub.resume(processBA, null);
}
/**
 * State machine: show the numeric dialog and wait, go on only on OK with a positive number, apply
 * that number with or without the stock and maximum checks depending on the sell-beyond-stock
 * setting, then store the count, update the cart and redraw the list.
 */
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
public ResumableSub_TedadJoz(valvinix.matinstore.valvinix.act_listkaladefault parent,valvinix.matinstore.valvinix.mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
valvinix.matinstore.valvinix.act_listkaladefault parent;
valvinix.matinstore.valvinix.mcode._adapterlistkala _item;
valvinix.matinstore.valvinix.b4xinputtemplate _input = null;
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
parent.mostCurrent._dialog._title = "";
_input = new valvinix.matinstore.valvinix.b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
// The dialog title shows the item's unit name.
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_item.FldN_Vahed));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_rs = new Common.ResumableSubWrapper();
// OK and CANCEL buttons, with an empty middle button.
_rs = parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// Center the dialog vertically.
parent.mostCurrent._dialog._base.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-parent.mostCurrent._dialog._base.getHeight()/(double)2));
// Waits for the dialog. result[0] is the response code.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_rs));
this.state = 32;
return;
case 32:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 31;
// Only the positive response goes on. Cancel ends the sub without changing the item.
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Empty or non-numeric text makes parseDouble throw NumberFormatException out of resume.
_res = (float)(Double.parseDouble(_input._text));
if (true) break;

case 4:
//if
this.state = 30;
// Zero or a negative number ends the sub without changing the item.
if (_res>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_b = 0;
_a = 0;
if (true) break;

case 7:
//select
this.state = 29;
// BA.switchObjectToInt returns the index of the matching value, so "1" goes to case 0 (no stock
// check) and "0" goes to case 1 (stock check). Any other value skips both branches. _a then stays
// 0 and FldTedadJoz is cleared in state 29.
switch (BA.switchObjectToInt(parent.mostCurrent._mcode._forooshbishazmojoodi,BA.NumberToString(1),BA.NumberToString(0))) {
case 0:
this.state = 9;
break;
case 1:
this.state = 11;
break;
}
;
 if (true) break;

case 9:
this.state = 29;
// No stock check. The carton terms cancel, so the stock changes by the old piece count minus the
// new one. For example, stock 10, old pieces 2 and new 5 give 7.
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a);
 if (true) break;

case 11:
this.state = 12;
// Stock left after the cartons. For example, stock 20, 2 cartons of 6 gives 8.
_b = (int) (_item.FldMande-(_item.FldTedadkol*_item.FldTedadKarton));
if (true) break;

case 12:
//if
this.state = 29;
// With 8 left, asking for 5 passes and asking for 10 shows a toast and keeps the old count.
if (_b>=_res) { 
this.state = 14;
}else {
this.state = 28;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
//if
this.state = 26;
// A FldMax above 0 applies the maximum check. Empty FldMax text makes parseDouble throw.
if ((double)(Double.parseDouble(_item.FldMax))>0) { 
this.state = 17;
}else {
this.state = 25;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
//if
this.state = 23;
// Cartons plus pieces must not exceed FldMax. For example, 2×6+5 = 17 is within a maximum of 20.
if (_item.FldTedadkol*_item.FldTedadKarton+_res<=(double)(Double.parseDouble(_item.FldMax))) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a);
 if (true) break;

case 22:
this.state = 23;
// Shows a toast when the maximum check refuses the amount.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
// a refused amount keeps the pieces already chosen
_a = (int) (_item.FldTedadJoz);
 if (true) break;

case 23:
this.state = 26;
;
if (true) break;

case 25:
this.state = 26;
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a);
 if (true) break;

case 26:
this.state = 29;
;
 if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
// When stock is short, the count already chosen is kept.
_a = (int) (_item.FldTedadJoz);
 if (true) break;

case 29:
this.state = 30;
;
// Stores the count, passes the item to the cart through the row object touched last, and redraws
// the list.
_item.FldTedadJoz = _a;
parent.mostCurrent._rec._addtosabadbylbltedad(_item);
parent.mostCurrent._hlv.notifyDataSetChanged();
 if (true) break;

case 30:
this.state = 31;
;
 if (true) break;

case 31:
this.state = -1;
;
if (true) break;

            }
    }
}
}
/**
 * Stopped first so it fires only once, then a page-1 search runs with the current text.
 */
public static String  _tmr_tick() throws Exception{
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_search_sw(anywheresoftware.b4a.keywords.Common.True,(int) (1));
return "";
}
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
// Restart the timer so the search runs once typing pauses.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
