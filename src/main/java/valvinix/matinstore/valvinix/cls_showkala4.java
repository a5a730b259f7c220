/*
 * Builds one product card for a list: it loads the L_showKala4 layout into a panel, fills its
 * labels from an mcode._adapterlistkala item, and keeps that item's FldTedadJoz and FldTedadkol
 * counts in step with the TblSabad table. _initialize must run first: it sets up BA, loads the
 * layout that binds the view fields, and has _checksabad pull any stored TblSabad row into _item
 * before the labels are filled. Each up or down button changes the counts and FldMande on the
 * shared _item, then _addtosabad redraws the labels and total, inserts, updates or deletes the
 * TblSabad row, and asks act_showkala to Refresh. _refreshtedadkalaonlistkala re-reads the counts
 * from TblSabad and then takes the same _addtosabad path. Callers take the card with _getpanel and
 * size it with _getheight and _getwidth.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so GetPanel and the two label clicks can be reached by name through
 * callSub. _class_globals replaces every view field below with a new wrapper, and the layout
 * loaded in _initialize binds them.
 */
public class cls_showkala4 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Sub table shared by every instance. It is filled once from this class on the first
 * innerInitialize and handed to each later BA.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The item this card edits. _initialize stores the caller's reference, so changes made here to the
 * counts and FldMande are seen on the caller's object too.
 */
public valvinix.matinstore.valvinix.mcode._adapterlistkala _item = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_codekala = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_mojodi = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_tedaddarkarton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_karton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_adadi = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupjoz = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gosabad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsumprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshowvahedpool = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_sumprice = null;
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
 * Creates the BA only once per instance, then runs class_globals, by reflection in shell mode or
 * as an event otherwise. That call gives every view field a new wrapper, so it has to come before
 * the layout is loaded.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_showkala4");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cls_showkala4.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
// Doubles single quotes so a value can be placed inside a quoted SQL literal.
private String _sqltext(Object value) {
// String.valueOf renders null as the text null, so a null field is stored as that word. For
// example, a code A'1 becomes A''1 between the quotes.
return String.valueOf(value).replace("'", "''");
}
/**
 * Redraws the count and stock labels and the total price from _item, then brings TblSabad into
 * line with _item. The matching row is deleted when both counts are zero, updated when the item is
 * already stored, and inserted when it is new and has a quantity.
 */
public String  _addtosabad() throws Exception{
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadkol));
if ((mcode._showmande).equals(BA.NumberToString(1))) { 
_lbl_mojodi.setText(BA.ObjectToCharSequence(_item.FldMande));
 }else {
_lbl_mojodi.setText(BA.ObjectToCharSequence(""));
 };
// The discounted fee is used only when it is numeric and above zero; otherwise FldFee is used, and
// it must parse as a number. Worked example: FldTedadJoz 3, FldTedadkol 2 and FldTedadKarton 12
// give 27 units, and at a fee of 1000 the label reads 27,000, grouped and with no fraction digits.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_item.FldFeeBadAzTakhfif)) { 
if ((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
_lblsumprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton)*Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 }else {
_lblsumprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton)*Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 };
 }else {
_lblsumprice.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton)*Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 };
// Scans the whole table in code instead of filtering in SQL. _result records whether a row for
// this item was found.
SQL.CursorWrapper _x = _mcode._result(ba,"Select * From TblSabad");
boolean _result = false;
// Update or remove the row of this item if it is already in the basket
{
final int step9 = 1;
// An empty table gives a limit of -1, so the loop body never runs and the insert branch below
// decides.
final int limit9 = (int) (_x.getRowCount()-1);
int _i = 0 ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
_x.setPosition(_i);
if ((_x.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
// Both counts at zero means the item was taken out of the basket, so its row is deleted rather
// than stored with zeros.
if (_item.FldTedadJoz==0 && _item.FldTedadkol==0) { 
_mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+_sqltext(_item.FldC_Kala)+"'");
 }else {
// Numeric fields are written with NumberToString inside quotes, and only the counts and FldMande
// are refreshed. The other stored columns keep their inserted values.
_mcode._saveupdate(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_item.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_item.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_item.FldMande)+"' Where  FldC_kala = '"+_sqltext(_item.FldC_Kala)+"'");
 };
_result = anywheresoftware.b4a.keywords.Common.True;
// Stops at the first match. The UPDATE or DELETE statement itself applies to every row carrying
// this FldC_Kala.
if (true) break;
 };
 }
};
_x.Close();
// Not in the basket yet: insert it when a quantity was chosen
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
// An item that is not stored and has both counts at zero writes nothing. Pressing a down button on
// it therefore leaves the table unchanged.
if (_item.FldTedadJoz>0 || _item.FldTedadkol>0) { 
// Stores FldLink1 in the FldLink column and Eshan in Eshan1. FldFeeTip comes from mcode._feetip,
// not from the item.
_mcode._saveupdate(ba,"Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ('"+_sqltext(_item.FldC_Kala)+"','"+_sqltext(_item.FldACode_C)+"','"+_sqltext(_item.FldN_Kala)+"','"+_sqltext(_item.FldFee)+"','"+_sqltext(_item.FldFeeBadAzTakhfif)+"','"+_sqltext(_item.FldN_Vahed)+"','"+_sqltext(_item.FldN_Vahed_Kol)+"','"+BA.NumberToString(_item.FldMande)+"','"+_sqltext(_item.FldLink1)+"','"+BA.NumberToString(_item.FldTedadJoz)+"','"+BA.NumberToString(_item.FldTedadkol)+"','"+BA.NumberToString(_item.FldTedadKarton)+"','"+_sqltext(_item.FldMin)+"','"+_sqltext(_item.FldMax)+"','"+_sqltext(_item.Eshan)+"','"+_sqltext(_item.Esh_C_Kala)+"','"+_sqltext(_item.Esh_N_Kala)+"','"+_sqltext(mcode._feetip)+"')");
 };
 };
// Called delayed so the showkala activity refreshes after this handler returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(_act_showkala.getObject()),"Refresh");
// The return value is always empty; callers use this method for its side effects.
return "";
}
/**
 * Lowers FldTedadJoz by one and returns one unit to FldMande, so 2 becomes 1 and FldMande goes
 * from 5 to 6. At zero nothing changes, but _addtosabad still runs and redraws.
 */
public String  _btndownjoz_click() throws Exception{
if (_item.FldTedadJoz>0) { 
_item.FldTedadJoz = (float) (_item.FldTedadJoz-1);
_item.FldMande = (int) (_item.FldMande+1);
 };
_addtosabad();
return "";
}
/**
 * Lowers FldTedadkol by one and returns a whole carton to FldMande. With FldTedadKarton 12, the
 * count goes from 1 to 0 and FldMande from 3 to 15.
 */
public String  _btndownkol_click() throws Exception{
if (_item.FldTedadkol>0) { 
_item.FldTedadkol = (int) (_item.FldTedadkol-1);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadKarton);
 };
_addtosabad();
return "";
}
/**
 * Raises FldTedadJoz by one under the mode held in mcode._forooshbishazmojoodi. If that value is
 * neither "1" nor "0", nothing changes and only the redraw happens.
 */
public String  _btnupjoz_click() throws Exception{
// In mode "1" there is no stock or FldMax check, so FldMande can fall below zero.
if ((mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
_item.FldTedadJoz = (float) (_item.FldTedadJoz+1);
_item.FldMande = (int) (_item.FldMande-1);
 }else if((mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
if (_item.FldMande>0) { 
// A FldMax above zero caps the total units, counted as FldTedadkol*FldTedadKarton+FldTedadJoz
// before the increment. With 1 carton of 12 plus 2, the total of 14 is below a max of 15 and may
// rise to 15. The next press compares 15<15, fails and shows the toast instead. FldMax must parse
// as a number.
if ((double)(Double.parseDouble(_item.FldMax))>0) { 
if (_item.FldTedadkol*_item.FldTedadKarton+_item.FldTedadJoz<(double)(Double.parseDouble(_item.FldMax))) { 
_item.FldTedadJoz = (float) (_item.FldTedadJoz+1);
_item.FldMande = (int) (_item.FldMande-1);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_item.FldTedadJoz = (float) (_item.FldTedadJoz+1);
_item.FldMande = (int) (_item.FldMande-1);
 };
 }else {
// Reached when FldMande is zero or less in mode "0"; the toast is shown and the counts stay
// unchanged.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_addtosabad();
return "";
}
/**
 * Adds one carton, taking FldTedadKarton units from FldMande. Mode "1" skips the stock check; mode
 * "0" requires a full carton in stock.
 */
public String  _btnupkol_click() throws Exception{
if ((mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
_item.FldTedadkol = (int) (_item.FldTedadkol+1);
_item.FldMande = (int) (_item.FldMande-_item.FldTedadKarton);
 }else if((mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
// For example, FldMande 11 with FldTedadKarton 12 is refused, while 12 is accepted and leaves 0.
if (_item.FldMande>=_item.FldTedadKarton) { 
_item.FldTedadkol = (int) (_item.FldTedadkol+1);
_item.FldMande = (int) (_item.FldMande-_item.FldTedadKarton);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_addtosabad();
return "";
}
/**
 * Loads the stored TblSabad row for this item's code into _item, so a reopened card shows the
 * quantities and FldMande saved earlier. Only the first row is read.
 */
public String  _checksabad() throws Exception{
SQL.CursorWrapper _x = _mcode._result(ba,"Select * From TblSabad where FldC_Kala='"+_sqltext(_item.FldC_Kala)+"'");
if (_x.getRowCount()>0) { 
_x.setPosition((int) (0));
_item.FldC_Kala = _x.GetString("FldC_Kala");
_item.FldN_Kala = _x.GetString("FldN_Kala");
_item.FldFee = _x.GetString("FldFee");
_item.FldFeeBadAzTakhfif = _x.GetString("FldFeeBadAzTakhfif");
_item.FldN_Vahed = _x.GetString("FldN_Vahed");
_item.FldN_Vahed_Kol = _x.GetString("FldN_Vahed_Kol");
_item.FldLink = _x.GetString("FldLink");
// Counts are stored as text and parsed here; a stored value that is not numeric raises
// NumberFormatException to _initialize.
_item.FldTedadJoz = (float) (Double.parseDouble(_x.GetString("FldTedadJoz")));
_item.FldTedadkol = (int) (Double.parseDouble(_x.GetString("FldTedadKol")));
_item.FldTedadKarton = (int) (Double.parseDouble(_x.GetString("FldTedadKarton")));
_item.TozihatKala = _x.GetString("FldTozihat");
_item.FldMande = (int) (Double.parseDouble(_x.GetString("FldMande")));
_item.FldMin = _x.GetString("FldMin");
_item.FldMax = _x.GetString("FldMax");
_item.FldACode_C = _x.GetString("FldACode_C");
 }else {
// With no stored row, only the counts are reset to zero. Every other field keeps what the caller
// passed in.
_item.FldTedadJoz = (float) (0);
_item.FldTedadkol = (int) (0);
 };
_x.Close();
return "";
}
/**
 * Replaces each view field with an empty wrapper and _item with a new instance. _initialize later
 * swaps in the caller's item, and the layout binds the views.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_item = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_codekala = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_mojodi = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_tedaddarkarton = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_karton = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_adadi = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnupkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnupjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_gosabad = new anywheresoftware.b4a.objects.PanelWrapper();
_lblsumprice = new anywheresoftware.b4a.objects.LabelWrapper();
_lblshowvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_sumprice = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public int  _getheight() throws Exception{
// Adds a 10-dip margin to the panel height.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from its current parent so the caller can add it to another container.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds a 5-dip margin to the panel width.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
}
/**
 * Sets up one card for _itemm in a required order: BA first, then the full-size panel and layout,
 * then the colours, the TblSabad lookup, and the labels and enabled states.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.matinstore.valvinix.mcode._adapterlistkala _itemm) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// Loading the layout binds the view fields, so it must come before any of them are coloured or
// filled.
_p.LoadLayout("L_showKala4",ba);
_item = _itemm;
_pnl_sumprice.setColor(mcode._s.TopPanelBackColor);
_pnl_gosabad.setColor(mcode._s.TopPanelBackColor);
// ButtonTextColor is held as numeric text and parsed into an int colour.
_lblsumprice.setTextColor((int) (Double.parseDouble(mcode._s.ButtonTextColor)));
_lblshowvahedpool.setTextColor((int) (Double.parseDouble(mcode._s.ButtonTextColor)));
// Runs before the labels are set, so they show the stored counts and FldMande rather than the
// caller's values.
_checksabad();
try { 
_lblshowvahedpool.setText(BA.ObjectToCharSequence("\u0642\u06cc\u0645\u062a \u06a9\u0644 \""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mcode._vahedpool))+"\""));
_lbl_codekala.setText(BA.ObjectToCharSequence(_item.FldACode_C));
_lbl_tedaddarkarton.setText(BA.ObjectToCharSequence(_item.FldTedadKarton));
_lbl_mojodi.setText(BA.ObjectToCharSequence(_item.FldMande));
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
_lblvahedjoz.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u0628\u0647 "+_item.FldN_Vahed));
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadkol));
_lblvahedkol.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u0628\u0647 "+_item.FldN_Vahed_Kol));
_lbl_tedaddarkarton.setText(BA.ObjectToCharSequence(_item.FldTedadKarton));
// Carton quantities are only enabled for two-unit items
if ((mcode._dovahedi).equals(BA.NumberToString(1))) { 
_kol(anywheresoftware.b4a.keywords.Common.True);
 }else {
_kol(anywheresoftware.b4a.keywords.Common.False);
 };
// A zero FldTedadKarton disables the carton controls even when mcode._dovahedi is "1".
if (_item.FldTedadKarton==0) { 
_kol(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mcode._showmande).equals(BA.NumberToString(1))) { 
_lbl_mojodi.setText(BA.ObjectToCharSequence(_item.FldMande));
 }else {
_lbl_mojodi.setText(BA.ObjectToCharSequence(""));
 };
// FldFeeCall "1" disables both sets of controls. This check comes last, so it overrides the
// enabling done above.
if (_item.FldFeeCall.equals(BA.NumberToString(1))) { 
_kol(anywheresoftware.b4a.keywords.Common.False);
_joz(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e33) {
			// Any failure while filling the labels is logged with the item's name and the
			// exception. It is not rethrown, so _initialize still returns normally.
			ba.setLastException(e33);
anywheresoftware.b4a.keywords.Common.LogImpl("140239145",_item.FldN_Kala,(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("140239146",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Turns the FldTedadJoz label and its two buttons on or off together, and gives their panel white
 * or a fixed ARGB colour to match.
 */
public String  _joz(boolean _val) throws Exception{
if (_val) { 
_pnl_adadi.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltedadjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btndownjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnupjoz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_pnl_adadi.setColor(((int)0xfff6f2e9));
_lbltedadjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btndownjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnupjoz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Does the same as _joz for the carton panel, the FldTedadkol label and its buttons.
 */
public String  _kol(boolean _val) throws Exception{
if (_val) { 
_pnl_karton.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltedadkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnupkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btndownkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_pnl_karton.setColor(((int)0xfff6f2e9));
_lbltedadkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnupkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btndownkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _lbltedadjoz_click() throws Exception{
// Forwards the click to act_showkala's own LblTedadJoz_Click through CallSubNew; this card does no
// work itself.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_act_showkala.getObject()),"LblTedadJoz_Click");
return "";
}
public String  _lbltedadkol_click() throws Exception{
// Forwards to act_showkala's LblTedadkol_Click in the same way.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_act_showkala.getObject()),"LblTedadkol_Click");
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
/**
 * Acts only when mcode._isregistr returns true. It then opens act_sabadkharid if TblSabad has any
 * row, and otherwise shows a toast.
 */
public String  _pnl_gosabad_click() throws Exception{
if (mcode._isregistr(ba)) { 
SQL.CursorWrapper _x = _mcode._result(ba,"Select * From TblSabad");
if (_x.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_sabadkharid.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u062e\u0627\u0644\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
_x.Close();
 };
return "";
}
/**
 * Re-syncs this card after the basket changed elsewhere: it copies the counts from the stored row
 * into _item, then reuses _addtosabad for the redraw and the Refresh call.
 */
public String  _refreshtedadkalaonlistkala() throws Exception{
SQL.CursorWrapper _x = _mcode._result(ba,"Select * From TblSabad");
boolean _found = false;
{
final int step1 = 1;
final int limit1 = (int) (_x.getRowCount()-1);
int _i = 0 ;
// The loop does not break, so if several rows share the code, the last one's counts win.
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1))  ) {
_x.setPosition(_i);
// Stock is not touched here, so only the counts follow the stored row; if no row matches, the row
// was taken out elsewhere (the cart), so both counts become zero and AddToSabad writes no row.
if ((_x.GetString("FldC_Kala")).equals(_item.FldC_Kala)) {
_found = true;
// Stored counts of zero or below are set to zero.
if ((double)(Double.parseDouble(_x.GetString("FldTedadJoz")))>0) {
_item.FldTedadJoz = (float) (Double.parseDouble(_x.GetString("FldTedadJoz")));
 }else {
_item.FldTedadJoz = (float) (0);
 };
if ((double)(Double.parseDouble(_x.GetString("FldTedadKol")))>0) {
_item.FldTedadkol = (int) (Double.parseDouble(_x.GetString("FldTedadKol")));
 }else {
_item.FldTedadkol = (int) (0);
 };
 };
 }
};
_x.Close();
if (_found==false) {
_item.FldTedadJoz = (float) (0);
_item.FldTedadkol = (int) (0);
 };
// _addtosabad writes the counts just read back to TblSabad, deleting the row if both are zero.
_addtosabad();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "LBLTEDADJOZ_CLICK"))
	return _lbltedadjoz_click();
if (BA.fastSubCompare(sub, "LBLTEDADKOL_CLICK"))
	return _lbltedadkol_click();
return BA.SubDelegator.SubNotFound;
}
}
