/*
 * Shows product groups as a horizontal, right-to-left recycler list inside a panel that a host
 * screen takes through _getpanel. _initialize loads the layout, builds the list view at the top
 * and size of _pnl_hlv inside _pnl_bk, and chooses mcode's main-group or sub-group list by the
 * wShowMainGroup setting. It keeps only entries whose FldShow is "true", then calls Show. The list
 * then calls back the LV_ handlers: the item count comes from _listmaingroup, each new holder gets
 * its own cls_recshowmaingroupitem stored in its tag, and binding passes the item at that position
 * to it.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class cls_showmaingroupitems extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub-name table shared by every instance of this class, filled by the first instance.
     */
    private static HashMap<String, java.lang.reflect.Method> htSubs;
	
	/**
	 * Builds the BA once and loads htSubs only on first construction, then runs class_globals so
	 * the wrapper fields are fresh objects.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_showmaingroupitems");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_showmaingroupitems.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.collections.List _listmaingroup = null;
public wir.hitex.recycler.Hitex_Utils _utils = null;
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
   * Handles GETPANEL and SHOW by name; SHOW only returns "", and any other name gives SubNotFound.
   */
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_listmaingroup = new anywheresoftware.b4a.objects.collections.List();
_utils = new wir.hitex.recycler.Hitex_Utils();
return "";
}
/**
 * Returns the panel height in pixels with no added margin.
 */
public int  _getheight() throws Exception{
if (true) return _pnl_bk.getHeight();
return 0;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
if (true) return _pnl_bk;
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_listmaingroup.Initialize();
_listmaingroup.Clear();
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_ShowMainGroupItems",ba);
// The "LV" event prefix links the list's callbacks to the lv_ methods, and Horizontal with RTL
// makes items scroll sideways starting from the right.
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
// The x position is 0 rather than _pnl_hlv's left, so only the top, width and height of _pnl_hlv
// shape the list.
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
 // the wShowMainGroup setting picks main groups or sub groups; only items marked FldShow are listed
if ((mcode._wshowmaingroup).equals("true") || (mcode._wshowmaingroup).equals("True")) { 
// The new list is replaced at once by mcode's list and then by the filter result, so
// _listmaingroup ends as the filtered list.
_listmaingroup = new anywheresoftware.b4a.objects.collections.List();
_listmaingroup = mcode._listmaingoroohkala;
_listmaingroup = _utils.FilterSearchList("FldShow",_listmaingroup).Matches("true");
// Show runs after the filtered list is assigned, so the item count callback sees the filtered
// size.
_lv.Show();
 }else {
_listmaingroup = new anywheresoftware.b4a.objects.collections.List();
_listmaingroup = mcode._listsgoroohkala;
_listmaingroup = _utils.FilterSearchList("FldShow",_listmaingroup).Matches("true");
_lv.Show();
 };
return "";
}
/**
 * Returns 0 when the filter found no visible groups, which leaves the list empty.
 */
public int  _lv_getitemcount() throws Exception{
if (true) return _listmaingroup.getSize();
return 0;
}
/**
 * Reuses the cls_recshowmaingroupitem stored in the holder's tag, and sizes the holder after
 * show_data so its size matches the bound item.
 */
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
valvinix.matinstore.valvinix.mcode._adapterlistgroohkala _item = null;
valvinix.matinstore.valvinix.cls_recshowmaingroupitem _rf = null;
// The position indexes _listmaingroup, which must not change between the count and bind callbacks.
_item = (valvinix.matinstore.valvinix.mcode._adapterlistgroohkala)(_listmaingroup.Get(_position));
_rf = (valvinix.matinstore.valvinix.cls_recshowmaingroupitem)(_holder.getTag());
_rf._show_data(_item);
_holder.setWidth(_rf._getwidth());
_holder.setHeight(_rf._getheight());
return "";
}
/**
 * Each holder gets its own item object, whose panel is added at 0,0 with that object's own width
 * and height.
 */
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
valvinix.matinstore.valvinix.cls_recshowmaingroupitem _rf = null;
_rf = new valvinix.matinstore.valvinix.cls_recshowmaingroupitem();
_rf._initialize(ba);
_holder.AddView((android.view.View)(_rf._getpanel().getObject()),(int) (0),(int) (0),_rf._getwidth(),_rf._getheight());
 // keep the item view on the holder for binding
_holder.setTag((Object)(_rf));
return "";
}
public String  _show() throws Exception{
return "";
}
}
