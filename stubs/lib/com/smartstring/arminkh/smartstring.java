// Stand-in for the SmartString library (a compiled B4A class, so its member keeps the name the app
// calls): fits a label's text to a number of lines, cutting it with an ellipsis.
package com.smartstring.arminkh;

import android.text.TextUtils;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class smartstring {
    private BA ba;

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    /** Shows at most lines lines of the label's text, the cut made at "Start", "Middle" or "End"; x is not used. */
    public String _vv0(ConcreteViewWrapper view, int lines, String where, int x) {
        TextView t = (TextView) view.getObject();
        TextUtils.TruncateAt at = "start".equalsIgnoreCase(where) ? TextUtils.TruncateAt.START
                : "middle".equalsIgnoreCase(where) ? TextUtils.TruncateAt.MIDDLE : TextUtils.TruncateAt.END;
        if (lines == 1 && at != TextUtils.TruncateAt.END)
            t.setSingleLine(true); // TextView cuts at the start or middle only on one line
        t.setMaxLines(Math.max(1, lines));
        t.setEllipsize(at);
        return "";
    }
}
