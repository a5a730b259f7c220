// Stands in for the B4X library ASViewPager: its AsViewPager class module (a custom view), as B4A compiles it into the app.
package valvinix.matinstore.valvinix;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.HashMap;

/**
 * Pages side by side in the base panel, one shown at a time; a horizontal swipe moves to the next or
 * previous page. Each change raises <event>_OnPageChanged(Index As Int) on the callback.
 */
public class asviewpager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.matinstore.valvinix.asviewpager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.matinstore.valvinix.asviewpager.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /** The panel that holds the pages: it turns a horizontal drag into a page change. */
    public static class PagerLayout extends BALayout {
        private final asviewpager pager;
        private final int slop;
        private float downX, downY;
        private boolean dragging;

        public PagerLayout(android.content.Context context, asviewpager pager) {
            super(context);
            this.pager = pager;
            this.slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
                    if (!dragging && dx > slop && dx > dy) {
                        dragging = true;
                        if (getParent() != null)
                            getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                // In this stub the pages do not follow the finger during a drag. The page changes
                // only when the finger lifts after moving more than a fifth of the width, whereas
                // the library's pager scrolls with the finger.
                case MotionEvent.ACTION_UP:
                    float dx = ev.getX() - downX;
                    dragging = false;
                    if (Math.abs(dx) > Math.max(slop, getWidth() / 5f)) {
                        try {
                            pager._swipe(dx < 0 ? 1 : -1);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;
            }
            return true;
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlpages = null;
public anywheresoftware.b4a.objects.collections.List _pages = null;
public anywheresoftware.b4a.objects.collections.List _values = null;
public int _currentindex = 0;
public Object _tag = null;

public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlpages = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pages = new anywheresoftware.b4a.objects.collections.List();
_values = new anywheresoftware.b4a.objects.collections.List();
_currentindex = 0;
_tag = new Object();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_pages.Initialize();
_values.Initialize();
_currentindex = 0;
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_mbase.setTag(this);
_pnlpages = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(new PagerLayout(ba.context,this)));
_mbase.AddView((android.view.View)(_pnlpages.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getbase() throws Exception{
return _mbase;
}
public String  _addpage(anywheresoftware.b4a.objects.B4XViewWrapper _page,Object _value) throws Exception{
_page.RemoveViewFromParent();
_pages.Add(_page.getObject());
_values.Add(_value);
_pnlpages.AddView((android.view.View)(_page.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
_layoutpages();
return "";
}
/** The page after the current one; after the last page comes the first. */
public String  _nextpage() throws Exception{
if (_pages.getSize()==0) { 
return "";};
_setcurrentindex((int) ((_currentindex+1)%_pages.getSize()));
return "";
}
public String  _swipe(int _direction) throws Exception{
int _target = 0;
_target = (int) (_currentindex+_direction);
if (_target>=0 && _target<_pages.getSize()) { 
_setcurrentindex(_target);
 };
return "";
}
public String  _setcurrentindex(int _index) throws Exception{
_currentindex = _index;
_layoutpages();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_OnPageChanged",(Object)(_index));
return "";
}
/** Page i sits at (i - current) base widths from the left, so only the current page is inside. */
public String  _layoutpages() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _w = 0;
int _h = 0;
int _i = 0;
_w = _mbase.getWidth();
_h = _mbase.getHeight();
_pnlpages.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_w,_h);
final int limit = (int) (_pages.getSize()-1);
for (_i = 0; _i <= limit; _i = _i + 1) {
_p = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _pages.Get(_i));
// The duration is 0, so each page jumps into place at once, with no slide between pages as the
// library shows.
_p.SetLayoutAnimated((int) (0),(int) ((_i-_currentindex)*_w),(int) (0),_w,_h);
}
return "";
}
}
