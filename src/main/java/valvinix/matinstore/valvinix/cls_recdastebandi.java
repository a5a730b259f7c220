/*
 * Renders one category card: _initialize loads L_RecDasteBandi into a panel of the width the
 * caller gives. _show_data fills the title and the first image link. A click opens
 * act_listkaladefault for the stored group. _getwidth and _getheight add spacing to the panel size
 * so the card's list can lay cards out with gaps.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_recdastebandi extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public PanelWrapper _p = null;
/**
 * The group from the last _show_data call, read when the card is clicked.
 */
public mcode._adapterlistgroohkala _group = null;
public PanelWrapper _pnl_bk = null;
public LabelWrapper _lbl_title = null;
public ImageViewWrapper _img_kala = null;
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

private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_recdastebandi");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", cls_recdastebandi.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _class_globals() throws Exception{
_p = new PanelWrapper();
_group = new mcode._adapterlistgroohkala();
_pnl_bk = new PanelWrapper();
_lbl_title = new LabelWrapper();
_img_kala = new ImageViewWrapper();
return "";
}
public int  _getheight() throws Exception{
// Adds a 10 dip vertical gap; at scale 1, a 100 px panel reports 110.
return _pnl_bk.getHeight()+Common.DipToCurrent(10);
}
public PanelWrapper  _getpanel() throws Exception{
// Detaches the card from _p so a list holder can add it.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds a 5 dip horizontal gap to the panel width.
return _pnl_bk.getWidth()+Common.DipToCurrent(5);
}
public String  _initialize(BA _ba,int _width) throws Exception{
innerInitialize(_ba);
_p.Initialize(this.ba,"");
// The width comes from the caller and the height is the full screen, both set before LoadLayout.
_p.SetLayout(0,0,_width,Common.PerYToCurrent(100.0F,this.ba));
_p.LoadLayout("L_RecDasteBandi",this.ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The static field is set before StartActivity so the activity can read it; it is shared, so the
// last click wins.
act_listkaladefault._group = _group;
Common.StartActivity(ba,act_listkaladefault.getObject());
return "";
}
public String  _show_data(mcode._adapterlistgroohkala _xgroup) throws Exception{
String[] _l = null;
try {
// Stored before the image work, so a click still has the group even if the download throws.
_group = _xgroup;
_lbl_title.setText(BA.ObjectToCharSequence(_xgroup.FldN_S_GroohKala));
// Only the first image link is shown
_l = Regex.Split(",",_xgroup.FldLink);
// Split returns at least one element unless FldLink holds only commas, so _l[0] can be an empty
// link when FldLink is empty.
if (_l.length>0) { 
mycode._downloadimage(ba,_l[0],_img_kala);
_img_kala.setEnabled(true);
 }
 } 
       catch (Exception e) {
			// Logs the group name and the exception and disables the image; the title already set
			// stays.
			ba.setLastException(e);
Common.LogImpl("130539790",_group.FldN_S_GroohKala,0);
_img_kala.setEnabled(false);
Common.LogImpl("130539792",BA.ObjectToString(Common.LastException(ba)),0);
 }
return "";
}
@Override
public Object callSub(String methodName, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is dispatched here; any other name returns SubNotFound.
if (BA.fastSubCompare(methodName, "GETPANEL")) {
return _getpanel();
}
return BA.SubDelegator.SubNotFound;
}
}
