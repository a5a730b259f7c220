/*
 * Builds a full-screen row that pages through slider images and scrolls a line of text in a label,
 * driven by three timers. Initialize reads settings through _mcode, adds one pager page per
 * comma-separated link to _asviewpager1, then starts tmr and t_1. tmr advances the pager every
 * five seconds while _cp tracks the expected index against the last index _lp. t_1 and t_2 take
 * turns on the label: t_1 slides a 42-character window to the end of the text, then t_2 shows the
 * start, pauses a second and hands control back to t_1.
 */
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_slider_row extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of the sub lookup table, shared by all instances: the first instance fills it
     * from its class, and later BA objects receive the cached map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; later calls reuse it but still rerun the globals
        // below, which resets every field.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.cls_slider_row");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as an
        // event through BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.cls_slider_row.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbletelaresani = null;
public anywheresoftware.b4a.objects.Timer _tmr = null;
/**
 * _cp is the pager index that tmr counts from, and _lp is the last valid index, taken from the
 * link count.
 */
public int _cp = 0;
public int _lp = 0;
/**
 * _count and _counttext are the start and the exclusive end of the visible substring.
 */
public int _counttext = 0;
public int _count = 0;
public anywheresoftware.b4a.objects.Timer _t_1 = null;
public anywheresoftware.b4a.objects.Timer _t_2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public valvinix.matinstore.valvinix.asviewpager _asviewpager1 = null;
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
 * Creates fresh wrappers and zeroes the counters; innerInitialize runs it before Initialize
 * touches any field.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lbletelaresani = new anywheresoftware.b4a.objects.LabelWrapper();
_tmr = new anywheresoftware.b4a.objects.Timer();
_cp = 0;
_lp = 0;
_counttext = 0;
_count = 0;
_t_1 = new anywheresoftware.b4a.objects.Timer();
_t_2 = new anywheresoftware.b4a.objects.Timer();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_asviewpager1 = new valvinix.matinstore.valvinix.asviewpager();
return "";
}
/**
 * Adds a 10 dip margin in pixels, e.g. a 200 px panel on a density-2 screen reports 220.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches _pnl_bk from its current parent so the caller can add it elsewhere, since an Android
// view may have only one parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Same as _getheight but with a 5 dip margin, e.g. 300 px plus 10 px at density 2.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
String[] _links = null;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
ir.photo.view.HitexPhotoView _imgv = null;
// _p spans 100% of screen width and height before the layout is loaded into it.
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("l_Slider_Row",ba);
// Settings load first because both _etelaresani and _imagesliderlink are read right after.
_mcode._getsetting(ba);
_lbletelaresani.setText(BA.ObjectToCharSequence(_mcode._etelaresani));
// Example: "a,b,c" yields three links, three pages and an _lp of 2.
_links = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_mcode._imagesliderlink);
// one page with a zoomable image per comma-separated slider link
{
final int step36 = 1;
final int limit36 = (int) (_links.length-1);
_i = (int) (0) ;
for (;_i <= limit36 ;_i = _i + step36 ) {
_pnl = _xui.CreatePanel(ba,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Each page takes the pager base size as measured now, at Initialize time.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_asviewpager1._getbase().getWidth(),_asviewpager1._getbase().getHeight());
_imgv = new ir.photo.view.HitexPhotoView();
_imgv.Initialize(ba,"imgv");
_imgv.setZoomable(anywheresoftware.b4a.keywords.Common.True);
// The photo view is wrapped as an ImageViewWrapper so _mycode._downloadimage can fill it from the
// link.
_mycode._downloadimage(ba,_links[_i],(anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_imgv.getObject()))));
_pnl.AddView((android.view.View)(_imgv.getObject()),(int) (0),(int) (0),_asviewpager1._getbase().getWidth(),_asviewpager1._getbase().getHeight());
_asviewpager1._addpage(_pnl,"");
 }
};
// Last page index, used by tmr_tick to wrap _cp back to 0.
_lp = (int) (_links.length-1);
_tmr.Initialize(ba,"tmr",(long) (5000));
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// t_1 ticks every 100 ms, which means ten characters scroll per second. t_2 is only initialized
// here and stays off until t_1 enables it at the end of the text. The window starts at 0..42, as
// t_2 sets it, so the first tick shows 1..43.
_counttext = (int) (42);
_t_1.Initialize(ba,"T_1",(long) (100));
_t_2.Initialize(ba,"T_2",(long) (1000));
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _pb_onpagechanged(int _position) throws Exception{
// Stores a reported page position in _cp so the next tmr tick counts on from it.
_cp = _position;
return "";
}
public String  _t_1_tick() throws Exception{
// scrolls the announcement text one character per tick, then hands over to t_2
try { if (_counttext==_mcode._etelaresani.length()) { 
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t_2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_mcode._etelaresani.length()>42) { 
_counttext = (int) (_counttext+1);
_count = (int) (_count+1);
// Shows a sliding window of the announcement text: characters count through counttext-1. Both
// indices grow by one per tick, so the window stays the same width; Initialize and t_2 start it at
// 0..42, which gives a width of 42.
_lbletelaresani.setText(BA.ObjectToCharSequence(_mcode._etelaresani.substring(_count,_counttext)));
 }else {
_lbletelaresani.setText(BA.ObjectToCharSequence(_mcode._etelaresani));
 };
 } 
       catch (Exception e) {
			// On any exception both the label and the stored text are cleared, so later ticks only
			// set an empty label while t_1 keeps running.
			ba.setLastException(e);
_lbletelaresani.setText(BA.ObjectToCharSequence(""));
_mcode._etelaresani = "";
 };
return "";
}
public void  _t_2_tick() throws Exception{
// Each tick starts a new resumable sub, which runs until its Sleep, returns, and resumes a second
// later.
ResumableSub_T_2_Tick rsub = new ResumableSub_T_2_Tick(this);
rsub.resume(ba, null);
}
/**
 * State machine for T_2_Tick: state 0 resets the window, state 1 picks a branch, 3 shows the head
 * and sleeps, 5 shows short text, 7 swaps the timers back, and 6 then -1 ends it.
 */
public static class ResumableSub_T_2_Tick extends BA.ResumableSub {
public ResumableSub_T_2_Tick(valvinix.matinstore.valvinix.cls_slider_row parent) {
this.parent = parent;
}
valvinix.matinstore.valvinix.cls_slider_row parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// reset the scroll position to the first 42 characters
this.state = 1;
parent._lbletelaresani.setText(BA.ObjectToCharSequence(""));
parent._counttext = (int) (42);
parent._count = (int) (0);
break;

case 1:
this.state = 6;
// Long text shows its first 42 characters and waits; short text is shown whole and the sub ends
// without re-enabling t_1.
if (parent._mcode._etelaresani.length()>42) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
parent._lbletelaresani.setText(BA.ObjectToCharSequence(parent._mcode._etelaresani.substring((int) (0),(int) (42))));
// Sleep schedules this sub to resume after 1000 ms; state 7 is set before returning so the resume
// continues there.
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 7;
return;

case 5:
this.state = 6;
parent._lbletelaresani.setText(BA.ObjectToCharSequence(parent._mcode._etelaresani));
break;

case 6:
this.state = -1;
break;

case 7:
// after the pause, scrolling resumes in t_1
this.state = 6;
parent._t_2.setEnabled(parent.__c.False);
parent._t_1.setEnabled(parent.__c.True);
break;
            }
        }
    }
}
public String  _tmr_tick() throws Exception{
// Example with three pages (_lp 2): _cp goes 0, 1, 2, then wraps to 0, and the pager is told to
// advance on every tick.
_cp = (int) (_cp+1);
if (_cp>_lp) { 
_cp = (int) (0);};
_asviewpager1._nextpage();
return "";
}
/**
 * Only GETPANEL is dispatched by name, and any other sub returns SubNotFound; the sender is stored
 * first so the called sub can read it.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _show_data() throws Exception{
return "";
}
}
