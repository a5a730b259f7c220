/*
 * Builds a self-sizing description block for one product record. _initialize loads a layout into a
 * full-screen holder panel and fills the label from the record's FldTozihat text. It then measures
 * that text's height, moves the button below the label and resizes the background panel to enclose
 * both. Callers read _getheight and _getwidth for spacing, then take the panel with _getpanel,
 * which detaches it from the holder. _initialize must run first because it sets ba and the record
 * that the other methods read.
 */
package valvinix.matinstore.valvinix;

import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_showkala3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so the sub-name table is loaded by the first instance and shared by every later one.
	 */
	private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call, so calling initialize again reuses the same BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_showkala3");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which gives each view field a fresh wrapper before
        // _initialize sets them up.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_showkala3.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _p = null;
	/**
	 * Holds the record being shown; it is replaced by the record passed to _initialize.
	 */
	public valvinix.matinstore.valvinix.mcode._adapterlistkala _kala = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_tozihat = null;
	public anywheresoftware.b4a.objects.B4XViewWrapper _btn_showfulltext = null;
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
_kala = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_tozihat = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn_showfulltext = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Adds a 10 dip gap below the panel. At a scale of 2, a 300 px panel gives 300+20=320. Any
 * exception is stored through setLastException and the method returns 0, the same as an empty
 * description.
 */
public int  _getheight() throws Exception{
try {
// no description means nothing to show
if ((_kala.FldTozihat).equals("")) { 
return (int) (0);};
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
return (int) (0);
 }
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// detach the panel so the caller can add it to its own parent
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds a 5 dip margin. Unlike _getheight, this does not check for an empty description.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.matinstore.valvinix.mcode._adapterlistkala _k) throws Exception{
innerInitialize(_ba);
// The holder spans 100% of the screen width and height, and it is the parent into which the
// L_showKala3 layout is loaded.
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_showKala3",ba);
// The button text takes the colour held in mcode._s.TopPanelBackColor.
_btn_showfulltext.setTextColor(valvinix.matinstore.valvinix.mcode._s.TopPanelBackColor);
// The record is stored before the try block, so _getheight still sees it if measuring fails.
_kala = _k;
try {
_lbl_tozihat.setText(BA.ObjectToCharSequence(_k.FldTozihat));
// grow the label to fit its whole text, then place the button below it and size the panel around both
_lbl_tozihat.setHeight(new StringUtils().MeasureMultilineTextHeight((TextView)(_lbl_tozihat.getObject()),BA.ObjectToCharSequence(_lbl_tozihat.getText())));
_btn_showfulltext.setTop((int) (_lbl_tozihat.getTop()+_lbl_tozihat.getHeight()));
// Worked example: a label top of 10, a measured height of 120 and a button height of 40 put the
// button top at 130 and make the panel 170 tall.
_pnl_bk.setHeight((int) (_btn_showfulltext.getHeight()+_lbl_tozihat.getTop()+_lbl_tozihat.getHeight()));
 } 
       catch (Exception e15) {
			// On failure the panel keeps whatever sizes the layout gave it. The record's FldN_Kala
			// and the exception text are logged.
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("139780365",_k.FldN_Kala,0);
anywheresoftware.b4a.keywords.Common.LogImpl("139780366",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _btn_showfulltext_click() throws Exception{
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
/**
 * Only GETPANEL is routed to a method; any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
