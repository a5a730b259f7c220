// Stand-in for the B4A XUI library's B4XCanvas: text measuring only.
package anywheresoftware.b4a.objects;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import anywheresoftware.b4a.BA;

public class B4XCanvas {
    private B4XViewWrapper target;

    /**
     * Only keeps the view, while the real Initialize readies it for drawing.
     */
    public void Initialize(B4XViewWrapper view) {
        target = view;
    }

    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.getObject());
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, font.getSize(),
                BA.applicationContext.getResources().getDisplayMetrics()));
        Rect r = new Rect();
        p.getTextBounds(text, 0, text.length(), r);
        B4XRect b = new B4XRect();
        b.left = r.left;
        b.top = r.top;
        b.right = r.right;
        b.bottom = r.bottom;
        return b;
    }

    public static class B4XRect {
        public float left, top, right, bottom;

        public float getWidth() {
            return right - left;
        }

        public float getHeight() {
            return bottom - top;
        }
    }
}
