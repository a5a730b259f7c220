/*
 * Lists the selected products held in mcode._listkalamontakhab under a top panel, filters them by
 * name as the search text changes, and asks for a piece count through a dialog when _tedadjoz is
 * called. The lifecycle follows the slideshow screen's: a process-wide BA, a 5 ms poll until the
 * layout has a width, then globals, activity_create and activity_resume, with mostCurrent guarding
 * the callbacks. The list view takes its size, new rows and bound rows from the three _hlv_
 * handlers, all reading _listkala. _tedadjoz waits for the dialog, checks the amount, writes
 * FldTedadJoz and passes the item to the last handled row.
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
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ir.aghajari.radius.Radius;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_Utils;


public class act_listkalamontakhab extends Activity implements B4AActivity{
	/**
	 * The only instance that the list handlers and _tedadjoz reach. It is null between onPause and
	 * the next onResume unless dontPause is set.
	 */
	public static act_listkalamontakhab mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Not read in onCreate below; the window gets only FEATURE_NO_TITLE.
	 */
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
public Common __c = null;
public Hitex_Utils _utils = null;
public cls_top_panel _top = null;
public Hitex_LayoutView _hlv = null;
public PanelWrapper _pnl_hlv = null;
public PanelWrapper _pnlsearch = null;
public PanelWrapper _pnltop = null;
public EditTextWrapper _txtsearch = null;
/**
 * Points either at the shared mcode._listkalamontakhab or at the filtered list from the last
 * search. The item count and the binding both read it, so whichever list it holds is what the list
 * view shows.
 */
public List _listkala = null;
public b4xdialog _dialog = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _base = null;
/**
 * Holds the row object created or bound most recently. _tedadjoz calls _addtosabadbylbltedad on
 * it, so that call goes to whichever row was handled last, not necessarily the row of the edited
 * item.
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
        // Built once per process; a later instance reuses it and instead finishes a leftover
        // previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_listkalamontakhab");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_listkalamontakhab).");
				p.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Must come before setContentView, as Android requires for window features.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Polled every 5 ms until the layout has a width; the measured size is then pinned
			// into the layout params.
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
	private void afterFirstLayout() {
        // Skips a stale instance whose layout poll fired after another instance became current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_listkalamontakhab");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.act_listkalamontakhab", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // _globals creates _hlv, _top, _dialog, the panels and _txtsearch, which _activity_create
        // uses, so the globals event has to run first.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_listkalamontakhab) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed during the create handler, the resume event is left out.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_listkalamontakhab) Resume **");
        processBA.raiseEvent(null, "activity_resume");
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
            // handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no added items the method returns false, and Android shows no menu.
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
		return act_listkalamontakhab.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the handler runs from a posted
            // runnable; other keys are handled inline.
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
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from the handler consumes the key; a false result on Back
			// finishes the activity.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised if the activity never finished its first layout.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_listkalamontakhab) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_listkalamontakhab) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept as previousOne only when it is not finishing, so the next onCreate can finish it.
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
        	// The posted runnable checks at run time that this instance is still current before it
        	// raises activity_resume.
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
			act_listkalamontakhab current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_listkalamontakhab) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to processBA first; the hook receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event per requested permission, with true when its grant result is
        // PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * The selected products (mcode._listkalamontakhab, filled from GetSelectedArticles) in the
 * favourites screen's layout and rows.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// still empty when the home's row of them has not loaded it
if (mcode._listkalamontakhab.IsInitialized()==Common.False) { 
// Runs only when the list was never initialized, so an existing list keeps its items.
mcode._listkalamontakhab.Initialize();};
// Assigns the same List object, so items added to mcode._listkalamontakhab elsewhere appear here
// until a search replaces _listkala.
mostCurrent._listkala = mcode._listkalamontakhab;
// Builds the top panel on this activity, with the screen's title text.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.True,Common.False,"کالاهای منتخب");
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().FastScrollType(3).Build();
mostCurrent._hlv.FastScroller().AutoHideDelay(60000);
// The layout is loaded into the top panel's body before _pnl_hlv is read. The list view is then
// added at 0,0 with that panel's current width and height.
mostCurrent._top._getbody().LoadLayout("L_showKakasTkhfifdar",mostCurrent.activityBA);
mostCurrent._pnl_hlv.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
mostCurrent._pnltop.setColor(mcode._s.TopPanelBackColor);
// rounded search box
Radius _cls = new Radius();
_cls.Initialize(mostCurrent._pnlsearch.getObject(),processBA);
// A radius of half the height makes the ends fully round; a panel 100 pixels high gets radius 50.
_cls.setRadius((int) (mostCurrent._pnlsearch.getHeight()/(double)2));
_cls.setStrokeColor(mcode._s.TopPanelBackColor);
_cls.setStrokeEnabledColor(mcode._s.TopPanelBackColor);
_cls.setStrokeWidth((int) (3));
_cls.setBackgroundColor(Colors.White);
_cls.setBackgroundPressedColor(Colors.White);
_cls.setTextColor(Colors.Black);
_cls.Start();
// Wraps the activity view as the base on which the dialog used by _tedadjoz is shown.
mostCurrent._base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject());
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
mycode._textboxbackcolorwhite(mostCurrent.activityBA,mostCurrent._txtsearch);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The rows read their cart counts from TblSabad when they are bound, so a redraw shows changes
 * made on other screens.
 */
public static String  _activity_resume() throws Exception{
// Written on every resume, so mcode._page names this screen while it is in front.
mcode._page = "KalaMontakhab";
mostCurrent._top._refresh();
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static void  _complete(int _result) throws Exception{
}
public static String  _globals() throws Exception{
mostCurrent._utils = new Hitex_Utils();
mostCurrent._top = new cls_top_panel();
mostCurrent._hlv = new Hitex_LayoutView();
mostCurrent._pnl_hlv = new PanelWrapper();
mostCurrent._pnlsearch = new PanelWrapper();
mostCurrent._pnltop = new PanelWrapper();
mostCurrent._txtsearch = new EditTextWrapper();
mostCurrent._listkala = new List();
mostCurrent._dialog = new b4xdialog();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._base = new B4XViewWrapper();
mostCurrent._rec = new cls_reclistkaladefault();
return "";
}
/**
 * Returns the size of _listkala, so after a search only the matches are counted.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._listkala.getSize();
}
public static String  _hlv_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
// The holder's tag holds the row made in _hlv_oncreateviewholder, so binding reuses that row and
// only replaces its data.
mostCurrent._rec = (cls_reclistkaladefault)(_holder.getTag());
mostCurrent._rec._show_data((mcode._adapterlistkala)(mostCurrent._listkala.Get(_position)));
// The height is read after _show_data, so it matches the item just bound.
_holder.setHeight(mostCurrent._rec._getheight());
return "";
}
public static String  _hlv_oncreateviewholder(PanelWrapper _holder,int _viewtype1) throws Exception{
// Creates one new row object per holder. Storing it in the tag is what lets _hlv_onbindviewholder
// find it again.
mostCurrent._rec = new cls_reclistkaladefault();
mostCurrent._rec._initialize(mostCurrent.activityBA,getObject());
_holder.AddView(mostCurrent._rec._getpanel().getObject(),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_holder.setTag(mostCurrent._rec);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Refreshes only the top panel; the list is left as it is.
 */
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
public static void  _tedadjoz(final mcode._adapterlistkala _item) throws Exception{
// The parent is passed as null, and the state machine reaches everything through mostCurrent. The
// call returns once the dialog is shown, before the user answers.
ResumableSub_TedadJoz rsub = new ResumableSub_TedadJoz(null,_item);
rsub.resume(processBA, null);
}
/**
 * Each call to resume runs cases until one returns. State 33 is reached only when the dialog
 * completes, and state -1 ends the sub.
 */
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
public ResumableSub_TedadJoz(act_listkalamontakhab parent,mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
act_listkalamontakhab parent;
mcode._adapterlistkala _item;
/**
 * These are fields on the object, so their values survive the pause while the dialog is open.
 */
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
// The title label shows a count text followed by the item's FldN_Vahed.
_input._lbltitle.setText(BA.ObjectToCharSequence(" تعداد "+_item.FldN_Vahed));
_input._configurefornumbers(Common.True,Common.True);
_rs = new Common.ResumableSubWrapper();
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// center the dialog vertically
mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._dialog._base.getHeight()/(double)2));
// Suspends here. When _rs completes, resume is called again with the dialog result in result[0]
// and continues at state 33.
Common.WaitFor("complete", processBA, this, _rs);
this.state = 33;
return;
case 33:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 32;
// Only the positive button goes on; cancel or any other response jumps to state 32 and ends
// without changes.
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The text is parsed as a double and stored as a float; text that is not a number throws
// NumberFormatException out of resume.
_res = (float) (Double.parseDouble(_input._text));
break;

case 4:
this.state = 31;
// An amount of zero or less jumps to state 31 and ends.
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
// The flag is compared with the strings "1" and "0". "1" accepts any positive amount without
// further checks, while "0" checks the amount against _b and FldMax.
if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
this.state = 9;
}else if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
this.state = 11;
}
break;

case 9:
this.state = 30;
// The cast drops the fraction, so 2.7 becomes 2.
_a = (int) (_res);
// The carton terms cancel, leaving FldMande + FldTedadJoz - _a. With FldMande 10, FldTedadJoz 2
// and _a 5, the new FldMande is 7.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a);
break;

case 11:
this.state = 12;
// _b is FldMande minus FldTedadkol times FldTedadKarton; with 20, 2 and 6 it is 8.
_b = (int) (_item.FldMande-(_item.FldTedadkol*_item.FldTedadKarton));
break;

case 12:
this.state = 29;
// With _b at 8, an amount of 5 goes on to the FldMax check, while 9 goes to the refusal at state
// 28.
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
// FldMax is a string parsed on each call. A value of 0 or less skips the limit and goes to state
// 25, and a non-numeric value throws NumberFormatException.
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
// The amount plus FldTedadkol times FldTedadKarton must not exceed FldMax. With 12 from the
// product and FldMax 20, an amount of 5 gives 17 and is accepted, while 9 gives 21 and is refused.
if ((_item.FldTedadkol*_item.FldTedadKarton)+_res<=Double.parseDouble(_item.FldMax)) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
_a = (int) (_res);
// Same stock update as state 9, applied once the amount fits under FldMax.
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
// Same update when no FldMax limit applies.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a);
break;

case 26:
this.state = 29;
break;

case 28:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),Common.True);
// The refusal keeps the current FldTedadJoz and leaves FldMande unchanged.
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
// _a is stored back as a float, so an accepted 2.7 is saved as 2.0.
_item.FldTedadJoz = (float) (_a);
// Goes to mostCurrent._rec, the row handled last, together with the edited item.
mostCurrent._rec._addtosabadbylbltedad(_item);
// Redraws the list so that visible rows are bound again with the new values.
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
public static String  _txtsearch_textchanged(String _old,String _new1) throws Exception{
// filters the selected products by name
mostCurrent._listkala = mostCurrent._utils.FilterSearchList("FldN_Kala",mcode._listkalamontakhab).Contains(_new1);
// Jumps back to the first row, because positions in the new result differ from the old ones.
mostCurrent._hlv.ScrollToPosition((int) (0));
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
}
