/*
 * Backs one row of a product list. _initialize loads the layout, and _show_data binds an item to
 * the row, first merging any saved TblSabad row into it through _checksabad, then filling the
 * price, discount, gift, image and quantity controls. The four up/down handlers change
 * FldTedadJoz, FldTedadkol and FldMande on the shared _kala object and then call _addtosabad,
 * which deletes, updates or inserts the TblSabad row. _addtosabad then refreshes whichever list
 * activity mcode._page names. _kala holds state shared between binding and the click handlers, so
 * _initialize and then _show_data must run before any handler fires.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class cls_reclistkaladefault extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static, so every instance shares it. The first innerInitialize fills it once through loadHtSubs,
 * and later instances reuse that same name-to-method table.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The item this row currently shows. _show_data points it at the caller's object, so every change
 * the handlers make here is also seen by whoever holds that item.
 */
public valvinix.matinstore.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
/**
 * Reused on every _show_data call to build the struck-through original price.
 */
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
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
 * Parent object passed to _initialize. _lbltedadjoz_click sends its "TedadJoz" call here.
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
 * Creates the BA only on the first call, so a second call keeps the existing one. It then runs
 * _class_globals, either by reflection in shell mode or as an event, which rebuilds every view
 * wrapper and a fresh _kala.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_reclistkaladefault");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cls_reclistkaladefault.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
// Doubles single quotes so a value can sit inside an SQL string literal.
private static String escapeSql(String value) {
// Null passes through unchanged. For example, O'Neil becomes O''Neil, which SQL reads back as one
// quote.
return value == null ? null : value.replace("'", "''");
}
/**
 * Writes the current counts and stock of _kala to TblSabad: it deletes the row when both counts are
 * zero, updates it when it exists, and inserts it otherwise. Then it refreshes the visible list.
 */
public String  _addtosabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _s = "";
boolean _flag = false;
int _i = 0;
// The row's labels show _kala's counts before the table is touched, so the display updates even
// when nothing is written.
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_kala.FldTedadkol));
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads the whole table and matches FldC_Kala with String.equals in Java. The loop stops at the
// first matching row.
_c = mcode._result(ba,"Select * From TblSabad");
_s = "";
_flag = false;
{
final int step20 = 1;
// On an empty table the limit is -1, so the loop body never runs and _flag stays false, which
// leads to the insert path.
final int limit20 = (int) (_c.getRowCount()-1);
for (_i = (int) (0); (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20))) {
_c.setPosition(_i);
if ((_c.GetString("FldC_Kala")).equals(_kala.FldC_Kala)) { 
// Both counts at zero removes the row, so taking away the last unit empties this item from
// TblSabad.
if (_kala.FldTedadJoz==0 && _kala.FldTedadkol==0) { 
mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+escapeSql(_kala.FldC_Kala)+"'");
 }else {
// Only the two counts and FldMande change. The other columns keep the values written when the row
// was inserted, and numbers are stored as quoted text.
_s = ("Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_kala.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_kala.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_kala.FldMande)+"' Where  FldC_kala = '"+escapeSql(_kala.FldC_Kala)+"'");
mcode._saveupdate(ba,_s);
 };
_flag = true;
break;
 };
 }
};
_c.Close();
// Inserts only when no row matched and at least one count is positive. An item with both counts at
// zero that is not yet stored writes nothing.
if (_flag==false) { 
if (_kala.FldTedadJoz>0 || _kala.FldTedadkol>0) { 
// _kala.FldLink1 goes into the FldLink column and _kala.Eshan into Eshan1. _checksabad later reads
// FldLink back into _kala.FldLink.
_s = ("Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ('"+escapeSql(_kala.FldC_Kala)+"','"+escapeSql(_kala.FldACode_C)+"','"+escapeSql(_kala.FldN_Kala)+"','"+escapeSql(_kala.FldFee)+"','"+escapeSql(_kala.FldFeeBadAzTakhfif)+"','"+escapeSql(_kala.FldN_Vahed)+"','"+escapeSql(_kala.FldN_Vahed_Kol)+"','"+BA.NumberToString(_kala.FldMande)+"','"+escapeSql(_kala.FldLink1)+"','"+BA.NumberToString(_kala.FldTedadJoz)+"','"+BA.NumberToString(_kala.FldTedadkol)+"','"+BA.NumberToString(_kala.FldTedadKarton)+"','"+escapeSql(_kala.FldMin)+"','"+escapeSql(_kala.FldMax)+"','"+escapeSql(_kala.Eshan)+"','"+escapeSql(_kala.Esh_C_Kala)+"','"+escapeSql(_kala.Esh_N_Kala)+"','"+mcode._feetip+"')");
mcode._saveupdate(ba,_s);
 };
 };
// Refresh the list screen that is currently showing the item.
switch (BA.switchObjectToInt(mcode._page,"Kala","KalaTakhfifdar","KalaMontakhab","KalaMahboob")) {
case 0: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkaladefault.getObject(),"Refresh");
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkalastakhfifdar.getObject(),"Refresh");
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkalamontakhab.getObject(),"Refresh");
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkalamahboob.getObject(),"Refresh");
 break; }
}
;
return "";
}
/**
 * Follows the same delete, update or insert steps as _addtosabad, but for the passed item. It
 * never assigns _kala and still writes the item's counts into this row's labels.
 */
public String  _addtosabadbylbltedad(valvinix.matinstore.valvinix.mcode._adapterlistkala _item) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _s = "";
boolean _flag = false;
int _i = 0;
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadkol));
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c = mcode._result(ba,"Select * From TblSabad");
_s = "";
_flag = false;
{
final int step5 = 1;
final int limit5 = (int) (_c.getRowCount()-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_c.setPosition(_i);
if ((_c.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
if (_item.FldTedadJoz==0 && _item.FldTedadkol==0) { 
mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+escapeSql(_item.FldC_Kala)+"'");
 }else {
_s = ("Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_item.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_item.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_item.FldMande)+"' Where  FldC_kala = '"+escapeSql(_item.FldC_Kala)+"'");
mcode._saveupdate(ba,_s);
 };
_flag = true;
break;
 };
 }
};
_c.Close();
if (_flag==false) { 
if (_item.FldTedadJoz>0 || _item.FldTedadkol>0) { 
_s = ("Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ('"+escapeSql(_item.FldC_Kala)+"','"+escapeSql(_item.FldACode_C)+"','"+escapeSql(_item.FldN_Kala)+"','"+escapeSql(_item.FldFee)+"','"+escapeSql(_item.FldFeeBadAzTakhfif)+"','"+escapeSql(_item.FldN_Vahed)+"','"+escapeSql(_item.FldN_Vahed_Kol)+"','"+BA.NumberToString(_item.FldMande)+"','"+escapeSql(_item.FldLink1)+"','"+BA.NumberToString(_item.FldTedadJoz)+"','"+BA.NumberToString(_item.FldTedadkol)+"','"+BA.NumberToString(_item.FldTedadKarton)+"','"+escapeSql(_item.FldMin)+"','"+escapeSql(_item.FldMax)+"','"+escapeSql(_item.Eshan)+"','"+escapeSql(_item.Esh_C_Kala)+"','"+escapeSql(_item.Esh_N_Kala)+"','"+mcode._feetip+"')");
mcode._saveupdate(ba,_s);
 };
 };
switch (BA.switchObjectToInt(mcode._page,"Kala","KalaTakhfifdar","KalaMontakhab","KalaMahboob")) {
case 0: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkaladefault.getObject(),"Refresh");
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkalastakhfifdar.getObject(),"Refresh");
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkalamontakhab.getObject(),"Refresh");
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,act_listkalamahboob.getObject(),"Refresh");
 break; }
}
;
return "";
}
public String  _btndownjoz_click() throws Exception{
int _val = 0;
// FldTedadJoz holds a float, and the int cast truncates it. For example, 2.5 becomes 2 and is then
// stored as 1.
_val = (int) (_kala.FldTedadJoz);
// At zero nothing changes, but _addtosabad still runs. If FldTedadkol is also zero, that call
// deletes the stored row.
if (_val>0) { 
_val = (int) (_val-1);
_kala.FldMande = _kala.FldMande+1;
_kala.FldTedadJoz = _val;
 };
_addtosabad();
return "";
}
public String  _btndownkol_click() throws Exception{
int _val = 0;
// FldTedadkol is an int, so a step here moves one whole FldTedadKarton block.
_val = _kala.FldTedadkol;
if (_val>0) { 
_val = (int) (_val-1);
// One carton's worth of units goes back to stock.
_kala.FldMande = _kala.FldMande+_kala.FldTedadKarton;
_kala.FldTedadkol = _val;
 };
_addtosabad();
return "";
}
public String  _btnupjoz_click() throws Exception{
// The mode flag is compared as text. "1" skips every stock and maximum check, so FldMande can go
// negative. "0" applies the checks below. Any other value changes nothing, but _addtosabad still
// runs.
if ((mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
_kala.FldMande = _kala.FldMande-1;
 }else if((mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
if (_kala.FldMande>0) { 
// Double.parseDouble throws on non-numeric FldMax, and the exception leaves the method. A positive
// FldMax caps the total FldTedadkol*FldTedadKarton+FldTedadJoz.
if (Double.parseDouble(_kala.FldMax)>0) { 
// For example, with FldTedadKarton 12, FldTedadkol 1, FldTedadJoz 3 and FldMax 16, the total 15 is
// below 16, so the count rises to 4. On the next click 16 is not below 16, so a toast is shown
// instead.
if ((_kala.FldTedadkol*_kala.FldTedadKarton)+_kala.FldTedadJoz<Double.parseDouble(_kala.FldMax)) { 
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
_kala.FldMande = _kala.FldMande-1;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),true);
 };
 }else {
// A FldMax of zero or less means no cap applies.
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
_kala.FldMande = _kala.FldMande-1;
 };
 }else {
// Reached when FldMande is zero or negative. The counts stay unchanged, and _addtosabad still
// writes them.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),true);
 };
 };
_addtosabad();
return "";
}
public String  _btnupkol_click() throws Exception{
int _val = 0;
_val = _kala.FldTedadkol;
// In mode "1" each click removes a full FldTedadKarton from FldMande with no check and no FldMax
// limit.
if ((mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
_val = (int) (_val+1);
_kala.FldMande = _kala.FldMande-_kala.FldTedadKarton;
 }else if((mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
// Needs at least one full block in stock. For example, FldMande 10 with FldTedadKarton 12 shows
// the toast and leaves FldTedadkol unchanged.
if (_kala.FldMande>=_kala.FldTedadKarton) { 
_val = (int) (_val+1);
_kala.FldMande = _kala.FldMande-_kala.FldTedadKarton;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),true);
 };
 };
// Written back in every branch, including an unchanged value, before the table is synced.
_kala.FldTedadkol = _val;
_addtosabad();
return "";
}
public String  _checksabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Looks the item up by code. A match replaces _kala's fields with the stored values, so counts
// saved earlier reappear when the row is bound again.
_c = mcode._result(ba,"Select * From TblSabad where FldC_Kala='"+escapeSql(_kala.FldC_Kala)+"'");
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_kala.FldC_Kala = _c.GetString("FldC_Kala");
_kala.FldN_Kala = _c.GetString("FldN_Kala");
_kala.FldFee = _c.GetString("FldFee");
_kala.FldFeeBadAzTakhfif = _c.GetString("FldFeeBadAzTakhfif");
_kala.FldN_Vahed = _c.GetString("FldN_Vahed");
_kala.FldN_Vahed_Kol = _c.GetString("FldN_Vahed_Kol");
_kala.FldLink = _c.GetString("FldLink");
// Numbers are stored as text, parsed as double and then cast, so "3.0" becomes 3. Non-numeric text
// throws.
_kala.FldTedadJoz = (float) (Double.parseDouble(_c.GetString("FldTedadJoz")));
_kala.FldTedadkol = (int) (Double.parseDouble(_c.GetString("FldTedadKol")));
_kala.FldTedadKarton = (int) (Double.parseDouble(_c.GetString("FldTedadKarton")));
_kala.TozihatKala = _c.GetString("FldTozihat");
_kala.FldMande = (int) (Double.parseDouble(_c.GetString("FldMande")));
_kala.FldMin = _c.GetString("FldMin");
_kala.FldMax = _c.GetString("FldMax");
_kala.FldACode_C = _c.GetString("FldACode_C");
 }else {
// With no stored row, only the two counts reset to zero. FldMande and the other fields keep the
// values the caller supplied.
_kala.FldTedadJoz = 0;
_kala.FldTedadkol = 0;
 };
_c.Close();
return "";
}
/**
 * Replaces every wrapper and _kala with fresh objects, so it must run before the layout is loaded
 * into _p.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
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
public int  _getheight() throws Exception{
// Adds a 10 dip margin to the panel height. For example, a 120 px panel at scale 2 gives 120 + 20
// = 140.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from its current parent first, because an Android view may have only one
// parent and the caller adds it elsewhere.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds a 5 dip margin to the panel width.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parent) throws Exception{
// Must come first, because it runs _class_globals, which creates the _p wrapper used in the next
// lines.
innerInitialize(_ba);
_base = _parent;
_p.Initialize(ba,"");
// _p is sized to 100% of the screen width and height before "L_RecSearchItem" is loaded into it.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecSearchItem",ba);
return "";
}
/**
 * Enables or disables the FldTedadJoz label and its two buttons together.
 */
public String  _joz(boolean _val) throws Exception{
if (_val) { 
_lbltedadjoz.setEnabled(true);
_btndownjoz.setEnabled(true);
_btnupjoz.setEnabled(true);
 }else {
_lbltedadjoz.setEnabled(false);
_btndownjoz.setEnabled(false);
_btnupjoz.setEnabled(false);
 };
return "";
}
public String  _kol(boolean _val1) throws Exception{
if (_val1) { 
_lbltedadkol.setEnabled(true);
_btnupkol.setEnabled(true);
_btndownkol.setEnabled(true);
 }else {
_lbltedadkol.setEnabled(false);
_btnupkol.setEnabled(false);
_btndownkol.setEnabled(false);
 };
return "";
}
public String  _lbltedadjoz_click() throws Exception{
// The call runs on _base only after the current event returns, and it passes the same _kala
// object, not a copy.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_base,"TedadJoz",_kala);
return "";
}
public String  _pnl_bk_click() throws Exception{
// act_showkala._item receives the same _kala reference before that activity starts.
mcode._dastebandireset = false;
act_showkala._item = _kala;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,act_showkala.getObject());
return "";
}
public String  _pnl_gift_click() throws Exception{
String[] _coh = null;
String _name_code = "";
String _name_code_kala_gift = "";
String _name_kala_gift = "";
try {
// An empty array, so the fill has nothing to do. It is replaced only when Eshan is not "0,0".
_coh = new String[(int) (0)];
Arrays.fill(_coh,"");
if ((_kala.Eshan).equals("0,0") == false) { 
// If Eshan has no comma, reading index 1 throws. A null Eshan also throws at the equals call. Both
// cases end in the catch, which logs the exception.
_coh = Regex.Split(",",_kala.Eshan);
_name_code = _coh[(int) (0)];
_name_code_kala_gift = _coh[(int) (1)];
_name_kala_gift = _kala.Esh_N_Kala;
 };
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("132440360",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _show_data(valvinix.matinstore.valvinix.mcode._adapterlistkala _item) throws Exception{
long _darsad = 0L;
String[] _coh = null;
// After this line _checksabad overwrites fields of the caller's own item object with any stored
// TblSabad values.
_kala = _item;
_checksabad();
try {
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
_lblvahedjoz.setText(BA.ObjectToCharSequence("تعداد به "+_item.FldN_Vahed));
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadkol));
_lblvahedkol.setText(BA.ObjectToCharSequence("تعداد به "+_item.FldN_Vahed_Kol));
// The FldTedadkol controls are on only when mcode._dovahedi is the text "1".
if ((mcode._dovahedi).equals(BA.NumberToString(1))) { 
_kol(true);
 }else {
_kol(false);
 };
// A zero FldTedadKarton turns the FldTedadkol controls off even when the previous check enabled
// them.
if (_item.FldTedadKarton==0) { 
_kol(false);
 };
_lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
_darsad = 0L;
// A positive FldFeeBadAzTakhfif chooses the discounted layout. Non-numeric text throws and jumps
// to the catch.
if ((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif)),(int) (0),(int) (0),(int) (0),true)));
// The original price is shown struck through in grey.
_rs.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_item.FldFee),(int) (0),(int) (3))));
_rs.Strikethrough((int) (0),_rs.getLength());
_rs.Color((int) (0xff878787),(int) (0),_rs.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
// The long cast truncates the percentage. For example, FldFee 300 and FldFeeBadAzTakhfif 200 give
// 100 - 66.67 = 33.33, which becomes 33.
_darsad = (long) ((100-((Double.parseDouble(_item.FldFeeBadAzTakhfif)*100)/Double.parseDouble(_item.FldFee))));
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(_darsad),(int) (0),(int) (1),(int) (0),true)+" تخفیف "));
_lbl_fee.setVisible(true);
_pnl_darsad.setVisible(true);
 }else {
// Without a discount, only FldFee is shown, formatted as a whole number with grouping, and the
// discount label and panel are hidden.
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_item.FldFee)),(int) (0),(int) (0),(int) (0),true)));
_lbl_fee.setVisible(false);
_pnl_darsad.setVisible(false);
_darsad = (long) (0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("131916069","darsad: "+BA.NumberToString(_darsad),Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("131916070","lbl_Darsad.Text : "+_lbl_darsad.getText(),Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("131916071","item.FldFee: "+_item.FldFee,Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("131916072","item.FldFeeBadAzTakhfif: "+_item.FldFeeBadAzTakhfif,Colors.Red);
mycode._fit_label_txtline(ba,_lbl_title,(int) (1));
// Eshan "0,0" hides the gift panel. Any other value shows it, which _pnl_gift_click then splits on
// the comma.
if ((_item.Eshan).equals("0,0") == false) { 
_pnl_gift.setVisible(true);
 }else {
_pnl_gift.setVisible(false);
 };
// A trimmed link shorter than 5 characters falls back to the bundled placeholder image. Otherwise
// only the first comma-separated link is downloaded.
if (_item.FldLink.trim().length()<5) { 
_img_kala.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"nothing2.png").getObject());
 }else {
_coh = Regex.Split(",",_item.FldLink);
if (_coh.length>0) { 
mycode._downloadimage(ba,_coh[(int) (0)],_img_kala);
_img_kala.setEnabled(true);
 };
 };
// Runs after the earlier enabling steps so it can override them. It hides the price and unit
// labels, shows a fixed text in _lbl_fee, and disables both quantity control sets.
if ((_item.FldFeeCall).equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(true);
_lblvahedpool.setVisible(false);
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(false);
_kol(false);
_joz(false);
 };
 } 
       catch (Exception e25) {
			// Any failure inside binding skips every remaining step. The item name is logged, the
			// image view is disabled, and the labels already set keep their values.
			ba.setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("131916102",_kala.FldN_Kala,0);
_img_kala.setEnabled(false);
anywheresoftware.b4a.keywords.Common.LogImpl("131916104",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "LBLTEDADJOZ_CLICK"))
	return _lbltedadjoz_click();
return BA.SubDelegator.SubNotFound;
}
}
