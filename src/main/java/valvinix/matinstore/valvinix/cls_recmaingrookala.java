/*
 * Builds one tile of a product-group list. _initialize loads the "L_RecDasteBandi" layout into a
 * holder panel of the caller's width. show_data fills the title and picture from a group item and
 * keeps that item in _group. A click on the background panel opens act_dastebandi for the kept
 * group. A host list takes the tile through _getpanel, which detaches the background panel from
 * its layout parent, and sizes its slot with _getheight and _getwidth, which add margins of 10 and
 * 5 dip. _initialize must run before show_data, the getters or a click, because it creates ba and
 * loads the views they use.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_recmaingrookala extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it by reflection over this
     * class, and later instances pass the filled map to their BA instead of loading it again.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates ba only on the first call for an instance, then always runs class_globals, so a
     * repeated call replaces the field objects, including any group already shown; in shell mode
     * class_globals is invoked by reflection, otherwise it is raised as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_recmaingrookala");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_recmaingrookala.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.matinstore.valvinix.mcode._adapterlistgroohkala _group = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
/**
 * References to the app's other modules are declared null here, and nothing in this class assigns
 * them.
 */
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
_group = new valvinix.matinstore.valvinix.mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public int  _getheight() throws Exception{
// DipToCurrent scales 10 dip by the screen density, so a 200-pixel panel on a density-2 screen
// gives 200 + 20 = 220.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// A view can have only one parent, so the panel is removed from the layout panel before the caller
// adds it to its own container; after this call, _p no longer holds it.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _ww) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// _ww is used as a pixel width, and the height is the full screen height.
_p.SetLayout((int) (0),(int) (0),_ww,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecDasteBandi",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The group code reaches act_dastebandi through its static field, so it must be set before
// StartActivity; before any show_data call, _group is the empty object created in class_globals.
valvinix.matinstore.valvinix.act_dastebandi._c_grooh = _group.FldC_M_GroohKala;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.matinstore.valvinix.act_dastebandi.getObject()));
return "";
}
public String  _show_data(valvinix.matinstore.valvinix.mcode._adapterlistgroohkala _groupitem) throws Exception{
try { 
_group = _groupitem;
_lbl_title.setText(BA.ObjectToCharSequence(_groupitem.FldN_S_GroohKala));
// Links shorter than 5 characters after trimming, such as an empty string, get the bundled
// placeholder image instead of a download.
if (_groupitem.FldLink.trim().length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
// FldLink holds comma-separated image links; only the first one is shown
String[] _s = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_groupitem.FldLink);
// Guards the _s[0] read, so an empty split result leaves the image unchanged.
if (_s.length>0) { 
mycode._downloadimage(ba,_s[(int) (0)],_img_kala);
// The image is enabled only once a download has been started; the catch block disables it.
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }};
 } 
       catch (Exception e17) {
			// Any exception is logged with the group name and then with the exception text, and
			// the image is disabled; show_data itself still returns normally.
			ba.setLastException(e17);Common.LogImpl("133095694",_group.FldN_S_GroohKala,0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("133095696",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
//If not implemented will return Delegator.SubNotFound
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the caller as the current sender before dispatching; only "GETPANEL" is dispatched by
// name here, and any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
