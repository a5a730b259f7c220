/*
 * Renders one order record as a tappable row. Initialize loads the L_RecTakhifat layout into a
 * full-screen host panel, and Show_data copies the record's fields into the labels. GetWidth,
 * GetHeight and GetPanel give a list the row's size and the detached pnl_bk; nothing in this class
 * resizes pnl_bk, so that size comes from the layout alone. A tap on pnl_bk hands the stored
 * record's FldShomareFaktor to act_RizFactorShow through a static field and starts that activity.
 * Initialize has to come first, because it creates the BA and the wrappers the other methods use.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_rectakhfifat extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; the first instance fills it by reflection, and
     * later ones reuse the cached map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance; a repeated Initialize skips this block but still
        // reruns the globals step below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_rectakhfifat");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
      
        }
        // Both branches end in _class_globals, either through a reflective call in shell mode or
        // through the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_rectakhfifat.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Record last passed to Show_data and read by the click handler; before any Show_data call it is
 * the empty record created in _class_globals.
 */
public valvinix.matinstore.valvinix.mcode._adapterlistsefaresh _sefaresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_c_factor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_totalfaktor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_thakhfif = null;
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
 * Replaces every view wrapper with a new, uninitialized one, so it must run before LoadLayout
 * gives them views; innerInitialize calls it on every Initialize.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 4;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 5;BA.debugLine="Private P As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Public Sefaresh As Adapterlistsefaresh";
_sefaresh = new valvinix.matinstore.valvinix.mcode._adapterlistsefaresh();
 //BA.debugLineNum = 7;BA.debugLine="Private pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private lbl_C_Factor As Label";
_lbl_c_factor = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 9;BA.debugLine="Private lbl_Tedad As Label";
_lbl_tedad = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private lbl_Date As Label";
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private lbl_TotalFaktor As Label";
_lbl_totalfaktor = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private lbl_Thakhfif As Label";
_lbl_thakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 13;BA.debugLine="End Sub";
return "";
}
/**
 * Row height with a 10dip gap below; at density 3 a 90px panel gives 120.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 34;BA.debugLine="Public Sub GetHeight As Int";
 //BA.debugLineNum = 35;BA.debugLine="Return pnl_bk.Height+10dip";
if (true) return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLineNum = 36;BA.debugLine="End Sub";
return 0;
}
/**
 * Removes pnl_bk from P so the caller can add it to another parent; each call returns the same
 * panel object.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 37;BA.debugLine="Public Sub GetPanel As Panel";
 //BA.debugLineNum = 38;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 39;BA.debugLine="Return pnl_bk";
if (true) return _pnl_bk;
 //BA.debugLineNum = 40;BA.debugLine="End Sub";
return null;
}
/**
 * Row width with only a 5dip gap: at density 2 a 300px panel gives 310.
 */
public int  _getwidth() throws Exception{
 //BA.debugLineNum = 30;BA.debugLine="Public Sub GetWidth As Int";
 //BA.debugLineNum = 31;BA.debugLine="Return pnl_bk.Width+5dip";
if (true) return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 //BA.debugLineNum = 32;BA.debugLine="End Sub";
return 0;
}
/**
 * P is sized to the full screen before LoadLayout, so the layout is built against those
 * dimensions; the loaded views are what pnl_bk and the labels refer to afterwards.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 15;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 16;BA.debugLine="P.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 17;BA.debugLine="P.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 18;BA.debugLine="P.LoadLayout(\"L_RecTakhifat\")";
_p.LoadLayout("L_RecTakhifat",ba);
 //BA.debugLineNum = 19;BA.debugLine="End Sub";
return "";
}
/**
 * Tap handler for pnl_bk: the static field is written before StartActivity, so act_RizFactorShow
 * finds the number when it starts.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLineNum = 22;BA.debugLine="Private Sub pnl_bk_Click";
 //BA.debugLineNum = 23;BA.debugLine="act_RizFactorShow.shomareFaktor = Me.Sefaresh.Fld";
valvinix.matinstore.valvinix.act_rizfactorshow._shomarefaktor = _sefaresh.FldShomareFaktor;
 //BA.debugLineNum = 25;BA.debugLine="StartActivity(act_RizFactorShow)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.matinstore.valvinix.act_rizfactorshow.getObject()));
 //BA.debugLineNum = 26;BA.debugLine="End Sub";
return "";
}
/**
 * Copies one record into the labels inside a single try, so any failure is logged instead of
 * thrown to the caller. The takhfif value is parsed as a double and formatted with no decimals and
 * with digit grouping, then a space and the vahedpool unit are appended: "1234567.8" shows as
 * 1,234,568 followed by the unit. An empty or non-numeric takhfif makes parseDouble throw, which
 * lands in the catch.
 */
public String  _show_data(valvinix.matinstore.valvinix.mcode._adapterlistsefaresh _item) throws Exception{
 //BA.debugLineNum = 43;BA.debugLine="Public Sub Show_data(item As Adapterlistsefaresh)";
 //BA.debugLineNum = 44;BA.debugLine="Try";
try { //BA.debugLineNum = 45;BA.debugLine="Sefaresh = item";
// Assigned before any label is touched, so the click handler uses this record even when a later
// line in the block throws.
_sefaresh = _item;
 //BA.debugLineNum = 46;BA.debugLine="lbl_C_Factor.Text = item.FldShomareFaktor";
_lbl_c_factor.setText(BA.ObjectToCharSequence(_item.FldShomareFaktor));
 //BA.debugLineNum = 47;BA.debugLine="lbl_Date.Text = item.FldDate";
_lbl_date.setText(BA.ObjectToCharSequence(_item.FldDate));
 //BA.debugLineNum = 48;BA.debugLine="lbl_Tedad.Text = item.FldTedadKalaDarFaktor";
_lbl_tedad.setText(BA.ObjectToCharSequence(_item.FldTedadKalaDarFaktor));
 //BA.debugLineNum = 49;BA.debugLine="lbl_TotalFaktor.Text = item.FldFeeFaktor";
_lbl_totalfaktor.setText(BA.ObjectToCharSequence(_item.FldFeeFaktor));
 //BA.debugLineNum = 51;BA.debugLine="lbl_Thakhfif.Text =NumberFormat2(item.takhfif ,0,";
_lbl_thakhfif.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.takhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+mcode._vahedpool));
 } 
       catch (Exception e15) {
			// The exception is stored as LastException before the log line, which reads it back
			// from there. Labels set before the failure show the new record, and the rest keep
			// their earlier text.
			ba.setLastException(e15); //BA.debugLineNum = 53;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("137814281",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 58;BA.debugLine="End Sub";
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is reachable by name; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
