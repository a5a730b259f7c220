// Stand-in for the B4A XUI library: B4XView (a wrapper around any view), XUI (panels and async
// message boxes) and B4XFont.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() {
        return (View) getObject();
    }

    private ViewWrapper<View> vw() {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(view());
        return w;
    }

    public int getLeft() { return vw().getLeft(); }
    public void setLeft(int v) { vw().setLeft(v); }
    public int getTop() { return vw().getTop(); }
    public void setTop(int v) { vw().setTop(v); }
    public int getWidth() { return vw().getWidth(); }
    public void setWidth(int v) { vw().setWidth(v); }
    public int getHeight() { return vw().getHeight(); }
    public void setHeight(int v) { vw().setHeight(v); }
    public void setVisible(boolean v) { vw().setVisible(v); }
    public void setEnabled(boolean v) { view().setEnabled(v); }
    public Object getTag() { return view().getTag(); }
    public void setTag(Object tag) { view().setTag(tag); }
    public void RemoveViewFromParent() { vw().RemoveView(); }

    /**
     * The duration is ignored here and the view jumps to its new bounds at once, unlike B4A XUI,
     * whose SetLayoutAnimated moves the view over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        vw().SetLayout(left, top, width, height);
    }

    public void setColor(int color) {
        view().setBackground(new ColorDrawable(color));
    }

    public int getColor() {
        return vw().getColor();
    }

    public String getText() {
        return ((TextView) view()).getText().toString();
    }

    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public void setTextColor(int color) {
        ((TextView) view()).setTextColor(color);
    }

    public float getTextSize() {
        TextView t = (TextView) view();
        return t.getTextSize() / t.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        ((TextView) view()).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public B4XFont getFont() {
        TextView t = (TextView) view();
        B4XFont f = new B4XFont();
        f.setObject(t.getTypeface() == null ? Typeface.DEFAULT : t.getTypeface());
        f.size = getTextSize();
        return f;
    }

    public void AddView(View v, int left, int top, int width, int height) {
        ViewWrapper.addChild((ViewGroup) view(), v, left, top, width, height);
    }

    public int getNumberOfViews() {
        return ((ViewGroup) view()).getChildCount();
    }

    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(((ViewGroup) view()).getChildAt(index));
        return w;
    }

    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        float size;

        public float getSize() {
            return size;
        }
    }

    public static class XUI {
        public final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
        public final int DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;
        public final int DialogResponse_Negative = DialogInterface.BUTTON_NEGATIVE;

        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p.getObject());
            return w;
        }

        public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            return show(ba, message, title, "OK", "", "", null);
        }

        /** Shows the dialog; the answer comes as msgbox_result(result) from the returned sender. */
        public Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
                                   String negative, CanvasWrapper.BitmapWrapper icon) {
            return show(ba, message, title, positive, cancel, negative, icon);
        }

        private static Object show(final BA ba, CharSequence message, CharSequence title, String positive,
                                   String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
            final Object sender = new Object();
            Activity a = Common.activityOf(ba);
            if (a == null)
                return sender;
            final boolean[] answered = new boolean[1];
            DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int which) {
                    answered[0] = true;
                    ba.raiseEventFromUI(sender, "msgbox_result", which);
                }
            };
            AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface d) {
                            if (!answered[0])
                                ba.raiseEventFromUI(sender, "msgbox_result", DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            if (positive.length() > 0) b.setPositiveButton(positive, click);
            if (cancel.length() > 0) b.setNeutralButton(cancel, click);
            if (negative.length() > 0) b.setNegativeButton(negative, click);
            if (icon != null && icon.IsInitialized())
                b.setIcon(new BitmapDrawable(a.getResources(), icon.getObject()));
            Msgbox.register(b.show());
            return sender;
        }
    }
}
