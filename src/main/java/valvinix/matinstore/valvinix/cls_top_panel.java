/*
 * Builds a shared screen frame for an activity: a right-hand sliding menu holding a submenu list,
 * and a full-screen content panel with top and bottom bars around a body panel where callers place
 * their own views. _initialize must run first. It calls innerInitialize, which creates the BA and
 * runs _class_globals to make fresh wrappers. It then loads the layouts whose views the later
 * lines use, colors them from mcode._s, and sizes the top and body panels from the flags it is
 * given. Click handlers open other activities, some only when mcode._isregistr is true, while
 * _refresh updates the cart and ticket badges and the submenu.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_top_panel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map from sub name to Method, shared by every instance; it is filled once by the first
     * instance to initialize and then passed to each later BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Shown from the right side; opened by the menu button and closed by the back-menu button or
     * callSub.
     */
    public SlidingMenuWrapper _sidemenu = null;
    public ButtonWrapper _btnbackmenu = null;
    public customlistview _clv1 = null;
    public PanelWrapper _pcantent = null;
    public PanelWrapper _pnl_body1 = null;
    public ActivityWrapper _acti = null;
    public ButtonWrapper _btn_back = null;
    public ButtonWrapper _btn_search = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label3 = null;
    public PanelWrapper _pnlmenu = null;
    public PanelWrapper _pnl_top = null;
    public ButtonWrapper _btn_menu = null;
    public LabelWrapper _lblsearchtxt = null;
    public LabelWrapper _lbl_backtxt = null;
    public LabelWrapper _lbl_mnutext = null;
    public ButtonWrapper _button4 = null;
    public ButtonWrapper _button5 = null;
    public ButtonWrapper _button6 = null;
    public ButtonWrapper _button3 = null;
    public ButtonWrapper _button2 = null;
    public ButtonWrapper _button1 = null;
    public PanelWrapper _pnl_bottom = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _label5 = null;
    public LabelWrapper _label6 = null;
    public B4XViewWrapper _lbl_vsabad = null;
    public PanelWrapper _toppnlradian = null;
    /**
     * Built in _initialize with this panel as its parent and placed as the only item of _clv1.
     */
    public cls_submenu1 _submenu1 = null;
    public LabelWrapper _lbl_title = null;
    public LabelWrapper _lbl_menutitle = null;
    public LabelWrapper _lblv_notif = null;
    public LabelWrapper _lblv_tickets = null;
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

    // Creates the class BA once and runs Class_Globals.
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "valvinix.matinstore.valvinix.cls_top_panel");
            // Only the first instance scans the class for subs; later instances reuse the cached
            // map passed to the BA constructor above.
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell (debug) mode class_globals is invoked through reflection; otherwise it is
        // raised as an event. It runs on every call, so every view field is replaced with a new
        // unbound wrapper each time.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", cls_top_panel.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

/**
 * Adds the view at 0,0 sized to the body panel's current size, so it should be called after
 * _initialize has finished resizing the body for the title and menu flags.
 */
public String  _addbody(anywheresoftware.b4a.objects.ConcreteViewWrapper _panel) throws Exception{
_pnl_body1.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),_pnl_body1.getWidth(),_pnl_body1.getHeight());
return "";
}
/**
 * Returns the body panel itself, so callers can add views or load a layout into it directly.
 */
public PanelWrapper  _getbody() throws Exception{
return _pnl_body1;
}
/**
 * Finishes the activity passed to _initialize, not the activity that loaded this frame's layout.
 */
public String  _btn_back_click() throws Exception{
_acti.Finish();
return "";
}

public String  _btn_menu_click() throws Exception{
_sidemenu.ShowSecondaryMenu();
return "";
}

public String  _btn_search_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_search.getObject()));
return "";
}

/**
 * Also reachable through callSub, which dispatches this name explicitly.
 */
public String  _btnbackmenu_click() throws Exception{
_sidemenu.HideMenus();
return "";
}

/**
 * Cart button: the cart opens only for a registered user whose TblSabad table has at least one
 * row; the cursor is closed on both branches before anything else happens.
 */
public String  _button1_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _res = 0;
if (mcode._isregistr(ba)) { 
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c = mcode._result(ba,"Select * From TblSabad");
if (_c.getRowCount()>0) { 
_c.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_sabadkharid.getObject()));
 }else {
_c.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// Not registered: offer to go to the login / sign-up screen
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("جهت مشاهده این قسمت یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید"),BA.ObjectToCharSequence("توجه"),"ورود/ثبت نام","منصرف","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
// Only the positive button opens the mobile registration screen; the cancel answer, or closing the
// dialog, leaves the user where they are.
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_regmobile.getObject()));
 };
 };
return "";
}

public String  _button2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_notif.getObject()));
return "";
}

public String  _button3_click() throws Exception{
// For an unregistered user this button does nothing and shows no message.
if (mcode._isregistr(ba)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_mysefaresh.getObject()));
 };
return "";
}

public String  _button4_click() throws Exception{
if (mcode._isregistr(ba)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_ticketlist.getObject()));
 };
return "";
}

public String  _button5_click() throws Exception{
// The reset flag is set before either activity starts, so both see it.
mcode._dastebandireset = anywheresoftware.b4a.keywords.Common.True;
// Only the exact strings "True" and "true" open the main-group screen; any other value, such as
// "TRUE" or "1", clears the selected group and opens the category list instead.
if ((mcode._wshowmaingroup).equals("True") || (mcode._wshowmaingroup).equals("true")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_showmaindastebandi.getObject()));
 }else {
act_dastebandi._c_grooh = "";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_dastebandi.getObject()));
 };
return "";
}

public String  _button6_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_home.getObject()));
return "";
}

/**
 * Creates a new wrapper for each view field and the submenu; the module reference fields are left
 * null here.
 */
public String  _class_globals() throws Exception{
_sidemenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
_btnbackmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
_clv1 = new b4a.example3.customlistview();
_pcantent = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_body1 = new anywheresoftware.b4a.objects.PanelWrapper();
_acti = new anywheresoftware.b4a.objects.ActivityWrapper();
_btn_back = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_search = new anywheresoftware.b4a.objects.ButtonWrapper();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label3 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_top = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_menu = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblsearchtxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_backtxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_mnutext = new anywheresoftware.b4a.objects.LabelWrapper();
_button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl_bottom = new anywheresoftware.b4a.objects.PanelWrapper();
_label4 = new anywheresoftware.b4a.objects.LabelWrapper();
_label5 = new anywheresoftware.b4a.objects.LabelWrapper();
_label6 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vsabad = new anywheresoftware.b4a.objects.B4XViewWrapper();
_toppnlradian = new anywheresoftware.b4a.objects.PanelWrapper();
_submenu1 = new valvinix.matinstore.valvinix.cls_submenu1();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_menutitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblv_notif = new anywheresoftware.b4a.objects.LabelWrapper();
_lblv_tickets = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Expects the host activity, three visibility flags and a title; an empty title keeps the layout's
 * top panel height.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _mactivty,Object _menu,boolean _showback,boolean _showsearch,boolean _showmenu,String _title) throws Exception{
innerInitialize(_ba);
_acti = _mactivty;
// "sidmenu" is the event prefix for the sliding menu's events.
_sidemenu.Initialize(ba,"sidmenu");
// The menu layout must supply _label1 to _label3, _pnlmenu and _clv1 before the lines below set
// their text and color and fill the list.
_sidemenu.getMenu().LoadLayout("mainmenulyr",ba);
_sidemenu.setMode(SlidingMenuWrapper.RIGHT);
// The offset is 33% of the screen width, for example 356 px on a 1080 px screen, so the opened
// menu takes up about the other two thirds.
_sidemenu.setBehindOffset(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba));
_label1.setText(BA.ObjectToCharSequence(mcode._s.MenuTitle1));
_label2.setText(BA.ObjectToCharSequence(mcode._s.MenuTitle2));
_label3.setText(BA.ObjectToCharSequence(mcode._s.MenuTitle3));
_pnlmenu.setColor(mcode._s.MenuBackColor);
// The submenu is sized to the menu panel's width and gets this frame as its parent.
_submenu1._initialize(ba,cls_top_panel.this,_pnlmenu.getWidth());
// The submenu panel becomes item 0 of the list and is then resized to the submenu's own height, so
// the list scrolls over its full content.
_clv1._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_submenu1._getpanel().getObject())),_submenu1);
_clv1._resizeitem((int) (0),_submenu1._getheight());
_pcantent.Initialize(ba,"");
// The content panel fills the whole activity; L_Body then supplies the top and bottom bars, the
// body panel and all the buttons and labels colored below.
_pcantent.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_mactivty.AddView((android.view.View)(_pcantent.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_pcantent.LoadLayout("L_Body",ba);
_pnl_top.setColor(mcode._s.TopPanelBackColor);
_pnl_bottom.setColor(mcode._s.TopPanelBackColor);
_btn_back.setTextColor(mcode._s.TopPanelTextColor);
_btn_menu.setTextColor(mcode._s.TopPanelTextColor);
_btn_search.setTextColor(mcode._s.TopPanelTextColor);
_lblsearchtxt.setTextColor(mcode._s.TopPanelTextColor);
_lbl_backtxt.setTextColor(mcode._s.TopPanelTextColor);
_lbl_mnutext.setTextColor(mcode._s.TopPanelTextColor);
_label1.setTextColor(mcode._s.BottomTextColor);
_label2.setTextColor(mcode._s.BottomTextColor);
_label3.setTextColor(mcode._s.BottomTextColor);
_label4.setTextColor(mcode._s.BottomTextColor);
_label5.setTextColor(mcode._s.BottomTextColor);
_label6.setTextColor(mcode._s.BottomTextColor);
_button1.setTextColor(mcode._s.BottomTextColor);
_button2.setTextColor(mcode._s.BottomTextColor);
_button3.setTextColor(mcode._s.BottomTextColor);
_button4.setTextColor(mcode._s.BottomTextColor);
_button5.setTextColor(mcode._s.BottomTextColor);
_button6.setTextColor(mcode._s.BottomTextColor);
_lbl_title.setText(BA.ObjectToCharSequence(_title));
_lbl_title.setTextColor(mcode._colorpaneltoptext);
// A non-empty title grows the top panel by the title label's height
if ((_title).equals("") == false) { 
// Example: a 60 px top panel with a 30 px title becomes 90 px, the rounded panel moves to 60, and
// the body starts at 90 with the screen height minus 90 minus the bottom bar.
_pnl_top.setHeight((int) (_pnl_top.getHeight()+_lbl_title.getHeight()));
_toppnlradian.setTop((int) (_pnl_top.getHeight()-_lbl_title.getHeight()));
_pnl_body1.setTop(_pnl_top.getHeight());
_pnl_body1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pnl_top.getHeight()-_pnl_bottom.getHeight()));
 };
// Without a menu, the top panel is cut to where the rounded panel starts; in the example above it
// shrinks from 90 back to 60, and the body is moved and resized to match.
if (_showmenu==anywheresoftware.b4a.keywords.Common.False) { 
_pnl_top.setHeight(_toppnlradian.getTop());
_pnl_body1.setTop(_pnl_top.getHeight());
_pnl_body1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pnl_top.getHeight()-_pnl_bottom.getHeight()));
 };
// Back and menu buttons are exclusive; the menu's text label is hidden in both branches, so only
// the menu icon shows.
if (_showback) { 
_btn_back.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_backtxt.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btn_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_mnutext.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_btn_back.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_backtxt.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn_menu.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_mnutext.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_showsearch) { 
_btn_search.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblsearchtxt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_btn_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblsearchtxt.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Gives the status bar the same color as the top panel.
mycode._setstatusbarcolor(ba,mcode._s.TopPanelBackColor);
return "";
}
/**
 * The three text labels forward their clicks to the matching buttons, so tapping the text acts
 * like tapping the icon.
 */
public String  _lbl_backtxt_click() throws Exception{
_btn_back_click();
return "";
}

public String  _lbl_mnutext_click() throws Exception{
_btn_menu_click();
return "";
}

public String  _lblsearchtxt_click() throws Exception{
_btn_search_click();
return "";
}

public String  _refresh() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
// CallSubDelayed queues GetTicket to run after this sub returns, so the ticket count read below is
// the value already stored, not the result of this request.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(service_conection.getObject()),"GetTicket");
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c2 = mcode._result(ba,"Select * From TblSabad");
// Cart badge shows the number of rows in the cart table
if (_c2.getRowCount()>0) { 
_lbl_vsabad.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_vsabad.setText(BA.ObjectToCharSequence(_c2.getRowCount()));
 }else {
_lbl_vsabad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_c2.Close();
// The tickets badge is hidden when the count is zero or negative.
if (mcode._ticket_count>0) { 
_lblv_tickets.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblv_tickets.setText(BA.ObjectToCharSequence(mcode._ticket_count));
 }else {
_lblv_tickets.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The submenu refreshes last, after both badges are set.
_submenu1._refresh();
return "";
}
/**
 * Only the text changes: the panel heights set in _initialize stay as they were, so a title set
 * here on a frame built with an empty title gets no extra space.
 */
public String  _refreshtitle(String _title) throws Exception{
_lbl_title.setText(BA.ObjectToCharSequence(_title));
return "";
}

/**
 * Stores the sender first so the called sub can read it; only BTNBACKMENU_CLICK and REFRESH are
 * dispatched by name, and any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "BTNBACKMENU_CLICK"))
	return _btnbackmenu_click();
if (BA.fastSubCompare(sub, "REFRESH"))
	return _refresh();
return BA.SubDelegator.SubNotFound;
}
}
