/*
 * Renders one product as a tappable row with name, price, an optional old price and percentage,
 * and an image. Initialize loads the L_RecTakhfifRow layout into a full-screen host panel and
 * colours two labels; Show_data fills the row from an item inside one try block. If the link's
 * trimmed length is under 5, the image gets the bundled placeholder; otherwise the first
 * comma-separated entry goes to mycode's downloader, and a link made only of commas, such as
 * ",,,,,", splits to no entries and leaves the image unchanged. GetWidth, GetHeight and GetPanel
 * let a list size and place the detached pnl_bk. A tap passes the stored Kala record to
 * act_showkala through its static item field and starts that activity.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_rectakhfifrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; the first instance fills it by reflection, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance; a repeated Initialize still reruns the globals step
        // below, which resets every wrapper.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_rectakhfifrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
      
        }
        // Both branches end in _class_globals, through reflection in shell mode or through the
        // class_globals event otherwise.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_rectakhfifrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Item last given to Show_data and sent on by the click handler; the catch in Show_data also logs
 * its name.
 */
public valvinix.matinstore.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * Shows the percentage text; the no-reduced-price branch hides it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
/**
 * Shows FldFee as the old price when a reduced price exists; the other branch hides it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
/**
 * Gets either the bundled placeholder or a download started through mycode; its Enabled flag is
 * set true after a download starts and false in the catch.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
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
 * Runs on every Initialize, replacing each wrapper with a new, uninitialized one and Kala with an
 * empty record; the layout load that follows gives the wrappers their views.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 4;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 5;BA.debugLine="Private P As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Public Kala As Adapterlistkala";
_kala = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
 //BA.debugLineNum = 7;BA.debugLine="Private pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private lbl_Darsad As Label";
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 9;BA.debugLine="Private lbl_Price As Label";
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private lbl_Fee As Label";
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private lbl_Title As Label";
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private img_Kala As ImageView";
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Private lbltopright As Label";
_lbltopright = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Private lblVahedpool As Label";
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 15;BA.debugLine="End Sub";
return "";
}
/**
 * Row height plus a 10dip gap; a 120px panel at density 1.5 gives 135.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 38;BA.debugLine="Public Sub GetHeight As Int";
 //BA.debugLineNum = 39;BA.debugLine="Return pnl_bk.Height+10dip";
if (true) return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLineNum = 40;BA.debugLine="End Sub";
return 0;
}
/**
 * Detaches pnl_bk from P so the caller can add it to its own container; each call returns the same
 * panel object.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 41;BA.debugLine="Public Sub GetPanel As Panel";
 //BA.debugLineNum = 42;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 43;BA.debugLine="Return pnl_bk";
if (true) return _pnl_bk;
 //BA.debugLineNum = 44;BA.debugLine="End Sub";
return null;
}
/**
 * Row width plus 5dip; the width itself comes from the layout, because Show_data never resizes
 * pnl_bk.
 */
public int  _getwidth() throws Exception{
 //BA.debugLineNum = 34;BA.debugLine="Public Sub GetWidth As Int";
 //BA.debugLineNum = 35;BA.debugLine="Return pnl_bk.Width+5dip";
if (true) return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 //BA.debugLineNum = 36;BA.debugLine="End Sub";
return 0;
}
/**
 * Loads the layout before colouring lblVahedpool and lbltopright, because those wrappers refer to
 * views only after the load; both take the shared TopPanelBackColor from mcode._s.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 17;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 18;BA.debugLine="P.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 19;BA.debugLine="P.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 20;BA.debugLine="P.LoadLayout(\"L_RecTakhfifRow\")";
_p.LoadLayout("L_RecTakhfifRow",ba);
 //BA.debugLineNum = 21;BA.debugLine="lblVahedpool.Color = TopPanelBackColor";
_lblvahedpool.setColor(mcode._s.TopPanelBackColor);
 //BA.debugLineNum = 22;BA.debugLine="lblTopRight.Color = TopPanelBackColor";
_lbltopright.setColor(mcode._s.TopPanelBackColor);
 //BA.debugLineNum = 23;BA.debugLine="End Sub";
return "";
}
/**
 * Tap handler for pnl_bk: act_showkala's static item is set before StartActivity, so the activity
 * finds this record when it starts.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLineNum = 25;BA.debugLine="Sub pnl_bk_Click";
 //BA.debugLineNum = 26;BA.debugLine="act_showkala.item = Kala";
valvinix.matinstore.valvinix.act_showkala._item = _kala;
 //BA.debugLineNum = 27;BA.debugLine="StartActivity(act_showkala)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.matinstore.valvinix.act_showkala.getObject()));
 //BA.debugLineNum = 28;BA.debugLine="End Sub";
return "";
}
/**
 * Fills the row inside one try. If FldFeeBadAzTakhfif is above zero, lbl_Price gets that value and
 * lbl_Fee gets FldFee, and the percentage is 100 minus the reduced price as a share of FldFee,
 * with up to two decimals: 30000 and 20000 give 100 - 66.67, shown as "%33.33". Otherwise
 * lbl_Price gets FldFee, the other two labels are hidden and Darsad stays 0. Prices are shown as
 * grouped whole numbers. Fee strings go through Double.parseDouble, so an empty or non-numeric
 * value throws into the catch.
 */
public String  _show_data(valvinix.matinstore.valvinix.mcode._adapterlistkala _item) throws Exception{
 //BA.debugLineNum = 46;BA.debugLine="Public Sub Show_data(item As Adapterlistkala)";
 //BA.debugLineNum = 47;BA.debugLine="Try";
try { //BA.debugLineNum = 48;BA.debugLine="lblVahedpool.Text = vahedpool";
// Kala is assigned on the next line; only a failure on this line makes the catch log the previous
// item's name.
_lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
 //BA.debugLineNum = 49;BA.debugLine="Kala = item";
_kala = _item;
 //BA.debugLineNum = 50;BA.debugLine="lbl_Title.Text = item.FldN_Kala";
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
 //BA.debugLineNum = 51;BA.debugLine="Dim Darsad As Double";
double _darsad = 0;
 //BA.debugLineNum = 53;BA.debugLine="If item.FldFeeBadAzTakhfif >0 Then";
if (Double.parseDouble(_item.FldFeeBadAzTakhfif)>0) { 
 //BA.debugLineNum = 54;BA.debugLine="lbl_Price.Text = NumberFormat2(item.FldFeeBadAzTa";
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLineNum = 55;BA.debugLine="lbl_Fee.Text = NumberFormat2(item.FldFee,0,0,0,Tr";
_lbl_fee.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLineNum = 56;BA.debugLine="Darsad = 100-(item.FldFeeBadAzTakhfif*100/item.Fl";
_darsad = 100-(Double.parseDouble(_item.FldFeeBadAzTakhfif)*100/(double)Double.parseDouble(_item.FldFee));
 //BA.debugLineNum = 57;BA.debugLine="lbl_Darsad.Text = \"%\"&NumberFormat(Darsad,0,2)";
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat(_darsad,(int) (0),(int) (2))));
 }else {
 //BA.debugLineNum = 59;BA.debugLine="lbl_Price.Text = NumberFormat2(item.FldFee,0,0,0,";
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLineNum = 60;BA.debugLine="lbl_Fee.Visible = False";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 61;BA.debugLine="lbl_Darsad.Visible = False";
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 63;BA.debugLine="LogColor(\"darsad: \"&Darsad,Colors.Red)";
anywheresoftware.b4a.keywords.Common.LogImpl("138273042","darsad: "+BA.NumberToString(_darsad),anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 64;BA.debugLine="LogColor(\"lbl_Darsad.Text : \"&lbl_Darsad.Text,Colo";
anywheresoftware.b4a.keywords.Common.LogImpl("138273043","lbl_Darsad.Text : "+_lbl_darsad.getText(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 65;BA.debugLine="LogColor(\"item.FldFee: \"&item.FldFee,Colors.Red)";
anywheresoftware.b4a.keywords.Common.LogImpl("138273044","item.FldFee: "+_item.FldFee,anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 66;BA.debugLine="LogColor(\"item.FldFeeBadAzTakhfif: \"&item.FldFeeBa";
anywheresoftware.b4a.keywords.Common.LogImpl("138273045","item.FldFeeBadAzTakhfif: "+_item.FldFeeBadAzTakhfif,anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 67;BA.debugLine="If item.FldLink.Trim.Length<5 Then";
if (_item.FldLink.trim().length()<5) { 
 //BA.debugLineNum = 68;BA.debugLine="img_Kala.Bitmap = LoadBitmap(File.DirAssets,\"noth";
_img_kala.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
 //BA.debugLineNum = 70;BA.debugLine="Dim s As String() = Regex.Split(\",\",item.FldLink)";
String[] _s = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink);
 //BA.debugLineNum = 71;BA.debugLine="If s.Length > 0 Then";
if (_s.length>0) { 
 //BA.debugLineNum = 72;BA.debugLine="mycode.DownloadImage(img_Kala,s(0))";
mycode._downloadimage(ba,_s[(int) (0)],_img_kala);
 //BA.debugLineNum = 73;BA.debugLine="img_Kala.Enabled = True";
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 } 
       catch (Exception e34) {
			// Reached on any exception in the block, such as a parse failure. Labels set before
			// the failure keep their new values and the image is not loaded; the stored item's
			// name is logged, img_Kala is disabled, and then the exception is logged.
			ba.setLastException(e34); //BA.debugLineNum = 76;BA.debugLine="Log(Kala.FldN_Kala)";
anywheresoftware.b4a.keywords.Common.LogImpl("138273056",_kala.FldN_Kala,0);
 //BA.debugLineNum = 77;BA.debugLine="img_Kala.Enabled = False";
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 78;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("138273058",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 82;BA.debugLine="End Sub";
return "";
}
/**
 * Dispatch by sub name: only GETPANEL is routed, so any other name called this way returns
 * SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
