/*
 * Shows one product, _item, as an Android activity driven by the BA event runtime, with the same
 * lifecycle handling as the other screens: WaitForLayout waits for a measured layout, then
 * afterFirstLayout raises globals, activity_create and activity_resume. activity_create stacks the
 * panels of cls_showkala1, 3, 4 and 5 down one scroll view, keeping a running top, and leaves an
 * empty comments panel under them. activity_resume refreshes the header and the cart count and
 * asks service_conection for the comments, which _createlistcomments lays out as cards. Two
 * resumable subs ask for a number of pieces or cartons, change the item held by cls_showkala4 and
 * its stock left, and then save it with _addtosabad.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;


/**
 * The static subs reach this screen's views through mostCurrent, which is null while the screen is
 * paused.
 */
public class act_showkala extends Activity implements B4AActivity{
	public static act_showkala mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
/**
 * The product on show, static and shared with the subs; activity_create hands it to the panels,
 * and activity_resume reads its FldC_Kala, so it must be set before this screen opens.
 */
public static valvinix.matinstore.valvinix.mcode._adapterlistkala _item = null;
public Common __c = null;
public cls_top_panel _top = null;
/**
 * The vertical scroll; its inner panel holds every part of the page and its height is set by hand.
 */
public ScrollViewWrapper _sv = null;
/**
 * Holds the comment cards; its top is fixed in activity_create, and _createlistcomments sets its
 * height.
 */
public PanelWrapper _pnlcomments = null;
public cls_showkala1 _kala1 = null;
public cls_showkala3 _kala3 = null;
public cls_showkala4 _kala4 = null;
public cls_showkala5 _kala5 = null;
/**
 * One dialog shared by the pieces and cartons prompts, attached to the activity root in
 * activity_create.
 */
public b4xdialog _dialog = null;
public B4XViewWrapper.XUI _xui = null;


/**
 * Runs the main module's initializeProcessGlobals by reflection; any failure is rethrown
 * unchecked.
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
        // Only the first instance in the process builds processBA; later ones finish any older
        // paused instance instead.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_showkala");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_showkala).");
				p.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView, or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns false, wl has gone to the starter helper and is not
        // posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Posts itself every 5 ms until the layout has a width, then pins the measured size and calls
	 * afterFirstLayout once.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.matinstore.valvinix", "valvinix.matinstore.valvinix.act_showkala");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.matinstore.valvinix.act_showkala", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals are raised before activity_create, because _globals creates every wrapper that
        // _activity_create initializes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_showkala) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have left this screen, so the current instance is checked again
		// before resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_showkala) Resume **");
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
        // A null list means no items, and onCreateOptionsMenu then returns false.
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
		return act_showkala.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; false lets Back finish the screen.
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
        // A pause before afterFirstLayout has nothing to raise events on.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_showkala) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_showkala) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is kept so the next onCreate can finish it.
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
        // The first resume is raised by afterFirstLayout; later ones go through ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
			act_showkala current = mostCurrent;
			// Skipped if another instance became current, or this one was collected, before the
			// message ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_showkala) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Permissions and grant results are paired by index, one event for each permission.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }


/**
 * The product page in the frame: one vertical scroll with the header, the description (left out
 * when it has no height), the quantity and cart part, the comment form and, under them, the
 * comment cards. Activity_Resume asks for the comments.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
PanelWrapper _pnl = null;
int _y = 0;
// The header's body is the parent of the scroll view, which fills it.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.False,Common.False,"مشخصات کالا");
mostCurrent._sv.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._top._getbody().AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),(int) (0),mostCurrent._top._getbody().getWidth(),mostCurrent._top._getbody().getHeight());
// _y is the running top: each part goes at _y, then _y grows by that part's height. With heights
// 300, 0, 200 and 250 the description is skipped, the comments panel starts at 750, and the inner
// panel is 750 tall.
_y = (int) (0);
mostCurrent._kala1._initialize(mostCurrent.activityBA,_item);
_pnl = mostCurrent._kala1._getpanel();
mostCurrent._sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_y,mostCurrent._sv.getWidth(),_pnl.getHeight());
_y = (int) (_y+mostCurrent._kala1._getheight());
mostCurrent._kala3._initialize(mostCurrent.activityBA,_item);
// A description with no height is not added, so no gap is left.
if (mostCurrent._kala3._getheight()>0) { 
_pnl = mostCurrent._kala3._getpanel();
mostCurrent._sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_y,mostCurrent._sv.getWidth(),_pnl.getHeight());
_y = (int) (_y+mostCurrent._kala3._getheight());
 };
mostCurrent._kala4._initialize(mostCurrent.activityBA,_item);
_pnl = mostCurrent._kala4._getpanel();
mostCurrent._sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_y,mostCurrent._sv.getWidth(),_pnl.getHeight());
_y = (int) (_y+mostCurrent._kala4._getheight());
// The comment form is the only part built without the item.
mostCurrent._kala5._initialize(mostCurrent.activityBA);
_pnl = mostCurrent._kala5._getpanel();
mostCurrent._sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_y,mostCurrent._sv.getWidth(),_pnl.getHeight());
_y = (int) (_y+mostCurrent._kala5._getheight());
 // the comment cards go into this panel, under the form
mostCurrent._pnlcomments.Initialize(mostCurrent.activityBA,"");
// Added with height 0; _createlistcomments grows it once the comments arrive.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._pnlcomments.getObject()),(int) (0),_y,mostCurrent._sv.getWidth(),(int) (0));
// Sets the inner height so the scroll range ends at the comment form until cards are added.
mostCurrent._sv.getPanel().setHeight(_y);
// The dialog covers the whole activity, not just the scroll area.
mostCurrent._dialog._initialize(mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Also runs when a comment was saved (service_conection calls it), so the comments are asked for
 * again here.
 */
public static String  _activity_resume() throws Exception{
// Also runs after the user comes back from another screen, such as the cart, so the cart badge and
// the count shown by cls_showkala4 are read again.
mostCurrent._top._refresh();
mostCurrent._kala4._refreshtedadkalaonlistkala();
// The service is started if needed and then asked for this product's comments.
Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"GetComments",(Object)(_item.FldC_Kala));
return "";
}
/** One card per comment in mcode._listcomments, in place of the cards shown before. */
public static String  _createlistcomments() throws Exception{
int _i = 0;
int _y = 0;
cls_showkala2 _card = null;
PanelWrapper _pnl = null;
// Views are removed from the last index down, so removing one does not shift the ones still to be
// removed.
for (_i = (int) (mostCurrent._pnlcomments.getNumberOfViews()-1); _i >= 0; _i = _i - 1) {
mostCurrent._pnlcomments.GetView(_i).RemoveView();
}
_y = (int) (0);
// An empty list gives a limit of -1, so no card is made, and both heights below end at the
// comments panel's top.
final int limit = (int) (mcode._listcomments.getSize()-1);
for (_i = 0; _i <= limit; _i = _i + 1) {
_card = new cls_showkala2();
_card._initialize(mostCurrent.activityBA,(mcode._adapterlistcomments)(mcode._listcomments.Get(_i)));
_pnl = _card._getpanel();
// Each card is placed at _y and as wide as the comments panel.
mostCurrent._pnlcomments.AddView((android.view.View)(_pnl.getObject()),(int) (0),_y,mostCurrent._pnlcomments.getWidth(),_pnl.getHeight());
_y = (int) (_y+_card._getheight());
}
mostCurrent._pnlcomments.setHeight(_y);
// The inner height is the panel's top plus the cards; a top of 750 and three 120-high cards give
// 1110.
mostCurrent._sv.getPanel().setHeight((int) (mostCurrent._pnlcomments.getTop()+_y));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._top = new cls_top_panel();
mostCurrent._sv = new ScrollViewWrapper();
mostCurrent._pnlcomments = new PanelWrapper();
mostCurrent._kala1 = new cls_showkala1();
mostCurrent._kala3 = new cls_showkala3();
mostCurrent._kala4 = new cls_showkala4();
mostCurrent._kala5 = new cls_showkala5();
mostCurrent._dialog = new b4xdialog();
mostCurrent._xui = new B4XViewWrapper.XUI();
return "";
}
/** cls_showkala4 asks for the typed number of pieces. */
public static void  _lbltedadjoz_click() throws Exception{
// The sub runs to its first wait and returns; the dialog's result resumes it later.
ResumableSub_LblTedadJoz_Click rsub = new ResumableSub_LblTedadJoz_Click(null);
rsub.resume(processBA, null);
}
/**
 * The rules of the list screens' TedadJoz: with selling beyond the stock any positive number is
 * taken; otherwise it must fit the stock left after the cartons and the maximum. cls_showkala4
 * writes the new count.
 */
public static class ResumableSub_LblTedadJoz_Click extends BA.ResumableSub {
public ResumableSub_LblTedadJoz_Click(act_showkala parent) {
this.parent = parent;
}
act_showkala parent;
/**
 * The item currently held by cls_showkala4; it is changed in place, so its new values are the ones
 * _addtosabad saves.
 */
mcode._adapterlistkala _item = null;
b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// A state machine: state 0 opens the dialog and returns at WaitFor, and the result comes back in
// state 33. A non-positive answer or a count of 0 or less goes to 31 or 32 and changes nothing;
// the other branches meet in 30.
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
_item = mostCurrent._kala4._item;
mostCurrent._dialog._title = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
// The title carries the item's unit for pieces.
_input._lbltitle.setText(BA.ObjectToCharSequence(" تعداد "+_item.FldN_Vahed));
_input._configurefornumbers(Common.True,Common.True);
_rs = new Common.ResumableSubWrapper();
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// Centres the dialog vertically: its top is half the screen height less half its own height.
mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._dialog._base.getHeight()/(double)2));
Common.WaitFor("complete", processBA, this, _rs);
this.state = 33;
return;
case 33:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 32;
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// _input._text must parse as a number; parseDouble throws on anything else.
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
// Selling beyond the stock is on when the setting is 1 (state 9) and off when it is 0 (state 11).
if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
this.state = 9;
}else if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
this.state = 11;
}
break;

case 9:
this.state = 30;
_a = (int) (_res);
// The carton terms cancel out, so this is the stock left plus the old pieces less the new ones:
// with 40 left, 3 held and 5 asked, 38 are left.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a);
break;

case 11:
this.state = 12;
// The stock left less the pieces held as cartons: 40 left with 2 cartons of 12 gives 16 loose
// pieces to choose from.
_b = (int) (_item.FldMande-(_item.FldTedadkol*_item.FldTedadKarton));
break;

case 12:
this.state = 29;
if (_b>=_res) { 
this.state = 15;
}else {
this.state = 28;
}
break;

case 15:
this.state = 29;
// FldMax is a string; a value above 0 turns on the maximum check, and 0 or less means no maximum.
if (Double.parseDouble(_item.FldMax)>0) { 
this.state = 18;
}else {
this.state = 25;
}
break;

case 18:
this.state = 29;
// Carton pieces plus the pieces asked may not pass the maximum: with 2 cartons of 12 and a maximum
// of 30, 6 pieces pass and 7 are refused.
if ((_item.FldTedadkol*_item.FldTedadKarton)+_res<=Double.parseDouble(_item.FldMax)) { 
this.state = 25;
}else {
this.state = 22;
}
break;

case 22:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیش از حد مجاز است"),Common.True);
// On refusal the old count is kept, so state 30 writes it back unchanged and the cart is still
// saved.
_a = (int) (_item.FldTedadJoz);
break;

case 25:
this.state = 29;
_a = (int) (_res);
// The same stock change as state 9, applied once the checks have passed.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-_a);
break;

case 28:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),Common.True);
// More pieces were asked than _b allows; the count stays as it was.
_a = (int) (_item.FldTedadJoz);
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 31;
// The chosen or kept count is written to the item, which cls_showkala4 then saves to the cart.
_item.FldTedadJoz = (float) (_a);
mostCurrent._kala4._addtosabad();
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
/** cls_showkala4 asks for the typed number of cartons. */
public static void  _lbltedadkol_click() throws Exception{
ResumableSub_LblTedadkol_Click rsub = new ResumableSub_LblTedadkol_Click(null);
rsub.resume(processBA, null);
}
/**
 * As the carton plus button: with selling beyond the stock any positive number is taken;
 * otherwise the stock left, with the cartons held now given back, must cover the cartons asked
 * for. The maximum is not checked for cartons.
 */
public static class ResumableSub_LblTedadkol_Click extends BA.ResumableSub {
public ResumableSub_LblTedadkol_Click(act_showkala parent) {
this.parent = parent;
}
act_showkala parent;
mcode._adapterlistkala _item = null;
b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
int _res = 0;
int _a = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
// As with pieces, state 0 opens the dialog and state 13 takes the result; any answer but OK, or a
// count of 0 or less, ends the sub with no change.
switch (state) {
case -1:
return;
case 0:
this.state = 1;
_item = mostCurrent._kala4._item;
mostCurrent._dialog._title = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" تعداد "+_item.FldN_Vahed_Kol));
// The arguments differ from the pieces prompt, which passes True for both.
_input._configurefornumbers(Common.False,Common.False);
_rs = new Common.ResumableSubWrapper();
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._dialog._base.getHeight()/(double)2));
Common.WaitFor("complete", processBA, this, _rs);
this.state = 13;
return;
case 13:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 12;
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 11;
// The text is parsed and cut to a whole number, so 2.7 becomes 2; a text that is not a number
// makes parseDouble throw.
_res = (int) (Double.parseDouble(_input._text));
if (_res>0) { 
this.state = 4;
}
break;

case 4:
this.state = 10;
// _a starts as the cartons now held, so a refused request writes the same count back.
_a = (int) (_item.FldTedadkol);
if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
this.state = 6;
}else if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
this.state = 7;
}
break;

case 6:
this.state = 10;
_a = _res;
// Gives back the pieces of the cartons held and takes those of the new count: 16 left, 2 cartons
// held, 3 asked and 12 per carton leave 4.
_item.FldMande = (int) (_item.FldMande+(_item.FldTedadkol*_item.FldTedadKarton)-(_a*_item.FldTedadKarton));
break;

case 7:
this.state = 10;
// The stock left plus the cartons held must cover the cartons asked: 16 + 24 = 40 covers 3 cartons
// (36) but not 4 (48).
if (_item.FldMande+(_item.FldTedadkol*_item.FldTedadKarton)>=_res*_item.FldTedadKarton) { 
this.state = 6;
}else {
this.state = 9;
}
break;

case 9:
this.state = 10;
// The cartons stay as they were; state 10 still saves them.
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),Common.True);
break;

case 10:
this.state = 11;
// The new or unchanged carton count is stored, then cls_showkala4 saves the item to the cart.
_item.FldTedadkol = _a;
mostCurrent._kala4._addtosabad();
break;

case 11:
this.state = 12;
break;

case 12:
this.state = -1;
break;
}
}
}
}
public static String  _process_globals() throws Exception{
return "";
}
/** cls_showkala4 calls it after each cart write: the cart badge follows. */
public static String  _refresh() throws Exception{
// Only the header's cart badge is refreshed; the product panels are left as they are.
mostCurrent._top._refresh();
return "";
}
}
