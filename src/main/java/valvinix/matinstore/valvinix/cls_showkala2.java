/*
 * Builds one comment card from an AdapterListComments item. Initialize loads L_showKala2 into a
 * full-size holder panel, then writes the comment text, date and commenter name, and shows Rate in
 * a rating bar the user cannot change. It then grows the comment label and both panels to fit the
 * measured text. The caller takes the sized pnl_bk through GetPanel or by name through callSub,
 * and spaces cards with GetWidth and GetHeight, which add 5dip and 10dip to the panel's size. The
 * report button only shows a toast.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements SubDelegator so GetPanel can be called by name; callSub answers no other sub.
 */
public class cls_showkala2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by every instance; the first instance fills it through loadHtSubs and
     * later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance but runs class_globals on every call, so a second
     * Initialize resets all view fields and the stored comment.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_showkala2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is found and invoked by reflection; otherwise it is raised
        // as the class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_showkala2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_comments = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_username = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_1 = null;
/**
 * Assigned the item in Initialize after class_globals has replaced it; the date, name and Rate are
 * read from here.
 */
public valvinix.matinstore.valvinix.mcode._adapterlistcomments _comment = null;
public flm.b4a.ratingbar.RatingBar _ratingbar1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreport = null;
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
 * Only shows a fixed message as a long toast; the handler takes no other action.
 */
public String  _btnreport_click() throws Exception{
 //BA.debugLine="private Sub btnReport_Click";
 //BA.debugLine="ToastMessageShow(\"گزارش محتوای نامناسب برای این پی";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06af\u0632\u0627\u0631\u0634 \u0645\u062d\u062a\u0648\u0627\u06cc \u0646\u0627\u0645\u0646\u0627\u0633\u0628 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates new wrappers for the panels, labels, rating bar and button and a new comment object;
 * these must exist before LoadLayout binds the layout's views to them.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_globals";
 //BA.debugLine="Private p,pnl_bk As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private lbl_Comments, lbl_UserName, lbl_Date As La";
_lbl_comments = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_username = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private Pnl_1 As Panel";
_pnl_1 = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private comment As AdapterListComments";
_comment = new valvinix.matinstore.valvinix.mcode._adapterlistcomments();
 //BA.debugLine="Private ratingbar1 As RatingBar";
_ratingbar1 = new flm.b4a.ratingbar.RatingBar();
 //BA.debugLine="Private btnReport As Button";
_btnreport = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Adds 10dip below the panel as spacing. For example, at a density of 2, 10dip is 20px, so a 190px
 * pnl_bk reports 210.
 */
public int  _getheight() throws Exception{
 //BA.debugLine="Sub GetHeight As Int";
 //BA.debugLine="Return pnl_bk.Height + 10dip";
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Detaches pnl_bk from the holder panel p so the caller can place it in its own container; the
 * same panel is returned each time.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLine="Sub GetPanel As Panel";
 //BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLine="Return pnl_bk";
return _pnl_bk;
}
/**
 * Adds 5dip to the width. At a density of 2, a 300px pnl_bk reports 310.
 */
public int  _getwidth() throws Exception{
 //BA.debugLine="Sub GetWidth As Int";
 //BA.debugLine="Return pnl_bk.Width + 5dip";
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * innerInitialize must run first because it resets every field; only then are the layout loaded
 * and the item stored. Sizing comes last because it needs the label text already set.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.matinstore.valvinix.mcode._adapterlistcomments _item) throws Exception{
innerInitialize(_ba);
// StringUtils measures the comment label's text at the label's current width. For example, a
// measured 60px plus 10dip (20px at density 2) makes the label 80px; with a 40px date label and a
// 50px rating bar, Pnl_1 and pnl_bk both become 80 + 40 + 20 + 50 = 190px.
anywheresoftware.b4a.objects.StringUtils _su = null;
 //BA.debugLine="Public Sub Initialize(item As AdapterListComments)";
 //BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLine="p.SetLayout(0, 0, 100%x, 100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLine="p.LoadLayout(\"L_showKala2\")";
_p.LoadLayout("L_showKala2",ba);
 //BA.debugLine="comment = item";
_comment = _item;
 //BA.debugLine="Try";
try { //BA.debugLine="lbl_Comments.Text = item.CommentText";
// Everything below sits in one try; a Rate that is not a number leaves the rating bar as it is,
// and the card is still sized.
_lbl_comments.setText(BA.ObjectToCharSequence(_item.CommentText));
 //BA.debugLine="lbl_Date.Text = comment.CommentDate";
_lbl_date.setText(BA.ObjectToCharSequence(_comment.CommentDate));
 //BA.debugLine="lbl_UserName.Text = comment.CommenterName";
_lbl_username.setText(BA.ObjectToCharSequence(_comment.CommenterName));
 //BA.debugLine="If IsNumber(comment.Rate) Then ratingbar1.Rating = comment.Rate";
if (anywheresoftware.b4a.keywords.Common.IsNumber(_comment.Rate)) { 
// For Rate "4.5" the bar shows 4.5; right after this the bar is disabled, so the user cannot
// change the shown rating.
_ratingbar1.setRating((float) (Double.parseDouble(_comment.Rate)));
 };
 //BA.debugLine="ratingbar1.Enabled = False";
_ratingbar1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Dim su As StringUtils";
_su = new anywheresoftware.b4a.objects.StringUtils();
 //BA.debugLine="lbl_Comments.Height = su.MeasureMultilineTextHeig";
_lbl_comments.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl_comments.getObject()),BA.ObjectToCharSequence(_lbl_comments.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLine="Pnl_1.Height = lbl_Comments.Height + lbl_Date.Hei";
_pnl_1.setHeight((int) (_lbl_comments.getHeight()+_lbl_date.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_ratingbar1.getHeight()));
 //BA.debugLine="pnl_bk.Height = lbl_Comments.Height + lbl_Date.Hei";
_pnl_bk.setHeight((int) (_lbl_comments.getHeight()+_lbl_date.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_ratingbar1.getHeight()));
 } 
       catch (Exception e) {
			// Labels set before a failure keep their text; if the failure comes before the sizing
			// steps, pnl_bk keeps its layout height, and GetHeight reports that plus 10dip.
			ba.setLastException(e); //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("139256080",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _pnl_bk_click() throws Exception{
 //BA.debugLine="private Sub pnl_bk_Click";
 //BA.debugLine="End Sub";
return "";
}
public String  _ratingbar1_changed(float _oldvalue) throws Exception{
 //BA.debugLine="Private Sub ratingbar1_Changed (OldValue As Float)";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only GETPANEL is dispatched and returns the detached pnl_bk; any other name gives SubNotFound
 * after the sender has been stored.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
