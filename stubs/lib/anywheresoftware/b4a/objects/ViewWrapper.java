// Stand-in for the B4A runtime's ViewWrapper: the base of every view wrapper. Positions are in
// pixels inside a BALayout parent; an event name ev raises ev_click and ev_longclick.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Subclasses create their view when keepOldObject is false, then call this. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        final View v = getObject();
        if (v.getId() == View.NO_ID)
            v.setId(++lastId);
        if (ba.subExists(eventName + "_click")) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(view, eventName + "_click");
                }
            });
        }
        if (ba.subExists(eventName + "_longclick")) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    ba.raiseEvent(view, eventName + "_longclick");
                    return true;
                }
            });
        }
    }

    /** The view's place when its parent is a BALayout; null under any other parent. */
    private BALayout.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) p;
        if (p != null)
            return null;
        BALayout.LayoutParams n = new BALayout.LayoutParams(0, 0, 0, 0);
        getObject().setLayoutParams(n);
        return n;
    }

    public int getLeft() {
        BALayout.LayoutParams p = lp();
        return p != null ? p.left : getObject().getLeft();
    }

    public void setLeft(int left) {
        BALayout.LayoutParams p = lp();
        if (p != null)
            p.left = left;
        else
            getObject().setX(left);
        getObject().requestLayout();
    }

    public int getTop() {
        BALayout.LayoutParams p = lp();
        return p != null ? p.top : getObject().getTop();
    }

    public void setTop(int top) {
        BALayout.LayoutParams p = lp();
        if (p != null)
            p.top = top;
        else
            getObject().setY(top);
        getObject().requestLayout();
    }

    public int getWidth() {
        int w = getObject().getLayoutParams() == null ? lp().width : getObject().getLayoutParams().width;
        if (w >= 0)
            return w;
        return getObject().getWidth() > 0 || !(getObject().getParent() instanceof View)
                ? getObject().getWidth() : ((View) getObject().getParent()).getWidth();
    }

    public void setWidth(int width) {
        if (getObject().getLayoutParams() == null)
            lp();
        getObject().getLayoutParams().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        int h = getObject().getLayoutParams() == null ? lp().height : getObject().getLayoutParams().height;
        if (h >= 0)
            return h;
        return getObject().getHeight() > 0 || !(getObject().getParent() instanceof View)
                ? getObject().getHeight() : ((View) getObject().getParent()).getHeight();
    }

    public void setHeight(int height) {
        if (getObject().getLayoutParams() == null)
            lp();
        getObject().getLayoutParams().height = height;
        getObject().requestLayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public int getColor() {
        Drawable d = getObject().getBackground();
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null)
            parent.removeView(getObject());
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    /** Adds a child at the given place: the parent here is this view's own ViewGroup. */
    protected static void addChild(ViewGroup parent, View child, int left, int top, int width, int height) {
        if (child.getParent() instanceof ViewGroup)
            ((ViewGroup) child.getParent()).removeView(child);
        parent.addView(child, new BALayout.LayoutParams(left, top, width, height));
    }
}
