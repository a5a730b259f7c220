/*
 * Builds a comment-entry panel for the product shown by act_showkala: the user types text and
 * picks a rating, then sends both to the connection service. _initialize must run first, because
 * innerInitialize creates ba and class_globals creates the view wrappers that every later call
 * uses. After loading the layout it styles the text box and seeds _comment with rate "3" and empty
 * text. _txtcomments_textchanged and _ratingbar1_changed keep _comment in step with the views.
 * _btnsend_click validates _comment and hands a Map to service_conection's AddComments sub, while
 * the host takes _pnl_bk through _getpanel and sizes it with _getheight and _getwidth.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class cls_showkala5 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub-name-to-method table shared by every instance of this class; only the first instance
     * loads it, in innerInitialize.
     */
    private static HashMap<String, java.lang.reflect.Method> htSubs;
	
	/**
	 * Creates the BA only once per instance and fills the static htSubs on first use so later
	 * instances reuse it, then runs class_globals, by reflection in shell mode or by raising the
	 * event otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_showkala5");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_showkala5.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public valvinix.matinstore.valvinix.mcode._adapterlistcomments _comment = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcomments = null;
public flm.b4a.ratingbar.RatingBar _ratingbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnsend = null;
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
   * Dispatches by name: only GETPANEL is handled, and any other name returns SubNotFound; the
   * sender is stored first so the called sub can read it.
   */
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
/**
 * Reads _comment rather than the views, so it relies on the change handlers having copied text and
 * rating; it always returns "".
 */
public String  _btnsend_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
// A text of "ok" (length 2) shows a toast and stops here, while "good" (length 4) goes on to the
// registration check.
if (_comment.CommentText.length()<3) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا یک متن مناسب جهت ارسال وارد کنید"),anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
 // only registered users may send a comment
if ((mcode._register).equals("Register")) { 
_comment.CommenterName = mcode._name;
// The dialog is shown as not cancelable, so the user cannot dismiss it, and this method never
// hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("چند لحظه صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("commenterName"),(Object)(_comment.CommenterName));
// The article code comes from the static act_showkala._item, so that item must be set before the
// user sends.
_map1.Put((Object)("articleCode"),(Object)(act_showkala._item.FldC_Kala));
_map1.Put((Object)("commentText"),(Object)(_comment.CommentText));
_map1.Put((Object)("rate"),(Object)(_comment.Rate));
_map1.Put((Object)("Show"),(Object)(anywheresoftware.b4a.keywords.Common.True));
// The map is passed as the single argument, and the AddComments sub in service_conection runs
// later, not inside this click.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(service_conection.getObject()),"AddComments",(Object)(_map1));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("جهت ارسال نظر باید ثبت نام کنید!"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_comment = new valvinix.matinstore.valvinix.mcode._adapterlistcomments();
_txtcomments = new anywheresoftware.b4a.objects.EditTextWrapper();
_ratingbar1 = new flm.b4a.ratingbar.RatingBar();
_btnsend = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Adds a 10 dip margin converted to pixels; on a 2x density screen, a 400 px panel gives 400 + 20
 * = 420.
 */
public int  _getheight() throws Exception{
if (true) return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
return 0;
}
/**
 * Detaches the panel from its current parent so the caller can add it elsewhere, because a view
 * can have only one parent.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
if (true) return _pnl_bk;
return null;
}
/**
 * Adds a 5 dip margin, so on a 2x screen a 300 px wide panel gives 310.
 */
public int  _getwidth() throws Exception{
if (true) return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
return 0;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
ir.aghajari.radius.Radius _r = null;
_p.Initialize(ba,"");
// _p is sized to the full screen before the layout loads, so the layout's positions are computed
// against the whole screen.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_showKala5",ba);
 // rounded style for the comment box
_r = new ir.aghajari.radius.Radius();
// Radius wraps the comment text view, and none of the setters below show until Start is called.
_r.Initialize((android.view.View)(_txtcomments.getObject()),ba);
_r.setRadius((int) (10));
_r.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_r.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_r.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_r.setTextEnabledColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_r.setTextPressedColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_r.setStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_r.setStrokeWidth((int) (2));
_r.Start();
 // default rating
_comment.Rate = BA.NumberToString(3);
_comment.CommentText = "";
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _ratingbar1_changed(float _rating) throws Exception{
// Stores the rating that the Changed event delivers.
_comment.Rate = BA.NumberToString(_rating);
return "";
}
public String  _txtcomments_textchanged(String txtold,String txtnew) throws Exception{
// Each change replaces CommentText with the whole new text, and txtold is ignored.
_comment.CommentText = txtnew;
return "";
}
}
