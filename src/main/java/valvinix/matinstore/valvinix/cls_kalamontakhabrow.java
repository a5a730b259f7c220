/*
 * Shows a horizontal, right-to-left scrolling row of selected items that it fetches from the
 * server. _initialize loads the row layout, builds the LV list and places it over the area of
 * _pnl_hlv, then starts ResumableSub_GetKala. That resumable posts to the GetSelectedArticles
 * endpoint, waits for the job, and on success passes the response body to _loadgetkala.
 * _loadgetkala parses the body into _listkala, the one list the LV callbacks read for item count
 * and binding, and publishes it to mcode._listkalamontakhab. Callers detach the row through
 * _getpanel and set its title through _show.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

import wir.hitex.recycler.Hitex_LayoutView;

public class cls_kalamontakhabrow extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static sub table shared by every instance; the first innerInitialize fills it through loadHtSubs
 * and later instances reuse it.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public PanelWrapper _p = null;
public Hitex_LayoutView _lv = null;
public LabelWrapper _lbl_title = null;
public PanelWrapper _pnl_bk = null;
public PanelWrapper _pnl_hlv = null;
/**
 * Holds mcode._adapterlistkala records; its size is the LV item count and its positions are the
 * bind positions.
 */
public List _listkala = null;
public LabelWrapper _lbl_split = null;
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
 * Creates the BA only on the first call, then always reruns _class_globals, either by reflection
 * in shell mode or as an event, which replaces every view and list field with a new object.
 */
private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_kalamontakhabrow");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", cls_kalamontakhabrow.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _class_globals() throws Exception{
_p = new PanelWrapper();
_lv = new Hitex_LayoutView();
_lbl_title = new LabelWrapper();
_pnl_bk = new PanelWrapper();
_pnl_hlv = new PanelWrapper();
_listkala = new List();
_lbl_split = new LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
public void  _getkala() throws Exception{
// Returns at the first WaitFor, so the items arrive after _initialize has already returned.
new ResumableSub_GetKala(this).resume(ba, null);
}
public PanelWrapper  _getpanel() throws Exception{
// Detaches the background panel from the layout host _p so the caller can add it to its own
// parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_listkala.Initialize();
_listkala.Clear();
_p.Initialize(this.ba,"");
// Sizes _p to the full screen before LoadLayout so the layout's sizes resolve against the screen.
_p.SetLayout(0,0,Common.PerXToCurrent(100.0F,this.ba),Common.PerYToCurrent(100.0F,this.ba));
_p.LoadLayout("L_KalaMontakhabRow",this.ba);
// The "LV" event prefix routes the list to _lv_getitemcount, _lv_oncreateviewholder and
// _lv_onbindviewholder.
_lv.Initializer(this.ba,"LV").ListView().Horizontal().RTL().Build();
_lbl_split.setColor(mcode._s.TopPanelBackColor);
// _pnl_hlv only marks the area: the list takes its top, width and height, but x is fixed at 0.
_pnl_bk.AddView(_lv.getObject(),0,_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
_listkala.Initialize();
_lv.Show();
_getkala();
return "";
}
/**
 * _s must be a JSON array of objects, because NextArray is read directly from the trimmed text.
 */
public String  _loadgetkala(String _s) throws Exception{
List _ljson = new List();
Map _mjson = new Map();
JSONParser _jp = new JSONParser();
_jp.Initialize(_s.trim());
_ljson = _jp.NextArray();
// Cleared first, so a reload replaces the earlier items instead of appending to them.
_listkala.Clear();
int _last = _ljson.getSize() - 1;
for (int _i = 0; _i <= _last; _i++) {
mcode._adapterlistkala _data = new mcode._adapterlistkala();
_mjson = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _ljson.Get(_i));
_data.FldC_Kala = BA.ObjectToString(_mjson.Get("fldC_Kala"));
_data.FldN_Kala = BA.ObjectToString(_mjson.Get("fldN_Kala"));
Common.LogImpl("130343181",_data.FldN_Kala,0);
_data.FldACode_C = BA.ObjectToString(_mjson.Get("fldACode_C"));
_data.FldN_Vahed_Kol = BA.ObjectToString(_mjson.Get("fldN_Vahed_Kol"));
_data.FldN_Vahed = BA.ObjectToString(_mjson.Get("fldN_Vahed"));
_data.FldMande = mycode._is_int(ba,BA.ObjectToString(_mjson.Get("fldMande")));
_data.FldTedadKarton = mycode._is_int(ba,BA.ObjectToString(_mjson.Get("fldTedadKarton")));
// The price field shown depends on the configured fee type
switch (BA.switchObjectToInt(mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
// Fee type "0" is the only mode that keeps both the list price and the discounted price.
case 0: {
_data.FldFee = BA.ObjectToString(_mjson.Get("fldFee"));
_data.FldFeeBadAzTakhfif = BA.ObjectToString(_mjson.Get("fldFeeBadAzTakhfif"));
 break; }
case 1: {
_data.FldFee = BA.ObjectToString(_mjson.Get("fldFee"));
_data.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
// Fee type "2" shows the discounted price as the main fee.
case 2: {
_data.FldFee = BA.ObjectToString(_mjson.Get("fldFeeBadAzTakhfif"));
_data.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 3: {
_data.FldFee = BA.ObjectToString(_mjson.Get("fldTipFee3"));
_data.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 4: {
_data.FldFee = BA.ObjectToString(_mjson.Get("fldTipFee4"));
_data.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 5: {
_data.FldFee = BA.ObjectToString(_mjson.Get("fldTipFee5"));
_data.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 6: {
_data.FldFee = BA.ObjectToString(_mjson.Get("fldTipFee6"));
_data.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 7: {
_data.FldFee = BA.ObjectToString(_mjson.Get("fldTipFee7"));
_data.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 8: {
_data.FldFee = BA.ObjectToString(_mjson.Get("fldTipFee8"));
_data.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 9: {
_data.FldFee = BA.ObjectToString(_mjson.Get("fldTipFee9"));
_data.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 10: {
_data.FldFee = BA.ObjectToString(_mjson.Get("fldTipFee10"));
_data.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
// A fee type outside "0" to "10" leaves FldFee and FldFeeBadAzTakhfif unset.
default:
 break;
}
_data.FldTozihat = mycode._is_null(ba,BA.ObjectToString(_mjson.Get("fldTozihat")));
_data.FldLink = mycode._is_null(ba,BA.ObjectToString(_mjson.Get("fldLink")));
// Takes the first comma-separated entry of the raw fldLink value, not the _is_null result.
_data.FldLink1 = Regex.Split(",",BA.ObjectToString(_mjson.Get("fldLink")))[0];
_data.FldMin = BA.ObjectToString(_mjson.Get("fldMin"));
_data.FldMax = BA.ObjectToString(_mjson.Get("fldMax"));
_data.Esh_C_Kala = BA.ObjectToString(_mjson.Get("fldEsh_C_Kala"));
_data.Esh_N_Kala = BA.ObjectToString(_mjson.Get("fldEsh_N_Kala"));
_data.Eshan = BA.ObjectToString(_mjson.Get("eshan"));
_data.FldFeeCall = BA.ObjectToString(_mjson.Get("fldFeeCall"));
// Out-of-stock items are skipped only when overselling is off and hiding is enabled
if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
if (mcode._whidebmande) { 
// For example, with _forooshbishazmojoodi "0", _whidebmande true and fldMande 0, the item is
// dropped; with _forooshbishazmojoodi "1" it is added whatever its stock.
if (_data.FldMande>0) { 
_listkala.Add(_data);}
 }else {
_listkala.Add(_data);
 }
 }else {
_listkala.Add(_data);
 }
 }
// Shares the same List object rather than a copy, so a later reload also clears the list that
// mcode sees.
mcode._listkalamontakhab = _listkala;
_lv.notifyDataSetChanged();
return "";
}
public int  _lv_getitemcount() throws Exception{
return _listkala.getSize();
}
public String  _lv_onbindviewholder(PanelWrapper _viewholder,int _position) throws Exception{
// The position indexes _listkala, and the tag holds the row object created in
// _lv_oncreateviewholder.
mcode._adapterlistkala _data = (mcode._adapterlistkala) _listkala.Get(_position);
cls_reckalamontakhabrow _rec = (cls_reckalamontakhabrow) _viewholder.getTag();
_rec._show_data(_data);
// The holder is resized on every bind to the size the row object reports.
_viewholder.setWidth(_rec._getwidth());
_viewholder.setHeight(_rec._getheight());
return "";
}
public String  _lv_oncreateviewholder(PanelWrapper _viewholder,int _viewtype) throws Exception{
// Each holder gets its own row object, kept in the tag so later binds reuse it.
cls_reckalamontakhabrow _rec = new cls_reckalamontakhabrow();
_rec._initialize(ba);
_viewholder.AddView(_rec._getpanel().getObject(),0,0,_rec._getwidth(),_rec._getheight());
_viewholder.setTag(_rec);
return "";
}
public String  _show(mcode._adapterlistgroohkala _group) throws Exception{
// Stores the group in the list's tag and sets the title; notifyDataSetChanged rebinds the rows but
// does not fetch again.
_lv.setTag(_group);
_lbl_title.setText(BA.ObjectToCharSequence(_group.FldN_S_GroohKala));
_lv.notifyDataSetChanged();
return "";
}
@Override
public Object callSub(String methodName, Object sender, Object[] args) throws Exception {
// Only GETPANEL and SHOW are dispatched here; any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(methodName, "GETPANEL")) {
return _getpanel();
}
if (BA.fastSubCompare(methodName, "SHOW")) {
return _show((mcode._adapterlistgroohkala) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
/**
 * Left empty; the finished job is taken up by the WaitFor in ResumableSub_GetKala.
 */
public void  _jobdone(httpjob _job) throws Exception{
}
/**
 * State flow: 0 sends the request, 5 receives the job, 1 checks success, 3 parses, 4 releases, and
 * -1 ends.
 */
public static class ResumableSub_GetKala extends BA.ResumableSub {
public ResumableSub_GetKala(cls_kalamontakhabrow parent) {
this.parent = parent;
}
cls_kalamontakhabrow parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
// The parent is passed as the job's target, so its completion is raised on this row.
_j._initialize(ba,"",parent);
_j._poststring("https://"+mcode._s.UrlMain+"/api/Store/GetSelectedArticles","");
_j._getrequest().SetHeader("apiKey",mcode._s.ApiKey);
// Resumes in state 5 once the job has finished
Common.WaitFor("jobdone", ba, this, _j);
this.state = 5;
return;

case 5:
this.state = 1;
// result[0] is the finished job that the WaitFor delivers.
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
// On failure it goes straight to state 4, so _listkala keeps its earlier contents.
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._loadgetkala(_j._getstring());
break;

case 4:
this.state = -1;
// Reached after both success and failure, so the job is always released.
_j._release();
break;

            }
        }
    }
}
}
