/*
 * Builds and drives a slide-out menu panel for the B4A runtime, and exposes the menu's panel,
 * height and refresh to the screen that holds it. _initialize must run first: it binds the
 * runtime, stores the owning module in _mdl, loads the layout and fills the user name and version
 * labels from TblSetting. Each menu click asks _mdl to close the menu through a delayed call, then
 * starts another activity, in most cases only for a registered user. Logging out resets the stored
 * account and then calls _refresh, which redraws the balance line and the login and exit items
 * from TblSetting.
 */
package valvinix.matinstore.valvinix;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One instance backs one menu; each view field is replaced by a new wrapper whenever class_globals
 * runs.
 */
public class cls_submenu1 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so the sub table is loaded by the first instance and reused by every later one.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public PanelWrapper _p = null;
	public PanelWrapper _pnl_bk = null;
	/**
	 * The owning module; it is the target of the delayed BtnBackMenu_Click call that closes the
	 * menu.
	 */
	public Object _mdl = null;
	public LabelWrapper _lbl_username = null;
	public LabelWrapper _lbl_mojodiashkhas = null;
	public LabelWrapper _lbl_login = null;
	public LabelWrapper _lblvertion = null;
	public PanelWrapper _pnl_login = null;
	public PanelWrapper _pnl_exit = null;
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

	/**
	 * Creates the BA context only once per instance, but runs class_globals on every call. Calling
	 * _initialize again therefore replaces all view wrappers.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_submenu1");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", cls_submenu1.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

/**
 * Gives every view field a fresh, uninitialized wrapper; the layout loaded in _initialize is what
 * makes them usable.
 */
public String  _class_globals() throws Exception{
_p = new PanelWrapper();
_pnl_bk = new PanelWrapper();
_mdl = new Object();
_lbl_username = new LabelWrapper();
_lbl_mojodiashkhas = new LabelWrapper();
_lbl_login = new LabelWrapper();
_lblvertion = new LabelWrapper();
_pnl_login = new PanelWrapper();
_pnl_exit = new PanelWrapper();
return "";
}
public String  _initialize(final anywheresoftware.b4a.BA _ba,Object _mdl0,int _wid) throws Exception{
innerInitialize(_ba);
_mdl = _mdl0;
_p.Initialize(ba,"");
// The width comes from the caller and the height is the full current screen height, for example
// 800 px on an 800 px tall screen.
_p.SetLayout((int) (0),(int) (0),_wid,__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("l_MenuItems",ba);
_pnl_bk.setTag((Object)(__c.False));
// Reads the first settings row without checking the row count, so TblSetting must already hold a
// row when the menu is built.
SQL.CursorWrapper _cr = _mcode._result(ba,"Select * From TblSetting");
_cr.setPosition((int) (0));
_lbl_username.setText(BA.ObjectToCharSequence(_cr.GetString("FldName")));
_cr.Close();
// Shows the app's numeric version code, not its version name.
_lblvertion.setText(BA.ObjectToCharSequence(__c.Application.getVersionCode()));
return "";
}
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Android refuses to add a view that already has a parent, so _pnl_bk is detached first and the
 * caller can then place it in its own container.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * CallSubDelayed queues the close on the message queue. The menu therefore closes after the
 * current click handler returns, even though each handler calls this first.
 */
public String  _hidemenu() throws Exception{
__c.CallSubDelayed(ba,_mdl,"BtnBackMenu_Click");
return "";
}
public String  _pnl_amoozesh_click() throws Exception{
_hidemenu();
try {
// If no activity can open the link, the error is stored as LastException and a toast is shown
// instead of letting the click fail.
__c.StartActivity(ba,(Object)(new Phone.PhoneIntents().OpenBrowser(mcode._linkamoozesh)));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.ToastMessageShow(BA.ObjectToCharSequence("صفحه مورد نظر یافت نشد"),__c.True);
 };
return "";
}
public String  _pnl_callus_click() throws Exception{
_hidemenu();
__c.StartActivity(ba,(Object)(_act_tamas.getObject()));
return "";
}
public void  _pnl_changeshobe_click() throws Exception{
// Each click creates a new resumable sub, so two quick clicks give two separate delayed starts.
ResumableSub_pnl_ChangeShobe_Click rsub = new ResumableSub_pnl_ChangeShobe_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_pnl_ChangeShobe_Click extends BA.ResumableSub {
public ResumableSub_pnl_ChangeShobe_Click(valvinix.matinstore.valvinix.cls_submenu1 parent) {
this.parent = parent;
}
valvinix.matinstore.valvinix.cls_submenu1 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
//C
this.state = 1;
parent._hidemenu();
// The branch-selection activity is started only when this resumable sub resumes in case 1, after
// the 50 ms sleep.
parent.__c.Sleep(ba,this,(int) (50));
this.state = 1;
return;
case 1:
//C
this.state = -1;
;
// Reached only on the second resume call, after the sleep; state is already -1, so any further
// resume returns at once. The branch list replaces every open screen of the app (a new, cleared
// task); the process lives on, so this start is not lost the way it is after ExitApplication.
parent.__c.StartActivity(ba,(Object)(new android.content.Intent(BA.applicationContext,parent._act_selectshobe.getObject()).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK|android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)));
if (true) break;
}
}
}
}
public void  _pnl_exit_click() throws Exception{
ResumableSub_Pnl_Exit_Click rsub = new ResumableSub_Pnl_Exit_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Pnl_Exit_Click extends BA.ResumableSub {
public ResumableSub_Pnl_Exit_Click(valvinix.matinstore.valvinix.cls_submenu1 parent) {
this.parent = parent;
}
valvinix.matinstore.valvinix.cls_submenu1 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
//C
this.state = 1;
parent._hidemenu();
// Logging out empties the whole TblSabad table and then resets the account columns of every
// TblSetting row to their logged-out values.
parent._mcode._saveupdate(ba,"Delete From TblSabad");
parent._mcode._saveupdate(ba,"Update TblSetting Set FldMob = '0' ,FldRegister = '-' , FldName = 'نام کاربری' , FldV_Hesab = 0 , FldFeeTip = 0 , FldShowMande = 0 ");
// After this the click handler returns; the remaining steps run about 500 ms later, when resume is
// called again with state 1.
parent.__c.Sleep(ba,this,(int) (500));
this.state = 1;
return;
case 1:
//C
this.state = -1;
;
// Settings are reloaded only after the rows have been reset, so the reload sees the logged-out
// values.
parent._mcode._load_setting(ba);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("خروج از حساب با موفقیت انجام شد"),parent.__c.True);
// FldRegister is now '-', so _refresh shows the login item and hides the exit item; FldV_Hesab is
// 0, so the balance reads zero with no suffix.
parent._refresh();
if (true) break;
}
}
}
}
public String  _pnl_kalamahboob_click() throws Exception{
_hidemenu();
__c.StartActivity(ba,(Object)(_act_listkalamahboob.getObject()));
return "";
}
public String  _pnl_kalamontakhab_click() throws Exception{
_hidemenu();
__c.StartActivity(ba,(Object)(_act_listkalamontakhab.getObject()));
return "";
}
public String  _pnl_login_click() throws Exception{
_hidemenu();
__c.StartActivity(ba,(Object)(_act_regmobile.getObject()));
return "";
}
public String  _pnl_messages_click() throws Exception{
_hidemenu();
__c.StartActivity(ba,(Object)(_act_notif.getObject()));
return "";
}
public String  _pnl_mysefaresh_click() throws Exception{
_hidemenu();
// An unregistered user gets no screen and no message here; the menu still closes.
if (_mcode._isregistr(ba)==__c.True) { 
__c.StartActivity(ba,(Object)(_act_mysefaresh.getObject()));
 };
return "";
}
public String  _pnl_mytiket_click() throws Exception{
_hidemenu();
if (_mcode._isregistr(ba)==__c.True) { 
__c.StartActivity(ba,(Object)(_act_ticketlist.getObject()));
 };
return "";
}
public String  _pnl_sabadkharid_click() throws Exception{
_hidemenu();
if (_mcode._isregistr(ba)==__c.True) { 
// Each branch closes the cursor before leaving, whether it opens the cart or shows the empty-cart
// toast.
SQL.CursorWrapper _cr = _mcode._result(ba,"Select * From TblSabad");
if (_cr.getRowCount()>0) { 
_cr.Close();
__c.StartActivity(ba,(Object)(_act_sabadkharid.getObject()));
 }else {
_cr.Close();
__c.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),__c.True);
 };
 }else {
// Msgbox2 is a modal dialog. Only its first button, the positive response, opens the mobile
// registration screen; the second button or dismissing the dialog does nothing.
int _res = __c.Msgbox2(BA.ObjectToCharSequence("جهت مشاهده این قسمت یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید"),BA.ObjectToCharSequence("توجه"),"ورود/ثبت نام","منصرف","",(Bitmap)(__c.Null),ba);
if (_res==__c.DialogResponse.POSITIVE) { 
__c.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 };
 };
return "";
}
public String  _pnl_sendtiket_click() throws Exception{
_hidemenu();
if (_mcode._isregistr(ba)==__c.True) { 
__c.StartActivity(ba,(Object)(_act_ticketsend.getObject()));
 }else {
int _res = __c.Msgbox2(BA.ObjectToCharSequence("جهت مشاهده این قسمت یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید"),BA.ObjectToCharSequence("توجه"),"ورود/ثبت نام","منصرف","",(Bitmap)(__c.Null),ba);
if (_res==__c.DialogResponse.POSITIVE) { 
__c.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 };
 };
return "";
}
public String  _pnl_setting_click() throws Exception{
_hidemenu();
__c.StartActivity(ba,(Object)(_act_qavanin.getObject()));
return "";
}
public String  _pnl_showinfo_click() throws Exception{
try {
__c.StartActivity(ba,(Object)(new Phone.PhoneIntents().OpenBrowser(_mcode._s.PrivacyURL)));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.ToastMessageShow(BA.ObjectToCharSequence("صفحه مورد نظر یافت نشد"),__c.True);
 };
return "";
}
public String  _pnl_takhfif_click() throws Exception{
_hidemenu();
__c.StartActivity(ba,(Object)(_act_listkalastakhfifdar.getObject()));
return "";
}
/**
 * Redraws the user name, the balance line and which of the login and exit items is visible, all
 * from the first TblSetting row.
 */
public String  _refresh() throws Exception{
long _mande = 0;
String _str = "";
SQL.CursorWrapper _cr = null;
SQL.CursorWrapper _cr1 = null;
_cr = _mcode._result(ba,"Select * From TblSetting");
if (_cr.getRowCount()>0) { 
_cr.setPosition((int) (0));
_lbl_username.setText(BA.ObjectToCharSequence(_cr.GetString("FldName")));
_mande = (long) (0);
// the balance column holds the text "null" when no balance is known
if ((_cr.GetString("FldV_Hesab")).equals("null") == false) { 
try {
// Cast to long drops the fraction toward zero: "-12500.7" becomes -12500. If parsing fails, the
// error is logged and the balance stays 0.
_mande = (long) (Double.parseDouble(_cr.GetString("FldV_Hesab")));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
__c.LogImpl("144367882", BA.ObjectToString(__c.LastException(ba)), 0);
 };
 };
_str = "";
// The sign picks a label suffix: one for positive, another for negative, and none for exactly 0.
if (_mande>0) { 
_str = " (بستانکار) ";
 }else if(_mande<0) { 
_str = " (بدهکار) ";
 };
// NumberFormat with 0 and 3 groups the digits and allows up to three decimals, so -12500 shows as
// "-12,500" followed by the currency unit and the suffix.
_lbl_mojodiashkhas.setText(BA.ObjectToCharSequence("مانده حساب : "+__c.NumberFormat(_mande,0,3)+" "+_mcode._vahedpool+" "+_str));
 }else {
_lbl_username.setText(BA.ObjectToCharSequence(""));
_lbl_mojodiashkhas.setText(BA.ObjectToCharSequence(" - "));
 };
_cr.Close();
_cr1 = _mcode._result(ba,"Select * From TblSetting");
// With an empty settings table, the visibility of the login and exit items is left as it was.
if (_cr1.getRowCount()>0) { 
_cr1.setPosition((int) (0));
if ((_cr1.GetString("FldRegister")).equals("Register")) { 
_pnl_exit.setVisible(__c.True);
_pnl_login.setVisible(__c.False);
 }else {
_pnl_exit.setVisible(__c.False);
_pnl_login.setVisible(__c.True);
 };
 };
_cr1.Close();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so code run through this call can read it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "REFRESH"))
	return _refresh();
// Only GETPANEL and REFRESH can be reached by name; any other name gets SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
