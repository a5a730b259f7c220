package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One horizontal row on a store page: a group title, a "more" label and a recycler list of
 * products in that group loaded from the server.
 */
public class cls_kalagrouprow
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created once per instance; htSubs is shared by all instances and filled on first
        // use.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_kalagrouprow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode Class_Globals is called by reflection; otherwise it is raised as an event,
        // and either way the view fields exist before Initialize uses them.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_kalagrouprow.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so the called sub can read it as Sender.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "GETPANEL"))
            return _getpanel();
        if (BA.fastSubCompare(sub, "SHOW"))
            return _show((valvinix.matinstore.valvinix.mcode._adapterlistgroohkala) args[0]);
        // Any other name reports not found so the caller can fall back to its own lookup.
        return BA.SubDelegator.SubNotFound;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.collections.List _listkala = null;
public valvinix.matinstore.valvinix.mcode._adapterlistgroohkala _item1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_split = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmore = null;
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
 //BA.debugLineNum = 24;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 25;BA.debugLine="Private P As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 26;BA.debugLine="Private lv As Hitex_LayoutView";
_lv = new wir.hitex.recycler.Hitex_LayoutView();
 //BA.debugLineNum = 27;BA.debugLine="Private lbl_title As Label";
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 28;BA.debugLine="Private pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 29;BA.debugLine="Private pnl_hlv As Panel";
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 30;BA.debugLine="Private ListKala As List";
_listkala = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 31;BA.debugLine="Private Item1 As adapterListGroohKala";
_item1 = new valvinix.matinstore.valvinix.mcode._adapterlistgroohkala();
 //BA.debugLineNum = 32;BA.debugLine="Private lbl_split As Label";
_lbl_split = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 33;BA.debugLine="Private lblmore As Label";
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 34;BA.debugLine="End Sub";
return "";
}
public void  _getdata() throws Exception{
// Starts the coroutine at state 0; the call returns as soon as the request is posted and the wait
// begins.
ResumableSub_GetData rsub = new ResumableSub_GetData(this);
rsub.resume(ba, null);
}
public static class ResumableSub_GetData extends BA.ResumableSub {
public ResumableSub_GetData(valvinix.matinstore.valvinix.cls_kalagrouprow parent) {
this.parent = parent;
}
valvinix.matinstore.valvinix.cls_kalagrouprow parent;
anywheresoftware.b4a.objects.collections.Map _filter = null;
anywheresoftware.b4a.objects.collections.List _lst1 = null;
valvinix.matinstore.valvinix.httpjob _j = null;
String _str = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{
// Each resume runs states until one returns, so code between WaitFor and the next case runs only
// on the second call.
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
 //BA.debugLineNum = 64;BA.debugLine="Dim Filter As Map, Lst1 As List";
_filter = new anywheresoftware.b4a.objects.collections.Map();
_lst1 = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 65;BA.debugLine="Filter.Initialize";
_filter.Initialize();
 //BA.debugLineNum = 66;BA.debugLine="Lst1.Initialize";
_lst1.Initialize();
 //BA.debugLineNum = 67;BA.debugLine="Filter.Put(\"mainGroupId\",Item1.FldC_M_GroohKala)";
_filter.Put((Object)("mainGroupId"),(Object)(parent._item1.FldC_M_GroohKala));
 //BA.debugLineNum = 68;BA.debugLine="Filter.Put(\"subGroupId\",Item1.FldC_S_GroohKala)";
_filter.Put((Object)("subGroupId"),(Object)(parent._item1.FldC_S_GroohKala));
 //BA.debugLineNum = 69;BA.debugLine="Filter.Put(\"inStock\",whidebMande)";
_filter.Put((Object)("inStock"),(Object)(parent._mcode._whidebmande));
 //BA.debugLineNum = 70;BA.debugLine="Filter.Put(\"pageId\",1)";
_filter.Put((Object)("pageId"),(Object)(1));
 //BA.debugLineNum = 71;BA.debugLine="Filter.Put(\"sizeOfPage\",30)";
_filter.Put((Object)("sizeOfPage"),(Object)(30));
 //BA.debugLineNum = 73;BA.debugLine="Log(Filter)";
parent.__c.LogImpl("14980749",BA.ObjectToString(_filter),0);
 //BA.debugLineNum = 75;BA.debugLine="Dim j As HttpJob";
_j = new valvinix.matinstore.valvinix.httpjob();
 //BA.debugLineNum = 76;BA.debugLine="Dim str As String";
_str = "";
 //BA.debugLineNum = 77;BA.debugLine="j.Initialize(\"\", Me)";
_j._initialize /*String*/ (ba,"",parent);
 //BA.debugLineNum = 78;BA.debugLine="j.PostMultipart(\"https://\" & mcode.s.UrlMain & \"/";
_j._postmultipart /*String*/ ("https://"+parent._mcode._s.UrlMain+"/api/Store/GetArticleByGroupPaging",_filter,(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(parent.__c.Null))));
 //BA.debugLineNum = 81;BA.debugLine="j.GetRequest.SetHeader(\"apiKey\", mcode.s.ApiKey)";
_j._getrequest /*OkHttpClientWrapper.OkHttpRequest*/ ().SetHeader("apiKey",parent._mcode._s.ApiKey);
 //BA.debugLineNum = 82;BA.debugLine="lblmore.Text = \" بیشتر \"";
parent._lblmore.setText(BA.ObjectToCharSequence(" بیشتر "));
 //BA.debugLineNum = 83;BA.debugLine="Wait For (j) JobDone (j As HttpJob)";
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
// The coroutine parks in state 11 and returns; the HttpJob result arrives in result[0] when resume
// is called again after JobDone fires.
this.state = 11;
return;
case 11:
this.state = 1;
// The job delivered by the event replaces the local one, so Success and GetString are read from
// the object that actually completed.
_j = (valvinix.matinstore.valvinix.httpjob) result[0];
;
 //BA.debugLineNum = 84;BA.debugLine="ProgressDialogHide";
parent.__c.ProgressDialogHide();
 // Falls through to state 1, which branches on Success; a failed job goes straight to state 10 and
 // ends with no parse and no list change.
 if (true) break;
;
 //BA.debugLineNum = 85;BA.debugLine="If j.Success Then";

case 1:
// State 10 is the shared exit; the inner branches all converge there before state -1 ends the
// coroutine.
this.state = 10;
if (_j._success /*boolean*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
 //BA.debugLineNum = 86;BA.debugLine="str = j.GetString";
_str = _j._getstring /*String*/ ();
 //BA.debugLineNum = 87;BA.debugLine="Log(str)";
parent.__c.LogImpl("14980759",_str,0);
 if (true) break;

case 4:
this.state = 9;
// A reply shorter than five characters skips loadgetKala entirely, so ListKala and the list view
// keep whatever they held before; anything of five or more characters must parse as a JSON array.
if (_str.length()<5) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
;
 if (true) break;

case 8:
this.state = 9;
 //BA.debugLineNum = 89;BA.debugLine="loadgetKala(str)";
parent._loadgetkala(_str);
 if (true) break;

case 9:
this.state = 10;
;

case 10:
this.state = -1;
_j._release();
 //BA.debugLineNum = 92;BA.debugLine="End Sub";
if (true) break;

}
}
}
}
/**
 * Reports pnl_bk's height, which comes from the loaded layout.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 42;BA.debugLine="Sub GetHeight() As Int";
 //BA.debugLineNum = 43;BA.debugLine="Return pnl_bk.Height";
return _pnl_bk.getHeight();
}
/**
 * RemoveView detaches pnl_bk from its current parent so the caller can add it elsewhere; a view
 * can have only one parent.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 38;BA.debugLine="Sub GetPanel As Panel";
 //BA.debugLineNum = 39;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 40;BA.debugLine="Return pnl_bk";
return _pnl_bk;
}
/**
 * Must be called before the panel is used; it loads the layout, builds the list and starts the
 * first download.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.matinstore.valvinix.mcode._adapterlistgroohkala _item) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 45;BA.debugLine="Public Sub Initialize(Item As adapterListGroohKala";
 //BA.debugLineNum = 46;BA.debugLine="Item1 = Item";
_item1 = _item;
 //BA.debugLineNum = 47;BA.debugLine="ListKala.Initialize";
_listkala.Initialize();
 //BA.debugLineNum = 48;BA.debugLine="ListKala.Clear";
_listkala.Clear();
 //BA.debugLineNum = 49;BA.debugLine="P.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 50;BA.debugLine="P.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 51;BA.debugLine="P.LoadLayout(\"L_KalaGroupRow\")";
_p.LoadLayout("L_KalaGroupRow",ba);
 //BA.debugLineNum = 52;BA.debugLine="lv.Initializer(\"LV\").ListView.Horizontal.RTL.Buil";
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
 //BA.debugLineNum = 53;BA.debugLine="lbl_title.Text = Item.FldN_S_GroohKala";
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_S_GroohKala));
 //BA.debugLineNum = 54;BA.debugLine="pnl_bk.AddView(lv.AsView,0,pnl_hlv.Top,pnl_hlv.Wi";
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
 //BA.debugLineNum = 55;BA.debugLine="lv.Show";
_lv.Show();
 //BA.debugLineNum = 56;BA.debugLine="lbl_split.Color = s.TopPanelBackColor";
_lbl_split.setColor(_mcode._s.TopPanelBackColor);
 //BA.debugLineNum = 57;BA.debugLine="lbl_title.Text = Item1.FldN_S_GroohKala";
_lbl_title.setText(BA.ObjectToCharSequence(_item1.FldN_S_GroohKala));
 //BA.debugLineNum = 58;BA.debugLine="getdata";
_getdata();
 //BA.debugLineNum = 60;BA.debugLine="End Sub";
return "";
}
/**
 * Left empty; the response is handled by the Wait For in GetData.
 */
public void  _jobdone(valvinix.matinstore.valvinix.httpjob _j) throws Exception{
 //BA.debugLineNum = 94;BA.debugLine="Sub JobDone (j As HttpJob)";
 //BA.debugLineNum = 98;BA.debugLine="End Sub";
}
public String  _loadgetkala(String _json) throws Exception{
// Parses one page of products into ListKala and refreshes the horizontal list; the reply must be a
// JSON array of objects whose keys match the ones read below.
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _lst1 = null;
valvinix.matinstore.valvinix.mcode._adapterlistkala _row = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
java.util.Map _map1 = null;
int _i = 0;
 //BA.debugLineNum = 236;BA.debugLine="Sub loadgetKala(Json As String)";
 //BA.debugLineNum = 238;BA.debugLine="Dim Parser As JSONParser";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLineNum = 239;BA.debugLine="Parser.Initialize(json.Trim)";
_parser.Initialize(_json.trim());
 //BA.debugLineNum = 240;BA.debugLine="Dim lst1 As List";
_lst1 = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 241;BA.debugLine="lst1 = Parser.NextArray";
_lst1 = _parser.NextArray();
 //BA.debugLineNum = 245;BA.debugLine="ListKala.Clear";
_listkala.Clear();
 //BA.debugLineNum = 246;BA.debugLine="For i = 0 To lst1.Size-1";
{
final int step83 = 1;
final int limit83 = (int) (_lst1.getSize()-1);
// Loop from 0 to Size-1 with step 1; an empty array gives a limit of -1 and the body never runs,
// leaving ListKala empty.
for (_i = (int) (0); (step83 > 0 && _i <= limit83) || (step83 < 0 && _i >= limit83); _i = ((int)(0 + _i + step83)) ) {
 //BA.debugLineNum = 250;BA.debugLine="Dim Row As adapterListKala";
_row = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
 //BA.debugLineNum = 251;BA.debugLine="Dim M As Map";
_m = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 252;BA.debugLine="Dim Map1 As Map : Map1 = lst1.Get(i)";
_map1 = (java.util.Map)(_lst1.Get(_i));
 //BA.debugLineNum = 253;BA.debugLine="M = Map1";
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_m, (_map1));
 //BA.debugLineNum = 254;BA.debugLine="Row.FldC_Kala = M.Get(\"fldC_Kala\")";
_row.FldC_Kala /*String*/  = BA.ObjectToString(_m.Get((Object)("fldC_Kala")));
 //BA.debugLineNum = 255;BA.debugLine="Row.FldN_Kala = M.Get(\"fldN_Kala\")";
_row.FldN_Kala /*String*/  = BA.ObjectToString(_m.Get((Object)("fldN_Kala")));
 //BA.debugLineNum = 256;BA.debugLine="Row.FldACode_C = M.Get(\"fldACode_C\")";
_row.FldACode_C /*String*/  = BA.ObjectToString(_m.Get((Object)("fldACode_C")));
 //BA.debugLineNum = 257;BA.debugLine="Row.FldN_Vahed_Kol= M.Get(\"fldN_Vahed_Kol\")";
_row.FldN_Vahed_Kol /*String*/  = BA.ObjectToString(_m.Get((Object)("fldN_Vahed_Kol")));
 //BA.debugLineNum = 258;BA.debugLine="Row.FldN_Vahed = M.Get(\"fldN_Vahed\")";
_row.FldN_Vahed /*String*/  = BA.ObjectToString(_m.Get((Object)("fldN_Vahed")));
 //BA.debugLineNum = 259;BA.debugLine="Row.FldMande = is_int(M.Get(\"fldMande\"))";
_row.FldMande /*int*/  = valvinix.matinstore.valvinix.mycode._is_int(ba,BA.ObjectToString(_m.Get((Object)("fldMande"))));
 //BA.debugLineNum = 260;BA.debugLine="Row.FldTedadKarton = is_int(M.Get(\"fldTedadKarton";
_row.FldTedadKarton /*int*/  = valvinix.matinstore.valvinix.mycode._is_int(ba,BA.ObjectToString(_m.Get((Object)("fldTedadKarton"))));
 //BA.debugLineNum = 262;BA.debugLine="Select feetip";
switch (BA.switchObjectToInt(valvinix.matinstore.valvinix.mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
// Fee type 0 keeps both the list fee and the discounted fee from the server.
case 0:
 //BA.debugLineNum = 264;BA.debugLine="Row.FldFee = M.Get(\"fldFee\")";
_row.FldFee /*String*/  = BA.ObjectToString(_m.Get((Object)("fldFee")));
 //BA.debugLineNum = 265;BA.debugLine="Row.FldFeeBadAzTakhfif = M.Get(\"fldFeeBadAzTakh";
_row.FldFeeBadAzTakhfif /*String*/  = BA.ObjectToString(_m.Get((Object)("fldFeeBadAzTakhfif")));
 break;
// Fee types 1 to 10 fill only FldFee and set the discounted fee to "0"; type 2 takes its fee from
// fldFeeBadAzTakhfif, and types 3 to 10 from fldTipFee3 to fldTipFee10.
case 1:
 //BA.debugLineNum = 267;BA.debugLine="Row.FldFee = M.Get(\"fldFee\")";
_row.FldFee /*String*/  = BA.ObjectToString(_m.Get((Object)("fldFee")));
 //BA.debugLineNum = 268;BA.debugLine="Row.FldFeeBadAzTakhfif = 0";
_row.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 2:
 //BA.debugLineNum = 270;BA.debugLine="Row.FldFee = M.Get(\"fldFeeBadAzTakhfif\")";
_row.FldFee /*String*/  = BA.ObjectToString(_m.Get((Object)("fldFeeBadAzTakhfif")));
 //BA.debugLineNum = 271;BA.debugLine="Row.FldFeeBadAzTakhfif = 0";
_row.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 3:
 //BA.debugLineNum = 273;BA.debugLine="Row.FldFee = M.Get(\"fldTipFee3\")";
_row.FldFee /*String*/  = BA.ObjectToString(_m.Get((Object)("fldTipFee3")));
 //BA.debugLineNum = 274;BA.debugLine="Row.FldFeeBadAzTakhfif = 0";
_row.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 4:
 //BA.debugLineNum = 276;BA.debugLine="Row.FldFee = M.Get(\"fldTipFee4\")";
_row.FldFee /*String*/  = BA.ObjectToString(_m.Get((Object)("fldTipFee4")));
 //BA.debugLineNum = 277;BA.debugLine="Row.FldFeeBadAzTakhfif = 0";
_row.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 5:
 //BA.debugLineNum = 279;BA.debugLine="Row.FldFee = M.Get(\"fldTipFee5\")";
_row.FldFee /*String*/  = BA.ObjectToString(_m.Get((Object)("fldTipFee5")));
 //BA.debugLineNum = 280;BA.debugLine="Row.FldFeeBadAzTakhfif = 0";
_row.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 6:
 //BA.debugLineNum = 282;BA.debugLine="Row.FldFee = M.Get(\"fldTipFee6\")";
_row.FldFee /*String*/  = BA.ObjectToString(_m.Get((Object)("fldTipFee6")));
 //BA.debugLineNum = 283;BA.debugLine="Row.FldFeeBadAzTakhfif = 0";
_row.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 7:
 //BA.debugLineNum = 285;BA.debugLine="Row.FldFee = M.Get(\"fldTipFee7\")";
_row.FldFee /*String*/  = BA.ObjectToString(_m.Get((Object)("fldTipFee7")));
 //BA.debugLineNum = 286;BA.debugLine="Row.FldFeeBadAzTakhfif = 0";
_row.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 8:
 //BA.debugLineNum = 288;BA.debugLine="Row.FldFee = M.Get(\"fldTipFee8\")";
_row.FldFee /*String*/  = BA.ObjectToString(_m.Get((Object)("fldTipFee8")));
 //BA.debugLineNum = 289;BA.debugLine="Row.FldFeeBadAzTakhfif = 0";
_row.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 9:
 //BA.debugLineNum = 291;BA.debugLine="Row.FldFee = M.Get(\"fldTipFee9\")";
_row.FldFee /*String*/  = BA.ObjectToString(_m.Get((Object)("fldTipFee9")));
 //BA.debugLineNum = 292;BA.debugLine="Row.FldFeeBadAzTakhfif = 0";
_row.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
case 10:
 //BA.debugLineNum = 294;BA.debugLine="Row.FldFee = M.Get(\"fldTipFee10\")";
_row.FldFee /*String*/  = BA.ObjectToString(_m.Get((Object)("fldTipFee10")));
 //BA.debugLineNum = 295;BA.debugLine="Row.FldFeeBadAzTakhfif = 0";
_row.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break;
}
;
 //BA.debugLineNum = 298;BA.debugLine="Row.FldTozihat = is_null(M.Get( \"fldTozihat\"))";
_row.FldTozihat /*String*/  = valvinix.matinstore.valvinix.mycode._is_null(ba,BA.ObjectToString(_m.Get((Object)("fldTozihat"))));
 //BA.debugLineNum = 299;BA.debugLine="Row.FldLink = is_null(M.Get(\"fldLink\"))";
_row.FldLink /*String*/  = valvinix.matinstore.valvinix.mycode._is_null(ba,BA.ObjectToString(_m.Get((Object)("fldLink"))));
 //BA.debugLineNum = 300;BA.debugLine="Dim Commas() As String = Regex.Split(\",\",M.Get(\"f";
final String[] _commas = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_m.Get((Object)("fldLink"))));
 //BA.debugLineNum = 301;BA.debugLine="Row.FldLink1 = Commas(0)";
_row.FldLink1 /*String*/  = _commas[(int) (0)];
 //BA.debugLineNum = 302;BA.debugLine="Row.FldMin = M.Get(\"fldMin\")";
_row.FldMin /*String*/  = BA.ObjectToString(_m.Get((Object)("fldMin")));
 //BA.debugLineNum = 303;BA.debugLine="Row.FldMax = M.Get(\"fldMax\")";
_row.FldMax /*String*/  = BA.ObjectToString(_m.Get((Object)("fldMax")));
 //BA.debugLineNum = 304;BA.debugLine="Row.Esh_C_Kala = M.Get(\"fldEsh_C_Kala\")";
_row.Esh_C_Kala /*String*/  = BA.ObjectToString(_m.Get((Object)("fldEsh_C_Kala")));
 //BA.debugLineNum = 305;BA.debugLine="Row.Esh_N_Kala = M.Get(\"fldEsh_N_Kala\")";
_row.Esh_N_Kala /*String*/  = BA.ObjectToString(_m.Get((Object)("fldEsh_N_Kala")));
_row.Eshan /*String*/  = BA.ObjectToString(_m.Get((Object)("eshan")));
 //BA.debugLineNum = 306;BA.debugLine="Row.FldFeeCall = M.Get(\"fldFeeCall\")";
_row.FldFeeCall /*String*/  = BA.ObjectToString(_m.Get((Object)("fldFeeCall")));
 //BA.debugLineNum = 308;BA.debugLine="If forooshbishazMojoodi = 0 Then 'فروش بیشتر از م";
if ((valvinix.matinstore.valvinix.mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
 //BA.debugLineNum = 310;BA.debugLine="If whidebMande Then ' فقط کالاهای دارای موجودی نم";
if (valvinix.matinstore.valvinix.mcode._whidebmande) { 
 //BA.debugLineNum = 311;BA.debugLine="If Row.FldMande > 0 Then ListKala.Add(Row)";
if (_row.FldMande /*int*/ >0) { 
// Items with zero or negative stock are dropped only when selling beyond stock is off and hiding
// empty stock is on; in every other combination each row is added.
_listkala.Add((Object)(_row));};
 }else {
 //BA.debugLineNum = 314;BA.debugLine="ListKala.Add(Row)";
_listkala.Add((Object)(_row));
 };
 }else {
 //BA.debugLineNum = 318;BA.debugLine="ListKala.Add(Row)";
_listkala.Add((Object)(_row));
 };
 }
};
 //BA.debugLineNum = 322;BA.debugLine="lv.notifyDataSetChanged";
_lv.notifyDataSetChanged();
 //BA.debugLineNum = 328;BA.debugLine="End Sub";
return "";
}
/**
 * Passes the current group through the activity's global before starting it, so the activity reads
 * the group on start.
 */
public String  _lblmore_click() throws Exception{
 //BA.debugLineNum = 100;BA.debugLine="Sub lblmore_Click";
 //BA.debugLineNum = 101;BA.debugLine="act_listkaladefault.group  = item1";
_act_listkaladefault._group /*valvinix.matinstore.valvinix.mcode._adapterlistgroohkala*/  = _item1;
 //BA.debugLineNum = 102;BA.debugLine="StartActivity(act_listkaladefault)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkaladefault.getObject()));
 //BA.debugLineNum = 104;BA.debugLine="End Sub";
return "";
}
/**
 * The title behaves the same as the "more" label.
 */
public String  _lbl_title_click() throws Exception{
 //BA.debugLineNum = 106;BA.debugLine="Sub lbl_title_Click";
 //BA.debugLineNum = 107;BA.debugLine="lblmore_Click";
_lblmore_click();
 //BA.debugLineNum = 108;BA.debugLine="End Sub";
return "";
}
/**
 * The list view asks for this count; it is 0 until the first successful download.
 */
public int  _lv_getitemcount() throws Exception{
 //BA.debugLineNum = 110;BA.debugLine="Sub LV_GetItemCount() As Int";
 //BA.debugLineNum = 111;BA.debugLine="Return ListKala.Size";
return _listkala.getSize();
}
/**
 * Called for each visible position; p.Tag must hold the cls_reckalagroupitem set in
 * OnCreateViewHolder, and Index must be below ListKala.Size.
 */
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _index) throws Exception{
valvinix.matinstore.valvinix.mcode._adapterlistkala _row = null;
valvinix.matinstore.valvinix.cls_reckalagroupitem _rec = null;
 //BA.debugLineNum = 114;BA.debugLine="Sub LV_OnBindViewHolder(p As Panel, Index As Int)";
 //BA.debugLineNum = 115;BA.debugLine="Dim Row As adapterListKala = ListKala.Get(Index)";
_row = (valvinix.matinstore.valvinix.mcode._adapterlistkala)(_listkala.Get(_index));
 //BA.debugLineNum = 116;BA.debugLine="Dim rec As cls_reckalagroupitem = p.Tag";
_rec = (valvinix.matinstore.valvinix.cls_reckalagroupitem)(_p.getTag());
 //BA.debugLineNum = 117;BA.debugLine="rec._show_data(Row)";
_rec._show_data /*String*/ (_row);
 //BA.debugLineNum = 118;BA.debugLine="p.Width = rec._getWidth";
_p.setWidth(_rec._getwidth /*int*/ ());
 //BA.debugLineNum = 119;BA.debugLine="p.Height = rec._getHeight";
_p.setHeight(_rec._getheight /*int*/ ());
 //BA.debugLineNum = 120;BA.debugLine="End Sub";
return "";
}
/**
 * Builds one reusable card; storing it in p.Tag is what lets OnBindViewHolder find it again
 * without creating a new one.
 */
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _index) throws Exception{
valvinix.matinstore.valvinix.cls_reckalagroupitem _rec = null;
 //BA.debugLineNum = 122;BA.debugLine="Sub LV_OnCreateViewHolder(p As Panel, Index As Int";
 //BA.debugLineNum = 123;BA.debugLine="Dim rec As cls_reckalagroupitem :rec.Initialize";
_rec = new valvinix.matinstore.valvinix.cls_reckalagroupitem();
_rec._initialize /*String*/ (ba);
 //BA.debugLineNum = 124;BA.debugLine="p.AddView(rec._getPanel,0,0,rec._getWidth,rec._ge";
_p.AddView((android.view.View)(_rec._getpanel /*anywheresoftware.b4a.objects.PanelWrapper*/ ().getObject()),(int) (0),(int) (0),_rec._getwidth /*int*/ (),_rec._getheight /*int*/ ());
 //BA.debugLineNum = 125;BA.debugLine="p.Tag = rec";
_p.setTag((Object)(_rec));
 //BA.debugLineNum = 126;BA.debugLine="End Sub";
return "";
}
public String  _panel1_click() throws Exception{
 //BA.debugLineNum = 128;BA.debugLine="Private Sub Panel1_Click";
 //BA.debugLineNum = 130;BA.debugLine="End Sub";
return "";
}
/**
 * Reachable through callSub as "SHOW"; it changes the title and the stored group but does not
 * reload the products.
 */
public String  _show(valvinix.matinstore.valvinix.mcode._adapterlistgroohkala _item) throws Exception{
 //BA.debugLineNum = 132;BA.debugLine="Public Sub Show(item As adapterListGroohKala)";
 //BA.debugLineNum = 133;BA.debugLine="lbl_title.Text = item.FldN_S_GroohKala";
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_S_GroohKala));
 //BA.debugLineNum = 134;BA.debugLine="Item1 = item";
_item1 = _item;
 //BA.debugLineNum = 135;BA.debugLine="End Sub";
return "";
}
}
