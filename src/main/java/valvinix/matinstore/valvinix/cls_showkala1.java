/*
 * Builds one product card from an AdapterListKala item. Initialize loads the L_showKala1 layout
 * into a full-size holder panel. It then adds one image page to AsViewPager1 for each
 * comma-separated entry of FldLink, and fills the name, price, struck-through fee, percentage and
 * gift views. The item stays in kala, so the two click handlers can later open act_ImageSlideShow
 * or show the Eshan message. A caller takes the filled pnl_bk through GetPanel, directly or by
 * name through callSub, and reads its size with GetWidth and GetHeight. Initialize has to come
 * first, because the other methods read views that the loaded layout initializes.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements SubDelegator so subs can be reached by name through callSub, where only GETPANEL is
 * answered.
 */
public class cls_showkala1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so shared by every instance: the first instance to initialize fills it from this
     * class's methods through loadHtSubs, and later instances hand the already filled map to their
     * new BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this instance's BA only when none exists yet, then runs class_globals on every call:
     * by reflection in shell mode, otherwise as a raised event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The BA is bound to this instance and to the shared map; for the first instance of
            // the class htSubs is still null at this point and is filled just below.
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_showkala1");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Because class_globals runs even when ba already exists, calling Initialize again on the
        // same instance replaces every view field and drops whatever the earlier call set.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_showkala1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlslider = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_kalaname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gift = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_darsad = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
/**
 * Holds the item given to Initialize; the full-screen and gift click handlers read it after
 * Initialize has returned.
 */
public valvinix.matinstore.valvinix.mcode._adapterlistkala _kala = null;
/**
 * Receives one page per image link, and its Base width and height size each page panel and each
 * image.
 */
public valvinix.matinstore.valvinix.asviewpager _asviewpager1 = null;
/**
 * Used by the gift click to show its message box; Initialize declares its own local xui for
 * building pages.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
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
 * Gives each view field a new wrapper that has not been initialized and creates the pager and XUI
 * objects, so it must run before LoadLayout; anything set on the previous wrappers is lost.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_globals";
 //BA.debugLine="Private p, pnl_bk, PnlSlider As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlslider = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private lblKalaName, lblvahedpool,lbl_price, lbl_";
_lbl_kalaname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private pnl_gift As Panel";
_pnl_gift = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private lbl_Darsad As Label";
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private pnl_Darsad As Panel";
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private Rs As RichString";
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
 //BA.debugLine="Private kala As AdapterListKala";
_kala = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
 //BA.debugLine="Private AsViewPager1 As AsViewPager";
_asviewpager1 = new valvinix.matinstore.valvinix.asviewpager();
 //BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Reports pnl_bk's height with no added margin, so it is whatever the layout or the caller has
 * given pnl_bk.
 */
public int  _getheight() throws Exception{
 //BA.debugLine="Sub GetHeight As Int";
 //BA.debugLine="Return pnl_bk.Height";
return _pnl_bk.getHeight();
}
/**
 * Detaches pnl_bk from its current parent before returning it so the caller can add it to another
 * container; every call returns the same panel object.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLine="Sub GetPanel As Panel";
 //BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLine="Return pnl_bk";
return _pnl_bk;
}
/**
 * Like GetHeight, reports pnl_bk's own width with no margin added.
 */
public int  _getwidth() throws Exception{
 //BA.debugLine="Sub GetWidth As Int";
 //BA.debugLine="Return pnl_bk.Width";
return _pnl_bk.getWidth();
}
/**
 * Order matters: innerInitialize resets every field first, so kala is assigned after it; the
 * layout is loaded before the loop because the pages are sized from AsViewPager1's Base. Later in
 * the try, pnl_gift is shown for any Eshan other than the string "0,0". An FldFeeCall equal to "1"
 * then overrides the price branch: it puts a fixed message in lbl_Fee, shows lbl_Fee, and hides
 * lbl_Price and lblvahedpool.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.matinstore.valvinix.mcode._adapterlistkala _item) throws Exception{
innerInitialize(_ba);
int _x = 0;
// This local shadows the xui field; the loop assigns a new XUI to it for every page, and the field
// is left untouched.
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
ir.photo.view.HitexPhotoView _imgv = null;
// Stays 0 unless FldFeeBadAzTakhfif is numeric and above 0; the IsNumber test comes first in the
// && so parseDouble never sees a non-number there. The value is 100 - FldFeeBadAzTakhfif * 100 /
// FldFee. For example, FldFee "200000" and FldFeeBadAzTakhfif "150000" give 150000 * 100 / 200000
// = 75, so darsad = 25. lbl_Darsad then reads "%25" followed by fixed text, and lbl_Price shows
// 150000 with grouping and no decimals.
double _darsad = 0;
 //BA.debugLine="Public Sub Initialize(item As AdapterListKala)";
 //BA.debugLine="kala = item";
_kala = _item;
 //BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLine="p.SetLayout(0, 0, 100%x, 100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLine="p.LoadLayout(\"L_showKala1\")";
_p.LoadLayout("L_showKala1",ba);
 //BA.debugLine="For x = 0 To Reg.Split(\",\", item.FldLink).Length-1";
{
final int step = 1;
// The inclusive bound is worked out once from the split count. For FldLink "a,b,c" the split gives
// three parts, limit is 2, and x runs 0, 1, 2, adding three pages. The split is repeated inside
// the loop to pick the x-th link.
final int limit = (int) (anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink).length-1);
_x = (int) (0) ;
for (;_x <= limit ;_x = _x + step ) {
 //BA.debugLine="Dim xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="Dim Pnl As B4XView = xui.CreatePanel(\"\")";
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Replaces the wrapper created just above with the panel CreatePanel returns; each page gets its
// own white panel. The HitexPhotoView is wrapped as an ImageViewWrapper around the same native
// view, so downloadimage writes into the view that is then added to this panel.
_pnl = _xui.CreatePanel(ba,"");
 //BA.debugLine="Pnl.Color = Colors.White";
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="Pnl.SetLayoutAnimated(0, 0, 0, AsViewPager1.Base.";
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_asviewpager1._getbase().getWidth(),_asviewpager1._getbase().getHeight());
 //BA.debugLine="Dim imgv As HitexPhotoView";
_imgv = new ir.photo.view.HitexPhotoView();
 //BA.debugLine="imgv.Initialize(\"imgv\")";
_imgv.Initialize(ba,"imgv");
 //BA.debugLine="imgv.Zoomable = False";
_imgv.setZoomable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="imgv.SetScaleLevels(0.9, 2,4)";
_imgv.SetScaleLevels((float) (0.9),(float) (2),(float) (4));
 //BA.debugLine="downloadimage(reg.Split(\",\", item.FldLink)(x), im";
valvinix.matinstore.valvinix.mycode._downloadimage(ba,anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink)[_x],(anywheresoftware.b4a.objects.ImageViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_imgv.getObject())));
 //BA.debugLine="Pnl.AddView(imgv, 0, 0, AsViewPager1.Base.Width,";
_pnl.AddView((android.view.View)(_imgv.getObject()),(int) (0),(int) (0),_asviewpager1._getbase().getWidth(),_asviewpager1._getbase().getHeight());
 //BA.debugLine="AsViewPager1.AddPage(Pnl,\"\")";
_asviewpager1._addpage(_pnl,"");
 }
};
 //BA.debugLine="Try";
try { //BA.debugLine="lblvahedpool.Text = vahedpool";
// Every step up to the end of the try is covered by one handler, so a bad list price stops the
// later visibility settings and logs the item name and the exception; a discount price that is
// not a number shows the list price.
_lblvahedpool.setText(BA.ObjectToCharSequence(valvinix.matinstore.valvinix.mcode._vahedpool));
 //BA.debugLine="lblKalaName.Text = item.FldN_Kala";
_lbl_kalaname.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
 //BA.debugLine="Dim darsad As Double = 0";
_darsad = 0;
 //BA.debugLine="If IsNumber(item.FldFeeBadAzTakhfif) And item.FldFeeBadAzTakhfif > 0 Then";
if (anywheresoftware.b4a.keywords.Common.IsNumber(_item.FldFeeBadAzTakhfif) && (double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
 //BA.debugLine="lbl_Price.Text = NumberFormat2(item.FldFeeBadAzT";
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLine="Rs.Initialize(NumberFormat(item.FldFee,0,3))";
_rs.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_item.FldFee),(int) (0),(int) (3))));
 //BA.debugLine="Rs.Strikethrough(0, Rs.Length)";
_rs.Strikethrough((int) (0),_rs.getLength());
 //BA.debugLine="Rs.Color(Colors.RGB(135, 135, 135), 0, Rs.Lengt";
_rs.Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (135),(int) (135),(int) (135)),(int) (0),_rs.getLength());
 //BA.debugLine="lbl_Fee.Text = Rs";
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
 //BA.debugLine="darsad = 100 - (item.FldFeeBadAzTakhfif * 100 / item.F";
_darsad = 100-(Double.parseDouble(_item.FldFeeBadAzTakhfif)*100/(double)Double.parseDouble(_item.FldFee));
 //BA.debugLine="lbl_Darsad.Text = \"%\"& NumberFormat(darsad,0,2)";
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat(_darsad,(int) (0),(int) (2))+" تخفیف "));
 //BA.debugLine="lbl_Fee.Visible = True";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="pnl_Darsad.Visible = True";
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="lbl_Price.Text = NumberFormat2(item.FldFee,0,0,0";
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLine="lbl_Fee.Visible = False";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="pnl_Darsad.Visible = False";
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="Log(\"darsad: \" & darsad)";
anywheresoftware.b4a.keywords.Common.LogImpl("138666284","darsad: "+BA.NumberToString(_darsad),anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLine="Log(\"lbl_Darsad.Text : \" & lbl_Darsad.Text)";
anywheresoftware.b4a.keywords.Common.LogImpl("138666285","lbl_Darsad.Text : "+_lbl_darsad.getText(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLine="Log(\"item.FldFee: \" & item.FldFee)";
anywheresoftware.b4a.keywords.Common.LogImpl("138666286","item.FldFee: "+_item.FldFee,anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLine="Log(\"item.FldFeeBadAzTakhfif: \" & item.FldFeeBadA";
anywheresoftware.b4a.keywords.Common.LogImpl("138666287","item.FldFeeBadAzTakhfif: "+_item.FldFeeBadAzTakhfif,anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLine="If item.Eshan <> 0 & \",\" & 0 Then";
if ((!_item.Eshan.equals(BA.NumberToString(0)+","+BA.NumberToString(0)))) { 
 //BA.debugLine="pnl_gift.Visible = True";
_pnl_gift.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="pnl_gift.Visible = False";
_pnl_gift.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="If item.FldFeeCall = 1 Then";
if ((_item.FldFeeCall).equals(BA.NumberToString(1))) { 
 //BA.debugLine="lbl_Fee.Visible = True";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="lblvahedpool.Visible = False";
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="lbl_Fee.Text = \"لطفا تماس بگیرید\"";
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
 //BA.debugLine="lbl_Price.Visible = False";
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			// Views set before the failure keep their values and later views keep what the layout
			// gave them; Initialize still returns normally, so the caller gets a card either way.
			ba.setLastException(e); //BA.debugLine="Log(item.FldN_Kala)";
anywheresoftware.b4a.keywords.Common.LogImpl("138666302",_item.FldN_Kala,0);
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("138666303",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Hands kala to act_ImageSlideShow through its item field before starting the activity, so the
 * field holds this card's item by the time the activity starts.
 */
public String  _lbl_fullscreen_click() throws Exception{
 //BA.debugLine="Sub lbl_FullScreen_Click";
 //BA.debugLine="act_ImageSlideShow.item = kala";
_act_imageslideshow._item = _kala;
 //BA.debugLine="StartActivity(act_ImageSlideShow)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_imageslideshow.getObject()));
 //BA.debugLine="End Sub";
return "";
}
public String  _pnl_bk_click() throws Exception{
 //BA.debugLine="Sub pnl_bk_Click";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds the gift text from kala.Eshan only when Eshan is not the string "0,0", the same test
 * Initialize uses for pnl_gift. For Eshan "3,1" the first part is 3 and the second is 1, giving
 * "3" + fixed text + "1" + fixed text + Esh_N_Kala + fixed text.
 */
public String  _pnl_gift_click() throws Exception{
String _msg = "";
 //BA.debugLine="Sub pnl_gift_Click";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim msg As String=\"\"";
// Starts empty so that, when Eshan is "0,0", msg becomes only CRLF after the next step and the
// trim test below skips the message box.
_msg = "";
 //BA.debugLine="If kala.Eshan <> 0 & \",\" & 0 Then";
if ((!_kala.Eshan.equals(BA.NumberToString(0)+","+BA.NumberToString(0)))) { 
 //BA.debugLine="msg = reg.Split(\",\",kala.Eshan)(0) &\" تا بخر --";
_msg = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala.Eshan)[(int) (0)]+" تا بخر ---------> "+anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala.Eshan)[(int) (1)]+" تا "+_kala.Esh_N_Kala+" ببر";
 };
 //BA.debugLine="msg = CRLF & msg";
_msg = anywheresoftware.b4a.keywords.Common.CRLF+_msg;
 //BA.debugLine="Log(msg)";
anywheresoftware.b4a.keywords.Common.LogImpl("139059499",_msg,0);
 //BA.debugLine="If msg.Trim.Length > 0 Then";
if (_msg.trim().length()>0) { 
// Replaces the xui field with a new XUI before the dialog; the message box is asynchronous, so
// this method returns without waiting for the user.
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="xui.MsgboxAsync(msg, \"اشانتیون به شرح ذیل می با";
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("اشانتیون به شرح ذیل می باشد:"));
 };
 } 
       catch (Exception e) {
			// An Eshan with fewer than two comma-separated parts makes the index-1 lookup throw;
			// the exception is logged here and no message box appears.
			ba.setLastException(e); //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("139059505",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _show_data() throws Exception{
 //BA.debugLine="Public Sub show_data";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Dispatches subs called by name: GETPANEL returns the same detached pnl_bk as GetPanel, and every
 * other name yields SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is placed in BA's sender holder before dispatch, so the called sub can see who raised
// the call.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
