/*
 * Drives one product row in the search results. _initialize builds a full-screen panel and loads
 * one of two layouts. _show_data binds a product record into _kala, reloads its counts from the
 * local TblSabad cart table through _checksabad, and fills in the price, discount, gift and image
 * views. Each of the four step buttons changes either the single-unit count FldTedadJoz or the
 * carton count FldTedadkol, along with the stock figure FldMande, and then calls _addtosabad,
 * which writes the new counts to TblSabad. _kala is the state every handler reads and changes, so
 * _show_data must run before any click handler.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the runtime can call subs by name through callSub.
 */
public class cls_recsearchitem extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Table of this class's sub methods. The first instance to initialize fills it, and all later
 * instances share it through the static field.
 */
private static HashMap<String, Method> htSubs;

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The product record this row shows. _show_data replaces the reference, and the click handlers
 * change its counts and stock in place, so the caller's object changes with them.
 */
public valvinix.matinstore.valvinix.mcode._adapterlistkala _kala = null;
/**
 * Helper used only by _getnamegroup to filter the group list.
 */
public wir.hitex.recycler.Hitex_Utils _utile = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
/**
 * Holds the struck-through list price that _show_data puts in lbl_fee.
 */
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_darsad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gift = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedkol = null;
/**
 * Owner passed to _initialize; _lbltedadjoz_click sends its TedadJoz call here.
 */
public Object _base = null;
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
 * Creates the BA context only on the first call, then runs _class_globals. Because of that, every
 * call recreates all view wrappers and an empty _kala.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_recsearchitem");
// Only the first instance loads the sub table; later instances receive it through the BA
// constructor above.
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode the globals sub is run by reflection with a null argument; otherwise it is raised
// as the class_globals event.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_recsearchitem.class).invoke(this, new Object[] {null});
}else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
// Updates or deletes this item's cart row, or inserts it when a quantity is set, then refreshes the search screen.
public String  _addtosabad() throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
boolean _kalabesabad = false;
// Shows the counts that the calling button handler has just changed, before any cart work starts.
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_kala.FldTedadkol));
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads every cart row and scans them in memory for this product code, instead of filtering in
// SQL.
_cur = mcode._result(ba,("Select * From TblSabad"));
_kalabesabad = anywheresoftware.b4a.keywords.Common.False;
{
final int step4 = 1;
// With an empty cart the limit is -1, so the loop body never runs and the item counts as not in
// the cart.
final int limit4 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_cur.setPosition(_i);
// The stored code is compared as text, and the first matching row decides between delete and
// update.
if ((_cur.GetString("FldC_Kala")).equals(_kala.FldC_Kala)) { 
_kalabesabad = anywheresoftware.b4a.keywords.Common.True;
// Both counts at zero means the item was stepped down to nothing, so its row is removed. For
// example, 1 unit and 0 cartons stepped down once gives 0 and 0 and deletes the row.
if (_kala.FldTedadJoz==0 && _kala.FldTedadkol==0) { 
mcode._saveupdate(ba,("Delete From TblSabad Where FldC_Kala = '"+_sqltext(_kala.FldC_Kala)+"'"));
 }else {
// Otherwise both counts and the remaining stock are overwritten, written as quoted text like the
// other columns.
mcode._saveupdate(ba,("Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_kala.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_kala.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_kala.FldMande)+"' Where  FldC_kala = '"+_sqltext(_kala.FldC_Kala)+"'"));
 };
// Stops at the first matching row, so a later row with the same code is left untouched.
if (true) break;
 };
 }
};
_cur.Close();
// An item not yet in the cart is inserted only when at least one count is positive, so stepping a
// new item down from zero writes nothing.
if (_kalabesabad==anywheresoftware.b4a.keywords.Common.False) { 
if ((_kala.FldTedadJoz>0 || _kala.FldTedadkol>0)) { 
// Every text value passes through _sqltext. FldLink1 goes into the FldLink column and Eshan into
// Eshan1, and the price tier comes from mcode._feetip rather than from the record.
mcode._saveupdate(ba,("Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values "
   +"('"+_sqltext(_kala.FldC_Kala)+"','"+_sqltext(_kala.FldACode_C)+"','"+_sqltext(_kala.FldN_Kala)+"','"+_sqltext(_kala.FldFee)+"','"+_sqltext(_kala.FldFeeBadAzTakhfif)+"','"+_sqltext(_kala.FldN_Vahed)+"','"+_sqltext(_kala.FldN_Vahed_Kol)+"','"+BA.NumberToString(_kala.FldMande)+"','"+_sqltext(_kala.FldLink1)+"','"+BA.NumberToString(_kala.FldTedadJoz)+"','"+BA.NumberToString(_kala.FldTedadkol)+"','"+BA.NumberToString(_kala.FldTedadKarton)+"','"+_sqltext(_kala.FldMin)+"','"+_sqltext(_kala.FldMax)+"',"
   +"'"+_sqltext(_kala.Eshan)+"','"+_sqltext(_kala.Esh_C_Kala)+"','"+_sqltext(_kala.Esh_N_Kala)+"','"+_sqltext(mcode._feetip)+"')"));
 };
 };
// The search screen's Refresh is queued, so it runs after this handler and its caller return.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_search.getObject(),"Refresh");
return "";
}
/**
 * Performs the same cart update as _addtosabad, but for the record passed in rather than _kala,
 * though this row's labels still show that record's counts. It refreshes the list screen named by
 * mcode._page instead of the search screen.
 */
public String  _addtosabadbylbltedad(valvinix.matinstore.valvinix.mcode._adapterlistkala _keyc) throws Exception{
valvinix.matinstore.valvinix.mcode._adapterlistkala _key = null;
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
boolean _kalabesabad = false;
_key = _keyc;
_lbltedadjoz.setText(BA.ObjectToCharSequence(_key.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_key.FldTedadkol));
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = mcode._result(ba,("Select * From TblSabad"));
_kalabesabad = anywheresoftware.b4a.keywords.Common.False;
{
final int step5 = 1;
final int limit5 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_cur.setPosition(_i);
if ((_cur.GetString("FldC_Kala")).equals(_key.FldC_Kala)) { 
_kalabesabad = anywheresoftware.b4a.keywords.Common.True;
if (_key.FldTedadJoz==0 && _key.FldTedadkol==0) { 
mcode._saveupdate(ba,("Delete From TblSabad Where FldC_Kala = '"+_sqltext(_key.FldC_Kala)+"'"));
 }else {
mcode._saveupdate(ba,("Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_key.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_key.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_key.FldMande)+"' Where  FldC_kala = '"+_sqltext(_key.FldC_Kala)+"'"));
 };
// The flag is already set above; the break that follows ends the scan as in _addtosabad.
_kalabesabad = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
_cur.Close();
if (_kalabesabad==anywheresoftware.b4a.keywords.Common.False) { 
if ((_key.FldTedadJoz>0 || _key.FldTedadkol>0)) { 
mcode._saveupdate(ba,("Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values "
   +"('"+_sqltext(_key.FldC_Kala)+"','"+_sqltext(_key.FldACode_C)+"','"+_sqltext(_key.FldN_Kala)+"','"+_sqltext(_key.FldFee)+"','"+_sqltext(_key.FldFeeBadAzTakhfif)+"','"+_sqltext(_key.FldN_Vahed)+"','"+_sqltext(_key.FldN_Vahed_Kol)+"','"+BA.NumberToString(_key.FldMande)+"','"+_sqltext(_key.FldLink1)+"','"+BA.NumberToString(_key.FldTedadJoz)+"','"+BA.NumberToString(_key.FldTedadkol)+"','"+BA.NumberToString(_key.FldTedadKarton)+"','"+_sqltext(_key.FldMin)+"','"+_sqltext(_key.FldMax)+"',"
   +"'"+_sqltext(_key.Eshan)+"','"+_sqltext(_key.Esh_C_Kala)+"','"+_sqltext(_key.Esh_N_Kala)+"','"+_sqltext(mcode._feetip)+"')"));
 };
 };
// refresh the list screen the item was opened from
switch (BA.switchObjectToInt(mcode._page,"Kala","KalaTakhfifdar","KalaMontakhab","KalaMahboob")) {
// switchObjectToInt gives the index of the matching page name, 0 to 3. Any other value of
// mcode._page matches no case, and no screen is refreshed.
case 0:
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkaladefault.getObject(),"Refresh");
 break;
case 1:
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkalastakhfifdar.getObject(),"Refresh");
 break;
case 2:
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkalamontakhab.getObject(),"Refresh");
 break;
case 3:
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkalamahboob.getObject(),"Refresh");
 break;
}
;
return "";
}
public String  _btndownjoz_click() throws Exception{
int _i = 0;
// Single units go down only while above zero. At zero neither count nor stock changes, yet
// _addtosabad still runs.
_i = (int) (_kala.FldTedadJoz);
if ((_i>0)) { 
_i = (int) (_i-1);
// Each unit taken out of the cart is added back to stock. For example, count 3 and stock 7 become
// 2 and 8.
_kala.FldMande = (int) (_kala.FldMande+1);
_kala.FldTedadJoz = (float) (_i);
 };
// Runs whether or not the count changed; with both counts at zero this deletes the cart row.
_addtosabad();
return "";
}
public String  _btndownkol_click() throws Exception{
int _i = 0;
// The carton count goes down only while above zero, and the cart is rewritten even when nothing
// changed.
_i = _kala.FldTedadkol;
if ((_i>0)) { 
_i = (int) (_i-1);
// Stock is credited by one carton. For example, a carton of 12 and a count of 2 adds 12 and leaves
// a count of 1.
_kala.FldMande = (int) (_kala.FldMande+_kala.FldTedadKarton);
_kala.FldTedadkol = _i;
 };
_addtosabad();
return "";
}
public String  _btnupjoz_click() throws Exception{
// The setting is compared as the text "1" or "0". With "1" a unit is added without any stock
// check, so FldMande can become negative. Any other value changes nothing before the cart write.
if ((mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
_kala.FldMande = (int) (_kala.FldMande-1);
 }else if((mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
// stock is enforced: check remaining stock and the optional maximum
if ((_kala.FldMande>0)) { 
// FldMax is parsed as a number, and zero or less means no maximum. A non-numeric FldMax throws
// NumberFormatException out of this handler, since there is no catch here.
if ((Double.parseDouble(_kala.FldMax)>0)) { 
// Total units are carton size times the carton count plus single units. For example, 12*1+3 = 15
// may step up while FldMax is 20; the test is strict, so stepping up from 20 is refused.
if (((_kala.FldTedadKarton*_kala.FldTedadkol)+_kala.FldTedadJoz)<Double.parseDouble(_kala.FldMax)) { 
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
_kala.FldMande = (int) (_kala.FldMande-1);
 }else {
// A long toast reports the limit and the counts stay as they are; the cart is still rewritten
// below.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
_kala.FldMande = (int) (_kala.FldMande-1);
 };
 }else {
// Stock is zero or below, so only a long toast is shown.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(("سفارش شما بیشتر از موجودی می باشد")),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_addtosabad();
return "";
}
public String  _btnupkol_click() throws Exception{
int _i = 0;
// The count is copied into _i and written back at the end, so a refused step writes the unchanged
// value.
_i = _kala.FldTedadkol;
if ((mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
_i = (int) (_i+1);
// Stock is reduced by one carton. For example, a carton of 12 going from 1 to 2 subtracts 12.
_kala.FldMande = (int) (_kala.FldMande-_kala.FldTedadKarton);
 }else if((mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
// A carton is added only when stock covers a whole carton. For example, stock 11 with a carton of
// 12 is refused, while stock 12 is accepted and leaves 0.
if ((_kala.FldMande>=_kala.FldTedadKarton)) { 
_i = (int) (_i+1);
_kala.FldMande = (int) (_kala.FldMande-_kala.FldTedadKarton);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(("سفارش شما بیشتر از موجودی می باشد")),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_kala.FldTedadkol = _i;
_addtosabad();
return "";
}
public String  _checksabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Looks up this product's cart row. When one is found, the saved copy overrides _kala's fields,
// stock and counts included, so the row shows what the cart holds.
_cur = mcode._result(ba,("Select * From TblSabad where FldC_Kala='"+_sqltext(_kala.FldC_Kala)+"'"));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_kala.FldC_Kala = _cur.GetString("FldC_Kala");
_kala.FldN_Kala = _cur.GetString("FldN_Kala");
_kala.FldFee = _cur.GetString("FldFee");
_kala.FldFeeBadAzTakhfif = _cur.GetString("FldFeeBadAzTakhfif");
_kala.FldN_Vahed = _cur.GetString("FldN_Vahed");
_kala.FldN_Vahed_Kol = _cur.GetString("FldN_Vahed_Kol");
_kala.FldLink = _cur.GetString("FldLink");
// Counts and stock are stored as text and parsed through double, so "2.0" becomes 2 for the
// integer fields. A non-numeric value throws to the caller.
_kala.FldTedadJoz = (float)(Double.parseDouble(_cur.GetString("FldTedadJoz")));
_kala.FldTedadkol = (int)(Double.parseDouble(_cur.GetString("FldTedadKol")));
_kala.FldTedadKarton = (int)(Double.parseDouble(_cur.GetString("FldTedadKarton")));
_kala.TozihatKala = _cur.GetString("FldTozihat");
_kala.FldMande = (int)(Double.parseDouble(_cur.GetString("FldMande")));
_kala.FldMin = _cur.GetString("FldMin");
_kala.FldMax = _cur.GetString("FldMax");
_kala.FldACode_C = _cur.GetString("FldACode_C");
 }else {
// Not in the cart: both counts are reset to zero, while stock and every other field keep the
// values passed in.
_kala.FldTedadJoz = (float) (0);
_kala.FldTedadkol = (int) (0);
 };
_cur.Close();
return "";
}
/**
 * Recreates every view wrapper and an empty _kala; innerInitialize runs it on each _initialize.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
_utile = new wir.hitex.recycler.Hitex_Utils();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs1 = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_gift = new anywheresoftware.b4a.objects.PanelWrapper();
_btnupjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnupkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_base = new Object();
return "";
}
/**
 * Height of the root item panel as the layout sized it.
 */
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Looks up a group code in act_search._lstgoroohkala through the helper's filter and returns the
 * first match's name. Any failure, including no match (Get(0) on an empty result), is logged and
 * returns "--".
 */
public String  _getnamegroup(String _val) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
valvinix.matinstore.valvinix.mcode._adapterlistgroohkala _item = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
try { 
_item = (valvinix.matinstore.valvinix.mcode._adapterlistgroohkala)(_utile.FilterSearchList("FldC_S_GroohKala",act_search._lstgoroohkala).Matches(_val).Get((int) (0)));
return _item.FldN_S_GroohKala;
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("136175889",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
return "--";
 }
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from its current parent so the caller can place it elsewhere, because an
// Android view can have only one parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds 5 dip of spacing to the panel width. For example, a 100 px panel at density 2 reports 110.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * Must run before _show_data, because the layout it loads creates the views that the handlers use.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parent,boolean _gird) throws Exception{
innerInitialize(_ba);
_base = _parent;
_p.Initialize(ba,"");
// The holder panel spans 100% of the activity's width and height.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// grid mode uses the alternative item layout
if (!_gird) { 
_p.LoadLayout("L_RecSearchItem",ba);
 }else {
_p.LoadLayout("L_RecSearchItem_2",ba);
 };
return "";
}
/**
 * Enables or disables the unit-count label and both unit step buttons together; _kol does the same
 * for the carton controls.
 */
public String  _joz(boolean _val) throws Exception{
if (_val==anywheresoftware.b4a.keywords.Common.True) { 
_lbltedadjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btndownjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnupjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_lbltedadjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btndownjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnupjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _kol(boolean _val) throws Exception{
if (_val==anywheresoftware.b4a.keywords.Common.True) { 
_lbltedadkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnupkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btndownkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_lbltedadkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnupkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btndownkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _lbltedadjoz_click() throws Exception{
// Deferred to the owner passed as _parent in _initialize. It runs after this click returns and
// receives the current _kala.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_base,"TedadJoz",_kala);
return "";
}
public String  _pnl_bk_click() throws Exception{
// Hands the shared record to the product screen through its static _item before starting it, so
// any changes made there to that object also reach this row's _kala.
_act_showkala._item = _kala;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,act_showkala.getObject());
return "";
}
public String  _pnl_gift_click() throws Exception{
String _g = "";
String[] _gs = null;
try { 
_g = "";
// _gs starts empty and is split only when a gift exists, so _g stays empty otherwise.
_gs = new String[(int) (0)];
java.util.Arrays.fill(_gs,"");
// Eshan holds "buy,get" counts; "0,0" means no gift
if (!(_kala.Eshan).equals("0,0")) { 
_gs = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala.Eshan);
// Builds the message from the two counts and the gift product's name. An Eshan with no comma makes
// _gs[1] throw, and the catch below logs it.
_g = _gs[(int) (0)]+" تا بخر ---------> "+_gs[(int) (1)]+" تا "+_kala.Esh_N_Kala+" ببر";
 };
// CRLF is added even when there is no gift, but trim removes it below, so the dialog appears only
// when a gift text was built.
_g = anywheresoftware.b4a.keywords.Common.CRLF+_g;
anywheresoftware.b4a.keywords.Common.LogImpl("136700194",_g,0);
if (_g.trim().length()>0) { 
// The dialog does not block, so the handler returns while it is open.
anywheresoftware.b4a.objects.B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_g),BA.ObjectToCharSequence("اشانتیون به شرح ذیل می باشد:"));
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("136700200",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _show_data(valvinix.matinstore.valvinix.mcode._adapterlistkala _k,boolean _gird) throws Exception{
String[] _image = null;
double _d = 0;
// _kala is set first, so the cart counts read are those of this item.
_kala = _k;
// Runs outside the try, so a parse error from the cart row propagates to the caller of _show_data.
_checksabad();
try { 
// _k and _kala are the same object here, so these counts include what _checksabad loaded.
_lbltedadjoz.setText(BA.ObjectToCharSequence(_k.FldTedadJoz));
_lblvahedjoz.setText(BA.ObjectToCharSequence(("تعداد به "+_k.FldN_Vahed)));
_lbltedadkol.setText(BA.ObjectToCharSequence(_k.FldTedadkol));
_lblvahedkol.setText(BA.ObjectToCharSequence(("تعداد به "+_k.FldN_Vahed_Kol)));
// Carton controls are on only when mcode._dovahedi is "1" and the product has a nonzero carton
// size; the size check can only turn them off.
if ((mcode._dovahedi).equals(BA.NumberToString(1))) { 
_kol(anywheresoftware.b4a.keywords.Common.True);
 }else {
_kol(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_k.FldTedadKarton==0)) { 
_kol(anywheresoftware.b4a.keywords.Common.False);
 };
_lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
_kala = _k;
_lbl_title.setText(BA.ObjectToCharSequence(_k.FldN_Kala));
// A discounted price above zero is shown as the price, with the list price struck through and the
// percentage off.
if (Double.parseDouble(_k.FldFeeBadAzTakhfif)>0) { 
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_k.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_rs1.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_k.FldFee),(int) (0),(int) (3))));
_rs1.Strikethrough((int) (0),_rs1.getLength());
_rs1.Color(-7895161,(int) (0),_rs1.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_rs1.getObject()));
// Percent off is 100 minus the discounted price as a share of the list price. For example, fee 200
// and discounted 150 give 100 - 75 = 25, shown with up to two decimals.
_d = 100-((Double.parseDouble(_k.FldFeeBadAzTakhfif)*100)/Double.parseDouble(_k.FldFee));
_lbl_darsad.setText(BA.ObjectToCharSequence(("%"+anywheresoftware.b4a.keywords.Common.NumberFormat(_d,(int) (0),(int) (2))+" تخفیف ")));
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_k.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// _d stays 0 when there is no discount, so this logs 0.
anywheresoftware.b4a.keywords.Common.LogImpl("136110387","darsad: "+BA.NumberToString(_d),anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("136110388","lbl_Darsad.Text : "+_lbl_darsad.getText(),anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("136110389","item.FldFee: "+_k.FldFee,anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("136110390","item.FldFeeBadAzTakhfif: "+_k.FldFeeBadAzTakhfif,anywheresoftware.b4a.keywords.Common.Colors.Red);
// The gift panel shows for any Eshan other than "0,0".
_pnl_gift.setVisible(!(_k.Eshan).equals("0,0"));
// A link shorter than 5 characters after trimming counts as none and loads the bundled
// placeholder. Otherwise only the first comma-separated entry is downloaded into the image view.
if (_k.FldLink.trim().length()<5) { 
_img_kala.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject());
 }else {
_image = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_k.FldLink);
if (_image.length>0) { 
mycode._downloadimage(ba,_image[(int) (0)],_img_kala);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// A call-for-price item hides the price, puts the call text in lbl_fee and disables both quantity
// controls, overriding the earlier settings.
if ((_k.FldFeeCall).equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_fee.setText(BA.ObjectToCharSequence(("لطفا تماس بگیرید")));
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
_kol(anywheresoftware.b4a.keywords.Common.False);
_joz(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e59) {
			// Any failure after the cart check, such as a non-numeric price, logs the product name
			// and disables the image view. Views set before the failure keep their new values.
			ba.setLastException(e59);
anywheresoftware.b4a.keywords.Common.LogImpl("136110419",_kala.FldN_Kala,0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("136110421",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
// writes a value as the body of a single-quoted SQLite string literal
private static String _sqltext(Object _v) {
// Doubles each apostrophe, so O'Neil becomes O''Neil. A null value becomes the text "null".
return String.valueOf(_v).replace("'", "''");
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(method, "LBLTEDADJOZ_CLICK"))
	return _lbltedadjoz_click();
return BA.SubDelegator.SubNotFound;
}
}
