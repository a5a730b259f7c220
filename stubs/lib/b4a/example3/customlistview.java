// Stands in for the B4X library xCustomListView: its CustomListView class module (a custom view), as B4A compiles it into the app.
package b4a.example3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.HashMap;

/**
 * A vertical list in a ScrollView that fills the base panel. Each item is a panel as wide as the
 * list, stacked under the one before. A tap on an item raises <event>_ItemClick(Index As Int,
 * Value As Object) on the callback when the callback has that sub.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4a.example3.customlistview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /** The panel inside the ScrollView: as tall as its lowest item, so the ScrollView can scroll it. */
    public static class ItemsLayout extends BALayout {
        public ItemsLayout(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int h = 0;
            for (int i = 0; i < getChildCount(); i++) {
                BALayout.LayoutParams lp = (BALayout.LayoutParams) getChildAt(i).getLayoutParams();
                h = Math.max(h, lp.top + Math.max(0, lp.height));
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _sv = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlitems = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _values = null;
public Object _tag = null;

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sv = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlitems = new anywheresoftware.b4a.objects.B4XViewWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_values = new anywheresoftware.b4a.objects.collections.List();
_tag = new Object();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_items.Initialize();
_values.Initialize();
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ScrollView _scroll = null;
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_mbase.setTag(this);
_scroll = new ScrollView(ba.context);
_pnlitems = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(new ItemsLayout(ba.context)));
_scroll.addView((View)(_pnlitems.getObject()),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));
_sv = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_scroll));
// the ScrollView follows the base's size, also when the designer script changes it later
_mbase.AddView((View)(_sv.getObject()),(int) (0),(int) (0),FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getbase() throws Exception{
return _mbase;
}
/** Adds the panel as the last item: as wide as the list, as tall as the panel is. */
public String  _add(anywheresoftware.b4a.objects.B4XViewWrapper _pnl,Object _value) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
int _h = 0;
int _w = 0;
_h = _pnl.getHeight();
_w = _mbase.getWidth();
_item = _xui.CreatePanel(ba,_subexists(_mcallback,_meventname+"_ItemClick") ? "item" : "");
_pnl.RemoveViewFromParent();
_item.AddView((View)(_pnl.getObject()),(int) (0),(int) (0),_w,_h);
_pnlitems.AddView((View)(_item.getObject()),(int) (0),_totalheight(),_w,_h);
_items.Add(_item.getObject());
_values.Add(_value);
return "";
}
/** Sets the height of the item (and of its panel) and moves the items under it. */
public String  _resizeitem(int _index,int _itemheight) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
_item = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _items.Get(_index));
_item.setHeight(_itemheight);
if (_item.getNumberOfViews()>0) { 
_item.GetView((int) (0)).setHeight(_itemheight);};
_stackitems();
return "";
}
public String  _stackitems() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
int _top = 0;
int _i = 0;
final int limit = (int) (_items.getSize()-1);
for (_i = 0; _i <= limit; _i = _i + 1) {
_item = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _items.Get(_i));
_item.setTop(_top);
_top = (int) (_top+_item.getHeight());
}
return "";
}
public int  _totalheight() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _item = null;
int _i = 0;
int _h = 0;
final int limit = (int) (_items.getSize()-1);
for (_i = 0; _i <= limit; _i = _i + 1) {
_item = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _items.Get(_i));
_h = (int) (_h+_item.getHeight());
}
return _h;
}
public String  _item_click() throws Exception{
int _index = 0;
_index = _items.IndexOf(BA.senderHolder.get());
if (_index<0) { 
return "";};
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_ItemClick",(Object)(_index),_values.Get(_index));
return "";
}
/** True when the callback (a class instance or an activity / service) has the sub. */
public boolean  _subexists(Object _target,String _sub) throws Exception{
BA _targetba = null;
if (_target instanceof B4AClass) { 
_targetba = ((B4AClass) _target).getBA();
 }else if (_target instanceof Class) { 
_targetba = anywheresoftware.b4a.keywords.Common.processBAOf((Class<?>) _target);
 };
return _targetba!=null && _targetba.subExists(_sub);
}
}
