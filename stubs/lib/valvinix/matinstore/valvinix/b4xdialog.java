// Stands in for the B4X library XUI Views: its B4XDialog class module, as B4A compiles it into the app.
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

/**
 * A dialog drawn on a parent panel: a dim overlay over the whole parent and, centred on it, the
 * dialog panel (Base) with the title, the template's panel and the buttons. ShowTemplate returns a
 * resumable sub that completes with xui.DialogResponse_Positive / _Negative / _Cancel.
 * A template is a class with these subs:
 *   GetPanel(dialog As B4XDialog) As B4XView - the panel to show; its width and height are used,
 *   Show(dialog As B4XDialog) - called once the dialog is on screen,
 *   DialogClosed(Result As Int) - called when a button closes the dialog.
 * A template may call SetButtonState(Result, Enabled) on the dialog (e.g. to turn off OK).
 */
public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.b4xdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.b4xdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _title = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mparent = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _background = null;
public anywheresoftware.b4a.objects.collections.Map _buttons = null;
public Object _template = null;
public boolean _visible = false;
public int _backgroundcolor = 0;
public int _overlaycolor = 0;
public int _titlebarcolor = 0;
public int _titlebarheight = 0;
public int _buttonsheight = 0;
public int _buttonwidth = 0;

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_title = (Object)("");
_base = new anywheresoftware.b4a.objects.B4XViewWrapper();
_mparent = new anywheresoftware.b4a.objects.B4XViewWrapper();
_background = new anywheresoftware.b4a.objects.B4XViewWrapper();
_buttons = new anywheresoftware.b4a.objects.collections.Map();
_template = new Object();
_visible = false;
_backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (60),(int) (60));
_overlaycolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (140),(int) (0),(int) (0),(int) (0));
_titlebarcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (40),(int) (40),(int) (40));
_titlebarheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_buttonsheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_buttonwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception{
innerInitialize(_ba);
_mparent = _parent;
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _showtemplate(Object _dialogtemplate,Object _yes,Object _no,Object _cancel) throws Exception{
ResumableSub_ShowTemplate rsub = new ResumableSub_ShowTemplate(this,_dialogtemplate,_yes,_no,_cancel);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ShowTemplate extends BA.ResumableSub {
public ResumableSub_ShowTemplate(valvinix.matinstore.valvinix.b4xdialog parent,Object _dialogtemplate,Object _yes,Object _no,Object _cancel) {
this.parent = parent;
this._dialogtemplate = _dialogtemplate;
this._yes = _yes;
this._no = _no;
this._cancel = _cancel;
}
valvinix.matinstore.valvinix.b4xdialog parent;
Object _dialogtemplate;
Object _yes;
Object _no;
Object _cancel;
anywheresoftware.b4a.objects.B4XViewWrapper _content = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _titletext = "";
int _pw = 0;
int _ph = 0;
int _w = 0;
int _h = 0;
int _titleh = 0;
int _buttonsh = 0;
int _right = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// a dialog that is still open is closed (cancelled) first
if (parent._visible) { 
parent._close(parent._xui.DialogResponse_Cancel);
 };
parent._template = _dialogtemplate;
parent._buttons.Initialize();
_pw = parent._parentwidth();
_ph = parent._parentheight();
 // dim overlay over the whole parent; touching it cancels
parent._background = parent._xui.CreatePanel(ba,"background");
parent._background.setColor(parent._overlaycolor);
parent._mparent.AddView((android.view.View)(parent._background.getObject()),(int) (0),(int) (0),_pw,_ph);
 // the template's panel gives the dialog its width
_content = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._template,"GetPanel",(Object)(parent)));
_content.RemoveViewFromParent();
_w = _content.getWidth();
_h = _content.getHeight();
_titletext = parent._title==null ? "" : BA.ObjectToString(parent._title);
_titleh = (int) (_titletext.length()>0 ? parent._titlebarheight : 0);
_buttonsh = (int) ((BA.ObjectToString(_yes)+BA.ObjectToString(_no)+BA.ObjectToString(_cancel)).length()>0 ? parent._buttonsheight : 0);
parent._base = parent._xui.CreatePanel(ba,"dialogpanel");
parent._base.setColor(parent._backgroundcolor);
parent._mparent.AddView((android.view.View)(parent._base.getObject()),(int) ((_pw-_w)/(double)2),(int) ((_ph-(_titleh+_h+_buttonsh))/(double)2),_w,(int) (_titleh+_h+_buttonsh));
if (_titleh>0) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_titletext));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTextSize((float) (16));
_lbl.setGravity(android.view.Gravity.CENTER);
_lbl.setColor(parent._titlebarcolor);
parent._base.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_w,_titleh);
 };
parent._base.AddView((android.view.View)(_content.getObject()),(int) (0),_titleh,_w,_h);
 // buttons from the right: yes, no, cancel; an empty text means no button
_right = _w;
_right = parent._addbutton(BA.ObjectToString(_yes),parent._xui.DialogResponse_Positive,_right,(int) (_titleh+_h));
_right = parent._addbutton(BA.ObjectToString(_no),parent._xui.DialogResponse_Negative,_right,(int) (_titleh+_h));
_right = parent._addbutton(BA.ObjectToString(_cancel),parent._xui.DialogResponse_Cancel,_right,(int) (_titleh+_h));
parent._visible = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._template,"Show",(Object)(parent));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_closed", ba, this, null);
this.state = 1;
return;

case 1:
this.state = -1;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_result));
return;
            }
        }
    }
}
/** Adds one button whose right edge is at right; returns the left edge (right itself when text is empty). */
public int  _addbutton(String _text,int _resultcode,int _right,int _top) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _bw = 0;
if (_text.length()==0) { 
return _right;};
_bw = (int) (anywheresoftware.b4a.keywords.Common.Min(_buttonwidth,_right));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(ba,"btn");
_btn.setText(BA.ObjectToCharSequence(_text));
_btn.setTag((Object)(_resultcode));
_base.AddView((android.view.View)(_btn.getObject()),(int) (_right-_bw),_top,_bw,_buttonsheight);
_buttons.Put((Object)(_resultcode),(Object)(_btn.getObject()));
return (int) (_right-_bw);
}
/** Turns a button on or off, e.g. the template turns off OK while its text is not valid. */
public String  _setbuttonstate(int _resultcode,boolean _enabled) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
if (_buttons.IsInitialized()==false || _buttons.ContainsKey((Object)(_resultcode))==false) { 
return "";};
_btn = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _buttons.Get((Object)(_resultcode)));
_btn.setEnabled(_enabled);
return "";
}
public String  _btn_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
_btn = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), BA.senderHolder.get());
_close((int) (BA.ObjectToNumber(_btn.getTag())));
return "";
}
public String  _background_click() throws Exception{
_close(_xui.DialogResponse_Cancel);
return "";
}
public String  _dialogpanel_click() throws Exception{
// touches on the dialog itself do not reach the overlay
return "";
}
/** Closes the dialog with the given result: the template hears it first, then ShowTemplate returns it. */
public String  _close(int _result) throws Exception{
if (_visible==false) { 
return "";};
_visible = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_template,"DialogClosed",(Object)(_result));
_base.RemoveViewFromParent();
_background.RemoveViewFromParent();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,this,"Dialog_Closed",(Object)(_result));
return "";
}
public int  _parentwidth() throws Exception{
// the parent's own size: an activity root is not placed by B4A layout params
int _size = ((android.view.View) _mparent.getObject()).getWidth();
return (int) (_size>0 ? _size : anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
}
public int  _parentheight() throws Exception{
int _size = ((android.view.View) _mparent.getObject()).getHeight();
return (int) (_size>0 ? _size : anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
}
}
