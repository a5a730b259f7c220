/*
 * Fills one product row from a single _adapterlistkala item. _initialize loads
 * "L_RecKalaMontakhabRow" into the full-screen holder _p. _show_data writes the title, prices,
 * discount percentage and image into the row's views and keeps the item in _kala. The owner
 * detaches the row with _getpanel and spaces it by _getheight and _getwidth. Tapping _pnl_bk sets
 * act_showkala._item to the kept item and starts that activity. A FldLink shorter than five
 * characters after trimming gets the asset image nothing2.png instead of a download. Call
 * _initialize before any other method.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_reckalamontakhabrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance. The first instance to initialize loads it by reflection,
     * and later instances reuse the same map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA once per instance, then runs _class_globals: by reflection in shell mode, or
     * through raiseEvent2 otherwise. Because that method builds new wrappers, calling _initialize
     * again discards the views and item held before.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_reckalamontakhabrow");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_reckalamontakhabrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Item kept by the last _show_data call for _pnl_bk_click. Before any call it is the blank item
 * created in _class_globals.
 */
public valvinix.matinstore.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
/**
 * Reused by each _show_data call and re-initialized there, so the strikethrough and colour apply
 * only to the current old price.
 */
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
/**
 * These module references are never assigned or read in this class; static members such as
 * mcode._vahedpool are used directly.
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
_kala = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
return "";
}
public int  _getheight() throws Exception{
// Row height in pixels plus 10 dip of spacing. With a density of 1.5, a 200 px panel returns 200 +
// 15 = 215.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// The layout puts _pnl_bk inside _p. Removing it there lets the caller add it to a list container,
// because a view cannot have two parents.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Row width in pixels plus 5 dip of spacing.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// Gives the layout a parent the size of the whole screen (100% by 100%) to load into before the
// row panel is taken out of it.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecKalaMontakhabRow",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// Set before StartActivity, because the static field is the only path by which the tapped item
// reaches act_showkala.
act_showkala._item = _kala;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,act_showkala.getObject());
return "";
}
public String  _show_data(valvinix.matinstore.valvinix.mcode._adapterlistkala _item) throws Exception{
double _darsad = 0;
String[] _links = null;
try {
// A parse failure, or a null field such as FldLink or FldFeeCall, throws inside this try and skips
// every later step. The catch block only logs and disables the image.
_lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
_kala = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
_darsad = 0;
// A positive sale price selects the discount display. A zero, negative or unreadable value that
// still parses shows FldFee in lbl_price and hides lbl_fee and lbl_darsad.
if ((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
// Whole number with grouping, so 99500 becomes 99,500.
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif)),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 // old price, struck through in grey
_rs.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_item.FldFee),(int) (0),(int) (3))));
_rs.Strikethrough((int) (0),_rs.getLength());
_rs.Color((int) (0xff878787),(int) (0),_rs.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
 // discount percentage
_darsad = 100-(Double.parseDouble(_item.FldFeeBadAzTakhfif)*100)/Double.parseDouble(_item.FldFee);
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat(_darsad,(int) (0),(int) (2))));
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_item.FldFee)),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Logs the percentage, the label text and both raw price strings for every row shown, whether or
// not a discount applies.
anywheresoftware.b4a.keywords.Common.LogImpl("131457301","darsad: "+BA.NumberToString(_darsad),anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("131457302","lbl_Darsad.Text : "+_lbl_darsad.getText(),anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("131457303","item.FldFee: "+_item.FldFee,anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("131457304","item.FldFeeBadAzTakhfif: "+_item.FldFeeBadAzTakhfif,anywheresoftware.b4a.keywords.Common.Colors.Red);
 // too short to be a link: show the placeholder image
if (_item.FldLink.trim().length()<5) { 
// LoadBitmap reads the file from the APK assets; if the file is absent, the exception lands in the
// catch block.
_img_kala.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject());
 }else {
// Only the first comma-separated link is downloaded; the length check fails only for a link made
// of commas alone.
_links = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink);
if (_links.length>0) { 
mycode._downloadimage(ba,_links[(int) (0)],_img_kala);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The title is fitted only after the image is chosen, using the mycode helper with argument 1. A
// failure earlier leaves it unfitted.
mycode._fit_label_txtline(ba,_lbl_title,(int) (1));
// Runs after the price branch, so it wins. FldFeeCall equal to "1" puts a fixed message in lbl_fee
// and hides the price and unit labels, while lbl_darsad keeps its earlier visibility. This method
// sets nothing visible again if the same row later shows another item.
if ((_item.FldFeeCall).equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Logs the title of _kala, which holds the previous item if the failure came at the first
// statement of the try.
anywheresoftware.b4a.keywords.Common.LogImpl("131457322",_kala.FldN_Kala,0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("131457324",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is matched by name; any other sub name gets SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
