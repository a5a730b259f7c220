/*
 * Builds one card that shows a single support ticket and marks the ticket as read on the server
 * when the card is tapped. The caller runs _initialize first, which loads the card layout into a
 * full-screen panel, then calls _show_data with a ticket. _show_data fills the labels, sizes the
 * card to fit its text and picks the read or unread look. _getpanel, _getheight and _getwidth let
 * a list place the card. A tap on the card starts a resumable sub that posts the ticket code and
 * the messaging token, then changes the shared ticket, the global unread count and the card's look
 * once the server replies.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class cls_recmyticket extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA only on the first call. The sub table is static, so the first instance loads
     * it by reflection and later instances reuse it. It then runs _class_globals, by reflection in
     * shell mode or as an event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_recmyticket");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_recmyticket.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public mcode._adapterlistticket _ticket = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_id = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmatn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_subject = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpasokh = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpic = null;
public anywheresoftware.b4a.objects.LabelWrapper _isread = null;
public dateutils _dateutils = null;
public main _main = null;
public act_dastebandi _act_dastebandi = null;
public act_home _act_home = null;
public mcode _mcode = null;
public act_listkaladefault _act_listkaladefault = null;
public service_conection _service_conection = null;
public act_camera _act_camera = null;
public act_imageslideshow _act_imageslideshow = null;
public act_listkalamahboob _act_listkalamahboob = null;
public act_listkalamontakhab _act_listkalamontakhab = null;
public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public act_mysefaresh _act_mysefaresh = null;
public act_newaddress _act_newaddress = null;
public act_notif _act_notif = null;
public act_qavanin _act_qavanin = null;
public act_regcode _act_regcode = null;
public act_regmobile _act_regmobile = null;
public act_regusername _act_regusername = null;
public act_reptakhfifat _act_reptakhfifat = null;
public act_rizfactorshow _act_rizfactorshow = null;
public act_sabadkharid _act_sabadkharid = null;
public act_sabtfaktor _act_sabtfaktor = null;
public act_search _act_search = null;
public act_selectshobe _act_selectshobe = null;
public act_selpayment _act_selpayment = null;
public act_showkala _act_showkala = null;
public act_showmaindastebandi _act_showmaindastebandi = null;
public act_tamas _act_tamas = null;
public act_ticket_image _act_ticket_image = null;
public act_ticketlist _act_ticketlist = null;
public act_ticketsend _act_ticketsend = null;
public act_update _act_update = null;
public dbutils _dbutils = null;
public firebasemessaging _firebasemessaging = null;
public imagedownloader _imagedownloader = null;
public mycode _mycode = null;
public starter _starter = null;
public newinst2 _newinst2 = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_ticket = new mcode._adapterlistticket();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_id = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmatn = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_subject = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpasokh = new anywheresoftware.b4a.objects.LabelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lblback = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpic = new anywheresoftware.b4a.objects.LabelWrapper();
_isread = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Adds a 10dip gap below the card: a 200px card reports 200 plus 10dip.
 */
public int  _getheight() throws Exception{
return _pnl_bk.getHeight() + Common.DipToCurrent(10);
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the card from any current parent so the caller can add it to another container, since
// an Android view can have only one parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Adds a 5dip gap beside the card.
 */
public int  _getwidth() throws Exception{
return _pnl_bk.getWidth() + Common.DipToCurrent(5);
}
/**
 * Must run before _show_data, which reads and resizes views from the loaded layout.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba, "");
_p.SetLayout(0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
_p.LoadLayout("L_RecMyTicket", ba);
return "";
}
public void  _jobdone(httpjob _j) throws Exception{
}
public String  _lblpic_click() throws Exception{
// Passes the attachment link through a static field that the image activity reads when it starts.
act_ticket_image._link = _ticket.FldAtachImg;
Common.StartActivity(ba, act_ticket_image.getObject());
return "";
}
public void  _pnl_bk_click() throws Exception{
new ResumableSub_pnl_bk_Click(this).resume(ba, null);
}
public String  _show_data(mcode._adapterlistticket _aticket) throws Exception{
// Keeps the ticket so the click handlers can read its attachment, code, answer and status later.
_ticket = _aticket;
_lbldate.setText(BA.ObjectToCharSequence(_aticket.FldDate));
_lbltime.setText(BA.ObjectToCharSequence(_ticket.FldTime));
_lbl_id.setText(BA.ObjectToCharSequence(_ticket.FldCode));
_lbl_subject.setText(BA.ObjectToCharSequence(_ticket.FldOnvan));
_lblmatn.setText(BA.ObjectToCharSequence("\u0634\u0631\u062d :" + _ticket.FldTozihat));
_lblpasokh.setText(BA.ObjectToCharSequence("\u067e\u0627\u0633\u062e :" + _ticket.FldAnswer));
// The picture label is shown only when an attachment is present
if (!_ticket.FldAtachImg.equals("None") && !_ticket.FldAtachImg.equals("NULL") && !_ticket.FldAtachImg.equals("null")) {
_lblpic.setVisible(true);
}else {
_lblpic.setVisible(false);
}
StringUtils txt = new StringUtils();
// The body label gets its measured text height plus 10dip of padding. The background label then
// spans the body and the subject.
_lblmatn.setHeight(txt.MeasureMultilineTextHeight(_lblmatn.getObject(), BA.ObjectToCharSequence(_lblmatn.getText())) + Common.DipToCurrent(10));
_lblback.setHeight(_lblmatn.getHeight() + _lbl_subject.getHeight());
_lblpasokh.setHeight(txt.MeasureMultilineTextHeight(_lblpasokh.getObject(), BA.ObjectToCharSequence(_lblpasokh.getText())));
// Total height is body top plus body height plus subject height plus answer height. For example, a
// top of 40, body 120, subject 30 and answer 60 give 250, and the outer card becomes 250 plus 10dip.
int panelHeight = _lblmatn.getHeight() + _lblmatn.getTop() + _lbl_subject.getHeight() + _lblpasokh.getHeight();
// Places the answer directly under the body, so its top follows the new body height.
_lblpasokh.setTop(_lblmatn.getHeight() + _lblmatn.getTop());
_panel1.setHeight(panelHeight);
_pnl_bk.setHeight(panelHeight + Common.DipToCurrent(10));
// FldVaziat must parse as a number, or this line throws. Below 2 gives the unread colour and icon;
// 2 or more gives the read look.
if (Double.parseDouble(_ticket.FldVaziat.trim()) < 2.0) { 
_lblpasokh.setTextColor(-15269633);
_isread.setText(BA.ObjectToCharSequence(Common.Chr(61664)));
 }else {
// ARGB(255, 80, 80, 80)
_lblpasokh.setTextColor(-11513776);
_isread.setText(BA.ObjectToCharSequence(Common.Chr(62134)));
 }
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL can be called by name. Any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL")) {
return _getpanel();
}
return BA.SubDelegator.SubNotFound;
}
/**
 * Steps through the tap handling as a state machine. Each tap creates a new instance starting at
 * state 0, and state -1 ends it.
 */
public static class ResumableSub_pnl_bk_Click extends BA.ResumableSub {
Map _pdata = null;
httpjob _j1 = null;
String _str1 = "";
cls_recmyticket parent;

public ResumableSub_pnl_bk_Click(cls_recmyticket parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
    while (true) {
        switch (state) {
			case -1:
				return;
			case 0:
				this.state = 1;
				break;
			case 1:
				this.state = 4;
				// Tickets already read, or without a real answer, are not marked as read
				if (Double.parseDouble(parent._ticket.FldVaziat.trim()) > 1.0 || parent._ticket.FldAnswer.length() < 2) {
					this.state = 3;
				}
				break;
			case 3:
				this.state = 4;
				return;
			case 4:
				this.state = 5;
				_pdata = new Map();
				_pdata.Initialize();
				// Sends the ticket code under the key "titckeid" and this device's messaging
				// token.
				_pdata.Put("titckeid", parent._ticket.FldCode);
				_pdata.Put("token", firebasemessaging._fm.getToken());
				_j1 = new httpjob();
				_j1._initialize(ba, "", parent);
				// Waits at most 4000 ms for the request.
				_j1._getrequest().setTimeout(4000);
				// Posts a multipart form with the map fields and no files.
				_j1._postmultipart("https://" + mcode._s.UrlMain + "/api/Store/ChangeStatusReadTicket", _pdata, (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
				_j1._getrequest().SetHeader("apiKey", mcode._s.ApiKey);
				// Suspends until the job finishes. resume is then called again with the job in
				// result[0], which state 11 picks up before going on to state 5.
				Common.WaitFor("jobdone", ba, this, _j1);
				this.state = 11;
				return;
			case 5:
				this.state = 10;
				if (_j1._success) {
					this.state = 7;
				} else {
					this.state = 9;
				}
				break;
			case 7:
				this.state = 10;
				parent._lblpasokh.setTextColor(Colors.Black);
				// The ticket is read now, so a later click on this card sends nothing.
				parent._ticket.FldVaziat = "2";
				// Lowers the app-wide unread ticket count, then asks the ticket list activity to
				// run Activity_Resume so it can refresh.
				mcode._ticket_count--;
				Common.CallSubDelayed(ba, act_ticketlist.getObject(), "Activity_Resume");
				_str1 = _j1._getstring();
				// Logs the server's reply body.
				Common.LogImpl("134340884", _str1, 0);
				parent._lblpasokh.setTextColor(-11513776);
				parent._isread.setText(BA.ObjectToCharSequence(Common.Chr(62134)));
				break;
			case 9:
				this.state = 10;
				// On failure the card and status stay as they were, so a later tap tries again.
				Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u06318..."), true);
				break;
			case 10:
				this.state = -1;
				// Both the success and failure paths end here, so the job is released once either
				// way.
				_j1._release();
				break;
			case 11:
				this.state = 5;
				_j1 = (httpjob) result[0];
				break;
			default:
				break;
		}
    }
}
}
}
