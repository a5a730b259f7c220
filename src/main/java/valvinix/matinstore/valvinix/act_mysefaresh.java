/*
 * Hosts a screen that shows a scrolling list read from the shared list mcode._listsefaresh, and
 * passes Android lifecycle callbacks on as named event subs raised through the BA runtime.
 * Creation runs in two steps: onCreate installs an empty BALayout and polls until it has a size,
 * then afterFirstLayout builds the activity-level BA, runs _globals, and raises activity_create
 * and activity_resume. _activity_create sets up a top panel and a list view inside pnl_hlv, then
 * asks service_conection to run GetSefaresh; when data arrives, _createlistview refreshes the
 * list, whose rows the hlv_ callbacks build and fill. The static mostCurrent holds the live
 * instance, and callbacks that run after it changes or is cleared return early.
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
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import wir.hitex.recycler.Hitex_LayoutView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class act_mysefaresh extends Activity implements B4AActivity{
	/**
	 * The instance that the static event subs act on. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set.
	 */
	public static act_mysefaresh mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout; every onCreate resets it so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and cleared right after that call, so it stays false
	 * for the rest of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle on an instance that paused without finishing; a later onCreate finishes it so
     * only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists, looked up on the first key event only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
public cls_top_panel _top = null;
public Hitex_LayoutView _hlv = null;
public PanelWrapper _pnl_hlv = null;
public cls_recmysefaresh _rec = null;

/**
 * Delegates by reflection to the main module's initializeProcessGlobals; any failure, such as the
 * class or method not being found, is rethrown unchecked and aborts creation.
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
        // The process BA is built once per process and survives recreation of the activity, for
        // example on rotation; its event subs are loaded from this class.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_mysefaresh");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_mysefaresh).");
				p.finish();
            }
        }
        // Events stay marked as paused until afterFirstLayout has created the activity BA.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView, otherwise Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; otherwise wl
        // has been handed to that helper to run later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check repeats 5 ms
			// later until it has been.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the measured size in the layout params so views loaded later size against
			// fixed numbers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have been created during the wait; only the current one builds its
        // BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_mysefaresh");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so ids for this instance's views start again from the
        // beginning.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode gets extra SHELL and CREATE events and a reinitialized wrapper before the
        // normal path.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.act_mysefaresh", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals come first, then _globals creates fresh field objects,
        // then activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_mysefaresh) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced or finished this instance, in which case resume is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_mysefaresh) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection keeps this loadable on API levels below Honeycomb, where
        // invalidateOptionsMenu does not exist.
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
        // Items collected here only become real menu entries in onCreateOptionsMenu.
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
        // A hook that returns true takes over the menu completely.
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
            // Each item raises <eventname>_click, lower-cased, with the item title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true;
	 }   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button, enabled above only when activity_actionbarhomeclick exists, is routed to
    // that sub.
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
		return act_mysefaresh.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook may consume the key first. After that, if activity_keypress exists, back on API
        // 18 and above is posted to the handler and consumed at once. Other keys run the sub
        // directly and fall back to default handling when it returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		public boolean runDirectly(int keyCode) {
			// A null or true result counts as handled. False for the back key finishes the
			// activity, so back closes the screen unless the sub says otherwise. False for any
			// other key lets Android handle it.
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
			// Same rule as for key presses: a null or true result consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null before the first layout, so at that point nothing has been
        // created or resumed that could be paused.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are closed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_mysefaresh) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_mysefaresh) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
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
        	// The resume event is posted rather than raised so it runs after onResume returns, and
        	// only if this instance is still current by then.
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
			act_mysefaresh current = mostCurrent;
			// Drops a stale message when another instance became current, or this one paused,
			// before it ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_mysefaresh) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The BA receives the full result; the hook gets only the two codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, _globals, which replaces the field objects of mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, carrying its name and
        // whether it was granted. The loop reads grantResults by the same index, so both arrays
        // must have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * The frame with a back button and the list of the user's orders. The list is emptied here, so an
 * earlier visit's orders are not shown before GetSefaresh answers with CreateListView.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mcode._listsefaresh.Initialize();
// The top panel receives this activity's class and the title; its body is then the parent into
// which L_MySefaresh is loaded.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.False,"سفارش های من");
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
mostCurrent._top._getbody().LoadLayout("L_MySefaresh",mostCurrent.activityBA);
// The list is added after the layout load and sized from pnl_hlv's width and height at that
// moment, so it covers the whole panel.
mostCurrent._pnl_hlv.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
// CallSubDelayed runs GetSefaresh in service_conection later through the message queue, so the
// empty list is shown first.
Common.CallSubDelayed(processBA,service_conection.getObject(),"GetSefaresh");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Refreshes the top panel every time the screen comes back.
mostCurrent._top._refresh();
return "";
}
/** Called by a card after the server took its return: the orders are asked for again. */
public static String  _back() throws Exception{
// Delayed call: the list keeps its old rows until _createlistview runs.
Common.CallSubDelayed(processBA,service_conection.getObject(),"GetSefaresh");
return "";
}
/** GetSefaresh stored the orders in mcode._listsefaresh, newest first. */
public static String  _createlistview() throws Exception{
// Makes the list read its count again from _hlv_getitemcount and rebind the visible rows.
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation, so each new instance gets fresh, uninitialized objects, which
// _activity_create then initializes.
mostCurrent._top = new cls_top_panel();
mostCurrent._hlv = new Hitex_LayoutView();
mostCurrent._pnl_hlv = new PanelWrapper();
mostCurrent._rec = new cls_recmysefaresh();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// Size of the shared list: 0 before the first answer, so no rows are shown until then.
return mcode._listsefaresh.getSize();
}
public static String  _hlv_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
// The row object that _hlv_oncreateviewholder stored in the holder's tag is fetched and refilled,
// so one row object is reused for other positions; mostCurrent._rec only points to the last row
// touched.
mostCurrent._rec = (cls_recmysefaresh)(_holder.getTag());
mostCurrent._rec._show_data((mcode._adapterlistsefaresh)(mcode._listsefaresh.Get(_position)));
// The height is read after _show_data has filled the row.
_holder.setHeight(mostCurrent._rec._getheight());
return "";
}
public static String  _hlv_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
// Each holder gets its own row object. Its panel is added at the row's own width and height, and
// the object is kept in the tag for later binding.
mostCurrent._rec = new cls_recmysefaresh();
mostCurrent._rec._initialize(mostCurrent.activityBA);
_holder.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_holder.setTag(mostCurrent._rec);
return "";
}
}
