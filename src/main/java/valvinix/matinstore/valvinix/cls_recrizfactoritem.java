/*
 * Builds and fills a view for one mcode._adapterlistsefareshriz record. _initialize loads a
 * full-screen layout into _p. _show_data records the item in _kala and fills the title, quantity
 * labels, image and a total price computed from the record's text fields. The caller takes the
 * view out with _getpanel and sizes it with _getheight and _getwidth. _initialize must run before
 * any other method, because it creates the view wrappers through class_globals, and errors inside
 * _show_data are caught and logged rather than thrown.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recrizfactoritem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it with this class's sub
     * methods through loadHtSubs, and later instances reuse that cached map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created once per instance; a second _initialize keeps it but still reruns
        // class_globals below, which replaces every view wrapper.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_recrizfactoritem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection, otherwise it is raised as the
        // class_globals event through ba; either way it runs on each initialize.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_recrizfactoritem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

       public anywheresoftware.b4a.keywords.Common __c = null;
       public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The record last passed to _show_data; the catch block there logs its name.
 */
public valvinix.matinstore.valvinix.mcode._adapterlistsefareshriz _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnext = null;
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
 * Replaces every view field with a new wrapper that has no view yet; the layout loaded in
 * _initialize supplies the views behind these names.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.matinstore.valvinix.mcode._adapterlistsefareshriz();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnext = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Panel height plus 10 dip, e.g. a 100 px panel at a density scale of 2 gives 100 + 20 = 120 px.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Detaches _pnl_bk from its current parent so the caller can add it to another container, since an
 * Android view can have only one parent at a time.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Panel width plus 5 dip, e.g. 300 px at a scale of 2 gives 300 + 10 = 310 px.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * Must be called first: innerInitialize creates _p and the other wrappers through class_globals,
 * and without it _p is still null on the next line.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// Sizes _p to 100% of the current screen width and height before the layout is loaded into it.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecSabadKharidItem",ba);
return "";
}
public String  _show_data(valvinix.matinstore.valvinix.mcode._adapterlistsefareshriz _item) throws Exception{
// _lblnext is hidden for every record, before any step that can throw.
try { _lblnext.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Stored before any parsing so that the catch block can log which record failed.
_kala = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
// unit fee (the discounted one when set) times the whole quantity
double _price = 0;
// Every amount is a string parsed with Double.parseDouble, so a non-numeric or null value throws
// into the catch block and leaves the price label unchanged; a discounted fee of 0 or less falls
// back to FldFee.
if ((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
// Example: fee 1500, FldTedadKol 2, FldTedadKarton 12 and FldTedadJoz 3 give 1500 * (2*12 + 3) =
// 1500 * 27 = 40500.
_price = (double)(Double.parseDouble(_item.FldFeeBadAzTakhfif)*(Double.parseDouble(_item.FldTedadKol)*Double.parseDouble(_item.FldTedadKarton)+Double.parseDouble(_item.FldTedadJoz)));
 }else {
_price = (double)(Double.parseDouble(_item.FldFee)*(Double.parseDouble(_item.FldTedadKol)*Double.parseDouble(_item.FldTedadKarton)+Double.parseDouble(_item.FldTedadJoz)));
 };
// The cast to long drops any fraction (40500.7 shows as 40500), and NumberFormat2 with no decimals
// and grouping on shows it with thousands separators, e.g. 40,500.
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((long) (_price),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadKol));
// A link shorter than 5 characters, including an empty one, shows the bundled nothing2.png; in
// that case the image's enabled state stays as it was.
if (_item.FldLink.length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
// FldLink can hold several comma-separated links, and only the first is downloaded, e.g.
// "a.jpg,b.jpg" loads "a.jpg".
final String[] _path = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink);
// The split can come back empty when the link is only commas, because trailing empty parts are
// dropped.
if (_path.length>0) { 
mycode._downloadimage(ba,_path[(int) (0)],_img_kala);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 } 
       catch (Exception e127) {
			// Saves the exception for LastException, then logs the record name and the exception
			// text; labels already set for this record keep their new values.
			ba.setLastException(e127);
anywheresoftware.b4a.keywords.Common.LogImpl("135061784",_kala.FldN_Kala,0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("135061786",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Click handler that does nothing in this class.
 */
public String  _pnl_bk_click() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
