// Stand-in for the B4A runtime's Msgbox: keeps the open dialogs so they can be closed when the
// activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    public static void register(Dialog d) {
        open.add(d);
    }

    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open)) {
            if (d.isShowing())
                d.dismiss();
        }
        open.clear();
        if (includeProgress)
            anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
    }
}
