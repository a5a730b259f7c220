/*
 * Shows one mcode._adapterlistkala record from the TblSabad table and keeps that table in step
 * with edits made through the view. _initialize loads a full-screen layout into _p, and _show_data
 * fills the title, price, quantity labels, description box and image and records the item in
 * _kala, which every later handler acts on. Tapping the panel opens act_showkala for that item,
 * and editing the description writes it back to TblSabad. _lblremove_click runs a resumable sub
 * that deletes the item's rows and queues a reload in act_sabadkharid. The caller takes the view
 * out with _getpanel and sizes it with _getheight and _getwidth.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recsabadkhariditem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map of this class's sub methods, loaded through loadHtSubs by the first instance that
     * initializes and reused by all later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built once per instance, but class_globals below still runs on every initialize
        // and replaces each view wrapper.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_recsabadkhariditem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs _class_globals by reflection in shell mode, otherwise raises it as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_recsabadkhariditem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

       public anywheresoftware.b4a.keywords.Common __c = null;
       public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The record last passed to _show_data; the click, remove and text-changed handlers all act on it,
 * so they rely on _show_data having run first.
 */
public valvinix.matinstore.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblremove = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescriptionkala = null;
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
 * Creates new view wrappers with no views yet; the layout loaded in _initialize supplies the views
 * behind these names.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.matinstore.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.LabelWrapper();
_lblremove = new anywheresoftware.b4a.objects.LabelWrapper();
_txtdescriptionkala = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Panel height plus 10 dip, e.g. 100 px at a scale of 2 gives 120 px.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Takes _pnl_bk out of its current parent so the caller can place it in another container.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Panel width plus 5 dip, e.g. 300 px at a scale of 2 gives 310 px.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * innerInitialize must run before _p is used, because class_globals is what creates _p.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// The layout is loaded into a panel sized to the full screen width and height.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecSabadKharidItem",ba);
return "";
}
/**
 * Starts the resumable sub at state 0; the call returns once the dialog is shown, and the sub
 * continues when the answer arrives.
 */
public void  _lblremove_click() throws Exception{
ResumableSub_lblRemove_Click rsub = new ResumableSub_lblRemove_Click(this);
rsub.resume(ba, null);
}
// Asks for confirmation, then removes the item from the cart and reloads the cart list.
public static class ResumableSub_lblRemove_Click extends BA.ResumableSub {
public ResumableSub_lblRemove_Click(valvinix.matinstore.valvinix.cls_recsabadkhariditem parent) {
this.parent = parent;
}
/**
 * Keeps the row, so the sub can still reach its _kala and module fields after it resumes.
 */
valvinix.matinstore.valvinix.cls_recsabadkhariditem parent;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // state selects the step to run on each resume; -1 means finished, so any later resume
        // returns at once.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
// Shows an asynchronous message box with an empty title, positive and negative button texts, an
// empty cancel text and no icon; _sf identifies this box for WaitFor.
_sf = _xui.Msgbox2Async(ba,BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062d\u0630\u0641 \u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0627\u0632 \u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0647\u0633\u062a\u06cc\u062f\u061f"),BA.ObjectToCharSequence(""),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
// Registers this sub to be resumed by the msgbox_result event from _sf, then returns with state 5
// so that step runs on resume.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, (Object)(_sf));
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] is the button code delivered with the event.
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
// delete only on the positive answer
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("135848197","Deleted!!!",0);
// Deletes every TblSabad row with this item's FldC_Kala; single quotes in the code are doubled for
// the SQL literal, e.g. A'B becomes A''B.
parent._mcode._saveupdate(ba,"delete From TblSabad where FldC_Kala='"+String.valueOf(parent._kala.FldC_Kala).replace("'", "''")+"'");
// The reload is queued only after the delete is issued, and LoadListSabad runs later rather than
// inside this handler.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(parent._act_sabadkharid.getObject()),"LoadListSabad");
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Left empty; the dialog's answer reaches ResumableSub_lblRemove_Click through WaitFor instead.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public String  _pnl_bk_click() throws Exception{
// The item is placed in act_showkala's static field before StartActivity, so it is already set
// when the activity runs.
act_showkala._item = _kala;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_showkala.getObject()));
return "";
}
public String  _show_data(valvinix.matinstore.valvinix.mcode._adapterlistkala _item) throws Exception{
// _kala is assigned first so that the catch block and the other handlers see this record.
try { _kala = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
// unit fee (the discounted one when set) times the whole quantity
double _price = 0;
// The fees are parsed from strings, while the quantities are used as stored; an unparseable fee
// throws into the catch block with the price label unchanged. A discounted fee of 0 or less falls
// back to FldFee.
if ((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
// Example: discounted fee 900, FldTedadkol 1, FldTedadKarton 10 and FldTedadJoz 5 give 900 * (1*10
// + 5) = 13500.
_price = (double)(Double.parseDouble(_item.FldFeeBadAzTakhfif)*(_item.FldTedadkol*_item.FldTedadKarton+_item.FldTedadJoz));
 }else {
_price = (double)(Double.parseDouble(_item.FldFee)*(_item.FldTedadkol*_item.FldTedadKarton+_item.FldTedadJoz));
 };
// The cast to long drops any fraction, and NumberFormat2 shows the value with no decimals and
// grouped thousands, e.g. 13,500.
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((long) (_price),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadkol));
_txtdescriptionkala.setText(BA.ObjectToCharSequence(_kala.TozihatKala));
// A description holding the literal text null is shown as an empty box.
if (_kala.TozihatKala.equals("null")) { 
_txtdescriptionkala.setText(BA.ObjectToCharSequence(""));};
// The link is trimmed before the length test, so a link made only of spaces also gets the bundled
// nothing2.png and the method returns early.
if (_item.FldLink.trim().length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject()));
return "";
 }else {
// Only the first comma-separated link is downloaded, and the length check covers a link made only
// of commas, which splits to nothing.
final String[] _path = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink);
if (_path.length>0) { 
mycode._downloadimage(ba,_path[(int) (0)],_img_kala);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 } 
       catch (Exception e89) {
			// Saves the exception for LastException, then logs the record name and the exception
			// text; values already shown for this record stay.
			ba.setLastException(e89);
anywheresoftware.b4a.keywords.Common.LogImpl("135520540",_kala.FldN_Kala,0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("135520542",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Runs on each change to the description box, so each change issues one UPDATE. The in-memory
 * TozihatKala gets the value returned by mcode._convertnumberspersian2english, while the table row
 * gets _new as passed.
 */
public String  _txtdescriptionkala_textchanged(String _old,String _new) throws Exception{
_kala.TozihatKala = mcode._convertnumberspersian2english(ba,_new);
// Both values have their single quotes doubled so that they stay inside the SQL literals, and
// every TblSabad row with this FldC_Kala is updated.
_mcode._saveupdate(ba,"Update TblSabad Set FldTozihat = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_new)).replace("'", "''")+"' Where FldC_Kala = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_kala.FldC_Kala)).replace("'", "''")+"'");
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
