/*
 * Builds a horizontally scrolling, right-to-left row of discounted items and fills it from a
 * server search or from stored data. Initialization loads the row layout, places a list view over
 * the placeholder panel, colours the labels and then starts the asynchronous fetch. The fetch
 * posts a filter map, waits for the job, and hands any response of five or more characters to
 * _loadgetkala, which parses the JSON into item records. _listkala is the state shared by the
 * loader, _show and the list view callbacks (_lv_getitemcount, _lv_oncreateviewholder,
 * _lv_onbindviewholder), which read it by index. callSub exposes GETPANEL and SHOW to callers by
 * name.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_takhfifat_row extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it through loadHtSubs, and
     * later instances pass the filled map straight to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The null check makes a second _initialize call reuse the existing BA instead of creating
        // another.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_takhfifat_row");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, so every call replaces the view wrappers and _listkala
        // with fresh, uninitialized objects.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cls_takhfifat_row.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
/**
 * Backing list for the list view: _loadgetkala clears and refills it, and _show replaces it with a
 * stored list.
 */
public anywheresoftware.b4a.objects.collections.List _listkala = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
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

public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Returns at once; the request and response handling continue inside the resumable sub when the
 * job completes.
 */
public void  _getdata() throws Exception{
ResumableSub_GetData rsub = new ResumableSub_GetData(this);
rsub.resume(ba, null);
}
/**
 * Steps run as states: 0 sends the request and waits, 11 resumes with the job, 1 checks success, 3
 * reads the body, 4 picks 6 (ignore) or 8 (load), and 10 releases the job and ends at -1.
 */
public static class ResumableSub_GetData extends BA.ResumableSub {
public ResumableSub_GetData(valvinix.matinstore.valvinix.cls_takhfifat_row parent) {
this.parent = parent;
}
valvinix.matinstore.valvinix.cls_takhfifat_row parent;
anywheresoftware.b4a.objects.collections.Map _filter = null;
anywheresoftware.b4a.objects.collections.List _lst1 = null;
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

_filter = new anywheresoftware.b4a.objects.collections.Map();
_filter.Initialize();
_lst1 = new anywheresoftware.b4a.objects.collections.List();
_lst1.Initialize();
// Only the first page is requested, with a page size of 30, so later pages are never fetched here.
_filter.Put((Object)("haveDiscount"),(Object)(parent.__c.True));
_filter.Put((Object)("pageId"),(Object)(1));
_filter.Put((Object)("sizeOfPage"),(Object)(30));
parent.__c.LogImpl("145154314",BA.ObjectToString(_filter),0);
_j = new valvinix.matinstore.valvinix.httpjob();
_j._initialize(ba,"",parent);
// The URL is built from the host in _mcode._s.UrlMain, and the file list is wrapped from Null, so
// only the filter map entries are posted.
_j._postmultipart("https://"+parent._mcode._s.UrlMain+"/api/Store/search",_filter,(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) parent.__c.Null)));
_j._getrequest().SetHeader("apiKey",parent._mcode._s.ApiKey);
// State is set to 11 before returning so that the next resume, triggered by this job's jobdone,
// continues with the finished job.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (valvinix.matinstore.valvinix.httpjob) result[0];
;
// The progress dialog is hidden on both success and failure.
parent.__c.ProgressDialogHide();
if (true) break;

case 1:
this.state = 10;
// A failed job skips straight to state 10, leaving _listkala and the list view unchanged.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_str = _j._getstring();
parent.__c.LogImpl("145154324",_str,0);
if (true) break;

case 4:
// responses shorter than 5 characters carry no items
this.state = 9;
// For example, a body of "[]" has length 2, goes to state 6 and loads nothing; the list keeps its
// previous contents.
if (_str.length()<5) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
if (true) break;

case 8:
this.state = 9;
parent._loadgetkala(_str);
if (true) break;

case 9:
this.state = 10;
;
if (true) break;

case 10:
this.state = -1;
;
// Reached on every path, so the job is released whether or not it succeeded.
_j._release();

    }
}
}
}
/**
 * Has an empty body; the job's outcome is handled by the WaitFor on jobdone in the resumable sub.
 */
public void _jobdone(valvinix.matinstore.valvinix.httpjob _j) throws Exception{
}
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Detaching the panel from its current parent first lets the caller add it to a new parent.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Order matters: innerInitialize creates ba and the wrappers, the layout must be loaded before
 * _pnl_bk and _pnl_hlv are read, and the fetch starts last.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_listkala.Initialize();
_listkala.Clear();
_p.Initialize(ba,"");
_p.SetLayout((int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),ba));
_p.LoadLayout("L_Takhfifat_Row",ba);
// The event prefix "LV" routes the list view's callbacks to the _lv_ methods below.
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
_pnl_bk.setColor(_mcode._s.TopPanelBackColor);
// The list view takes _pnl_hlv's top, width and height but sits at x 0 inside _pnl_bk, so _pnl_hlv
// only supplies the size and position.
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int)(0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
_lbl_title.setTextColor(_mcode._colorpaneltoptext);
_label1.setTextColor(_mcode._colorpaneltoptext);
_label2.setTextColor(_mcode._colorpaneltoptext);
_lv.Show();
_getdata();
return "";
}
/**
 * Opens the act_listkalamontakhab activity.
 */
public String  _lblmore_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkalamontakhab.getObject()));
return "";
}
/**
 * Parses the trimmed response as a top-level JSON array of objects and converts each object to an
 * _adapterlistkala record before adding it.
 */
public String  _loadgetkala(String _str) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _kk = null;
valvinix.matinstore.valvinix.mcode._adapterlistkala _mm = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str.trim());
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _parser.NextArray();
// Clearing first makes each call replace the list rather than append to it.
_listkala.Clear();
{
final int step4 = 1;
// For an empty array the limit is -1, so the loop does not run and the view is notified with an
// empty list.
final int limit4 = (int) (_lst.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))  ) {
_mm = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
_kk = new anywheresoftware.b4a.objects.collections.Map();
_kk = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_mm.FldC_Kala /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldC_Kala")));
_mm.FldN_Kala /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldN_Kala")));
_mm.FldACode_C /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldACode_C")));
_mm.FldN_Vahed_Kol /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldN_Vahed_Kol")));
_mm.FldN_Vahed /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldN_Vahed")));
_mm.FldMande /*int*/  = _mycode._is_int(ba,BA.ObjectToString(_kk.Get((Object)("fldMande"))));
_mm.FldTedadKarton /*int*/  = _mycode._is_int(ba,BA.ObjectToString(_kk.Get((Object)("fldTedadKarton"))));
// the configured fee type decides which price field is shown
switch (BA.switchObjectToInt(_mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0:
_mm.FldFee /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldFee")));
_mm.FldFeeBadAzTakhfif /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldFeeBadAzTakhfif")));
 break;
case 1:
_mm.FldFee /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldFee")));
_mm.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 2:
_mm.FldFee /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldFeeBadAzTakhfif")));
_mm.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 3:
_mm.FldFee /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldTipFee3")));
_mm.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 4:
_mm.FldFee /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldTipFee4")));
_mm.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 5:
_mm.FldFee /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldTipFee5")));
_mm.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 6:
_mm.FldFee /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldTipFee6")));
_mm.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 7:
_mm.FldFee /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldTipFee7")));
_mm.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 8:
_mm.FldFee /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldTipFee8")));
_mm.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 9:
_mm.FldFee /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldTipFee9")));
_mm.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 10:
_mm.FldFee /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldTipFee10")));
_mm.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
}
;
_mm.FldTozihat /*String*/  = _mycode._is_null(ba,BA.ObjectToString(_kk.Get((Object)("fldTozihat"))));
_mm.FldLink /*String*/  = _mycode._is_null(ba,BA.ObjectToString(_kk.Get((Object)("fldLink"))));
// Uses the raw fldLink rather than the _is_null result; for example, "a.jpg,b.jpg" gives "a.jpg",
// and a value with no comma is kept whole.
_mm.FldLink1 /*String*/  = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_kk.Get((Object)("fldLink"))))[(int)(0)];
_mm.FldMin /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldMin")));
_mm.FldMax /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldMax")));
_mm.Esh_C_Kala /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldEsh_C_Kala")));
_mm.Esh_N_Kala /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldEsh_N_Kala")));
_mm.Eshan /*String*/  = BA.ObjectToString(_kk.Get((Object)("eshan")));
_mm.FldFeeCall /*String*/  = BA.ObjectToString(_kk.Get((Object)("fldFeeCall")));
// out-of-stock items are skipped only when selling beyond stock is off and hiding is on
if ((_mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
if (_mcode._whidebmande) { 
if (_mm.FldMande /*int*/ >0) { 
_listkala.Add((Object)(_mm));
 };
 }else {
_listkala.Add((Object)(_mm));
 };
 }else {
_listkala.Add((Object)(_mm));
 };
 }
};
// The view is notified once after the whole loop, not per item.
_lv.notifyDataSetChanged();
return "";
}
/**
 * The item count follows _listkala, so it reflects whichever list _loadgetkala or _show last left
 * there.
 */
public int  _lv_getitemcount() throws Exception{
return _listkala.getSize();
}
/**
 * Relies on _lv_oncreateviewholder having stored a cls_rectakhfifrow in the item view's tag. The
 * item view is resized to the row's reported size after its data is shown.
 */
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _index) throws Exception{
valvinix.matinstore.valvinix.mcode._adapterlistkala _mm = null;
valvinix.matinstore.valvinix.cls_rectakhfifrow _rec = null;
_mm = (valvinix.matinstore.valvinix.mcode._adapterlistkala)(_listkala.Get(_index));
_rec = (valvinix.matinstore.valvinix.cls_rectakhfifrow)(_itemview.getTag());
_rec._show_data(_mm);
_itemview.setWidth(_rec._getwidth());
_itemview.setHeight(_rec._getheight());
return "";
}
/**
 * Creates one row object per view holder, places its panel at 0,0 at its own size, and keeps it in
 * the tag for reuse when binding.
 */
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
valvinix.matinstore.valvinix.cls_rectakhfifrow _rec = null;
_rec = new valvinix.matinstore.valvinix.cls_rectakhfifrow();
_rec._initialize(ba);
_itemview.AddView((android.view.View)(_rec._getpanel().getObject()),(int)(0),(int)(0),_rec._getwidth(),_rec._getheight());
_itemview.setTag((Object)(_rec));
return "";
}
/**
 * Loads the cached discounted items and sorts them by FldACode_C in ascending order, then
 * refreshes the view.
 */
public String  _show(valvinix.matinstore.valvinix.mcode._adapterlistgroohkala _mm) throws Exception{
// The group record is kept in the list view's tag, and its FldN_S_GroohKala becomes the title.
_lv.setTag((Object)(_mm));
_lbl_title.setText(BA.ObjectToCharSequence(_mm.FldN_S_GroohKala /*String*/ ));
// Replaces the list object the adapter reads; a later fetch response clears and refills this new
// list.
_listkala = _mycode._readobject(ba,"ListKalaTakhfifi");
_listkala.SortType("FldACode_C",anywheresoftware.b4a.keywords.Common.True);
_lv.notifyDataSetChanged();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Sub names are matched in upper case, and any name other than GETPANEL or SHOW returns
// SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((valvinix.matinstore.valvinix.mcode._adapterlistgroohkala) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
