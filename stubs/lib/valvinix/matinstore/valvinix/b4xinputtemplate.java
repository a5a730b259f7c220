// Stands in for the B4X library XUI Views: its B4XInputTemplate class module, as B4A compiles it into the app.
package valvinix.matinstore.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

/**
 * A b4xdialog template: a title label over one text box. Text holds the text typed once the dialog
 * closes with Positive. After ConfigureForNumbers the box takes numbers only and OK stays off
 * until the text is a number of the allowed kind.
 */
public class b4xinputtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.b4xinputtemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.b4xinputtemplate.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfield1 = null;
public String _text = "";
public valvinix.matinstore.valvinix.b4xdialog _mdialog = null;
public boolean _numbersonly = false;
public boolean _allowdecimals = false;
public boolean _allownegative = false;

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltitle = new anywheresoftware.b4a.objects.B4XViewWrapper();
_textfield1 = new anywheresoftware.b4a.objects.EditTextWrapper();
_text = "";
_mdialog = null;
_numbersonly = false;
_allowdecimals = false;
_allownegative = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_mbase = _xui.CreatePanel(ba,"");
_mbase.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
_mbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setGravity(android.view.Gravity.CENTER);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setTextSize((float) (16));
_mbase.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lbltitle = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbl.getObject()));
_textfield1.Initialize(ba,"textfield1");
_textfield1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mbase.AddView((android.view.View)(_textfield1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
public String  _configurefornumbers(boolean _decimals,boolean _negative) throws Exception{
_numbersonly = anywheresoftware.b4a.keywords.Common.True;
_allowdecimals = _decimals;
_allownegative = _negative;
_textfield1.setInputType((int) (android.text.InputType.TYPE_CLASS_NUMBER
		| (_decimals ? android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL : 0)
		| (_negative ? android.text.InputType.TYPE_NUMBER_FLAG_SIGNED : 0)));
return "";
}
/** b4xdialog: the panel to show. */
public anywheresoftware.b4a.objects.B4XViewWrapper  _getpanel(valvinix.matinstore.valvinix.b4xdialog _dialog) throws Exception{
_mdialog = _dialog;
_mbase.RemoveViewFromParent();
return _mbase;
}
/** b4xdialog: the dialog is on screen; the box starts with Text. */
public String  _show(valvinix.matinstore.valvinix.b4xdialog _dialog) throws Exception{
_mdialog = _dialog;
_textfield1.setText(BA.ObjectToCharSequence(_text));
_textfield1.RequestFocus();
_validate(_text);
return "";
}
/** b4xdialog: Text takes the typed text when the dialog closes with Positive. */
public String  _dialogclosed(int _result) throws Exception{
if (_result==_xui.DialogResponse_Positive) { 
_text = _textfield1.getText();
 };
android.view.inputmethod.InputMethodManager _imm = (android.view.inputmethod.InputMethodManager) ba.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
_imm.hideSoftInputFromWindow(_textfield1.getObject().getWindowToken(),0);
return "";
}
public String  _textfield1_textchanged(String _old,String _new) throws Exception{
_validate(_new);
return "";
}
public String  _textfield1_enterpressed() throws Exception{
if (_isvalid(_textfield1.getText()) && _mdialog!=null) { 
_mdialog._close(_xui.DialogResponse_Positive);
 };
return "";
}
public String  _validate(String _s) throws Exception{
if (_mdialog!=null) { 
_mdialog._setbuttonstate(_xui.DialogResponse_Positive,_isvalid(_s));
 };
return "";
}
/** Any text, or after ConfigureForNumbers a number: digits, '.' only with decimals, '-' first only with negatives. */
public boolean  _isvalid(String _s) throws Exception{
String _pattern = "";
// In this stub only ConfigureForNumbers can limit what is valid; the library also lets a caller
// set its own RegexPattern.
if (_numbersonly==false) { 
return anywheresoftware.b4a.keywords.Common.True;};
// This decimal pattern accepts a trailing point and leading zeros, such as "5." or "007". The
// library's pattern rejects both: it takes a point only with digits after it, and a leading 0 only
// on its own.
_pattern = _allowdecimals ? "(\\d+\\.?\\d*|\\.\\d+)" : "\\d+";
if (_allownegative) { 
_pattern = "-?"+_pattern;};
return anywheresoftware.b4a.keywords.Regex.IsMatch(_pattern,_s);
}
}
