/*
 * Builds one tappable chip for a group item. Initialize loads a layout into a full-screen host
 * panel P and colours the title; Show_data stores the item, sets the title and sizes both the
 * title label and pnl_bk to the measured text. GetWidth, GetHeight and getPanel then hand the
 * sized pnl_bk to whatever list places it. Initialize must run first, because it creates the BA
 * and the view wrappers that every other method uses. A tap on pnl_bk reads the stored Group and
 * opens one of two activities, passing data through their static fields.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recshowmaingroupitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; the first instance fills it by
     * reflection, and later instances pass the cached map to their own BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so a second Initialize call reuses it but
        // still reruns the globals step below, which replaces every view wrapper with a new, empty
        // one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_recshowmaingroupitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
      
        }
        // Either branch ends in _class_globals: in shell mode it is called through reflection,
        // otherwise the BA raises it as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_recshowmaingroupitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Host panel sized to the whole screen; it carries the loaded layout and backs the measuring
 * canvas, while pnl_bk is the view handed out to callers.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Item last given to Show_data; the click handler reads it, so a tap before any Show_data call
 * sends the empty record created in _class_globals.
 */
public valvinix.matinstore.valvinix.mcode._adapterlistgroohkala _group = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_title = null;
/**
 * Used only to measure title text in Show_data; Initialize binds it to P.
 */
public anywheresoftware.b4a.objects.B4XCanvas _measurementcanvas = null;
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
 * Runs from innerInitialize on every Initialize call and resets these fields to fresh,
 * uninitialized wrappers and an empty Group record, so it must come before the layout load gives
 * them views.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 4;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 5;BA.debugLine="Private P As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Public  Group As Adapterlistgroohkala";
_group = new valvinix.matinstore.valvinix.mcode._adapterlistgroohkala();
 //BA.debugLineNum = 7;BA.debugLine="Private  pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private  lbl_Title As B4XView";
_lbl_title = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 9;BA.debugLine="Private measurementCanvas As B4XCanvas";
_measurementcanvas = new anywheresoftware.b4a.objects.B4XCanvas();
 //BA.debugLineNum = 10;BA.debugLine="End Sub";
return "";
}
/**
 * Height reserved for one item: the panel height plus a 10dip gap, so at density 2 a 40px panel
 * yields 60.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 47;BA.debugLine="Public Sub GetHeight As Int";
 //BA.debugLineNum = 48;BA.debugLine="Return  pnl_bk.Height + 10dip 'lbl_Title.Height +";
if (true) return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLineNum = 49;BA.debugLine="End Sub";
return 0;
}
/**
 * Detaches pnl_bk from its current parent before returning it, because an Android view can have
 * only one parent and the caller adds it to its own container.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 50;BA.debugLine="Public  Sub getPanel As Panel";
 //BA.debugLineNum = 51;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 52;BA.debugLine="Return pnl_bk";
if (true) return _pnl_bk;
 //BA.debugLineNum = 53;BA.debugLine="End Sub";
return null;
}
/**
 * Width reserved for one item: pnl_bk's width, which Show_data sets to the text width plus 26dip,
 * plus a 15dip gap; for a 100px title at density 1 that is 126 + 15 = 141.
 */
public int  _getwidth() throws Exception{
 //BA.debugLineNum = 43;BA.debugLine="Public Sub GetWidth As Int";
 //BA.debugLineNum = 45;BA.debugLine="Return pnl_bk.Width + 15dip ' lbl_Title.Width +";
if (true) return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
 //BA.debugLineNum = 46;BA.debugLine="End Sub";
return 0;
}
/**
 * The order matters: P is initialized and sized before LoadLayout, and the layout is loaded before
 * the canvas and label lines, which rely on the views it creates.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 13;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 14;BA.debugLine="P.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 15;BA.debugLine="P.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 16;BA.debugLine="P.LoadLayout(\"L_RecShowMainGroupItem\")";
_p.LoadLayout("L_RecShowMainGroupItem",ba);
 //BA.debugLineNum = 18;BA.debugLine="measurementCanvas.Initialize(P)";
_measurementcanvas.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_p.getObject()))));
 //BA.debugLineNum = 21;BA.debugLine="lbl_Title.Color = TopPanelBackColor";
_lbl_title.setColor(mcode._s.TopPanelBackColor);
 //BA.debugLineNum = 22;BA.debugLine="lbl_Title.TextColor = Bottomtextcolor";
_lbl_title.setTextColor(mcode._s.BottomTextColor);
 //BA.debugLineNum = 30;BA.debugLine="End Sub";
return "";
}
/**
 * Click handler for pnl_bk. Only the exact strings "true" and "True" in wShowMainGroup choose the
 * first branch; any other value, such as "TRUE" or "false", opens act_listKalaDefault instead. In
 * both branches the target's static field is set before StartActivity, so the value is in place
 * when that activity reads it.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLineNum = 33;BA.debugLine="Sub pnl_bk_Click";
 //BA.debugLineNum = 34;BA.debugLine="If wShowMainGroup = \"true\" Or wShowMainGroup = \"Tr";
if (mcode._wshowmaingroup.equals("true") || mcode._wshowmaingroup.equals("True")) { 
 //BA.debugLineNum = 35;BA.debugLine="act_Dastebandi.C_Grooh = Me.Group.FldC_M_GroohKal";
valvinix.matinstore.valvinix.act_dastebandi._c_grooh = _group.FldC_M_GroohKala;
 //BA.debugLineNum = 36;BA.debugLine="StartActivity(act_Dastebandi)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.matinstore.valvinix.act_dastebandi.getObject()));
 }else {
 //BA.debugLineNum = 39;BA.debugLine="act_listKalaDefault.group = Me.Group";
valvinix.matinstore.valvinix.act_listkaladefault._group = _group;
 //BA.debugLineNum = 40;BA.debugLine="StartActivity(act_listKalaDefault)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.matinstore.valvinix.act_listkaladefault.getObject()));
 };
 //BA.debugLineNum = 42;BA.debugLine="End Sub";
return "";
}
/**
 * Stores the item, shows its name, then sizes the chip around the text. The title is measured with
 * the label's own font; the label gets 18dip extra and starts 5dip in, and pnl_bk gets 26dip
 * extra, which leaves 3dip after the label. Example at density 2 with a 100px text width: label
 * width 136, left 10, panel width 152.
 */
public String  _show_data(valvinix.matinstore.valvinix.mcode._adapterlistgroohkala _item) throws Exception{
 //BA.debugLineNum = 24;BA.debugLine="Public Sub Show_data(item As Adapterlistgroohkala)";
 //BA.debugLineNum = 25;BA.debugLine="Group = item";
_group = _item;
 //BA.debugLineNum = 26;BA.debugLine="lbl_Title.Text = item.FldN_S_GroohKala";
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_S_GroohKala));
 //BA.debugLineNum = 27;BA.debugLine="Log(lbl_Title.Text)";
anywheresoftware.b4a.keywords.Common.LogImpl("137355523",BA.ObjectToString(_lbl_title.getText()),0);
 //BA.debugLineNum = 29;BA.debugLine="Dim a As Int =  measurementCanvas.MeasureText(l";
int _a = (int) (_measurementcanvas.MeasureText(_lbl_title.getText(),_lbl_title.getFont()).getWidth());
 //BA.debugLineNum = 30;BA.debugLine="lbl_Title.Width = a+18dip";
_lbl_title.setWidth((int) (_a+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))));
 //BA.debugLineNum = 31;BA.debugLine="lbl_Title.Left = 5dip";
_lbl_title.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 //BA.debugLineNum = 32;BA.debugLine="pnl_bk.Width = a + 26dip";
_pnl_bk.setWidth((int) (_a+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))));
 //BA.debugLineNum = 33;BA.debugLine="End Sub";
return "";
}
/**
 * Dispatch by sub name: only GETPANEL is routed, so any other name called this way returns
 * SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the caller as the sender seen by the routed sub.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
