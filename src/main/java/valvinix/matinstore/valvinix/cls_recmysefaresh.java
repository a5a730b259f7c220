/*
 * Builds one row of the user's order list and handles its two actions. _initialize loads the
 * "L_RecMySefaresh" layout into a full-screen holder panel. show_data fills the invoice number,
 * date, item count, total and status from an order item and keeps that item in _sefaresh, and both
 * click handlers read it back. Tapping the row opens act_rizfactorshow for that invoice. Tapping
 * the return label starts ResumableSub_Lbl_Marjoo_Click, which ends with a toast and a Back call
 * on act_mysefaresh when the server answers "true". A host list detaches the row with _getpanel
 * and spaces it with _getheight and _getwidth.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_recmysefaresh extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled once by reflection on the first initialized instance and then shared by all later
     * ones.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates ba only once per instance and then always runs class_globals, which replaces every
     * view field and the stored order with fresh objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_recmysefaresh");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_recmysefaresh.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.matinstore.valvinix.mcode._adapterlistsefaresh _sefaresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_c_factor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_vaziat1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_vaziat0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_totalfaktor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_marjoo = null;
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
_sefaresh = new valvinix.matinstore.valvinix.mcode._adapterlistsefaresh();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_c_factor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_tedad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vaziat1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vaziat0 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_totalfaktor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_marjoo = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
// Panel height plus 10 dip; for example, 150 pixels on a density-2 screen gives 150 + 20 = 170,
// and _getwidth adds 5 dip the same way.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the row panel from its layout parent, since a view may have only one parent, so the
// caller can add it to its own container.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// The holder panel takes the full screen width and height, so no width argument is needed.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecMySefaresh",ba);
return "";
}
/**
 * Has no body; the result of the return request is read where the WaitFor in
 * ResumableSub_Lbl_Marjoo_Click resumes.
 */
public void  _jobdone(valvinix.matinstore.valvinix.httpjob _j) throws Exception{
}
public void  _lbl_marjoo_click() throws Exception{
// Starts the state machine at state 0; this call returns once the machine parks on its WaitFor or
// ends, and later resume calls continue it.
ResumableSub_Lbl_Marjoo_Click rsub = new ResumableSub_Lbl_Marjoo_Click(this);
rsub.resume(ba, null);
}
// Asks for confirmation, then posts a return request for this order to the server
public static class ResumableSub_Lbl_Marjoo_Click extends BA.ResumableSub {
public ResumableSub_Lbl_Marjoo_Click(valvinix.matinstore.valvinix.cls_recmysefaresh parent) {
this.parent = parent;
}
valvinix.matinstore.valvinix.cls_recmysefaresh parent;
/**
 * Kept as fields rather than locals so the dialog result, form map and job survive between resume
 * calls.
 */
int _res = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
valvinix.matinstore.valvinix.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop. Trace: 0 shows the dialog; 1
    // goes to 3 on Yes or to 12 otherwise; 3 sends the request and parks with state 13; 13 stores
    // the job; 4 goes to 6 on success or to 11; 6 logs the body; 7 goes to 9 only for "true"; 10,
    // 11 and 12 fall through to -1, which returns.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// The dialog is modal; the positive button is "بله" (yes) and the negative one "خیر" (no), and
// only POSITIVE leads on to the request.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("آیا این فاکتور مرجوع شود؟"),BA.ObjectToCharSequence("توجه"),"بله","","خیر",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (true) break;

case 1:
state = 12;
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
state = 3;
}if (true) break;

case 3:
state = 4;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// orderId is the invoice number of the item last passed to show_data.
_m.Put((Object)("orderId"),(Object)(parent._sefaresh.FldShomareFaktor));
_j = new valvinix.matinstore.valvinix.httpjob();
_j._initialize(ba,"",parent);
// The form has only the orderId field, the file list is empty, and the host comes from UrlMain.
_j._postmultipart("https://"+parent._mcode._s.UrlMain+"/api/Store/BackOrder",_m,(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
// The apiKey header is added to the request that _postmultipart has just built, before WaitFor
// hands control back.
_j._getrequest().SetHeader("apiKey",parent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
// The next resume, triggered by the job's jobdone event, continues at state 13, where result[0]
// holds the finished job.
this.state = 13;
return;
case 13:
this.state = 4;
_j = (valvinix.matinstore.valvinix.httpjob) result[0];
;
if (true) break;

case 4:
this.state = 11;
// A failed job skips to state 11 and ends with no message to the user.
if (_j._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("133882125","Marjoo= "+_j._getstring(),0);
if (true) break;

case 7:
this.state = 10;
// Exact match only: a body such as "True" or "false" gives no toast and no Back call.
if ((_j._getstring()).equals("true")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت مرجوعی با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.True);
// CallSubDelayed runs Back on act_mysefaresh after this code returns rather than immediately.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(parent._act_mysefaresh.getObject()),"Back");
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 12;
;
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;
}
}
}
}
public String  _pnl_bk_click() throws Exception{
// The invoice number reaches act_rizfactorshow through its static field, so it has to be set
// before StartActivity.
valvinix.matinstore.valvinix.act_rizfactorshow._shomarefaktor = _sefaresh.FldShomareFaktor;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.matinstore.valvinix.act_rizfactorshow.getObject()));
return "";
}
public String  _show_data(valvinix.matinstore.valvinix.mcode._adapterlistsefaresh _sefareshitem) throws Exception{
anywheresoftware.b4a.objects.collections.List _t = null;
anywheresoftware.b4a.objects.collections.List _d = null;
try { 
_sefaresh = _sefareshitem;
_lbl_c_factor.setText(BA.ObjectToCharSequence(_sefareshitem.FldShomareFaktor));
// FldDate is split at "T" and its date part at "-" to get year, month and day for the Persian date
_t = new anywheresoftware.b4a.objects.collections.List();
// Example: "2023-08-08T10:30:00" gives _t[0] = "2023-08-08", then _d = ["2023", "08", "08"], and
// getDate receives 2023, 8 and 8 with "-" as separator.
_t = valvinix.matinstore.valvinix.mcode._sf._vvvvvv5(_sefareshitem.FldDate,"T");
_d = new anywheresoftware.b4a.objects.collections.List();
_d = valvinix.matinstore.valvinix.mcode._sf._vvvvvv5(BA.ObjectToString(_t.Get((int) (0))),"-");
_lbl_date.setText(BA.ObjectToCharSequence(_mcode._persiandate.getDate((int)(BA.ObjectToNumber(_d.Get((int) (0)))),(int)(BA.ObjectToNumber(_d.Get((int) (1)))),(int)(BA.ObjectToNumber(_d.Get((int) (2)))),"-")));
_lbl_tedad.setText(BA.ObjectToCharSequence(_sefareshitem.FldTedadKalaDarFaktor));
// NumberFormat2 with no fraction digits and grouping on turns "12500.4" into "12,500"; a total
// that is not a number makes parseDouble throw, so the status labels below keep their earlier
// values.
_lbl_totalfaktor.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_sefareshitem.FldFeeFaktor),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
// FldVaziat values "1" to "4" map to cases 0 to 3; any other value matches no case and leaves the
// status labels and the return label as they were.
switch (BA.switchObjectToInt(_sefareshitem.FldVaziat,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4))) {
// Each known status sets its text and one shared color on both status labels and shows the return
// label; the texts read "under review", "approved", "not approved" and "sent".
case 0: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("درحال بررسی"));
_lbl_vaziat1.setTextColor((int) (0xffff5d00));
_lbl_vaziat0.setTextColor((int) (0xffff5d00));
_lbl_marjoo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("تایید شد"));
_lbl_vaziat1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_lbl_vaziat0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_lbl_marjoo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("تایید نشد"));
_lbl_vaziat1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_lbl_vaziat0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_lbl_marjoo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("ارسال شد"));
_lbl_vaziat1.setTextColor((int) (0xff90ffff));
_lbl_vaziat0.setTextColor((int) (0xff90ffff));
_lbl_marjoo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
// Checked after the switch so that a returned order overrides the status: the text becomes
// "returned", both labels turn red and the return label is hidden.
if ((_sefaresh.wIsBacked).equals("true")) { 
_lbl_vaziat1.setText(BA.ObjectToCharSequence("مرجوع شد"));
_lbl_vaziat1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_lbl_vaziat0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_lbl_marjoo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e57) {
			// The failure is logged, and labels set before it keep their new values.
			ba.setLastException(e57);Common.LogImpl("133554473",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
//If not implemented will return Delegator.SubNotFound
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only "GETPANEL" is dispatched here by name; every other sub name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
